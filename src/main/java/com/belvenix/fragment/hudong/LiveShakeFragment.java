/*
 * Runs a live "shake" prize screen: the user types a lucky number, which is sent to the server,
 * and later shakes the phone to request a prize. initViews() shows only the entry box.
 * initSoundAndAnimations() then loads the sound, vibrator, shake detector, animations, drawer list
 * and refresh handling. Listeners and API callbacks built around this fragment reach back into it
 * for that setup and for vibrate() and requestShake(). The lifecycle methods stop and restart the
 * shake detector and release the sound pool.
 */
package com.belvenix.fragment.hudong;

import android.app.Service;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.api.ApiService;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.LiveShakeRespone;
import com.belvenix.listener.ShakeDetector;
import com.belvenix.util.LogUtils;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

public class LiveShakeFragment extends BaseFragment{

	@Bind(R.id.shakeBg)
	ImageView shakeBg;
	@Bind(R.id.imageViewFrameAnim)
	ImageView imageViewFrameAnim;
	@Bind(R.id.imageViewVoice)
	ImageView imageViewVoice;
	@Bind(R.id.rl_ShowMsgBox)
	RelativeLayout rl_ShowMsgBox;
	@Bind(R.id.editTextEnter)
	EditText editTextEnter;
	@Bind(R.id.buttonClose)
	Button buttonClose;
	@Bind(R.id.slidingDrawer1)
	SlidingDrawer mDrawer;
	@Bind(R.id.handle)
	Button mDrawerBtn;
	@Bind(R.id.listViewShake)
	ListView listViewShake;
	@Bind(R.id.swipe_refresh)
	SwipeRefreshLayout swipeLayout;
	@Bind(R.id.textViewTips)
	TextView textViewTips;
	/**
	 * Stays null until initSoundAndAnimations() runs, so vibrate() must not be called before that.
	 */
	Vibrator vibrator = null;
	ShakeDetector shakeSensor = null;

	SoundPool soundPool;

	SingleLayoutAdapter<LiveShakeRespone.DataBean.PrizeListBean> adapter;

	
	AnimationDrawable frameAnimation;
	Animation treeVerticalAnim;
	Animation treeHorizontalAnim;
	int soundId;
	/**
	 * Set in onPause() and cleared in onResume(), so code holding this fragment can tell whether
	 * it is in the foreground.
	 */
	boolean paused = false;

	/**
	 * Guards against sending the same lucky number twice. initViews() clears it and
	 * onConfirmClick() sets it just before checkPassword().
	 */
	boolean loading;

	Animation fadeInAnim;
	Animation fadeOutAnim;

	/**
	 * The trimmed text from the entry box, set by onConfirmClick(). Both checkPassword() and later
	 * requestShake() send this same value.
	 */
	String password;

	List<LiveShakeRespone.DataBean.PrizeListBean> prizeList;

	/**
	 * Created once with the fragment and attached to the swipe layout only when
	 * initSoundAndAnimations() runs.
	 */
	SwipeRefreshLayout.OnRefreshListener refreshListener = new ShakeRefreshListener(this);

	Animation.AnimationListener treeHorizontalListener = new TreeHorizontalListener(this);
	Animation.AnimationListener fadeOutListener = new FadeOutListener(this);

	@Override
	protected int getLayoutId() {
		return R.layout.activity_liveshake;
	}

	@Override
	protected void initViews() {
		// Both fade animations are loaded here, but only fadeOutAnim gets a listener. The entry
		// box fades in at once.
		fadeInAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.liveshake_fade_in);
		fadeOutAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.liveshake_fade_out);
		fadeOutAnim.setAnimationListener(fadeOutListener);

		rl_ShowMsgBox.startAnimation(fadeInAnim);

		rl_ShowMsgBox.setVisibility(View.VISIBLE);

		loading = false;
		updateVoiceIcon();

		// The prize drawer stays hidden until initSoundAndAnimations() makes it visible again.
		mDrawer.setVisibility(View.GONE);

		textViewTips.setText("输入幸运数字");
		editTextEnter.setHint("请输入幸运数字");

	}

	/**
	 * 取得音乐,动画资源
	 */
	public void initSoundAndAnimations() {
		// 取得音乐
		// A check made again (a pull on the prize list) replaces the last one's pool and detector.
		if (soundPool != null) soundPool.release();
		// One stream on STREAM_MUSIC is enough, because only the single shake sound is ever loaded
		// into this pool.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		AssetManager am = getActivity().getAssets();
		try {
			AssetFileDescriptor afd = am.openFd("shake.mp3");
			// If opening the asset throws, soundId keeps its earlier value (0 on the first run),
			// and the error is only printed.
			soundId = soundPool.load(afd, 1);
			afd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 震动相关
		vibrator = (Vibrator) getActivity().getApplication().getSystemService(
				Service.VIBRATOR_SERVICE);

		if (shakeSensor != null) shakeSensor.stop();
		shakeSensor = new ShakeDetector(getActivity());

		shakeSensor.setOnShakeListener(new ShakeResultListener(LiveShakeFragment.this));
		// onResume has already run, so the detector is started here.
		shakeSensor.start();

		// 取动画
		frameAnimation = (AnimationDrawable) imageViewFrameAnim.getBackground();

		// frameAnimation, read just above, works only if imageViewFrameAnim's background is an
		// AnimationDrawable; any other drawable makes that cast throw.
		treeHorizontalAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.shake_tree_horizontal);
		treeVerticalAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.shake_tree_vertical);

		// Only the horizontal tree animation gets a listener, so its end can trigger follow-up
		// work; the vertical one runs without one.
		treeHorizontalAnim.setAnimationListener(treeHorizontalListener);

		mDrawer.setVisibility(View.VISIBLE);

		mDrawer.setOnDrawerOpenListener(new LiveShakeDrawerOpenListener(LiveShakeFragment.this));

		mDrawer.setOnDrawerCloseListener(new DrawerCloseListener(LiveShakeFragment.this));

		initAdapter();

		swipeLayout.setOnRefreshListener(refreshListener);

	}

	public void initAdapter() {
		// A new adapter replaces the list's old one each time this runs, so rows from an earlier
		// setup are dropped.
		adapter = new PrizeAdapter(
				LiveShakeFragment.this, getActivity(),
				R.layout.liveshake_list_item);
		listViewShake.setAdapter(adapter);
	}

	public void requestShake() {
		// Sends the stored password with a callback that parses the reply as LiveShakeRespone and
		// reports back to this fragment.
		ApiService.liveShake(getActivity(),
				password,
				new ScorePointCallback(
						LiveShakeFragment.this, LiveShakeRespone.class));
	}

	/**
	 * 提交幸运数字获取奖品
	 */
	public void checkPassword() {
		// Uses the same password and response type as requestShake() but calls the check endpoint,
		// with ShakePasswordCallback handling the reply.
		ApiService.checkLiveShake(getActivity(),
				password,
				new ShakePasswordCallback(
						LiveShakeFragment.this, LiveShakeRespone.class));
	}

	/**
	 * 只允许震动
	 */
	public void vibrate() {
		// Android reads the pattern as off/on pairs: wait 500 ms, vibrate 200 ms, wait 500 ms,
		// vibrate 200 ms, about 1.4 s in total.
		vibrator.vibrate(new long[] { 500, 200, 500, 200 }, -1); // 第一个｛｝里面是节奏数组，
		// 第二个参数是重复次数，-1为不重复，0一直震动
	}

	/**
	 * 更新音效按钮状态
	 */
	public void updateVoiceIcon() {
		// A stored true draws ic_voice_close, and false draws ic_voice_open.
		boolean bVoice = PreferencesUtils.getBoolean(getActivity(),
				"voice_state", "shakevoice");
		if (bVoice) {
			imageViewVoice.setBackgroundResource(R.drawable.ic_voice_close);
		} else {
			imageViewVoice.setBackgroundResource(R.drawable.ic_voice_open);
		}
	}

	/**
	 * 点击音效按钮
	 */
	@OnClick(R.id.imageViewVoice)
	void viewVoice() {
		// Draws the icon for the value about to be stored, then flips the stored value. For
		// example, stored true sets ic_voice_open and stores false, which is what
		// updateVoiceIcon() would draw for false.
		boolean bVoice = PreferencesUtils.getBoolean(getActivity(),
				"voice_state", "shakevoice");
		if (bVoice) {
			imageViewVoice.setBackgroundResource(R.drawable.ic_voice_open);
		} else {
			imageViewVoice.setBackgroundResource(R.drawable.ic_voice_close);
		}

		PreferencesUtils.putBoolean(getActivity(), "voice_state",
				"shakevoice", !bVoice);
	}

	/**
	 * 输入幸运数字关闭按钮
	 */
	@OnClick(R.id.buttonClose)
	void onConfirmClick() {
		password = editTextEnter.getText().toString().trim();

		// An empty entry sends nothing: the user gets a toast and the confirm button plays the
		// shake animation.
		if ("".equals(password) || password == null) {
			ToastUtils.show(getActivity(), R.string.enterliveshakepwshnjs);

			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.shake);
			buttonClose.startAnimation(animation);

		} else {
			Logs.i(LogUtils.getCallerInfo() + ",bLoading" + loading);
			// While loading is true, further taps send nothing, so a second press cannot submit
			// the number again.
			if (!loading) {
				loading = true;

				checkPassword();
			}
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		// Stops sensor listening while the fragment is not in the foreground. The detector is kept
		// so onResume() can start it again.
		if (shakeSensor != null){
			shakeSensor.stop();
		}

		paused = true;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The view is gone, so both the detector and the sound pool are shut down here.
		if (shakeSensor != null){
			shakeSensor.stop();
		}
		
		if (soundPool != null){
			soundPool.release();
		}
	}

	@Override
	public void onResume() {
		// Before the first check succeeds, shakeSensor is still null and nothing starts. After
		// that, the detector stopped in onPause() resumes.
		if (shakeSensor != null) {
			shakeSensor.start();
		}
		super.onResume();
		paused = false;
	}

}
