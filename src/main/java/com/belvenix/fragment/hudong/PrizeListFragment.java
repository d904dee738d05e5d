/*
 * Lists the prizes of one shake task: the view setup puts a ShakeLivePrizeAdapter on the list, and
 * requestData, run once the activity exists, asks ApiService for the prizes of taskId, with
 * PrizeListCallback receiving the reply.
 */
package com.belvenix.fragment.hudong;

import android.os.Bundle;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseListFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.LiveShakeRespone;
import com.liuguangqiang.framework.utils.Logs;

public class PrizeListFragment extends BaseListFragment<LiveShakeRespone.DataBean.PrizeListBean> {

	private String taskId;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requestData();
	}

	@Override
	protected void initViews() {
		super.initViews();
		adapter = new ShakeLivePrizeAdapter(this, getActivity(),
				R.layout.liveshake_list_item);
		listView.setAdapter(adapter);
	}

	@Override
	public void requestData() {
		super.requestData();
		requestList();
	}

	public void requestList() {
		// With no task id set nothing is requested, so setTaskId has to come before
		// onActivityCreated for the first load to happen.
		if (null == taskId) {
			Logs.i("-----lena--task_id is null");
			return;
		}
		ApiService.getShakePrize(getActivity(), taskId, new PrizeListCallback(
				this, LiveShakeRespone.class));
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

}
