/*
 * Rotates an Activity to follow how the device is held, reading the accelerometer through one
 * shared instance. startListening must be called first, because it stores the Activity that both
 * the handler and toggleOrientation call into. In normal mode HandlerSensorListener turns each
 * reading into a tilt angle and posts it to orientationHandler, which requests the matching screen
 * orientation and records it in portrait. toggleOrientation flips the orientation by hand and
 * swaps in OrientationSensorListener. That listener hands control back once the device is
 * physically held in the forced orientation.
 */
package com.zalronix.zybuilder.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

public class OrientationHelper {

    private SensorManager sensorManager;
    private Sensor sensor;
    private HandlerSensorListener handlerListener;

    private SensorManager orientationSensorManager;
    private Sensor orientationSensor;
    private OrientationSensorListener orientationListener;

    private static volatile OrientationHelper instance;
    private boolean portrait = true;
    private Activity activity;

    private OrientationHelper(Context context) {

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Field initializers run before this constructor body, so orientationHandler is already
        // set here even though it is declared further down.
        handlerListener = new HandlerSensorListener(orientationHandler);

        orientationSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        orientationSensor = orientationSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        orientationListener = new OrientationSensorListener();

    }



    /**
     * Double-checked locking on the volatile field. Only the Context from the first call is used;
     * later arguments are ignored.
     */
    public static OrientationHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (OrientationHelper.class) {
                if (null == instance) {
                    instance = new OrientationHelper(context);
                }
            }
        }
        return instance;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void startListening(Activity activity) {
        this.activity = activity;
        sensorManager.registerListener(handlerListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stopListening() {
        sensorManager.unregisterListener(handlerListener);
        orientationSensorManager.unregisterListener(orientationListener);
    }

    /**
     * Needs startListening first, because activity is dereferenced here. Flipping from portrait
     * always picks normal landscape, never reverse landscape.
     */
    public void toggleOrientation() {
        sensorManager.unregisterListener(handlerListener);
        orientationSensorManager.registerListener(orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_UI);

        if (portrait) {
            portrait = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            portrait = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }



    }

    /**
     * Handler() binds to the looper of the thread that builds the instance, so posted angles are
     * handled on that thread.
     */
    private Handler orientationHandler = new Handler() {
        @SuppressLint("WrongConstant")
        @Override
        public void handleMessage(Message msg) {
            // 888 is the code HandlerSensorListener posts. Exact boundary angles (0, 45, 135, 225,
            // 315) and NO_ANGLE (-1) match no branch, so the current orientation stays.
            if (msg.what == 888) {

                int angle = msg.arg1;

                // Each branch acts only when portrait disagrees, so repeated readings in one band
                // request the orientation only once.
                if (angle > 45 && angle < 135) {
                    if (portrait) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        portrait = false;
                    }
                } else if (angle > 135 && angle < 225) {
                    if (!portrait) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        portrait = true;
                    }
                } else if (angle > 225 && angle < 315) {
                    if (portrait) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        portrait = false;
                    }
                } else if (    (angle > 315 && angle < 360)
                        || (angle > 0 && angle < 45)
                        )
                    {
                    if (!portrait) {
                        activity.setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
                        portrait = true;
                    }
                }
            }
        }
    };



    public class HandlerSensorListener implements SensorEventListener {

        public static final int NO_ANGLE = -1;

        private static final int ANGLE_0 = 0;
        private static final int ANGLE_90 = 1;
        private static final int ANGLE_180 = 2;

        private Handler handler;

        public HandlerSensorListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];

            int orientation = NO_ANGLE;
            // This is the squared length of gravity in the screen plane. Requiring it to be at
            // least a quarter of z squared (in-plane part at least half of z) rejects readings
            // taken while the device lies nearly flat.
            float magnitude = x * x + y * y;

            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29578F;
                // Converts the angle to degrees and normalizes it to 0–359. values[0] = -9.8 and
                // values[1] = 0 give x = 9.8 and atan2 = 0, so the angle is 90, which the handler
                // maps to reverse landscape. values[0] = 9.8 gives atan2 = 180, and 90 - 180 = -90
                // normalizes to 270, which is plain landscape.
                int tmpOrientation = 90 - Math.round((float) Math.atan2(-y, x) * oneEightyOverPi);
                while (tmpOrientation >= 360) {
                    tmpOrientation -= 360;
                }
                while (tmpOrientation < 0) {
                    tmpOrientation += 360;
                }
                orientation = tmpOrientation;
            }

            if (null != handler) {
                handler.obtainMessage(888, orientation, 0)
                        .sendToTarget();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    public class OrientationSensorListener implements SensorEventListener {

        public static final int NO_ROTATION = -1;

        private static final int ROTATION_0 = 0;
        private static final int ROTATION_90 = 1;
        private static final int ROTATION_180 = 2;

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];

            int orientation = NO_ROTATION;
            float magnitude = x * x + y * y;

            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29578F;
                int tmpOrientation = 90 - Math.round((float) Math.atan2(-y, x) * oneEightyOverPi);
                while (tmpOrientation >= 360) {
                    tmpOrientation -= 360;
                }
                while (tmpOrientation < 0) {
                    tmpOrientation += 360;
                }
                orientation = tmpOrientation;
            }

            // Only the 225–315 band counts as landscape here. After a toggle into landscape, the
            // device must be turned that way, not to 45–135, before automatic rotation resumes.
            if (    (orientation > 225 && orientation < 315)
                    ) {
                // Swaps back to the handler listener once the device sits in the band that matches
                // the forced state. Readings in any other band are ignored, so the toggled
                // orientation holds.
                if (!portrait) {
                    sensorManager.registerListener(handlerListener, sensor, SensorManager.SENSOR_DELAY_UI);
                    orientationSensorManager.unregisterListener(orientationListener);
                }
            } else if (    (orientation > 315 && orientation < 360)
                        || (orientation > 0 && orientation < 45)) {
                if (portrait) {
                    sensorManager.registerListener(handlerListener, sensor, SensorManager.SENSOR_DELAY_UI);
                    orientationSensorManager.unregisterListener(orientationListener);
                }

            }




        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

    }

}
