/*
 * Runs two separate meters on one screen: a microphone loudness meter and a magnetic-field meter.
 * A Handler tick every 50 ms reads the recorder's peak amplitude and converts it to decibels.
 * After a warm-up the tick keeps a minimum, maximum and running average, and every ten positive
 * readings it pushes a ten-reading average to the speedometer, the label bands, the indicator rows
 * and a scrolling line chart. Magnetic-field events, received between onResume and onPause, drive
 * a numeric readout, a rotating needle, a beep and a banner message through fixed thresholds.
 * Recording starts only once RECORD_AUDIO is granted, either straight away in onCreate or later in
 * onRequestPermissionsResult under request code 1; until then the tick only reschedules itself.
 */
package com.privalia.hiddencameradetectorcamerafounder;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.github.anastr.speedviewlib.AwesomeSpeedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InfraredDetection extends AppCompatActivity implements SensorEventListener, OnChartValueSelectedListener {

    /**
     * Static, so every instance shares it. It is the divisor in the tick's decibel formula, so
     * changing it shifts every reading by 20·log10 of the ratio. Halving it to 2.3, for example,
     * adds about 6 dB to each value.
     */
    public static double referenceAmplitude = 4.6;

    /**
     * Static and assigned in onCreate. onSensorChanged formats with it, and the sensor listener is
     * registered only in onResume, which runs after onCreate, so the format exists before the
     * first event. The pattern "#.00" with US symbols prints a dot and two decimals but no leading
     * zero: 0.333 becomes ".33".
     */
    public static DecimalFormat decimalFormat;
    /**
     * Null until startRecording succeeds, and set back to null in onDestroy. The tick checks it
     * before every read.
     */
    MediaRecorder recorder;
    /**
     * Created with the no-argument constructor in onCreate, so it is bound to the main thread's
     * looper and the tick may update views directly.
     */
    Handler handler;
    /**
     * Posts itself again at the end of each run. onDestroy removes it from the handler.
     */
    Runnable updateTask;
    /**
     * Indexed in reverse to the level bands: indicatorIcon12 belongs to 1–10 and indicatorIcon1 to
     * 111–120.
     */
    ImageView indicatorIcon1, indicatorIcon2, indicatorIcon3, indicatorIcon4, indicatorIcon5, indicatorIcon6, indicatorIcon7, indicatorIcon8, indicatorIcon9, indicatorIcon10, indicatorIcon11, indicatorIcon12;

    /**
     * dbLabel1 belongs to the 1–10 band and each following label to the next band of ten, up to
     * dbLabel12.
     */
    TextView dbLabel1, dbLabel2, dbLabel3, dbLabel4, dbLabel5, dbLabel6, dbLabel7, dbLabel8, dbLabel9, dbLabel10, dbLabel11, dbLabel12;

    TextView minDbText;
    TextView maxDbText;
    TextView avgDbText;

    AwesomeSpeedometer speedometer;
    MediaPlayer mediaPlayer;
    private InterstitialAd interstitialAd;

    private NativeBannerAd nativeBannerAd;

    private TextView valueText;

    private NativeAdLayout nativeAdContainer;
    private TextView smallValueText;
    private LinearLayout nativeAdView;
    private TextView bannerText;
    private float previousAngle = 0;
    /**
     * Has a single entry. Both places that create the beep player use index 0.
     */
    int[] beepResIds = {R.raw.beep};
    /**
     * The truncated mean of the last complete group of ten positive readings. The chart plots it
     * on every tick, so the same value repeats until the next group completes.
     */
    int averageDb = 0;
    /**
     * Positive readings in the current group. It resets to 0 once it reaches 10.
     */
    int sampleCount = 0;
    /**
     * Ticks counted after warm-up. It is incremented after the statistics block, so at the
     * division it equals the number of readings already summed in sumActiveDb.
     */
    int activeSamples = 0;
    /**
     * Counts only ticks that had a recorder, because the null check returns before the increment.
     * The first 20 such ticks are left out of min, max and average.
     */
    int warmupCount = 0;
    /**
     * Running double sum of the positive readings in the current group of ten.
     */
    double sumDb = 0;

    /**
     * Receives the same truncated reading as lastDb on every active tick. The maximum and the
     * running sum use it.
     */
    int currentDb = 0;
    int lastDb = 0;
    /**
     * An int sum of truncated readings, so fractions of a decibel are dropped before averaging.
     */
    int sumActiveDb = 0;
    /**
     * Starts at 0, so only a positive reading can become the displayed maximum.
     */
    int maxDb = 0;
    /**
     * Seeded from the first active reading rather than left at 0, which would otherwise act as a
     * floor that positive readings never go below.
     */
    int minDb = 0;
    boolean minInitialized = false;

    String currentLabel = "adasd";
    /**
     * Set to currentLabel after each successful band match in updateSoundLabel.
     */
    String previousLabel = "";
    ImageView needleImage;
    private SensorManager sensorManager;
    private LineChart chart;
    private final String logTag = InfraredDetection.class.getSimpleName();

    /**
     * Appends one point per tick with the current averageDb. Its x value is the entry count before
     * the append, so points take x = 0, 1, 2 and so on. When getData returns null nothing is
     * added.
     */
    private void updateChart() {
        LineData data = this.chart.getData();
        if (data != null) {
            ILineDataSet dataSet = data.getDataSetByIndex(0);
            // onCreate installs an empty LineData, so on the first call index 0 is null. The set
            // is created once and reused after that.
            if (dataSet == null) {
                dataSet = createDataSet();
                data.addDataSet(dataSet);
            }
            data.addEntry(new Entry(dataSet.getEntryCount(), this.averageDb), 0);
            // Both the data and the chart must be notified before the chart recomputes its ranges
            // and redraws.
            data.notifyDataChanged();
            this.chart.notifyDataSetChanged();
            // Keeps at most 120 x units in view, about six seconds at one point per 50 ms tick.
            // moveViewToX then scrolls to the newest point.
            this.chart.setVisibleXRangeMaximum(120.0f);
            this.chart.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * Builds the single plotted series from an empty entry list. Circles and value labels are off,
     * so only a 2-pixel line is drawn. It is bound to the left axis, which onCreate fixes at
     * 0–100.
     */
    private LineDataSet createDataSet() {
        LineDataSet dataSet = new LineDataSet(null, "Dynamic Data");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(ColorTemplate.getHoloBlue());
        dataSet.setLineWidth(2.0f);
        dataSet.setDrawCircles(false);
        dataSet.setFillAlpha(65);
        dataSet.setFillColor(ColorTemplate.getHoloBlue());
        dataSet.setHighLightColor(Color.rgb(244, 117, 117));
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(9.0f);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Called by the tick only once startRecording has run; recorder is null until then.
     */
    private double readAmplitude() {
        // MediaRecorder.getMaxAmplitude reports the peak since the previous call, so each tick
        // reads the loudest sample of roughly the last 50 ms.
        return this.recorder.getMaxAmplitude();
    }

    /**
     * The calls follow the order MediaRecorder requires: source, output format, encoder, output
     * file, prepare, start. Writing to /dev/null discards the audio, because only the amplitude is
     * used. It is reached from requestAudioPermission when the permission is already held, or from
     * onRequestPermissionsResult after a grant.
     */
    private void startRecording() {
        this.recorder = new MediaRecorder();
        this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        // Wideband AMR inside the 3GPP container chosen on the line above.
        this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
        this.recorder.setOutputFile("/dev/null");
        try {
            this.recorder.prepare();
        } catch (IOException ex) {
            ex.printStackTrace();
            // start would throw on an unprepared recorder, for example while another app holds the
            // microphone. The recorder is released and stays null, so the tick only reschedules.
            this.recorder.release();
            this.recorder = null;
            return;
        }
        // From here on the recorder field is non-null, so the next tick reads real amplitudes.
        this.recorder.start();
    }

    /**
     * Only onAdLoaded calls this, and only for the ad this activity currently holds. It clears
     * earlier view bindings, inflates the banner layout into the container and places the
     * ad-choices view. It then fills the title, social context, sponsored label and call-to-action
     * texts, and registers the inflated view for interaction with the icon MediaView.
     */
    private void populateNativeAd(NativeBannerAd bannerAd) {
        bannerAd.unregisterView();
        this.nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        this.nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_layout, this.nativeAdContainer, false);
        this.nativeAdContainer.addView(this.nativeAdView);
        RelativeLayout adChoicesContainer = (RelativeLayout) this.nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, bannerAd, this.nativeAdContainer);
        // Empties the choices container, so the options view added next is its only child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = (TextView) this.nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) this.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) this.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdMedia = (MediaView) this.nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) this.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // Hiding uses INVISIBLE rather than GONE, so the button keeps its space in the layout.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are passed as clickable, so taps elsewhere
        // on the banner are not registered as clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        bannerAd.registerViewForInteraction(this.nativeAdView, nativeAdMedia, clickableViews);
    }


    /**
     * When the permission is missing, both branches send the same request with code 1, and the
     * rationale branch also shows a toast first. The answer arrives in onRequestPermissionsResult,
     * which starts recording on a grant. When the permission is already held, recording starts at
     * once.
     */
    private void requestAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                Toast.makeText(this, "Please grant permissions to record audio", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 1);
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        }
    }

    /**
     * Maps an averaged level to a descriptive label in bands of ten, for example 45 to "Quite
     * Office" and 95 to "Blow Dryer". For 0, negative levels and levels above 120 it returns
     * before either label field changes.
     */
    private void updateSoundLabel(int level) {
        if (level > 0 && level <= 10) {
            this.currentLabel = "Breathing";
        } else if (level >= 11 && level <= 20) {
            this.currentLabel = "Ticking Watch";
        } else if (level >= 21 && level <= 30) {
            this.currentLabel = "Whisper";
        } else if (level >= 31 && level <= 40) {
            this.currentLabel = "Quite Library";
        } else if (level >= 41 && level <= 50) {
            this.currentLabel = "Quite Office";
        } else if (level >= 51 && level <= 60) {
            this.currentLabel = "Conversation";
        } else if (level >= 61 && level <= 70) {
            this.currentLabel = "Busy Traffic";
        } else if (level >= 71 && level <= 80) {
            this.currentLabel = "Loud Music";
        } else if (level >= 81 && level <= 90) {
            this.currentLabel = "Diesel Truck";
        } else if (level >= 91 && level <= 100) {
            this.currentLabel = "Blow Dryer";
        } else if (level >= 101 && level <= 110) {
            this.currentLabel = "Concerts";
        } else if (level < 111 || level > 120) {
            return;
        } else {
            this.currentLabel = "Thunder";
        }
        this.currentLabel.equals(this.previousLabel);
        this.previousLabel = this.currentLabel;
    }

    /**
     * Exactly one label turns red and exactly one icon is VISIBLE, the rest GONE. The icons
     * run in reverse: levels 1–10 show indicatorIcon12, and 111–120 show indicatorIcon1. Levels
     * outside 1..120 leave the previous state unchanged.
     */
    public void updateLevelColors(int level) {
        // Worked case: a level of 5 turns dbLabel1 red, gives every other label the shared amber
        // colour, and shows only indicatorIcon12.
        if (level > 0 && level <= 10) {
            this.dbLabel1.setTextColor(Color.RED);
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.VISIBLE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 11 && level <= 20) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.RED);
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.VISIBLE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 21 && level <= 30) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.RED);
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.VISIBLE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 31 && level <= 40) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.RED);
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.VISIBLE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 41 && level <= 50) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.RED);
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.VISIBLE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 51 && level <= 60) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.RED);
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.VISIBLE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 61 && level <= 70) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.RED);
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.VISIBLE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 71 && level <= 80) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.RED);
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.VISIBLE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 81 && level <= 90) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.RED);
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.VISIBLE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 91 && level <= 100) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.RED);
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.VISIBLE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 101 && level <= 110) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.RED);
            this.dbLabel12.setTextColor(Color.parseColor("#FBAF3C"));
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.VISIBLE);
            this.indicatorIcon1.setVisibility(View.GONE);
        } else if (level >= 110 && level <= 120) {
            this.dbLabel1.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel2.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel3.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel4.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel5.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel6.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel7.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel8.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel9.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel10.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel11.setTextColor(Color.parseColor("#FBAF3C"));
            this.dbLabel12.setTextColor(Color.RED);
            this.indicatorIcon12.setVisibility(View.GONE);
            this.indicatorIcon11.setVisibility(View.GONE);
            this.indicatorIcon10.setVisibility(View.GONE);
            this.indicatorIcon9.setVisibility(View.GONE);
            this.indicatorIcon8.setVisibility(View.GONE);
            this.indicatorIcon7.setVisibility(View.GONE);
            this.indicatorIcon6.setVisibility(View.GONE);
            this.indicatorIcon5.setVisibility(View.GONE);
            this.indicatorIcon4.setVisibility(View.GONE);
            this.indicatorIcon3.setVisibility(View.GONE);
            this.indicatorIcon2.setVisibility(View.GONE);
            this.indicatorIcon1.setVisibility(View.VISIBLE);
        }
    }

    void loadAnimations() {
        AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
    }

    /**
     * Creates the native banner with the unit id from resources and loads it asynchronously. The
     * listener's callbacks run later, and only onAdLoaded changes the screen.
     */
    public void loadNativeAd() {
        this.nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.native_banner_ad_unit_id));
        NativeAdListener listener = new NativeAdListener() {
            public void onAdLoaded(Ad ad) {
                Log.d(InfraredDetection.this.logTag, "Native ad is loaded and ready to be displayed!");
                // The identity check ignores a callback from an ad that a later call to this
                // method has since replaced in the field.
                if (InfraredDetection.this.nativeBannerAd != null && InfraredDetection.this.nativeBannerAd == ad) {
                    InfraredDetection.this.populateNativeAd(InfraredDetection.this.nativeBannerAd);
                }
            }

            public void onError(Ad ad, AdError adError) {
                Log.e(InfraredDetection.this.logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            public void onAdClicked(Ad ad) {
                Log.d(InfraredDetection.this.logTag, "Native ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(InfraredDetection.this.logTag, "Native ad impression logged!");
            }

            public void onMediaDownloaded(Ad ad) {
                Log.e(InfraredDetection.this.logTag, "Native ad finished downloading all assets.");
            }
        };
        this.nativeBannerAd.loadAd(this.nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Loads a full-screen ad. onAdLoaded shows it as soon as it arrives, with no user action. If
     * loading fails, only an error is logged.
     */
    public void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad_unit_id));
        InterstitialAdListener listener = new InterstitialAdListener() {
            public void onAdLoaded(Ad ad) {
                Log.d(InfraredDetection.this.logTag, "Interstitial ad is loaded and ready to be displayed!");
                InfraredDetection.this.interstitialAd.show();
            }

            public void onError(Ad ad, AdError adError) {
                Log.e(InfraredDetection.this.logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            public void onAdClicked(Ad ad) {
                Log.d(InfraredDetection.this.logTag, "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(InfraredDetection.this.logTag, "Interstitial ad impression logged!");
            }

            public void onInterstitialDisplayed(Ad ad) {
                Log.e(InfraredDetection.this.logTag, "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e(InfraredDetection.this.logTag, "Interstitial ad dismissed.");
            }
        };
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * The layout is set before any findViewById, and the permission request comes first so
     * recording can start as early as possible. The ads SDK is initialised before any ad loads.
     * The chart receives its LineData before the tick is posted, because updateChart reads that
     * data on every tick.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_infrared_detection);
        requestAudioPermission();

        // Initialises the ads SDK before the interstitial, native and banner requests that follow.
        AudienceNetworkAds.initialize(this);

        loadInterstitialAd();

        loadNativeAd();

        // A 50-pixel-high banner, filled by the loadAd call below.
        AdView adView = new AdView(this, getResources().getString(R.string.banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        this.needleImage = (ImageView) findViewById(R.id.imageView);
        // One typeface is loaded from assets and shared by the main readout and the min, max and
        // average texts.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "dottext.ttf");
        this.valueText = (TextView) findViewById(R.id.value1);
        this.valueText.setTypeface(typeface);
        this.speedometer = (AwesomeSpeedometer) findViewById(R.id.awesomeSpeedometer);
        this.speedometer.setUnitTextSize(1.0f);
        // A range of 0–120 covers the same 1–120 bands used by updateSoundLabel and
        // updateLevelColors.
        this.speedometer.setMaxSpeed(120);
        this.indicatorIcon1 = (ImageView) findViewById(R.id.im);
        this.indicatorIcon2 = (ImageView) findViewById(R.id.im2);
        this.indicatorIcon3 = (ImageView) findViewById(R.id.im3);
        this.indicatorIcon4 = (ImageView) findViewById(R.id.im4);
        this.indicatorIcon5 = (ImageView) findViewById(R.id.im5);
        this.indicatorIcon6 = (ImageView) findViewById(R.id.im6);
        this.indicatorIcon7 = (ImageView) findViewById(R.id.im7);
        this.indicatorIcon8 = (ImageView) findViewById(R.id.im8);
        this.indicatorIcon9 = (ImageView) findViewById(R.id.im9);
        this.indicatorIcon10 = (ImageView) findViewById(R.id.im10);
        this.indicatorIcon11 = (ImageView) findViewById(R.id.im11);
        this.indicatorIcon12 = (ImageView) findViewById(R.id.im12);
        this.dbLabel1 = (TextView) findViewById(R.id.db_one);
        this.dbLabel2 = (TextView) findViewById(R.id.db_two);
        this.dbLabel3 = (TextView) findViewById(R.id.db_three);
        this.dbLabel4 = (TextView) findViewById(R.id.db_four);
        this.dbLabel5 = (TextView) findViewById(R.id.db_five);
        this.dbLabel6 = (TextView) findViewById(R.id.db_six);
        this.dbLabel7 = (TextView) findViewById(R.id.db_seven);
        this.dbLabel8 = (TextView) findViewById(R.id.db_eight);
        this.dbLabel9 = (TextView) findViewById(R.id.db_nine);
        this.dbLabel10 = (TextView) findViewById(R.id.db_ten);
        this.dbLabel11 = (TextView) findViewById(R.id.db_eleven);
        this.dbLabel12 = (TextView) findViewById(R.id.db_twele);
        this.minDbText = (TextView) findViewById(R.id.min_db_t);
        this.maxDbText = (TextView) findViewById(R.id.max_db_t);
        this.avgDbText = (TextView) findViewById(R.id.avg_db_t);
        this.minDbText.setTypeface(typeface);
        this.maxDbText.setTypeface(typeface);
        this.avgDbText.setTypeface(typeface);
        this.smallValueText = (TextView) findViewById(R.id.value_small);
        this.bannerText = (TextView) findViewById(R.id.banner_txt);
        // Each player that is replaced is released first.
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.release();
        this.mediaPlayer = MediaPlayer.create(this, R.raw.beep);
        this.mediaPlayer.release();
        this.mediaPlayer = MediaPlayer.create(this, this.beepResIds[0]);
        // US symbols plus an explicit dot keep the decimal separator a dot whatever the device
        // locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        decimalFormat = new DecimalFormat("#.00", symbols);
        // "sensor" is the value of Context.SENSOR_SERVICE.
        this.sensorManager = (SensorManager) getSystemService("sensor");
        this.chart = (LineChart) findViewById(R.id.chart1);
        // This activity receives the chart's value-selection callbacks; onValueSelected and
        // onNothingSelected are the empty overrides above.
        this.chart.setOnChartValueSelectedListener(this);
        this.chart.getDescription().setEnabled(true);
        this.chart.setTouchEnabled(true);
        this.chart.setDragEnabled(true);
        this.chart.setScaleEnabled(true);
        this.chart.setDrawGridBackground(false);
        this.chart.setPinchZoom(true);
        this.chart.setBackgroundColor(Color.parseColor("#050505"));
        // Starts with no data sets. updateChart adds the one series on its first call.
        LineData chartData = new LineData();
        chartData.setValueTextColor(Color.WHITE);
        this.chart.setData(chartData);
        Legend legend = this.chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(Color.WHITE);
        XAxis xAxis = this.chart.getXAxis();
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        YAxis axisLeft = this.chart.getAxisLeft();
        axisLeft.setTextColor(Color.WHITE);
        // A fixed 0–100 left axis stops the chart from rescaling with every new point.
        axisLeft.setAxisMaximum(100.0f);
        axisLeft.setAxisMinimum(0.0f);
        axisLeft.setDrawGridLines(true);
        // The right axis is hidden because the series is bound to the left axis.
        this.chart.getAxisRight().setEnabled(false);
        loadAnimations();
        this.handler = new Handler();
        this.updateTask = new Runnable() {
            public void run() {
                // Until recording starts (the permission is pending or was denied) there is
                // nothing to read, and the tick only reschedules itself.
                if (InfraredDetection.this.recorder == null) {
                    InfraredDetection.this.handler.postDelayed(this, 50);
                    return;
                }
                // Converts the peak amplitude to decibels relative to referenceAmplitude: 460 /
                // 4.6 = 100, and 20 * log10(100) = 40 dB. An amplitude of 32767 gives about 77 dB.
                // Amplitudes below 4.6 give negative values. An amplitude of 0 (silence) is read as
                // 1, about -13 dB, since the logarithm of 0 is negative infinity.
                double decibels = Math.log10(Math.max(InfraredDetection.this.readAmplitude(), 1.0d) / InfraredDetection.referenceAmplitude) * 20.0d;
                // Worked warm-up: on tick 21 the block below is skipped because activeSamples is
                // still 0, and activeSamples becomes 1. Tick 22 is the first to update min, max
                // and average.
                InfraredDetection.this.warmupCount++;
                // The activeSamples > 0 test also guards the division by activeSamples below.
                if (InfraredDetection.this.warmupCount > 20 && InfraredDetection.this.activeSamples > 0) {
                    // The first active reading seeds the minimum. Because the comparison that
                    // follows is then against itself, the minimum text first appears only when a
                    // later reading is lower.
                    if (!InfraredDetection.this.minInitialized) {
                        InfraredDetection.this.minDb = (int) decibels;
                        InfraredDetection.this.minInitialized = true;
                    }
                    InfraredDetection.this.lastDb = (int) decibels;
                    InfraredDetection.this.currentDb = InfraredDetection.this.lastDb;

                    if (InfraredDetection.this.lastDb < InfraredDetection.this.minDb) {
                        InfraredDetection.this.minDb = InfraredDetection.this.lastDb;
                        // minDb itself may go to zero or below, but the text changes only for
                        // positive values. Once minDb is zero or negative, no later positive
                        // reading can lower it, so the text keeps its last value.
                        if (InfraredDetection.this.lastDb > 0) {
                            InfraredDetection.this.minDbText.setText(String.valueOf(InfraredDetection.this.lastDb) + " dB");
                        }
                    }
                    // Any reading above the stored maximum replaces it and updates the text at
                    // once.
                    if (InfraredDetection.this.currentDb > InfraredDetection.this.maxDb) {
                        InfraredDetection.this.maxDb = InfraredDetection.this.currentDb;
                        InfraredDetection.this.maxDbText.setText(String.valueOf(InfraredDetection.this.currentDb) + " dB");
                    }

                    InfraredDetection.this.sumActiveDb += InfraredDetection.this.currentDb;
                    // Integer division truncates. For example, readings of 40, 42 and 45 give 127
                    // / 3 = 42.
                    int avgDb = InfraredDetection.this.sumActiveDb / InfraredDetection.this.activeSamples;
                    if (avgDb > 0) {
                        InfraredDetection.this.avgDbText.setText(String.valueOf(avgDb) + " dB");
                    }
                }

                // Incremented after the block, so on the next active tick it matches the number of
                // readings in sumActiveDb.
                if (InfraredDetection.this.warmupCount > 20) {
                    InfraredDetection.this.activeSamples++;
                }
                // Only positive readings count. Silence (about -13 dB) and amplitudes at or below
                // 4.6 never enter the group, so a group of ten can span many more than ten ticks.
                if (decibels > 0.0d) {
                    InfraredDetection.this.sampleCount++;
                    InfraredDetection.this.sumDb += decibels;
                }
                // Worked case: a sum of 455.7 is cast to 455, and 455 / 10 gives 45. The
                // speedometer moves to 45, the label becomes "Quite Office", dbLabel5 turns red
                // and indicatorIcon8 shows.
                if (InfraredDetection.this.sampleCount == 10) {
                    InfraredDetection.this.averageDb = ((int) InfraredDetection.this.sumDb) / InfraredDetection.this.sampleCount;
                    // Ten small positive readings can still sum to less than 1 and truncate to 0.
                    // In that case the views keep their previous state.
                    if (InfraredDetection.this.averageDb > 0) {
                        InfraredDetection.this.speedometer.speedTo(InfraredDetection.this.averageDb);
                        InfraredDetection.this.updateSoundLabel(InfraredDetection.this.averageDb);
                        InfraredDetection.this.updateLevelColors(InfraredDetection.this.averageDb);
                    }
                    // Both accumulators are cleared, so each group of ten starts fresh.
                    InfraredDetection.this.sumDb = 0.0d;
                    InfraredDetection.this.sampleCount = 0;
                }
                // Rescheduling 50 ms later gives about twenty ticks a second. The chart then gets
                // a point on every tick, even when averageDb has not changed.
                InfraredDetection.this.handler.postDelayed(this, 50);
                InfraredDetection.this.updateChart();
            }
        };
        // A delay of 0 runs the first tick on the next pass of the main looper, after onCreate
        // returns.
        this.handler.postDelayed(this.updateTask, 0);
    }

    /**
     * Callbacks are removed before the recorder is released, so no later tick can read a released
     * recorder. The recorder is stopped only when non-null, because recording may never have
     * started or may have failed to prepare.
     */
    protected void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacks(this.updateTask);
        if (this.recorder != null) {
            this.recorder.stop();
            this.recorder.reset();
            this.recorder.release();
            this.recorder = null;
        }
        if (this.mediaPlayer != null) {
            // Frees the beep player. The null check covers the state after onSensorChanged has
            // released and cleared it.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no sensor events arrive while the activity
        // is paused.
        this.sensorManager.unregisterListener(this);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request sent by requestAudioPermission.
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permissions Denied to record audio", Toast.LENGTH_LONG).show();
            } else {
                startRecording();
            }
        }
    }

    protected void onResume() {
        super.onResume();
        // Registers for the magnetic-field sensor. onSensorChanged accepts only events of that same
        // type.
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Worked case: a field of (30, 40, 0) has length 50. The large text shows "50 μF", the small
     * text ".00" style formatting gives "16.67", the needle turns to 50 degrees and the banner
     * reads "WEAK RADIATION DETECTED".
     */
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // The length of the field vector, in the microtesla units the platform uses for this
            // sensor type.
            double sqrt = Math.sqrt(x * x + y * y + z * z);
            // The truncated length drives the large readout and the zero test below.
            int magnitude = (int) sqrt;
            this.smallValueText.setText(decimalFormat.format(sqrt / 2.0d));
            // A zero magnitude means the vector length was below 1, which is treated as no usable
            // sensor reading.
            if (magnitude == 0) {
                this.smallValueText.setText("Sensor Not Found!");
                this.smallValueText.setTextColor(Color.parseColor("#FFFFFF"));
                this.smallValueText.setTextSize(15.0f);
            } else {
                this.smallValueText.setText(decimalFormat.format(sqrt / 3.0d));
                this.smallValueText.setTextSize(25.0f);
            }
            // The large readout shows the truncated magnitude, for example 50 for a length of
            // 50.9.
            String magnitudeText = String.valueOf(magnitude);
            if (magnitudeText != null) {
                this.valueText.setTextColor(Color.parseColor("#FFFFFF"));
                this.valueText.setTextSize(40.0f);
                this.valueText.setTextColor(Color.WHITE);
                this.valueText.setText(magnitudeText + " μF");
            }
            // The magnitude is used directly as degrees, so 50 turns the needle 50 degrees. The
            // animation starts from previousAngle and pivots on the image centre.
            float angle = (float) sqrt;
            RotateAnimation rotateAnimation = new RotateAnimation(this.previousAngle, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(210L);
            // setFillAfter keeps the needle at its end angle after the animation, so the next
            // rotation starts from where it is drawn.
            rotateAnimation.setFillAfter(true);
            this.needleImage.startAnimation(rotateAnimation);
            this.previousAngle = angle;
            // The beep plays while the magnitude is strictly between 70 and 140. At 60 or below, or
            // at 140 or above, the player is stopped, released and cleared; it is recreated on the
            // next reading in range.
            if (sqrt > 70.0d && sqrt < 140.0d) {
                if (this.mediaPlayer == null) {
                    this.mediaPlayer = MediaPlayer.create(this, this.beepResIds[0]);
                }
                this.mediaPlayer.start();
            }
            if (!(sqrt > 60.0d && sqrt < 140.0d || this.mediaPlayer == null)) {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            // The bands are below 45, 45–60, above 70 to 120, above 120 to 140, and above 140.
            // Readings above 60 up to 70 match no branch, so the banner keeps its previous text.
            if (sqrt < 45.0d) {
                this.bannerText.setText("NO NEED TO WORRY");
            } else if (sqrt >= 45.0d && sqrt <= 60.0d) {
                this.bannerText.setText("WEAK RADIATION DETECTED");
            } else if (sqrt > 70.0d && sqrt <= 120.0d) {
                this.bannerText.setText("POTENTIAL RADIATION DETECTED");
            } else if (sqrt > 120.0d && sqrt <= 140.0d) {
                this.bannerText.setText("HIGH POTENTIAL RADIATION DETECTED");
            } else if (sqrt > 140.0d) {
                this.bannerText.setText("EXTREMELY HIGH RADIATIONS DETECTED");
            }
        }
    }
}
