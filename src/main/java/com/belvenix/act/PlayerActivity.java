/*
 * Plays a list of video URLs with no window title bar. initPlayer reads the playlist, video type
 * and title from the intent, sets the player's mode, and starts playback. Pause, resume, destroy
 * and key events are forwarded to the player so playback follows the activity lifecycle.
 */
package com.belvenix.act;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;

import com.baidu.t5player.T5PlayerView;
import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;

import java.util.ArrayList;

/**
 * 视频播放器
 */
public class PlayerActivity extends BaseActivity {

	@Bind(R.id.t5player)
	T5PlayerView t5player;

	@Bind(R.id.v_bottom)
	View vBottom;
	
	@Bind(R.id.layout_container)
	ViewGroup layout_container;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_player;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, so this call comes
		// before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		initPlayer();
	}

	/**
	 * 初始化播放器
	 * <p>
	 * getIntent().getIntExtra("VIDEO_TYPE", 3) 视频播放类型:1 为直播，2 为加密点播，其他为普通点播
	 */
	protected void initPlayer() {
		ArrayList<String> playList = getIntent().getStringArrayListExtra("playlist");
		int videoType = getIntent().getIntExtra("VIDEO_TYPE", 3);
		String title = getIntent().getStringExtra("title");
		// A missing title extra falls back to the literal 视频 label.
		title = title == null ? "视频" : title;
		setTitleText(title);
		// Types other than 1 and 2 set no special mode on the player.
		switch (videoType) {
		case 1:
			t5player.setIsLive();
			break;
		case 2:
			t5player.setIsEncryptUrl();
			break;
		}
		// The container and playlist are set before startPlayList begins playback.
		t5player.setT5PlayerContainer(layout_container);
		t5player.setPlayList(playList);
		t5player.startPlayList();
	}

	@Override
	protected void onPause() {
		super.onPause();
		t5player.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		t5player.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// The player is released before super.onDestroy, while the activity is still intact.
		t5player.release();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Every key, including back, goes only to the player, whose return value decides whether
		// the event is consumed; the activity's default key handling is never called.
		return t5player.onKeyDown(keyCode, keyEvent);
	}

}
