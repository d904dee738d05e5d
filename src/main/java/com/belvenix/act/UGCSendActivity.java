/*
 * Hosts the upload fragment and adds a right-side my-UGC action once a user is logged in. The
 * action is set on each resume when UserSession reports a login. It is also set from a main-thread
 * event when a login succeeds while the screen is open. enableEventBus is called in onCreate
 * before the fragment is added.
 */
package com.belvenix.act;

import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.entity.event.LoginSuccessEvent;
import com.belvenix.fragment.hudong.ugc.UploadUGCFragment;
import com.belvenix.util.UserSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UGCSendActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		enableEventBus();
		setTitle(R.string.str_ugc_title);
		replaceFragment(new UploadUGCFragment());

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (UserSession.isLoggedIn()) {
			setRightTextAction(R.string.str_myugc, new MyUgcListClickListener(this));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageLogin(LoginSuccessEvent ev) {
		setRightTextAction(R.string.str_myugc, new MyUgcListClickListener(this));
	}

}
