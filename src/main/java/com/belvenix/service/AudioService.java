/*
 * Plays a list of audio sources one after another with a single MediaPlayer, controlled through
 * local broadcasts. onStartCommand stores the "audio_list" extra, and onCreate registers
 * ControlReceiver for "CTL_ACTION" and builds the player with its completion and error listeners.
 * Each control broadcast moves playState between 0x11 (stopped), 0x12 (playing) and 0x13 (paused),
 * then broadcastStatus reports the state and index as "UPDATE_ACTION". playIndex and audioList are
 * package-visible so CompletionListener can advance the track.
 */
package com.belvenix.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.List;

public class AudioService extends Service {

	private MediaPlayer player;

	private ControlReceiver receiver;
	private int playState = 0x00000011;
	// 播放地址列表，以及当前播放位置
	int playIndex = 0;
	List<String> audioList;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding yields no interface; the service is driven only by start intents and broadcasts.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 保存播放列表
		if (intent != null)
			audioList = intent.getStringArrayListExtra("audio_list");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerControlReceiver();
		player = new MediaPlayer();
		player.setOnCompletionListener(new CompletionListener(this));
		player.setOnErrorListener(new ErrorListener(this));
	}

	final void play(String file) {
		try {
			if (file == null || "".equals(file.trim())) {
				return;
			}
			// reset returns the player to idle so a new source can be set from any state;
			// prepareAsync prepares without blocking, and PreparedListener starts playback.
			player.reset();
			player.setDataSource(file);
			player.prepareAsync();
			player.setOnPreparedListener(new PreparedListener(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void unregisterControlReceiver() {
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
		manager.unregisterReceiver(receiver);
	}

	private void registerControlReceiver() {
		receiver = new ControlReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("CTL_ACTION");
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
		manager.registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.reset();
			player.release();
		}
		// Unregistering pairs with the registration in onCreate, so no control broadcast reaches a
		// destroyed service.
		unregisterControlReceiver();
		super.onDestroy();
	}

	final void broadcastStatus() {
		Intent intent = new Intent("UPDATE_ACTION");
		intent.putExtra("status", playState);
		intent.putExtra("position", playIndex);
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
		manager.sendBroadcast(intent);
	}

	public class ControlReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// opt 1 toggles play and pause, and opt 2 stops. A missing extra reads as -1 and falls
			// to default, yet the status is still broadcast below.
			int opt = intent.getIntExtra("opt", -1);
			switch (opt) {
				case 0x00000001:
					if (playState == 0x00000011) {
						if (null != audioList && audioList.size() > 0) {
							// From stopped, playback starts at the entry at playIndex; with a null
							// or empty list nothing happens and the state stays stopped.
							play(audioList.get(playIndex));
							playState = 0x00000012;
						}
					} else if (playState == 0x00000012) {
						player.pause();
						playState = 0x00000013;
					} else if(playState == 0x00000013){
						player.start();
						playState = 0x00000012;
					}
					break;
				case 0x00000002:
					if (playState == 0x00000012 || playState == 0x00000013) {
						player.stop();
						playState = 0x00000011;
					}
					break;
				default:
					break;
			}
			broadcastStatus();
		}
	}
}
