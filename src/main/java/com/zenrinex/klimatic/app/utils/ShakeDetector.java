/*
 * Listens to the accelerometer and reports a shake direction to a ShakeListener. The constructor
 * fetches the SensorManager and registers at once, so samples arrive before setShakeListener is
 * called and keep arriving until setSensorEnabled(false). Each accepted sample is compared with
 * the previous accepted one. A fast enough overall change, together with a strong enough change
 * along x+y or y+z, yields a direction code. A cool-down after each detection keeps one physical
 * shake from firing repeatedly.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector {

    /**
     * Direction codes for onShake; the detector reports only LEFT, UP, RIGHT and DOWN, chosen from
     * the signs of the swing speeds below.
     */
    public static final int DIRECTION_UNKNOWN = 0;

    public static final int DIRECTION_LEFT = 1;

    public static final int DIRECTION_UP = 2;

    public static final int DIRECTION_RIGHT = 3;

    public static final int DIRECTION_DOWN = 4;

    /** The context. */
    private Context context = null;

    /** The sensor manager. */
    private SensorManager sensorManager = null;

    /** The shake listener. */
    private ShakeListener shakeListener = null;

    /**********************************************
     *****                                    *****
     ****                                      ****
     ***                                        ***
     **                                          **
     *                                            *
     *                                            *
     **              Constructor                 **
     *                                            *
     *                                            *
     **                                          **
     ***                                        ***
     ****                                      ****
     *****                                    *****
     **********************************************/

    /**
     * Instantiates a new shake detector.
     *
     * @param context the context
     */
    public ShakeDetector(Context context) {
        // 获得Context引用
        this.context = context;
        // 初始化
        initSensor();
    }

    /**
     * 摇晃方向的回调
     *
     */
    public interface ShakeListener {

        void onShake(int direction);
    }

    /**
     * All sampling state lives in this anonymous listener and changes only inside sensor
     * callbacks.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {

        // 两次采样之间的最小间隔（毫秒）
        private static final int MIN_SENSOR_INTERVAL = 100;
        // 速度阈值,当摇晃速度达到这值后产生作用
        private static final float SHAKE_SPEED_THRESHOLD = 250.0F;
        // Minimum absolute per-second speed of deviationX + deviationY, or of deviationY +
        // deviationZ, needed before a shake gets a direction.
        private static final float SWING_SPEED_THRESHOLD = 100.0F;
        // Cool-down in ms between detections; it starts even when a shake is detected while no
        // listener is set.
        private static final float MIN_SHAKE_GAP_MS = 800F;

        private long lastShakeTime = 0;
        private long lastSampleTime = 0;

        private float lastX = 0;
        private float lastY = 0;
        private float lastZ = 0;

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            long currentTime = System.currentTimeMillis();
            // On the first sample lastSampleTime is 0, so the interval is huge and passes, but
            // lastX is still 0 and no comparison happens.
            long timeInterval = currentTime - lastSampleTime;

            // Samples within 100 ms of the last accepted one are dropped without updating any
            // state, so the baseline stays at the last accepted sample.
            if (timeInterval > MIN_SENSOR_INTERVAL) {

                long diff = currentTime - lastSampleTime;

                // A real x reading of exactly 0 also makes the next sample skip the comparison,
                // since lastX is then 0.
                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];

                // lastX 为 0 时视为还没有上一次的采样
                if (lastX != 0) {
                    float deviationX = x - lastX;
                    float deviationY = y - lastY;
                    float deviationZ = z - lastZ;

                    // During the cool-down the new sample still becomes the baseline below, so the
                    // next comparison starts from it.
                    if (currentTime - lastShakeTime > MIN_SHAKE_GAP_MS) {

                        // 三个方向变化值的平方和的开根号
                        double ddx = Math.sqrt((deviationX * deviationX) + (deviationY * deviationY) + (deviationZ * deviationZ));

                        // 每秒的变化速度
                        double ddxCalcSpeed = ddx / (double) diff;
                        double shakeSpeed1000 = ddxCalcSpeed * 1000D;
                        // Example: deviations (30, 10, 0) over 110 ms give sqrt(1000) ≈ 31.6, and
                        // 31.6 / 110 × 1000 ≈ 287.5, which is above the 250 threshold.
                        float shakeSpeed = (float) shakeSpeed1000;

                        // x+y 与 y+z 方向每秒的变化速度
                        float sxdd = (deviationX + deviationY) / (float) diff;
                        float sxdv = sxdd * 1000F;
                        float sydd = (deviationY + deviationZ) / (float) diff;
                        // For the same example, sxdv = (30 + 10) / 110 × 1000 ≈ 363.6 and sydv ≈
                        // 90.9, so x+y decides; deviations of opposite sign cancel in these sums.
                        float sydv = sydd * 1000F;

                        // 达到速度阀值
                        if (shakeSpeed > SHAKE_SPEED_THRESHOLD) {

                            int gesture = 0;
                            // x+y is tested first and wins when both sums pass; if neither passes,
                            // nothing is reported and the cool-down does not start.
                            if (Math.abs(sxdv) > SWING_SPEED_THRESHOLD) {

                                lastShakeTime = currentTime;

                                if (shakeListener != null) {
                                    // A negative sum means LEFT, otherwise RIGHT, so the example's
                                    // 363.6 gives DIRECTION_RIGHT.
                                    gesture = (sxdv < 0) ? DIRECTION_LEFT : DIRECTION_RIGHT;
                                    shakeListener.onShake(gesture);
                                }

                            } else if (Math.abs(sydv) > SWING_SPEED_THRESHOLD) {
                                lastShakeTime = currentTime;
                                if (shakeListener != null) {
                                    // A negative y+z sum maps to UP, otherwise DOWN.
                                    gesture = (sydv < 0) ? DIRECTION_UP : DIRECTION_DOWN;
                                    shakeListener.onShake(gesture);
                                }

                            }

                        }
                    }
                }
                lastX = x;
                lastY = y;
                lastZ = z;
                lastSampleTime = currentTime;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) { }
    };

    /******************************************
     *****                                *****
     ****                                  ****
     ***                                    ***
     **                                      **
     *                                        *
     *                                        *
     **          Private  Method             **
     *                                        *
     *                                        *
     **                                      **
     ***                                    ***
     ****                                  ****
     *****                                *****
     *****************************************/

    /**
     * 初始化摇晃感应
     */
    private void initSensor() {
        // 获得传感器管理器
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // 注册摇晃感应
        setSensorEnabled(true);
    }

    /**********************************************
     *****                                    *****
     ****                                      ****
     ***                                        ***
     **                                          **
     *                                            *
     *                                            *
     **             Setter / Getter              **
     *                                            *
     *                                            *
     **                                          **
     ***                                        ***
     ****                                      ****
     *****                                    *****
     **********************************************/

    /**
     * Sets the shake listener.
     *
     * @param shakeListener the new shake listener
     */
    public void setShakeListener(ShakeListener shakeListener) {
        // The listener is read at each detection, so a replacement takes effect with the next
        // shake.
        this.shakeListener = shakeListener;
    }

    /**
     * Sets the sensor enabled.
     *
     * @param enabled the new sensor enabled
     */
    public void setSensorEnabled(boolean enabled) {

        // getDefaultSensor returns null on devices without an accelerometer. Unregistering removes
        // this listener from every sensor, but the last sample and shake times survive and apply
        // again once the sensor is re-enabled.
        if (enabled) {
            // 获取加速度传感器
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // 注册监听器
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            // 注销监听器
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
