/*
 * Records microphone audio to a new .amr file and hands its path and length back to the caller.
 * initExtra checks that external storage is mounted and picks the save folder. The start button
 * runs setUpRecorder and then beginRecording; only when both succeed does it swap the buttons and
 * start the one-second timer messages. seconds holds the elapsed time and feeds the minute and
 * second formatters. The stop button takes a snapshot of it, stops the recorder and finishes with
 * RESULT_OK, while onDestroy drops pending ticks and releases any recorder still held.
 */
package com.belvenix.act;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.util.SdCardDirs;
import com.belvenix.util.StoragePaths;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

public class RecordActivity extends BaseActivity {

    @Bind(R.id.min)
    TextView minText;
    @Bind(R.id.sec)
    TextView secText;
    @Bind(R.id.btn_start)
    Button start;
    @Bind(R.id.btn_stop)
    Button stop;

    private MediaRecorder recorder;
    /**
     * Elapsed recording time in whole seconds, advanced by tick and reset to zero on stop.
     */
    private int seconds;
    private String timeText;
    /**
     * Set on pause and on stop, cleared on resume and on a successful start; package-visible, so
     * other classes in this package can reach it.
     */
    boolean timerPaused = false;
    private File audioFile = null;
    /**
     * Stays null when storage is not mounted; File.createTempFile then falls back to the system
     * temp directory.
     */
    private File saveDir;
    /**
     * Read by beginRecording, which refuses to start the recorder when this is false.
     */
    private boolean sdExist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        setTitle(R.string.title_activity_record);

        String state = Environment.getExternalStorageState();
        sdExist = state.equals(Environment.MEDIA_MOUNTED);
        if (sdExist) {
            saveDir = SdCardDirs.getSdCardDir(StoragePaths.getUgcDir());
        }

    }

    /**
     * drives the recording timer.
     */
    Handler mHandler = new RecordTickHandler(this);


    /**
     * start timer.
     */
    private void startTimer() {
        // Message what 1 is the timer tick, posted one second ahead; removeMessages(1) elsewhere
        // cancels it.
        mHandler.sendEmptyMessageDelayed(1, 1000L);
    }

    /**
     * update time view.
     */
    final void updateTimeViews() {
        minText.setText(getMinutesText());
        secText.setText(getSecondsText());
    }


    /**
     * handles clicks on the start and stop buttons.
     */
    @OnClick({R.id.btn_start, R.id.btn_stop})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // The buttons, timer and timerPaused change only when an output file was created and
                // the recorder started.
                if (setUpRecorder() && beginRecording()) {
                    start.setVisibility(View.GONE);
                    stop.setVisibility(View.VISIBLE);
                    // Drops any tick already queued, so only the one posted by startTimer below
                    // remains.
                    mHandler.removeMessages(1);
                    startTimer();
                    timerPaused = false;
                }
                break;
            case R.id.btn_stop:
                timerPaused = true;
                // Captured before the reset so the result carries the real length, e.g. 75 for a
                // recording shown as 01:15.
                int recordedSeconds = seconds;
                seconds = 0;
                stopRecording();

                Intent intent = new Intent();
                // The caller receives the file path under record_path and the length in seconds
                // under record_time.
                intent.putExtra("record_path", audioFile.getAbsolutePath());
                intent.putExtra("record_time", recordedSeconds);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * adds one second and refreshes the time text.
     */
    public void tick() {
        seconds++;

        // Formats as mm:ss, e.g. 61 seconds becomes 01:01.
        timeText = getMinutesText() + ":" + getSecondsText();
    }

    /**
     * the elapsed minutes as two digits.
     */
    public CharSequence getMinutesText() {
        // Integer division: 125 seconds gives 2, shown as 02; 600 gives 10 with no padding; past
        // 99 minutes it grows to three digits.
        int minutes = seconds / 60;

        return minutes < 10 ? "0" + minutes : String.valueOf(minutes);
    }

    /**
     * the remaining seconds as two digits.
     */
    public CharSequence getSecondsText() {
        // Remainder after whole minutes: 125 seconds gives 5, padded to 05.
        int secs = seconds % 60;

        return secs < 10 ? "0" + secs : String.valueOf(secs);
    }


    /**
     * sets up the recorder and its output file.
     */
    private boolean setUpRecorder() {
        // Source, format and encoder are set in the order MediaRecorder requires, all before the
        // output file.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            // The timestamp prefix keeps file names distinct; on IOException the trace is printed
            // and the null check below decides the outcome.
            audioFile = File.createTempFile(System.currentTimeMillis() + "", ".amr", saveDir);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (audioFile != null) {
            recorder.setOutputFile(audioFile.getAbsolutePath());
        } else {
            // Releases the recorder so the microphone is not held when there is no file, and tells
            // the user with a toast.
            recorder.release();
            recorder = null;
            ToastUtils.show(this, "文件未找到");
            return false;
        }
        return true;
    }

    /**
     * starts recording when the SD card is mounted; otherwise, or when the recorder fails, releases
     * it and returns false.
     */
    private boolean beginRecording() {
        try {
            // prepare must come before start; either may throw, and both failures fall through to
            // the release below.
            if (sdExist) {
                recorder.prepare();
                recorder.start();
                return true;
            } else {
                ToastUtils.show(this , "SD 卡不存在");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when there is no SD card or an exception was thrown; the caller then leaves the
        // buttons and timer unchanged.
        recorder.release();
        recorder = null;
        return false;
    }

    /**
     * stops and releases the recorder.
     */
    private void stopRecording() {
        // The null check makes stop do nothing here when no recorder is held.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // timerPaused follows visibility: cleared here, set again in onPause.
        timerPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        timerPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving while recording lets the microphone go and ends the timer loop.
        mHandler.removeMessages(1);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }




}
