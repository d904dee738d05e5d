/*
 * Drives a scratch-card game. A ScratchTextView is created to fill the llRubbler container,
 * activity info is requested from the server, and the returned draw number picks which prize label
 * the card reveals. initViews() and onNextClick() both rebuild the card before loading, so a card
 * from an earlier round is never reused. prizeIndex links the loaded info to the later
 * submitScratch() request.
 */
package com.belvenix.fragment.hudong;

import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.ScratchInfoResponse;
import com.belvenix.entity.ScratchResultResponse;
import com.belvenix.ui.ScratchTextView;

public class ScratchFragment extends BaseFragment{

	@Bind(R.id.ll_rubbler)
	LinearLayout llRubbler;
	@Bind(R.id.rl_scratch)
	RelativeLayout rlScratch;
	@Bind(R.id.textViewFirstPresent)
	TextView textViewFirstPresent;
	@Bind(R.id.textViewSecondPresent)
	TextView textViewSecondPresent;
	@Bind(R.id.textViewThirdPresent)
	TextView textViewThirdPresent;
	@Bind(R.id.textViewCount)
	TextView textViewCount;
	@Bind(R.id.scrollView1)
	ScrollView scrollView1;
	@Bind(R.id.main)
	RelativeLayout main;
	@Bind(R.id.next)
	TextView next;

	ScratchTextView scratchView;

	Animation slideInAnim;

	/**
	 * Indexed by prizeIndex. Index 3, the last entry, is the non-winning label and is drawn in
	 * black.
	 */
	String[] prizeNames = { "一等奖", "二等奖", "三等奖", "谢谢参与" };
	/**
	 * Holds a zero-based index into prizeNames: showInfo() derives it from the server's draw
	 * value, and submitScratch() sends it back.
	 */
	int prizeIndex;
	Handler handler = new ScratchHandler(this);
	ScratchTextView.ScratchListener scratchListener = new ScratchActionListener(this);

	@Override
	protected void initViews() {
		rlScratch.setVisibility(View.VISIBLE);

		slideInAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.top_slide_in);

		// Defaults to the last label until loaded info overrides it.
		prizeIndex = 3;
		resetScratchView();

		loadInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_scratch;
	}

	/**
	 * 重置刮刮乐视图
	 */
	public void resetScratchView() {
		// A new card is built on every call, so any scratched state from an earlier round is
		// discarded.
		scratchView = new ScratchTextView(getActivity());
		scratchView.setGravity(Gravity.CENTER);
		scratchView.setTextColor(Color.RED);
		scratchView.setTextSize(20);
		// The card takes the container's declared width and height. If those are MATCH_PARENT or
		// WRAP_CONTENT, their constant values are passed through unchanged.
		scratchView
				.setLayoutParams(new LinearLayout.LayoutParams(llRubbler.getLayoutParams().width,
						llRubbler.getLayoutParams().height));

		scratchView.setParentScrollview(scrollView1);
		// The card stays hidden until showInfo() gives it a valid prize label.
		scratchView.setVisibility(View.INVISIBLE);
		scratchView.setup(Color.GRAY, 40, 1.0f);
		scratchView.setOnScratchComplete(scratchListener);

		// Clearing the container first keeps exactly one card in it after each reset.
		if (llRubbler.getChildCount() > 0) {
			llRubbler.removeAllViews();
		}

		llRubbler.addView(scratchView);
	}

	/**
	 * 获取活动数据
	 */
	public void loadInfo() {
		ApiService
				.getScratchInfo(getActivity(), new ScratchInfoCallback(ScratchFragment.this,
						ScratchInfoResponse.class));
	}

	/**
	 * 请求刮刮乐结果
	 */
	public void submitScratch() {
		// Sends whatever prizeIndex holds at this moment: 3 if no info has been shown yet,
		// otherwise the last draw - 1.
		ApiService.drawScratch(getActivity(), prizeIndex,
				new ScratchResultCallback(
						ScratchFragment.this, ScratchResultResponse.class));

	}

	/**
	 * 根据刮刮乐结果显示数据
	 */
	public void showInfo(ScratchInfoResponse.GuaData guaData) {
		if (guaData != null) {
			textViewCount.setText("*" + guaData.content);
			textViewFirstPresent.setText("一等奖：" + guaData.first.name);
			textViewSecondPresent.setText("二等奖：" + guaData.second.name);
			textViewThirdPresent.setText("三等奖：" + guaData.third.name);

			// The server's draw value is one-based. For example, draw 1 gives index 0, the first
			// label, and draw 4 gives index 3, the last label.
			prizeIndex = guaData.draw - 1;

			// An out-of-range draw, such as 0 or 5, leaves the card hidden and unlabelled.
			// prizeIndex still keeps the bad value.
			if (prizeIndex >= 0 && prizeIndex <= 3) {

				if (prizeIndex == 3) {
					scratchView.setTextColor(Color.BLACK);
				}

				scratchView.setText(prizeNames[prizeIndex]);
				scratchView.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * 根据刮刮乐数据显示奖品
	 */
	public void showPrizeText(ScratchInfoResponse.GuaData data) {
		// Fills the same four text views as showInfo() but leaves prizeIndex and the card
		// untouched. When data is non-null, its first, second and third entries must be non-null,
		// as they are dereferenced directly.
		if (data != null) {
			textViewCount.setText("*" + data.content);
			textViewFirstPresent.setText("一等奖：" + data.first.name);
			textViewSecondPresent.setText("二等奖：" + data.second.name);
			textViewThirdPresent.setText("三等奖：" + data.third.name);
		}

	}

	@OnClick(R.id.next)
	void onNextClick(){
		// A fresh hidden card is put in place before the new info request is sent, so the reply
		// always fills the current card.
		resetScratchView();
		loadInfo();
		
		
	}
	
}
