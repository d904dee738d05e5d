/*
 * Turns accelerometer readings into shake events. Each reading's acceleration magnitude is divided
 * by standard gravity and compared with a threshold, and a time gap keeps one shake from firing
 * repeatedly. The listener is optional and can be set at any time. Events reach it only between
 * register and unregister.
 */
package com.belvenix.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇检测：加速度超过阈值即算摇了一次，两次之间至少间隔 MIN_INTERVAL 毫秒。
 * register()/start() 开始监听加速度传感器，unregister()/stop() 停止监听。
 */
public class ShakeDetector implements SensorEventListener {

    //加速度阈值，单位为重力加速度 g（静止时约为 1）
    private static final float SHAKE_THRESHOLD = 2.0f;
    //两次摇动的最小间隔
    private static final long MIN_INTERVAL = 1000;

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    /**
     * Starts at 0, so the first reading over the threshold always fires.
     */
    private long lastShakeTime;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    /**
     * 开始监听
     */
    public void register() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // No handler is passed, so events arrive on the main thread at the game-rate sampling
        // speed.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * 停止监听
     */
    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    public void start() {
        register();
    }

    public void stop() {
        unregister();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Worked example: at rest, about (0, 0, 9.81) gives g ≈ 1. Only a total acceleration above
        // 2 g, about 19.6 m/s², passes the threshold.
        double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // The time is recorded only for accepted shakes. With a shake at 5000 ms, one at 5800 is
        // dropped and one at 6001 fires, since the gap must exceed 1000.
        if (g > SHAKE_THRESHOLD && now - lastShakeTime > MIN_INTERVAL) {
            lastShakeTime = now;
            if (onShakeListener != null) {
                onShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
