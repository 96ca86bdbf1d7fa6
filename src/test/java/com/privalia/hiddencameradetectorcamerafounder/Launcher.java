/*
 * Starts the app through its launcher intent, with the microphone granted, a magnetometer present
 * and media given a 200 ms length, then prints what the screen shows instead of asserting
 * anything. After setup it sends one magnetic reading of magnitude 50 and runs two seconds of
 * main-looper time, so that posted and delayed tasks due by then run. It then prints the shown
 * texts with print and closes the activity through pause, stop and destroy.
 */
package com.privalia.hiddencameradetectorcamerafounder;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/** Starts the app as the launcher does, lets it run for two seconds and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's part: the microphone permission, a magnetic-field sensor and the beep's media.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(magnetometer);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest at run time, so the cast is unchecked, hence the
        // suppression on the method.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, launch).setup();
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(new float[] {30, 40, 0}).build());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        System.out.println("Started " + screen.getSimpleName());
        print(controller.get().getWindow().getDecorView());
        controller.pause().stop().destroy();
        System.out.println("Closed " + screen.getSimpleName());
    }

    private static void print(View view) {
        // isShown requires the view and every ancestor to be visible and attached, so hidden
        // labels are skipped; views without an id print their class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.isShown()) {
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + name + ": " + ((TextView) view).getText());
        }
        // Children are visited depth first, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
