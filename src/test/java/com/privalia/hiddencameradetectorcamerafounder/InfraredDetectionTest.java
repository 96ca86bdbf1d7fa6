/*
 * Robolectric tests that run the InfraredDetection activity on a faked device and check what its
 * views, fields and shadows show. device() runs before each test: it adds the magnetometer, gives
 * media a length, resets the shared microphone state and removes frame delay. start then grants
 * the microphone or leaves it missing, and sets the activity up. Magnetic readings go in through
 * magneticField, and sound readings through ticks, which sets the amplitude every MediaRecorder
 * reads and advances the paused main looper. The helpers db, warmUp and window turn decibel levels
 * and tick counts into amplitudes and looper time, and levelShown reduces the level display to a
 * short string.
 */
package com.privalia.hiddencameradetectorcamerafounder;

import static android.Manifest.permission.RECORD_AUDIO;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

/**
 * The Microphone shadow listed here replaces Robolectric's own MediaRecorder shadow for every
 * recorder created in these tests, including the ones the activity makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InfraredDetectionTest.Microphone.class)
public class InfraredDetectionTest {

    /** The microphone: every recorder reads the amplitude set here. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Static, because tests set it without a reference to the recorder; device() resets both
         * fields before each test, since statics outlive a test.
         */
        static int amplitude;
        /** Set while another app holds the microphone: prepare then fails. */
        static boolean busy;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }

        @Implementation
        protected void prepare() {
            if (busy) {
                // fail throws the IOException unchecked, because this method declares none;
                // super.prepare is then skipped, so the recorder stays unprepared.
                Microphone.<RuntimeException>fail(new IOException("microphone in use"));
            }
            super.prepare();
        }

        /** As on a device, start needs a prepared recorder. */
        @Implementation
        protected void start() {
            // After a failed prepare the state is not STATE_PREPARED, so a start that follows it
            // throws as well.
            if (getState() != STATE_PREPARED) {
                throw new IllegalStateException("start before prepare");
            }
            super.start();
        }

        /**
         * The cast to the type variable is unchecked and erased. With T inferred as
         * RuntimeException at the call, the compiler asks for no throws clause, while at run time
         * the checked exception is thrown unchanged.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> void fail(Throwable checked) throws T {
            throw (T) checked;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = app.getSystemService(SensorManager.class);
    /**
     * The same sensor object is added in device() and named in every event from magneticField, so
     * listeners registered for it receive those events.
     */
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    /**
     * Set only by start; the closing tests use it to pause, stop and destroy the activity.
     */
    private ActivityController<InfraredDetection> controller;
    private InfraredDetection screen;

    @Before
    public void device() {
        shadowOf(sensors).addSensor(magnetometer);
        // Every media source reports a 200 ms duration with no preparation delay, so the beep
        // player the activity makes can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Microphone.amplitude = 0;
        Microphone.busy = false;
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
    }

    private void start(boolean microphoneGranted) {
        // Granted before setup, because setup runs onCreate through onResume, where the permission
        // tests expect the activity to check the permission and request it when missing.
        if (microphoneGranted) {
            shadowOf(app).grantPermissions(RECORD_AUDIO);
        }
        controller = Robolectric.buildActivity(InfraredDetection.class).setup();
        screen = controller.get();
    }

    /** Runs that many 50 ms ticks with the microphone at that amplitude. */
    private void ticks(int count, int amplitude) {
        // Set before the clock moves, so every tick of the batch reads this value; 50L keeps the
        // product a long, e.g. ticks(40, x) idles 2000 ms.
        Microphone.amplitude = amplitude;
        ShadowLooper.idleMainLooper(50L * count, MILLISECONDS);
    }

    /** The amplitude that the screen reads as that many dB. */
    private static int db(double db) {
        // Inverts the decibel formula the tests assume, dB = 20 · log10(amplitude /
        // referenceAmplitude). With the 4.6 reference the decibel test works with, db(40) =
        // round(4.6 · 10²) = 460, and 32767 reads as about 77 dB.
        return (int) Math.round(InfraredDetection.referenceAmplitude * Math.pow(10, db / 20));
    }

    /** Silent ticks up to the last warm-up tick: the next tick is the first one measured. */
    private void warmUp() {
        // warmupCount is read at the call, so ticks already counted are not repeated: with 3
        // counted, it runs 18 silent ticks.
        ticks(21 - screen.warmupCount, 0);
    }

    /** Completes one 10-reading window at level + 0.5 dB, whose average is the level. */
    private void window(int level) {
        // The extra 0.5 dB keeps each reading at or above level after db rounds the amplitude to
        // an int, so the screen's truncation still gives level; window(30) sends db(30.5).
        ticks(10, db(level + 0.5));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Only listeners still registered for the magnetometer get the event, so after pause the
     * activity receives nothing.
     */
    private void magneticField(float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(new float[] {x, y, z}).build());
    }

    /** The red band label and the visible level icon, by resource name, each exactly one. */
    private String levelShown() {
        int[] labels = {R.id.db_one, R.id.db_two, R.id.db_three, R.id.db_four, R.id.db_five, R.id.db_six,
                R.id.db_seven, R.id.db_eight, R.id.db_nine, R.id.db_ten, R.id.db_eleven, R.id.db_twele};
        // Icons run opposite to labels: the tests pair db_one with im12, db_three with im10 and
        // db_twele with im, that is, label n with icon 13 − n.
        int[] icons = {R.id.im, R.id.im2, R.id.im3, R.id.im4, R.id.im5, R.id.im6, R.id.im7, R.id.im8, R.id.im9,
                R.id.im10, R.id.im11, R.id.im12};
        // Label names come first, then icon names, so a correct screen gives exactly one of each,
        // such as "db_five im8"; none or several of either show in the string and fail the
        // comparison.
        StringBuilder shown = new StringBuilder();
        for (int id : labels) {
            if (((TextView) screen.findViewById(id)).getCurrentTextColor() == Color.RED) {
                shown.append(app.getResources().getResourceEntryName(id)).append(' ');
            }
        }
        for (int id : icons) {
            if (screen.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.append(app.getResources().getResourceEntryName(id)).append(' ');
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void launcherOpensTheScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher intent must name this activity, since Launcher and this test
        // start the app through it.
        assertEquals(InfraredDetection.class.getName(), launch.getComponent().getClassName());
        screen = Robolectric.buildActivity(InfraredDetection.class, launch).setup().get();
        Typeface dotText = Typeface.createFromAsset(app.getAssets(), "dottext.ttf");
        for (int id : new int[] {R.id.value1, R.id.min_db_t, R.id.max_db_t, R.id.avg_db_t}) {
            assertEquals(dotText, ((TextView) screen.findViewById(id)).getTypeface());
        }
        // maxSpeed is private in the gauge, so it is read by reflection; the activity is expected
        // to raise it from the default 100 to 120.
        assertEquals(120, (int) ReflectionHelpers.getField(screen.findViewById(R.id.awesomeSpeedometer), "maxSpeed"));
        assertTrue(((LineChart) screen.findViewById(R.id.chart1)).getData() instanceof LineData);
    }

    @Test
    public void magneticFieldMeterShowsEachReadingWhileResumed() {
        start(true);
        assertTrue(shadowOf(sensors).hasListener(screen, magnetometer));
        // The magnitude sqrt(30² + 40² + 0²) = 50 shows as "50 μF", and the small value is 50 / 3
        // = 16.67 to two decimals.
        magneticField(30, 40, 0);
        assertEquals("50 μF", text(R.id.value1));
        assertEquals("16.67", text(R.id.value_small));
        assertEquals("WEAK RADIATION DETECTED", text(R.id.banner_txt));
        assertTrue(screen.findViewById(R.id.imageView).getAnimation() instanceof RotateAnimation);
        controller.pause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void magneticFieldBandsAndMissingSensor() {
        start(true);
        // Each pair straddles a band edge, pinning which side owns it: weak from 45 through 70,
        // potential above 70 through 120, high above 120 through 140, extreme above 140.
        float[] magnitudes = {44.9f, 45, 60, 65, 70, 70.5f, 120, 120.5f, 140, 140.5f};
        String[] banners = {"NO NEED TO WORRY", "WEAK RADIATION DETECTED", "WEAK RADIATION DETECTED",
                "WEAK RADIATION DETECTED", "WEAK RADIATION DETECTED", "POTENTIAL RADIATION DETECTED",
                "POTENTIAL RADIATION DETECTED", "HIGH POTENTIAL RADIATION DETECTED",
                "HIGH POTENTIAL RADIATION DETECTED", "EXTREMELY HIGH RADIATIONS DETECTED"};
        for (int index = 0; index < magnitudes.length; index++) {
            magneticField(magnitudes[index], 0, 0);
            assertEquals("magnitude " + magnitudes[index], banners[index], text(R.id.banner_txt));
        }
        // A magnitude of 0.5 is expected to show "0 μF" and the not-found text instead of a band.
        magneticField(0.5f, 0, 0);
        assertEquals("0 μF", text(R.id.value1));
        assertEquals("Sensor Not Found!", text(R.id.value_small));
    }

    @Test
    public void beepsOnlyStrictlyBetween70And140() {
        start(true);
        // This shadow belongs to the first player; later checks fetch screen.mediaPlayer again
        // because the field is expected to be cleared and then to hold a new player.
        ShadowMediaPlayer player = shadowOf(screen.mediaPlayer);
        // The bounds are exclusive: 70 leaves the player prepared but not started, 140 clears it,
        // and 70.5 starts a new one.
        magneticField(70, 0, 0);
        assertEquals(ShadowMediaPlayer.State.PREPARED, player.getState());
        magneticField(140, 0, 0);
        assertNull(screen.mediaPlayer);
        magneticField(70.5f, 0, 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.mediaPlayer).getState());
    }

    @Test
    public void soundLevelMeterDrivesTextsGaugeLevelsAndChart() {
        start(true);
        warmUp();
        ticks(1, db(50.5));
        ticks(9, db(40.5)); // the window: (50.5 + 9 * 40.5) / 10 = 41
        // Minimum and maximum come from the truncated readings 40 and 50, while the average covers
        // all ten measured readings.
        assertEquals("40 dB", text(R.id.min_db_t));
        assertEquals("50 dB", text(R.id.max_db_t));
        assertEquals("41 dB", text(R.id.avg_db_t));
        // speed is private in the gauge; the window average 41 is expected there, labelled Quite
        // Office and shown as band five.
        assertEquals(41, (int) ReflectionHelpers.getField(screen.findViewById(R.id.awesomeSpeedometer), "speed"));
        assertEquals("Quite Office", screen.currentLabel);
        assertEquals("db_five im8", levelShown());
        LineData chart = ((LineChart) screen.findViewById(R.id.chart1)).getData();
        // One chart entry is expected for each tick counted in warmupCount, the last one holding
        // the window average.
        assertEquals(screen.warmupCount, chart.getEntryCount());
        assertEquals(41f, chart.getDataSetByIndex(0).getEntryForIndex(chart.getEntryCount() - 1).getY(), 0f);
    }

    @Test
    public void decibelsAfterWarmUpMakeMinMaxAndTruncatedAverage() {
        start(true);
        // Warm-up readings at 80 dB are expected to leave the maximum empty and never to count, as
        // the later 77 dB maximum shows.
        ticks(20 - screen.warmupCount, db(80));
        assertEquals("", text(R.id.max_db_t));
        ticks(1, 460); // 460 / 4.6 = 100: 40 dB, the last warm-up tick
        assertEquals("", text(R.id.min_db_t));
        ticks(1, db(50.5)); // the first measured reading: the minimum to beat
        assertEquals("", text(R.id.min_db_t));
        // The same 40 dB, now measured, replaces 50 as the minimum.
        ticks(1, 460);
        ticks(1, 32767); // about 77 dB
        assertEquals("40 dB", text(R.id.min_db_t));
        assertEquals("77 dB", text(R.id.max_db_t));
        assertEquals("55 dB", text(R.id.avg_db_t)); // (50 + 40 + 77) / 3
        // Unlike the level window, the running average takes this negative reading.
        ticks(1, 0); // silence reads as amplitude 1: -13 dB
        // Both averages are truncated: 167 / 3 = 55.67 gives 55, and 154 / 4 = 38.5 gives 38.
        assertEquals("38 dB", text(R.id.avg_db_t)); // (50 + 40 + 77 - 13) / 4
    }

    @Test
    public void onlyPositiveReadingsFillTheWindowWhoseAverageSetsTheLevel() {
        start(true);
        ticks(9, db(30.5));
        // Nine positive readings and five negative ones leave the window one short, so averageDb
        // is still 0; the next positive reading completes it with 30.
        ticks(5, 1); // below the reference amplitude: negative dB
        assertEquals(0, screen.averageDb);
        ticks(1, db(30.5));
        assertEquals(30, screen.averageDb);
        assertEquals("Whisper", screen.currentLabel);
        assertEquals("db_three im10", levelShown());

        // Each level sits on a band edge: 10 is Breathing and 11 Ticking Watch, 110 is Concerts
        // and 111 Thunder, and 120 is still Thunder.
        int[] levels = {10, 11, 110, 111, 120};
        String[] labels = {"Breathing", "Ticking Watch", "Concerts", "Thunder", "Thunder"};
        String[] shown = {"db_one im12", "db_two im11", "db_eleven im2", "db_twele im", "db_twele im"};
        for (int index = 0; index < levels.length; index++) {
            window(levels[index]);
            assertEquals("level " + levels[index], labels[index], screen.currentLabel);
            assertEquals("level " + levels[index], shown[index], levelShown());
        }
        // A known band comes first, so the following window shows that an average above 120
        // changes neither the label nor the icons.
        window(55);
        window(121); // above the top band: label and levels stay
        assertEquals("Conversation", screen.currentLabel);
        assertEquals("db_six im7", levelShown());
        View gauge = screen.findViewById(R.id.awesomeSpeedometer);
        // Whatever speed the 121 window left is read back, so the check does not depend on how
        // that window moved the gauge.
        int speed = ReflectionHelpers.getField(gauge, "speed");
        ticks(10, 5); // tiny positive readings average 0: gauge, label and levels stay
        assertEquals(speed, (int) ReflectionHelpers.getField(gauge, "speed"));
        assertEquals("Conversation", screen.currentLabel);
        assertEquals("db_six im7", levelShown());
    }

    @Test
    public void microphonePermissionIsRequestedAndALaterGrantStartsRecording() {
        start(false);
        // With no grant, setup is expected to request RECORD_AUDIO with request code 1, the code
        // passed back below.
        assertEquals(RECORD_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        // Two seconds pass with no recorder; recording is expected to start only once
        // onRequestPermissionsResult reports 0, PERMISSION_GRANTED.
        ticks(40, 0);
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        screen.onRequestPermissionsResult(1, new String[] {RECORD_AUDIO}, new int[] {0});
        warmUp();
        ticks(1, db(50.5));
        ticks(1, db(45.5));
        assertEquals("45 dB", text(R.id.min_db_t));
        assertEquals("50 dB", text(R.id.max_db_t));
        // 47 dB is the truncated average of the two measured readings.
        assertEquals("47 dB", text(R.id.avg_db_t));
    }

    @Test
    public void aDenialAfterTheRationaleLeavesTheScreenRunningWithoutRecorder() {
        // With the rationale flag set, setup is expected to show the rationale toast; the result
        // -1 given below is PERMISSION_DENIED.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        start(false);
        assertEquals("Please grant permissions to record audio", ShadowToast.getTextOfLatestToast());
        screen.onRequestPermissionsResult(1, new String[] {RECORD_AUDIO}, new int[] {-1});
        assertEquals("Permissions Denied to record audio", ShadowToast.getTextOfLatestToast());
        // Two seconds of ticks after the denial must create no recorder, while the magnetic meter
        // keeps working.
        ticks(40, db(45.5));
        assertNull(screen.recorder);
        magneticField(30, 40, 0);
        assertEquals("50 μF", text(R.id.value1));
        controller.pause().stop().destroy();
        // Destroy must remove the pending updateTask even though no recorder was made.
        assertFalse(screen.handler.hasCallbacks(screen.updateTask));
    }

    @Test
    public void aBusyMicrophoneLeavesTheScreenRunningWithoutRecorder() {
        // Set before start, so the first prepare the activity calls throws an IOException.
        Microphone.busy = true;
        start(true);
        ticks(40, db(45.5));
        assertNull(screen.recorder);
        // The failed prepare is expected to leave the tick task scheduled rather than stop the
        // screen.
        assertTrue(screen.handler.hasCallbacks(screen.updateTask));
    }

    @Test
    public void adsAreLoadedShownAndFilledIn() {
        start(true);
        // The native ad's view is expected as the container's first child, its texts taken from
        // the ad's fixed strings.
        ViewGroup nativeAd = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.native_banner_ad_container)).getChildAt(0);
        TextView title = nativeAd.findViewById(R.id.native_ad_title);
        assertEquals("Placeholder ad", title.getText().toString());
        assertEquals("No ad service is reached", text(R.id.native_ad_social_context));
        assertEquals("Sponsored", text(R.id.native_ad_sponsored_label));
        assertEquals("Learn More", text(R.id.native_ad_call_to_action));
        assertEquals(1, ((ViewGroup) nativeAd.findViewById(R.id.ad_choices_container)).getChildCount());
        assertTrue(((ViewGroup) screen.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // The title must be among the views registered for interaction, since only those report
        // onAdClicked.
        title.performClick();
        // The messages logged under the tag InfraredDetection show that the interstitial was shown
        // after loading and that the click reached the listener.
        String logs = ShadowLog.getLogsForTag("InfraredDetection").toString();
        assertTrue(logs, logs.contains("Interstitial ad displayed."));
        assertTrue(logs, logs.contains("Native ad clicked!"));
    }

    @Test
    public void closingStopsTicksAndReleasesTheRecorder() {
        start(true);
        ticks(5, db(45.5));
        // Kept because destroy is expected to clear the field, while this reference still shows
        // the released state.
        MediaRecorder recorder = screen.recorder;
        controller.pause().stop().destroy();
        assertNull(screen.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertFalse(screen.handler.hasCallbacks(screen.updateTask));
    }
}
