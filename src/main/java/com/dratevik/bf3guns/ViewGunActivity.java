/*
 * Shows one weapon, chosen by the launching intent's "type" and "gun" extras, and simulates firing
 * it. Touching the gun image or jerking the phone plays a shot sound, vibrates and lowers a bullet
 * counter; the reload label refills it, and holding the image repeats shots for weapons with a
 * non-negative fire interval. loadGunSettings turns the two extras into an image, sound slots, a
 * fire interval, a magazine size and stat texts. onCreate runs it once to learn the magazine size,
 * and onResume runs it again on every return, then restores the saved count and applies the
 * vibration, shake, sound and orientation preferences. In portrait a three-page pager titled
 * Damage, Weapon and Stats shows a graph, the name and the stats, and onCreate and onBackPressed
 * drive the ad views.
 */
package com.dratevik.bf3guns;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.a.m;
import com.appbrain.AppBrain;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.millennialmedia.android.MMAdView;
import com.viewpagerindicator.TitlePageIndicator;
import com.viewpagerindicator.TitleProvider;

import java.util.Random;

/**
 * Activity for tapping the gun and playing its sounds
 */
public class ViewGunActivity extends BaseActivity implements SensorEventListener, View.OnClickListener, View.OnTouchListener, AdListener {

  /**
   * Slot 1 holds the shot sound, slot 2 the reload sound and slot 3 the empty click. Each
   * loadGunSettings call replaces this player, and onPause releases it.
   */
  SoundManager soundPlayer;
  /**
   * Rewritten as "Bullets:left/max" after every change to bulletsLeft, whether from a touch, a
   * held-fire tick, a shake, a reload or a resume.
   */
  TextView bulletsText;
  /**
   * The reload label; its clicks go to onClick, which refills the magazine to maxBullets.
   */
  TextView reloadButton;
  TextView gunNameText;
  /**
   * Touch target for firing; its events go to onTouch rather than onClick so that press and
   * release are seen separately, and loadGunSettings sets its image to the chosen weapon.
   */
  ImageButton gunButton;
  /**
   * Assigned only when GunPagerAdapter builds the Stats page, so these stay null when the pager is
   * not set up, as in landscape.
   */
  public TextView statText1;
  public TextView statText2;
  /**
   * Assigned only when GunPagerAdapter builds the Damage page; null until then and whenever the
   * pager is not set up.
   */
  public ImageView graphView;
  private SharedPreferences prefs;
  /**
   * One editor serves both onCreate's hint counter and onPause's bullet save; each of those ends
   * with commit, which writes synchronously.
   */
  private SharedPreferences.Editor prefsEditor;
  /**
   * Created while the activity is constructed on the main thread, so repeatFireTask runs on the
   * same thread as onTouch and onSensorChanged, and their changes to bulletsLeft do not
   * interleave.
   */
  private Handler handler = new Handler();
  /**
   * Self-reposting runnable built in onCreate; it is scheduled only from onTouch and only when
   * fireIntervalMs is zero or more.
   */
  private Runnable repeatFireTask;
  /**
   * Fetched in onResume only when the sound preference is off; onPause uses it under the same
   * condition to undo the mute.
   */
  private AudioManager audioManager;
  /**
   * Screen-bright wake lock built in onCreate, acquired in onResume and released in onPause, so
   * the screen is held on only while the activity is in front.
   */
  private PowerManager.WakeLock wakeLock;
  private PowerManager powerManager;
  /**
   * Fetched in onResume only when vibration is enabled; every vibrate call in this class sits
   * behind the same vibrateEnabled check.
   */
  private Vibrator vibrator;
  /**
   * Sensor manager, sensor, window manager and display are all set in onResume, and only when the
   * shake preference is on.
   */
  private SensorManager sensorManager;
  private Sensor sensor;
  private WindowManager windowManager;
  /**
   * Its current rotation picks which accelerometer axis onSensorChanged reads.
   */
  private Display display;
  /**
   * Reset to false in each onResume; the first accelerometer reading after that only seeds
   * lastSensorValue, so a comparison against a reading from before the pause can never fire a
   * shot.
   */
  private boolean sensorPrimed;
  /**
   * Previous reading on the chosen axis; each event is compared against it and then replaces it.
   */
  private float lastSensorValue;
  private final float shakeThreshold = 2.0f;
  /**
   * Graph image for the Damage page; loadGunSettings sets a default per weapon type and some guns
   * then replace it with their own.
   */
  private Drawable graphDrawable;
  
  /**
   * Value of the "gun" extra. It selects the weapon inside loadGunSettings, is shown on the Weapon
   * page, and suffixes the preference key that stores the remaining count.
   */
  String gunName;
  /**
   * Value of the "type" extra; loadGunSettings matches it by substring, not by equality.
   */
  String gunType;  
  /**
   * Range, magazine and reload lines for the first text field of the Stats page; gunInfoText fills
   * the second.
   */
  private String statsText;
  private String gunInfoText;
  /**
   * Set once in onCreate from the first loadGunSettings run; reload refills to it and the label
   * shows it after the slash.
   */
  private int maxBullets;
  /**
   * Rounds remaining. onResume resets it to the full magazine and may then lower it to the count
   * saved in preferences.
   */
  int bulletsLeft;
  /**
   * Delay in milliseconds between automatic shots while the gun is held, so 80 gives 12.5 shots a
   * second. Zero or more enables held fire; -1 takes three rounds per shot with no held fire; -2,
   * like any negative value other than -1, fires one round per press.
   */
  int fireIntervalMs;
  /**
   * The three flags and orientationPref are reread from preferences in every onResume, so changes
   * made on the settings screen apply on return.
   */
  private boolean vibrateEnabled;
  private boolean soundEnabled;
  private boolean shakeEnabled;
  /**
   * Value of the "orien" preference: "auto", "hori" or "vert". Any other value leaves the
   * requested orientation as it was.
   */
  private String orientationPref;
  /**
   * Created only when the Millennial ad fails; it stays null otherwise, which is why onDestroy
   * checks it before destroying it.
   */
  AdView bannerAd;
  /**
   * Loaded in onCreate, with this activity as its listener, and shown from onBackPressed in one
   * case out of four.
   */
  private InterstitialAd interstitialAd; 
  /**
   * The minimum drop in accelerometer reading, in m/s² along the screen's horizontal axis, between
   * two consecutive events that counts as a shake shot.
   */
  static final int FORWARD_THRESHOLD = 12;

  /**
   * Called for the interstitial because this activity is its AdListener; it only logs.
   */
  @Override
  public void onReceiveAd(Ad ad) {
      Log.d("OK","Received ad");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gun_layout);
    AppBrain.init(this);

      // Loaded as soon as the activity is created so it has the whole visit to become ready before
      // back is pressed.
      interstitialAd = new InterstitialAd(this,
          "YOUR_INTERSTITIAL_AD_UNIT_ID");
  	  AdRequest dfpRequest = new AdRequest();
      interstitialAd.loadAd(dfpRequest);
      interstitialAd.setAdListener(this);
  	 
    bulletsText = (TextView) findViewById(R.id.bullets);
    reloadButton = (TextView) findViewById(R.id.reload);
    // Local listener for the Millennial ad view. Only the failure callback changes anything; the
    // success callback only logs.
    final class MillennialAdListener implements MMAdView.MMAdListener {
      @Override
      public final void MMAdCachingCompleted(MMAdView adView, boolean success) {}

      @Override
      public final void MMAdClickedToOverlay(MMAdView adView) {}

      @Override
      public final void MMAdFailed(MMAdView adView) {
        Log.i("failure", "Millennial Ad View (" + adView.getId() + ") Failed");

        // fall back to an AdMob banner when the Millennial ad fails
        bannerAd = new AdView(ViewGunActivity.this, AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID");
        // The failed view is removed from adLayout and the AdMob banner is added to the same
        // container. The banner is kept in bannerAd so onDestroy can destroy it.
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adLayout.removeView(adView);
        adLayout.addView(bannerAd);
        AdRequest dfpRequest = new AdRequest();
        bannerAd.loadAd(dfpRequest);
      }

      @Override
      public final void MMAdOverlayLaunched(MMAdView adView) {}

      @Override
      public final void MMAdRequestIsCaching(MMAdView adView) {}

      @Override
      public final void MMAdReturned(MMAdView adView) {
        Log.i("success", "Millennial Ad View (" + adView.getId() + ") Loaded");
      }
    }
    // The Millennial view declared in gun_layout; its listener is attached here, once per
    // onCreate.
    MMAdView adView = (MMAdView) findViewById(R.id.mmadview);
    adView.setListener(new MillennialAdListener());
    
    // Default shared preferences hold both the user settings read in onResume and this activity's
    // own keys, "SettingsMsg" and "curBullets" followed by the gun name.
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    prefsEditor = prefs.edit();
    
    // The pager and its title indicator are wired only in portrait. In other orientations no page
    // is built, so graphView, gunNameText, statText1 and statText2 stay null.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      GunPagerAdapter pagerAdapter = new GunPagerAdapter();
      ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
      TitlePageIndicator indicator = (TitlePageIndicator)findViewById(R.id.indicator);
      pager.setAdapter(pagerAdapter);
      indicator.setViewPager(pager);
      // Opens on page 1, the Weapon page, with Damage to its left and Stats to its right.
      pager.setCurrentItem(1);
    }
    
    // The hint shows while the stored count is 0 through 3 and the count is then raised by one. It
    // therefore appears the first four times onCreate runs, after which the count rests at 4.
    final int msgCount = prefs.getInt("SettingsMsg", 0);
  	if (msgCount <= 3) {
  		Toast.makeText(this, "Press the 'Menu' button for settings.", Toast.LENGTH_SHORT).show();   		
  		prefsEditor.putInt("SettingsMsg", msgCount+1);
  		prefsEditor.commit();
  	}

    gunButton = (ImageButton) findViewById(R.id.gun);
    gunButton.setOnTouchListener(this);

    powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
    // The wake lock is tagged with this class's name and is only created here; acquiring and
    // releasing it happen in onResume and onPause.
    wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
      getClass().getName());

    // The launching intent must carry extras holding "type" and "gun"; without them getExtras or
    // the later gunType.contains call throws a NullPointerException.
    Bundle extras = getIntent().getExtras();
    gunType = extras.getString("type");
    gunName = extras.getString("gun");
    // The same custom font from assets is applied to both the reload label and the bullet counter.
    Typeface tf = Typeface.createFromAsset(getAssets(), "dirtybag.ttf");
    reloadButton.setTypeface(tf);
    bulletsText.setTypeface(tf);
    reloadButton.setOnClickListener(this);
   
    // Each run takes one round, so one full interval after the press it keeps firing until empty.
    // Example for M416, 30 rounds at 80 ms: the press leaves 29, runs at 80 through 2320 ms take
    // the rest, and the run at 2400 ms finds 0 and clicks.
    repeatFireTask = new Runnable() {
      @Override
      public void run() {
        if (bulletsLeft > 0) {
          soundPlayer.play(1);
          bulletsLeft--;
          bulletsText.setText("Bullets:" + String.valueOf(bulletsLeft)
            + "/" + String.valueOf(maxBullets));
          if (vibrateEnabled) {
            vibrator.vibrate(50);
          }
          // Reposting itself keeps automatic fire going. ACTION_UP, ACTION_CANCEL and onPause cancel
          // it with removeCallbacks.
          handler.postDelayed(repeatFireTask, fireIntervalMs);
        } else {
          // With the magazine empty, held fire ends with the empty click instead of another shot.
          soundPlayer.play(3);
          // Inside the runnable, this is the same object as repeatFireTask, so any pending post of
          // the loop is dropped and no further run is scheduled.
          handler.removeCallbacks(this);
        }
      }
    };
    
    // load all sounds
    loadGunSettings();
    
    // set max bullets allowed for this weapon
    maxBullets = bulletsLeft;
    // onResume builds the player that is used, so this one is released at once.
    soundPlayer.release();
    
    // set initial bullets available text
    bulletsText.setText("Bullets:" + String.valueOf(bulletsLeft) + "/"
      + String.valueOf(maxBullets));
    
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Only press, release and cancel are handled; the first shot happens on the press itself, not
    // after a delay.
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      // A press fires only while at least one round is counted; otherwise it falls through to the
      // empty click.
      if (bulletsLeft > 0) {
        soundPlayer.play(1);
        if (vibrateEnabled) {
          vibrator.vibrate(50);
        }
        // A fire interval of -1 takes three rounds for one shot sound. Example for 93R with 21
        // rounds: one tap leaves 18, and seven taps reach 0.
        if (fireIntervalMs == -1) {
          bulletsLeft--;
          bulletsLeft--;
        }
        bulletsLeft--;
        bulletsText.setText("Bullets:" + String.valueOf(bulletsLeft)
          + "/" + String.valueOf(maxBullets));    
        // Only non-negative intervals start held fire. Guns with -1 or -2 fire once per press,
        // however long the finger stays down.
        if (fireIntervalMs >= 0) {
          handler.postDelayed(repeatFireTask, fireIntervalMs);
        }
      } else {
        // Empty press: the click plays, the counter is unchanged and no held fire is scheduled.
        soundPlayer.play(3);
      }
      // Consuming ACTION_DOWN is what makes the view deliver the same gesture's later ACTION_UP or
      // ACTION_CANCEL to this listener.
      return true;

    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      // Lifting the finger or a cancelled gesture stops held fire. For guns that never scheduled
      // the task, removeCallbacks finds nothing pending and does nothing.
      handler.removeCallbacks(repeatFireTask);
      return true;

    }
    // Other actions, such as ACTION_MOVE, are not consumed.
    return false;
  }

  @Override
  public void onClick(View v) {
    // Only the reload label is registered with this listener in onCreate.
    if (v.getId() == R.id.reload) {
      // Plays the reload sound and refills to the full magazine, however many rounds were left.
      soundPlayer.play(2);
      bulletsLeft = maxBullets;
      bulletsText.setText("Bullets:" + String.valueOf(bulletsLeft)
        + "/" + String.valueOf(maxBullets));
    }   
  }
  
  @Override
  public void onPause() {
    super.onPause();
    // The next onResume builds a fresh player through loadGunSettings.
    soundPlayer.release();
    // Automatic fire stops with the player, even if the finger is still down.
    handler.removeCallbacks(repeatFireTask);
    // Balances the acquire in onResume, so the lock is held exactly while the activity is in the
    // foreground.
    wakeLock.release();
    // Checks the same flag that decided registration in onResume, so the listener registered there
    // is removed here.
    if (shakeEnabled) {
      sensorManager.unregisterListener(this);
    }
    // Undoes the mute applied in onResume when sound is off, so other apps get the music stream
    // back while this one is paused.
    if (!soundEnabled) {
      audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }
    // The count is saved, under a key of this gun's own, only when the activity is merely paused,
    // such as a rotation or leaving the app. When finishing, the key is removed so the next launch
    // of this gun starts full.
    if (!isFinishing()) {
      prefsEditor.putInt("curBullets" + gunName, bulletsLeft);
    } else {
      prefsEditor.remove("curBullets" + gunName);
    }
    // Writes the bullet entry, or its removal, synchronously before the activity goes further.
    prefsEditor.commit();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rebuilds the sound player and resets bulletsLeft to the full magazine; the lines below then
    // lower it to any saved count.
    loadGunSettings();
    // Acquired here and released in onPause.
    wakeLock.acquire();
    // Get some app preferences
    vibrateEnabled = prefs.getBoolean("vib", true);
    shakeEnabled = prefs.getBoolean("shake", true);
    soundEnabled = prefs.getBoolean("sound", true);
    orientationPref = prefs.getString("orien", "auto");
    
    if (vibrateEnabled) {
      vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    if (shakeEnabled) {
      // Cleared on every resume so the first accelerometer reading after returning only seeds the
      // baseline.
      sensorPrimed = false;
      sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
      sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      // Readings arrive at SENSOR_DELAY_GAME rate on onSensorChanged until onPause unregisters the
      // listener.
      sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
      windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
      display = windowManager.getDefaultDisplay();
    }
    if (soundEnabled) {
      // While this activity is in front, the volume keys adjust STREAM_MUSIC.
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
    } else {
      audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
      // Mutes the music stream while the activity is in front; onPause unmutes it.
      audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }
    // Maps the orientation preference to a requested orientation: "auto" lets the device decide,
    // "hori" forces landscape and "vert" forces portrait.
    if (orientationPref.equals("auto")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    } else if (orientationPref.equals("hori")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
    } else if (orientationPref.equals("vert")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    // The default is the full count just loaded, so a missing key leaves the magazine full, and
    // only a lower saved value is applied. Example: saved 12 of 30 gives 12, while a saved 30
    // after a reload leaves 30.
    int tempBullets = prefs.getInt("curBullets" + gunName, this.bulletsLeft);
    if (tempBullets < this.bulletsLeft) {
      this.bulletsLeft = tempBullets;
    }
    this.bulletsText.setText("Bullets:" + String.valueOf(this.bulletsLeft)
            + "/" + String.valueOf(this.maxBullets));
  }
  @Override
  public void onDestroy() {
      // The banner exists only if the Millennial ad failed during this activity's life.
      if(bannerAd!=null)
    	  bannerAd.destroy();
      super.onDestroy();
      
  }
  
  /**
   * Load the correct sounds + image button + info
   */
  private void loadGunSettings() {
    // A new player is built on each call because onPause, or onCreate for the first, releases the
    // previous one.
    soundPlayer = new SoundManager();
    // The player is initialised with the base context before any sound is loaded into it.
    soundPlayer.init(getBaseContext());
    
    // The first type whose substring occurs wins, checked in the order assault ("ass"), "car",
    // "mach", "hand", "pdw", "sho", "snip". A type matching none loads only the empty click and
    // leaves every other field as it was.
    if (gunType.contains("ass")) {
      // Default graph for the assault branch; G3A3 replaces it with its own.
      graphDrawable = this.getResources().getDrawable(R.drawable.graph_ar);
      // Names are compared ignoring case. A name that matches nothing in its branch leaves the
      // image, sounds, interval, count and texts unchanged, which on the onCreate call means
      // bulletsLeft stays 0 and so maxBullets becomes 0.
      if (gunName.equalsIgnoreCase("AEK-971")) {       
        gunButton.setImageResource(R.drawable.ar_aek971);
        soundPlayer.loadSound(1, R.raw.ar_aek971_shot);  
        soundPlayer.loadSound(2, R.raw.ar_aek971_reload);  
        // 80 ms between held shots gives 12.5 shots a second.
        fireIntervalMs = 80;
        // bulletsLeft doubles as the magazine size here: onCreate copies it into maxBullets right
        // after this call.
        bulletsLeft = 30;
        // The two texts fill the Stats page's two fields when the pager builds that page.
        statsText = "Range: 870m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.65 Sec.\n" +
                    "Emp. Rel. Time: 3.72 Sec.";
        gunInfoText = "Rate of Fire: 900 RPM\n" +
                      "Velocity: 580 m/s\n" +
                      "Type: Auto/Semi/3 Rd.\n" +
                      "Kit: Assault";
        
      } else if (gunName.equalsIgnoreCase("AK-74M")) {
        gunButton.setImageResource(R.drawable.ar_ak74m);
        soundPlayer.loadSound(1, R.raw.hg_g18_shot);  
        soundPlayer.loadSound(2, R.raw.hg_g18_reload);  
        fireIntervalMs = 92;
        bulletsLeft = 30;
        statsText = "Range: 900m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.20 Sec.\n" +
                    "Emp. Rel. Time: 3.20 Sec.";
        gunInfoText = "Rate of Fire: 650 RPM\n" +
                      "Velocity: 600 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Assault";
      } else if (gunName.equalsIgnoreCase("AN-94")) {
        gunButton.setImageResource(R.drawable.ar_an94);   
        soundPlayer.loadSound(1, R.raw.ar_an94_shot);  
        soundPlayer.loadSound(2, R.raw.ar_an94_reload);  
        fireIntervalMs = 100;
        bulletsLeft = 30;
        statsText = "Range: 900m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.60 Sec.\n" +
                    "Emp. Rel. Time: 3.50 Sec.";
        gunInfoText = "Rate of Fire: 600 RPM\n" +
                      "Velocity: 600 m/s\n" +
                      "Type: Auto / 2 Round\n" +
                      "Kit: Assault";
      } else if (gunName.equalsIgnoreCase("F2000")) { 
        gunButton.setImageResource(R.drawable.ar_f2000);
        soundPlayer.loadSound(1, R.raw.ar_f2000_shot);  
        soundPlayer.loadSound(2, R.raw.ar_f2000_reload);  
        fireIntervalMs = 71;
        bulletsLeft = 30;
        statsText = "Range: 900m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.65 Sec.\n" +
                    "Emp. Rel. Time: 3.60 Sec.";
        gunInfoText = "Rate of Fire: 850 RPM\n" +
                      "Velocity: 600 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Assault";
      } else if (gunName.equalsIgnoreCase("G3A3")) {   
        gunButton.setImageResource(R.drawable.ar_g3);
        soundPlayer.loadSound(1, R.raw.ar_m416_shot);
        soundPlayer.loadSound(2, R.raw.mg_m39emr_reload);  
        fireIntervalMs = 120;
        bulletsLeft = 20;
        // G3A3 overrides the assault default graph set at the top of the branch.
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_ar_g3);
        statsText = "Range: 750m\n" +
                    "Magazine Size: 20+1\n" +
                    "Reload Time: 2.10 Sec.\n" +
                    "Emp. Rel. Time: 3.40 Sec.";
        gunInfoText = "Rate of Fire: 550 RPM\n" +
                      "Velocity: 500 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Assault";
      } else if (gunName.equalsIgnoreCase("KH2002")) { 
        gunButton.setImageResource(R.drawable.ar_kh2002);
        soundPlayer.loadSound(1, R.raw.ar_kh2002_shot);
        soundPlayer.loadSound(2, R.raw.ar_m16a4_reload);  
        // KH2002 is the one assault entry with -2, so it fires one round per press and never
        // repeats while held.
        fireIntervalMs = -2;
        bulletsLeft = 30;
        statsText = "Range: 975m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.90 Sec.\n" +
                    "Emp. Rel. Time: 3.65 Sec.";
        gunInfoText = "Rate of Fire: 800 RPM\n" +
                      "Velocity: 650 m/s\n" +
                      "Type: Semi / 3 Round\n" +
                      "Kit: Assault";
      } else if (gunName.equalsIgnoreCase("M16A3")) {
        gunButton.setImageResource(R.drawable.ar_m16a3); 
        soundPlayer.loadSound(1, R.raw.ar_m16a3_shot);  
        soundPlayer.loadSound(2, R.raw.ar_m16a4_reload);  
        fireIntervalMs = 75;
        bulletsLeft = 30;
        statsText = "Range: 975m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 1.80 Sec.\n" +
                    "Emp. Rel. Time: 2.37 Sec.";
        gunInfoText = "Rate of Fire: 800 RPM\n" +
                      "Velocity: 650 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Assault";
      } else if (gunName.equalsIgnoreCase("M416")) {
        gunButton.setImageResource(R.drawable.ar_m416);
        soundPlayer.loadSound(1, R.raw.ar_m416_shot);
        soundPlayer.loadSound(2, R.raw.ar_m416_reload);  
        fireIntervalMs = 80;
        bulletsLeft = 30;
        statsText = "Range: 900m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 1.90 Sec.\n" +
                    "Emp. Rel. Time: 2.50 Sec.";
        gunInfoText = "Rate of Fire: 750 RPM\n" +
                      "Velocity: 600 m/s\n" +
                      "Type: Auto/Semi/3 Rd.\n" +
                      "Kit: Assault";
      } else if (gunName.equalsIgnoreCase("Famas")) {  
        gunButton.setImageResource(R.drawable.ar_famas);
        soundPlayer.loadSound(1, R.raw.ar_aek971_shot);
        soundPlayer.loadSound(2, R.raw.ar_m16a4_reload);  
        fireIntervalMs = 67;
        bulletsLeft = 30;
        statsText = "Range: 945m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 3.20 Sec.\n" +
                    "Emp. Rel. Time: 3.90 Sec.";
        gunInfoText = "Rate of Fire: 1000 RPM\n" +
                      "Velocity: 630 m/s\n" +
                      "Type: Auto/Semi/3 Rd.\n" +
                      "Kit: Assault";
      } else if (gunName.equalsIgnoreCase("L85A2")) {   
        gunButton.setImageResource(R.drawable.ar_l85a2);
        soundPlayer.loadSound(1, R.raw.ar_asval_shot);
        soundPlayer.loadSound(2, R.raw.ar_f2000_reload);  
        fireIntervalMs = 92;
        bulletsLeft = 30;
        statsText = "Range: 900m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 3.20 Sec.\n" +
                    "Emp. Rel. Time: 3.40 Sec.";
        gunInfoText = "Rate of Fire: 650 RPM\n" +
                      "Velocity: 600 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Assault";
      } else if (gunName.equalsIgnoreCase("AUG A3")) {
        gunButton.setImageResource(R.drawable.auga3);
        soundPlayer.loadSound(1, R.raw.fga);  
        soundPlayer.loadSound(2, R.raw.rqb);  
        fireIntervalMs = 85;
        bulletsLeft = 30;
        statsText = "Range: 1005m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.50 Sec.\n" +
                    "Emp. Rel. Time: 2.90 Sec.";
        gunInfoText = "Rate of Fire: 700 RPM\n" +
                      "Velocity: 670 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Assault";
      } else if (gunName.equalsIgnoreCase("SCAR-L")) { 
        gunButton.setImageResource(R.drawable.scarl);
        soundPlayer.loadSound(1, R.raw.lbt);  
        soundPlayer.loadSound(2, R.raw.qoc);  
        fireIntervalMs = 97;
        bulletsLeft = 30;
        statsText = "Range: 870m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.35 Sec.\n" +
                    "Emp. Rel. Time: 3.00 Sec.";
        gunInfoText = "Rate of Fire: 620 RPM\n" +
                      "Velocity: 580 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Assault";
      }
      
    } else if (gunType.contains("car")) {
      // Default graph for carbines; AKS-74u and SCAR H replace it.
      graphDrawable = this.getResources().getDrawable(R.drawable.graph_carbines);
      if (gunName.equalsIgnoreCase("A-91")) {
        gunButton.setImageResource(R.drawable.c_a91);
        soundPlayer.loadSound(1, R.raw.c_a91_shot);
        soundPlayer.loadSound(2, R.raw.c_a91_reload);  
        fireIntervalMs = 75;
        bulletsLeft = 30;       
        statsText = "Range: 630m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.62 Sec.\n" +
                    "Emp. Rel. Time: 3.30 Sec.";
        gunInfoText = "Rate of Fire: 800 RPM\n" +
                      "Velocity: 420 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Engineer";
        
      } else if (gunName.equalsIgnoreCase("AKS-74u")) { 
        gunButton.setImageResource(R.drawable.c_aks74u);   
        soundPlayer.loadSound(1, R.raw.c_aks74u_shot);  
        soundPlayer.loadSound(2, R.raw.c_aks74u_reload);  
        fireIntervalMs = 92;
        bulletsLeft = 30;       
        // AKS-74u uses the assault graph instead of the carbine default.
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_ar);
        statsText = "Range: 660m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 1.90 Sec.\n" +
                    "Emp. Rel. Time: 3.00 Sec.";
        gunInfoText = "Rate of Fire: 650 RPM\n" +
                      "Velocity: 440 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Engineer";
        
      } else if (gunName.equalsIgnoreCase("G36C")) { 
        gunButton.setImageResource(R.drawable.c_g36c);
        soundPlayer.loadSound(1, R.raw.c_g36c_shot);  
        soundPlayer.loadSound(2, R.raw.c_g36c_reload);  
        fireIntervalMs = 80;
        bulletsLeft = 30;
        statsText = "Range: 750m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 1.90 Sec.\n" +
                    "Emp. Rel. Time: 2.85 Sec.";
        gunInfoText = "Rate of Fire: 750 RPM\n" +
                      "Velocity: 500 m/s\n" +
                      "Type: Auto/Semi/2 Rd.\n" +
                      "Kit: Engineer";
        
      } else if (gunName.equalsIgnoreCase("M4A1")) { 
        gunButton.setImageResource(R.drawable.c_m4a1);
        soundPlayer.loadSound(1, R.raw.c_m4a1_shot);  
        soundPlayer.loadSound(2, R.raw.c_m4a1_reload);  
        fireIntervalMs = 75;
        bulletsLeft = 30;
        statsText = "Range: 870m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 1.90 Sec.\n" +
                    "Emp. Rel. Time: 2.60 Sec.";
        gunInfoText = "Rate of Fire: 800 RPM\n" +
                      "Velocity: 580 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Engineer";
        
      } else if (gunName.equalsIgnoreCase("SCAR H")) { 
        gunButton.setImageResource(R.drawable.c_scarh);
        soundPlayer.loadSound(1, R.raw.c_scarh_shot);  
        soundPlayer.loadSound(2, R.raw.c_scarh_reload);  
        fireIntervalMs = 100;
        bulletsLeft = 20;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_scar);
        statsText = "Range: 630m\n" +
                    "Magazine Size: 20+1\n" +
                    "Reload Time: 2.25 Sec.\n" +
                    "Emp. Rel. Time: 2.85 Sec.";
        gunInfoText = "Rate of Fire: 600 RPM\n" +
                      "Velocity: 420 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Engineer";
        
      } else if (gunName.equalsIgnoreCase("SG553")) { 
        gunButton.setImageResource(R.drawable.c_sg553);
        soundPlayer.loadSound(1, R.raw.hg_mp443_shot);
        soundPlayer.loadSound(2, R.raw.hg_m9_reload);  
        fireIntervalMs = 86;
        bulletsLeft = 30;
        statsText = "Range: 645m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.15 Sec.\n" +
                    "Emp. Rel. Time: 2.65 Sec.";
        gunInfoText = "Rate of Fire: 700 RPM\n" +
                      "Velocity: 430 m/s\n" +
                      "Type: Auto/Semi/3 Rd.\n" +
                      "Kit: Engineer";
        
      } else if (gunName.equalsIgnoreCase("G53")) { 
        gunButton.setImageResource(R.drawable.c_g53);
        soundPlayer.loadSound(1, R.raw.hg_g18_shot);  
        soundPlayer.loadSound(2, R.raw.hg_g17c_reload);  
        fireIntervalMs = 80;
        bulletsLeft = 30;
        statsText = "Range: 675m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.30 Sec.\n" +
                    "Emp. Rel. Time: 3.20 Sec.";
        gunInfoText = "Rate of Fire: 750 RPM\n" +
                      "Velocity: 450 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Engineer";
        
      } else if (gunName.equalsIgnoreCase("QBZ-95B")) { 
        gunButton.setImageResource(R.drawable.qbz95b);
        soundPlayer.loadSound(1, R.raw.c_a91_shot);  
        soundPlayer.loadSound(2, R.raw.c_scarh_reload);  
        fireIntervalMs = 92;
        bulletsLeft = 30;
        statsText = "Range: 735m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 2.30 Sec.\n" +
                    "Emp. Rel. Time: 2.90 Sec.";
        gunInfoText = "Rate of Fire: 650 RPM\n" +
                      "Velocity: 490 m/s\n" +
                      "Type: Auto/Semi/3\n" +
                      "Kit: Engineer";
        
      } else if (gunName.equalsIgnoreCase("ACW-R")) { 
        gunButton.setImageResource(R.drawable.acwr);
        soundPlayer.loadSound(1, R.raw.klz);  
        soundPlayer.loadSound(2, R.raw.nhn);  
        fireIntervalMs = 71;
        bulletsLeft = 26;
        statsText = "Range: 750m\n" +
                    "Magazine Size: 26+1\n" +
                    "Reload Time: 1.85 Sec.\n" +
                    "Emp. Rel. Time: 2.5 Sec.";
        gunInfoText = "Rate of Fire: 850 RPM\n" +
                      "Velocity: 500 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Engineer";
        
      } else if (gunName.equalsIgnoreCase("MTAR-21")) { 
        gunButton.setImageResource(R.drawable.mtar21);
        soundPlayer.loadSound(1, R.raw.hmd);  
        soundPlayer.loadSound(2, R.raw.ibd);  
        fireIntervalMs = 66;
        bulletsLeft = 30;
        statsText = "Range: 855m\n" +
                    "Magazine Size: 30+1\n" +
                    "Reload Time: 3.00 Sec.\n" +
                    "Emp. Rel. Time: 3.30 Sec.";
        gunInfoText = "Rate of Fire: 900 RPM\n" +
                      "Velocity: 570 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Engineer";
      
      }
    } else if (gunType.contains("mach")) {
      // Default graph for the machine-gun branch; several guns below replace it.
      graphDrawable = this.getResources().getDrawable(R.drawable.graph_ar);
      if (gunName.equalsIgnoreCase("M27 IAR")) { 
        gunButton.setImageResource(R.drawable.mg_m27);
        soundPlayer.loadSound(1, R.raw.mg_m27iar_shot);
        soundPlayer.loadSound(2, R.raw.mg_m27iar_reload);  
        fireIntervalMs = 80;
        bulletsLeft = 45;
        statsText = "Range: 975m\n" +
                    "Magazine Size: 45+1\n" +
                    "Reload Time: 2.90 Sec.\n" +
                    "Emp. Rel. Time: 2.50 Sec.";
        gunInfoText = "Rate of Fire: 750 RPM\n" +
                      "Velocity: 650 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Support";
        
      } else if (gunName.equalsIgnoreCase("M240B")) { 
        gunButton.setImageResource(R.drawable.mg_m240b);
        soundPlayer.loadSound(1, R.raw.mg_m240b_shot);  
        soundPlayer.loadSound(2, R.raw.mg_m39emr_reload);  
        fireIntervalMs = 80;
        // A 100-round belt at 80 ms: after the first shot the other 99 take 99 × 80 = 7920 ms of
        // held fire.
        bulletsLeft = 100;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_mach2);
        statsText = "Range: 915m\n" +
                    "Magazine Size: 100+1\n" +
                    "Reload Time: 6.20 Sec.\n" +
                    "Emp. Rel. Time: 6.20 Sec.";
        gunInfoText = "Rate of Fire: 650 RPM\n" +
                      "Velocity: 610 m/s\n" +
                      "Type: Auto\n" +
                      "Kit: Support";
        
      } else if (gunName.equalsIgnoreCase("M249")) { 
        gunButton.setImageResource(R.drawable.mg_m249);  
        soundPlayer.loadSound(1, R.raw.mg_m249_shot);  
        soundPlayer.loadSound(2, R.raw.mg_m249_reload);  
        fireIntervalMs = 75;
        bulletsLeft = 100;
        statsText = "Range: 930m\n" +
                    "Magazine Size: 100+1\n" +
                    "Reload Time: 6.20 Sec.\n" +
                    "Emp. Rel. Time: 6.20 Sec.";
        gunInfoText = "Rate of Fire: 800 RPM\n" +
                      "Velocity: 620 m/s\n" +
                      "Type: Auto\n" +
                      "Kit: Support";
        
      } else if (gunName.equalsIgnoreCase("M60E4")) { 
        gunButton.setImageResource(R.drawable.mg_m60e4);
        soundPlayer.loadSound(1, R.raw.mg_m60e4_shot);  
        soundPlayer.loadSound(2, R.raw.mg_m60e4_reload);  
        fireIntervalMs = 120;
        bulletsLeft = 100;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_mach2);
        statsText = "Range: 840m\n" +
                    "Magazine Size: 100+1\n" +
                    "Reload Time: 7.20 Sec.\n" +
                    "Emp. Rel. Time: 7.20 Sec.";
        gunInfoText = "Rate of Fire: 580 RPM\n" +
                      "Velocity: 560 m/s\n" +
                      "Type: Auto\n" +
                      "Kit: Support";
        
      } else if (gunName.equalsIgnoreCase("PKP Pecheneg")) { 
        gunButton.setImageResource(R.drawable.mg_pkp);
        soundPlayer.loadSound(1, R.raw.mg_pkp_shot);  
        soundPlayer.loadSound(2, R.raw.mg_pkp_reload);  
        fireIntervalMs = 92;
        bulletsLeft = 100;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_pkp);
        statsText = "Range: 840m\n" +
                    "Magazine Size: 100+1\n" +
                    "Reload Time: 5.50 Sec.\n" +
                    "Emp. Rel. Time: 5.50 Sec.";
        gunInfoText = "Rate of Fire: 600 RPM\n" +
                      "Velocity: 560 m/s\n" +
                      "Type: Auto\n" +
                      "Kit: Support";
        
      } else if (gunName.equalsIgnoreCase("RPK-74M")) { 
        gunButton.setImageResource(R.drawable.mg_rpk);
        soundPlayer.loadSound(1, R.raw.ar_f2000_shot);
        soundPlayer.loadSound(2, R.raw.ar_m16a4_reload);  
        fireIntervalMs = 100;
        bulletsLeft = 45;
        statsText = "Range: 900m\n" +
                    "Magazine Size: 45+1\n" +
                    "Reload Time: 3.00 Sec.\n" +
                    "Emp. Rel. Time: 4.00 Sec.";
        gunInfoText = "Rate of Fire: 700 RPM\n" +
                      "Velocity: 600 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Support";
        
      } else if (gunName.equalsIgnoreCase("Type 88 LMG")) { 
        gunButton.setImageResource(R.drawable.mg_type88);
        soundPlayer.loadSound(1, R.raw.mg_m249_shot);
        soundPlayer.loadSound(2, R.raw.mg_m249_reload);  
        fireIntervalMs = 86;
        bulletsLeft = 100;
        statsText = "Range: 900m\n" +
                    "Magazine Size: 100+1\n" +
                    "Reload Time: 7.40 Sec.\n" +
                    "Emp. Rel. Time: 7.40 Sec.";
        gunInfoText = "Rate of Fire: 650 RPM\n" +
                      "Velocity: 600 m/s\n" +
                      "Type: Auto\n" +
                      "Kit: Support";
        
      } else if (gunName.equalsIgnoreCase("QBB-95")) {
        gunButton.setImageResource(R.drawable.qbb95);
        soundPlayer.loadSound(1, R.raw.mg_m249_shot);  
        soundPlayer.loadSound(2, R.raw.mg_m39emr_reload);  
        fireIntervalMs = 92;
        bulletsLeft = 75;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_pkp);
        statsText = "Range: 1005m\n" +
                    "Magazine Size: 75+1\n" +
                    "Reload Time: 3.80 Sec.\n" +
                    "Emp. Rel. Time: 4.50 Sec.";
        gunInfoText = "Rate of Fire: 650 RPM\n" +
                      "Velocity: 670 m/s\n" +
                      "Type: Auto/Semi/3\n" +
                      "Kit: Support";
        
      }  else if (gunName.equalsIgnoreCase("MG36")) { 
        gunButton.setImageResource(R.drawable.mg_rpk);
        soundPlayer.loadSound(1, R.raw.ar_kh2002_shot);
        soundPlayer.loadSound(2, R.raw.ar_m16a4_reload);  
        fireIntervalMs = 80;
        bulletsLeft = 50;
        statsText = "Range: 825m\n" +
                    "Magazine Size: 50+1\n" +
                    "Reload Time: 2.80 Sec.\n" +
                    "Emp. Rel. Time: 4.60 Sec.";
        gunInfoText = "Rate of Fire: 750 RPM\n" +
                      "Velocity: 550 m/s\n" +
                      "Type: Auto/Semi/2\n" +
                      "Kit: Support";
        
      } else if (gunName.equalsIgnoreCase("L86A2")) { 
        gunButton.setImageResource(R.drawable.l86a2);
        soundPlayer.loadSound(1, R.raw.fog);  
        soundPlayer.loadSound(2, R.raw.qtu);  
        fireIntervalMs = 80;
        bulletsLeft = 45;
        statsText = "Range: 960m\n" +
                    "Magazine Size: 45+1\n" +
                    "Reload Time: 2.80 Sec.\n" +
                    "Emp. Rel. Time: 3.30 Sec.";
        gunInfoText = "Rate of Fire: 750 RPM\n" +
                      "Velocity: 640 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: Support";
        
      } else if (gunName.equalsIgnoreCase("LSAT")) { 
        gunButton.setImageResource(R.drawable.lsat);
        soundPlayer.loadSound(1, R.raw.wpe);  
        soundPlayer.loadSound(2, R.raw.tqu);  
        fireIntervalMs = 92;
        bulletsLeft = 100;
        statsText = "Range: 960m\n" +
                    "Magazine Size: 100+1\n" +
                    "Reload Time: 2.80 Sec.\n" +
                    "Emp. Rel. Time: 3.30 Sec.";
        gunInfoText = "Rate of Fire: 650 RPM\n" +
                      "Velocity: 620 m/s\n" +
                      "Type: Auto\n" +
                      "Kit: Support";
        
      }
    } else if (gunType.contains("hand")) {
      // This branch has no type-level graph. Each gun sets its own, so a handgun name that matches
      // nothing keeps whatever graph was set before.
      if (gunName.equalsIgnoreCase(".44 Magnum")) {
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_magnum);
        gunButton.setImageResource(R.drawable.hg_taurus44);
        soundPlayer.loadSound(1, R.raw.hg_magnum_shot);
        soundPlayer.loadSound(2, R.raw.hg_magnum_reload);  
        // -2 means one round per press with no held fire.
        fireIntervalMs = -2;
        bulletsLeft = 6;
        statsText = "Range: 690m\n" +
                    "Magazine Size: 6\n" +
                    "Reload Time: 4.00 Sec.\n" +
                    "Emp. Rel. Time: 4.00 Sec.";
        gunInfoText = "Rate of Fire: 190 RPM\n" +
                      "Velocity: 460 m/s\n" +
                      "Type: Semi\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("93R")) { 
        gunButton.setImageResource(R.drawable.hg_93r);
        soundPlayer.loadSound(1, R.raw.hg_93r_shot);  
        soundPlayer.loadSound(2, R.raw.hg_mp412rex_reload);  
        // 93R is the only gun with -1: three rounds per press.
        fireIntervalMs = -1;
        bulletsLeft = 21;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_93r);
        statsText = "Range: 570m\n" +
                    "Magazine Size: 20+1\n" +
                    "Reload Time: 1.35 Sec.\n" +
                    "Emp. Rel. Time: 1.60 Sec.";
        gunInfoText = "Rate of Fire: 900 RPM\n" +
                      "Velocity: 380 m/s\n" +
                      "Type: Semi / 3 Round\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("G17C")) {
        gunButton.setImageResource(R.drawable.hg_g17c);
        soundPlayer.loadSound(1, R.raw.hg_g17c_shot);
        soundPlayer.loadSound(2, R.raw.hg_g17c_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 17;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_g17c);
        statsText = "Range: 563m\n" +
                    "Magazine Size: 17+1\n" +
                    "Reload Time: 1.35 Sec.\n" +
                    "Emp. Rel. Time: 1.60 Sec.";
        gunInfoText = "Rate of Fire: 460 RPM\n" +
                      "Velocity: 375 m/s\n" +
                      "Type: Semi\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("G18")) { 
        gunButton.setImageResource(R.drawable.hg_g18);
        soundPlayer.loadSound(1, R.raw.hg_g18_shot);
        soundPlayer.loadSound(2, R.raw.hg_g18_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 19;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_g18);
        statsText = "Range: 563m\n" +
                    "Magazine Size: 19+1\n" +
                    "Reload Time: 1.35 Sec.\n" +
                    "Emp. Rel. Time: 1.60 Sec.";
        gunInfoText = "Rate of Fire: 900 RPM\n" +
                      "Velocity: 375 m/s\n" +
                      "Type: Semi / Auto\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("M9")) { 
        gunButton.setImageResource(R.drawable.hg_m9);
        soundPlayer.loadSound(1, R.raw.hg_m9_shot);
        soundPlayer.loadSound(2, R.raw.hg_m9_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 15;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_m9);
        statsText = "Range: 570m\n" +
                    "Magazine Size: 15+1\n" +
                    "Reload Time: 1.35 Sec.\n" +
                    "Emp. Rel. Time: 1.60 Sec.";
        gunInfoText = "Rate of Fire: 460 RPM\n" +
                      "Velocity: 380 m/s\n" +
                      "Type: Semi\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("MP412 REX")) { 
        gunButton.setImageResource(R.drawable.hg_mp412rex);
        soundPlayer.loadSound(1, R.raw.hg_mp412rex_shot);
        soundPlayer.loadSound(2, R.raw.hg_mp412rex_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 6;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_mp412);
        statsText = "Range: 450m\n" +
                    "Magazine Size: 6\n" +
                    "Reload Time: 3.60 Sec.\n" +
                    "Emp. Rel. Time: 3.60 Sec.";
        gunInfoText = "Rate of Fire: 220 RPM\n" +
                      "Velocity: 300 m/s\n" +
                      "Type: Semi / 3 Round\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("MP443")) { 
        gunButton.setImageResource(R.drawable.hg_mp443);
        soundPlayer.loadSound(1, R.raw.hg_mp443_shot);
        soundPlayer.loadSound(2, R.raw.hg_g18_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 17;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_mp442);
        statsText = "Range: 480m\n" +
                    "Magazine Size: 17+1\n" +
                    "Reload Time: 1.35 Sec.\n" +
                    "Emp. Rel. Time: 1.60 Sec.";
        gunInfoText = "Rate of Fire: 460 RPM\n" +
                      "Velocity: 320 m/s\n" +
                      "Type: Semi\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("M1911")) { 
        gunButton.setImageResource(R.drawable.m1911);
        soundPlayer.loadSound(1, R.raw.c_scarh_shot);
        soundPlayer.loadSound(2, R.raw.c_scarh_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 8;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_mp442);
        statsText = "Range: 450m\n" +
                    "Magazine Size: 8+1\n" +
                    "Reload Time: 1.2 Sec.\n" +
                    "Emp. Rel. Time: 1.60 Sec.";
        gunInfoText = "Rate of Fire: 333 RPM\n" +
                      "Velocity: 300 m/s\n" +
                      "Type: Semi\n" +
                      "Kit: All";
        
      }
    } else if (gunType.contains("pdw")) {
      // Like the handgun branch, there is no type-level graph; each gun here sets its own.
      if (gunName.equalsIgnoreCase("MP7")) {
        gunButton.setImageResource(R.drawable.pdw_mp7); 
        soundPlayer.loadSound(1, R.raw.pdw_mp7_shot);  
        soundPlayer.loadSound(2, R.raw.pdw_mp7_reload);  
        fireIntervalMs = 63;
        bulletsLeft = 20;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_mp7);
        statsText = "Range: 585m\n" +
                    "Magazine Size: 20+1\n" +
                    "Reload Time: 2.40 Sec.\n" +
                    "Emp. Rel. Time: 2.70 Sec.";
        gunInfoText = "Rate of Fire: 950 RPM\n" +
                      "Velocity: 390 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("P90")) { 
        gunButton.setImageResource(R.drawable.pdw_p90);
        soundPlayer.loadSound(1, R.raw.pdw_p90_shot);  
        soundPlayer.loadSound(2, R.raw.pdw_p90_reload);  
        fireIntervalMs = 67;
        bulletsLeft = 50;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_p90);
        statsText = "Range: 630m\n" +
                    "Magazine Size: 50+1\n" +
                    "Reload Time: 2.50 Sec.\n" +
                    "Emp. Rel. Time: 2.90 Sec.";
        gunInfoText = "Rate of Fire: 900 RPM\n" +
                      "Velocity: 420 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("PP-2000")) {
        gunButton.setImageResource(R.drawable.pdw_pp2000);
        soundPlayer.loadSound(1, R.raw.pdw_pp2000_shot);  
        soundPlayer.loadSound(2, R.raw.pdw_pp2000_reload);  
        fireIntervalMs = 100;
        bulletsLeft = 20;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_pp2000);
        statsText = "Range: 540m\n" +
                    "Magazine Size: 20+1\n" +
                    "Reload Time: 2.55 Sec.\n" +
                    "Emp. Rel. Time: 3.50 Sec.";
        gunInfoText = "Rate of Fire: 650 RPM\n" +
                      "Velocity: 360 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("PDW-R")) {
        gunButton.setImageResource(R.drawable.pdw_pdwr);
        soundPlayer.loadSound(1, R.raw.pdw_pdwr_shot);  
        soundPlayer.loadSound(2, R.raw.pdw_pdwr_reload);  
        fireIntervalMs = 80;
        bulletsLeft = 20;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_pdwr);
        statsText = "Range: 645m\n" +
                    "Magazine Size: 20+1\n" +
                    "Reload Time: 2.50 Sec.\n" +
                    "Emp. Rel. Time: 3.40 Sec.";
        gunInfoText = "Rate of Fire: 750 RPM\n" +
                      "Velocity: 430 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("UMP-45")) { 
        gunButton.setImageResource(R.drawable.pdw_ump45);
        soundPlayer.loadSound(1, R.raw.pdw_ump45_shot);  
        soundPlayer.loadSound(2, R.raw.pdw_ump45_reload);  
        fireIntervalMs = 100;
        bulletsLeft = 25;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_ump45);
        statsText = "Range: 480m\n" +
                    "Magazine Size: 25+1\n" +
                    "Reload Time: 1.85 Sec.\n" +
                    "Emp. Rel. Time: 2.70 Sec.";
        gunInfoText = "Rate of Fire: 600 RPM\n" +
                      "Velocity: 480 m/s\n" +
                      "Type: Auto/Semi/2 Rd.\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("AS VAL")) { 
        gunButton.setImageResource(R.drawable.ar_asval);
        soundPlayer.loadSound(1, R.raw.ar_asval_shot);  
        soundPlayer.loadSound(2, R.raw.ar_asval_reload);  
        fireIntervalMs = 67;
        bulletsLeft = 20;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_asval);
        statsText = "Range: 450m\n" +
                    "Magazine Size: 20+1\n" +
                    "Reload Time: 1.60 Sec.\n" +
                    "Emp. Rel. Time: 2.70 Sec.";
        gunInfoText = "Rate of Fire: 900 RPM\n" +
                      "Velocity: 300 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("PP-19")) { 
        gunButton.setImageResource(R.drawable.pdw_pp19);
        soundPlayer.loadSound(1, R.raw.pdw_pp2000_shot);  
        soundPlayer.loadSound(2, R.raw.pdw_pdwr_reload);  
        fireIntervalMs = 67;
        bulletsLeft = 54;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_pp19);
        statsText = "Range: 480m\n" +
                    "Magazine Size: 54+1\n" +
                    "Reload Time: 2.50 Sec.\n" +
                    "Emp. Rel. Time: 3.80 Sec.";
        gunInfoText = "Rate of Fire: 900 RPM\n" +
                      "Velocity: 320 m/s\n" +
                      "Type: Auto\n" +
                      "Kit: All";
      } else if (gunName.equalsIgnoreCase("M5K")) { 
        gunButton.setImageResource(R.drawable.m5k);
        soundPlayer.loadSound(1, R.raw.kqt);  
        soundPlayer.loadSound(2, R.raw.c_g36c_reload);  
        fireIntervalMs = 67;
        bulletsLeft = 20;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_pp19);
        statsText = "Range: 570m\n" +
                    "Magazine Size: 20+1\n" +
                    "Reload Time: 2.20 Sec.\n" +
                    "Emp. Rel. Time: 3.00 Sec.";
        gunInfoText = "Rate of Fire: 900 RPM\n" +
                      "Velocity: 380 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: All";
      }
    } else if (gunType.contains("sho")) {
      // Default graph for shotguns; SPAS-12 replaces it.
      graphDrawable = this.getResources().getDrawable(R.drawable.graph_shotgun);
      if (gunName.equalsIgnoreCase("870MCS")) { 
        gunButton.setImageResource(R.drawable.sg_870mcs);
        soundPlayer.loadSound(1, R.raw.sg_m1014_shot);
        soundPlayer.loadSound(2, R.raw.sg_saiga12k_reload);  
        // -2 fires one shell per press.
        fireIntervalMs = -2;
        bulletsLeft = 4;
        statsText = "Range: 525m\n" +
                    "Magazine Size: 4+1\n" +
                    "Reload Time: 0.67 Sec.\n" +
                    "Emp. Rel. Time: 1.30 Sec.";
        gunInfoText = "Rate of Fire: 0.55s\n" +
                      "Velocity: 350 m/s\n" +
                      "Type: Pump Action\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("DAO-12")) { 
        gunButton.setImageResource(R.drawable.sg_dao12);
        soundPlayer.loadSound(1, R.raw.sg_dao12_shot);  
        soundPlayer.loadSound(2, R.raw.sg_dao12_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 8;
        statsText = "Range: 525m\n" +
                    "Magazine Size: 8\n" +
                    "Reload Time: 0.69 Sec.\n" +
                    "Emp. Rel. Time: 2.15 Sec.";
        gunInfoText = "Rate of Fire: 200 RPM\n" +
                      "Velocity: 350 m/s\n" +
                      "Type: Semi-Auto\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("M1014")) {
        gunButton.setImageResource(R.drawable.sg_m1014);
        soundPlayer.loadSound(1, R.raw.sg_m1014_shot);  
        soundPlayer.loadSound(2, R.raw.sg_m1014_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 5;
        statsText = "Range: 525m\n" +
                    "Magazine Size: 5\n" +
                    "Reload Time: 0.55 Sec.\n" +
                    "Emp. Rel. Time: 1.00 Sec.";
        gunInfoText = "Rate of Fire: 200 RPM\n" +
                      "Velocity: 350 m/s\n" +
                      "Type: Semi-Auto\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("SAIGA-12K")) { 
        gunButton.setImageResource(R.drawable.sg_saiga12k);
        soundPlayer.loadSound(1, R.raw.sg_saiga12k_shot);  
        soundPlayer.loadSound(2, R.raw.sg_saiga12k_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 5;
        statsText = "Range: 525m\n" +
                    "Magazine Size: 5+1\n" +
                    "Reload Time: 2.20 Sec.\n" +
                    "Emp. Rel. Time: 3.50 Sec.";
        gunInfoText = "Rate of Fire: 200 RPM\n" +
                      "Velocity: 350 m/s\n" +
                      "Type: Semi-Auto\n" +
                      "Kit: All";
        
      } else if (gunName.equalsIgnoreCase("USAS-12")) {
        gunButton.setImageResource(R.drawable.sg_usas12);
        soundPlayer.loadSound(1, R.raw.sg_usas12_shot);  
        soundPlayer.loadSound(2, R.raw.sg_usas12_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 6;
        statsText = "Range: 525m\n" +
                    "Magazine Size: 6+1\n" +
                    "Reload Time: 2.50 Sec.\n" +
                    "Emp. Rel. Time: 3.45 Sec.";
        gunInfoText = "Rate of Fire: 275 RPM\n" +
                      "Velocity: 350 m/s\n" +
                      "Type: Auto / Semi\n" +
                      "Kit: All";
      } else if (gunName.equalsIgnoreCase("MK3A1")) {
        gunButton.setImageResource(R.drawable.mk3a1);
        soundPlayer.loadSound(1, R.raw.sg_dao12_shot);  
        soundPlayer.loadSound(2, R.raw.sg_usas12_reload);  
        // MK3A1 is the only shotgun with held fire. At 240 ms that is about 4.2 shots a second, so
        // after the first shot its other 7 shells take 7 × 240 = 1680 ms.
        fireIntervalMs = 240;
        bulletsLeft = 8;
        statsText = "Range: 500m\n" +
                    "Magazine Size: 8+1\n" +
                    "Reload Time: 3.60 Sec.\n" +
                    "Emp. Rel. Time: 4.50 Sec.";
        gunInfoText = "Rate of Fire: 255 RPM\n" +
                      "Velocity: 320 m/s\n" +
                      "Type: Auto\n" +
                      "Kit: All";
      } else if (gunName.equalsIgnoreCase("SPAS-12")) {
        gunButton.setImageResource(R.drawable.spas12);
        soundPlayer.loadSound(1, R.raw.ksj);  
        soundPlayer.loadSound(2, R.raw.etk);  
        fireIntervalMs = -2;
        bulletsLeft = 4;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_snipe2);
        statsText = "Range: 300m\n" +
                    "Magazine Size: 4+1\n" +
                    "Reload Time: 1.15 Sec.\n" +
                    "Emp. Rel. Time: 0.67 Sec.";
        gunInfoText = "Rate of Fire: 150 RPM\n" +
                      "Velocity: 300 m/s\n" +
                      "Type: Pump-Action\n" +
                      "Kit: All";
      }
    } else if (gunType.contains("snip")) {
      // Default graph for sniper rifles; M40A5, M98B, SKS, SV98, L96 and M417 replace it.
      graphDrawable = this.getResources().getDrawable(R.drawable.graph_snipe1);
      if (gunName.equalsIgnoreCase("M39 EMR")) {
        gunButton.setImageResource(R.drawable.sniper_m39);
        soundPlayer.loadSound(1, R.raw.mg_m39emr_shot);  
        soundPlayer.loadSound(2, R.raw.mg_m39emr_reload);  
        // Every sniper entry uses -2, so none of them repeats while held.
        fireIntervalMs = -2;
        bulletsLeft = 10;
        statsText = "Range: 2850m\n" +
                    "Magazine Size: 10+1\n" +
                    "Reload Time: 2.25 Sec.\n" +
                    "Emp. Rel. Time: 3.40 Sec.";
        gunInfoText = "Rate of Fire: 260 RPM\n" +
                      "Velocity: 570 m/s\n" +
                      "Type: Semi-Auto\n" +
                      "Kit: Recon";
        
      } else if (gunName.equalsIgnoreCase("M40A5")) {
        gunButton.setImageResource(R.drawable.sniper_m40a5);
        soundPlayer.loadSound(1, R.raw.sniper_m40a5_shot);  
        soundPlayer.loadSound(2, R.raw.sniper_m40a5_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 10;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_snipe2);
        statsText = "Range: 2450m\n" +
                    "Magazine Size: 10+1\n" +
                    "Reload Time: 2.70 Sec.\n" +
                    "Emp. Rel. Time: 4.00 Sec.";
        gunInfoText = "Rate of Fire: 1.10s\n" +
                      "Velocity: 490 m/s\n" +
                      "Type: Bolt-Action\n" +
                      "Kit: Recon";
        
      } else if (gunName.equalsIgnoreCase("M98B")) {
        gunButton.setImageResource(R.drawable.sniper_m98b);
        soundPlayer.loadSound(1, R.raw.sniper_m98b_shot);  
        soundPlayer.loadSound(2, R.raw.sniper_m40a5_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 5;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_m98b);
        statsText = "Range: 3250m\n" +
                    "Magazine Size: 5+1\n" +
                    "Reload Time: 2.90 Sec.\n" +
                    "Emp. Rel. Time: 4.70 Sec.";
        gunInfoText = "Rate of Fire: 1.30s\n" +
                      "Velocity: 650 m/s\n" +
                      "Type: Bolt-Action\n" +
                      "Kit: Recon";
        
      } else if (gunName.equalsIgnoreCase("MK11 MOD 0")) {
        gunButton.setImageResource(R.drawable.sniper_mk11);
        soundPlayer.loadSound(1, R.raw.sniper_mk11_shot);  
        soundPlayer.loadSound(2, R.raw.sniper_mk11_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 10;
        statsText = "Range: 2750m\n" +
                    "Magazine Size: 10+1\n" +
                    "Reload Time: 1.85 Sec.\n" +
                    "Emp. Rel. Time: 2.40 Sec.";
        gunInfoText = "Rate of Fire: 260 RPM\n" +
                      "Velocity: 550 m/s\n" +
                      "Type: Semi-Auto\n" +
                      "Kit: Recon";
        
      } else if (gunName.equalsIgnoreCase("SKS")) {
        gunButton.setImageResource(R.drawable.sniper_sks);
        soundPlayer.loadSound(1, R.raw.sniper_sks_shot);  
        soundPlayer.loadSound(2, R.raw.sniper_sks_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 20;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_sks);
        statsText = "Range: 2200m\n" +
                    "Magazine Size: 20+1\n" +
                    "Reload Time: 2.30 Sec.\n" +
                    "Emp. Rel. Time: 3.50 Sec.";
        gunInfoText = "Rate of Fire: 375 RPM\n" +
                      "Velocity: 440 m/s\n" +
                      "Type: Semi-Auto\n" +
                      "Kit: Recon";
        
      } else if (gunName.equalsIgnoreCase("SVD")) {
        gunButton.setImageResource(R.drawable.sniper_svd);
        soundPlayer.loadSound(1, R.raw.sniper_svd_shot);  
        soundPlayer.loadSound(2, R.raw.sniper_svd_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 10;
        statsText = "Range: 2650m\n" +
                    "Magazine Size: 10+1\n" +
                    "Reload Time: 2.40 Sec.\n" +
                    "Emp. Rel. Time: 3.40 Sec.";
        gunInfoText = "Rate of Fire: 260 RPM\n" +
                      "Velocity: 530 m/s\n" +
                      "Type: Semi-Auto\n" +
                      "Kit: Recon";
        
      } else if (gunName.equalsIgnoreCase("SV98")) {
        gunButton.setImageResource(R.drawable.sniper_sv98);
        soundPlayer.loadSound(1, R.raw.sniper_sv98_shot);  
        soundPlayer.loadSound(2, R.raw.sniper_sv98_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 10;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_snipe2);
        statsText = "Range: 2600m\n" +
                    "Magazine Size: 10+1\n" +
                    "Reload Time: 2.40 Sec.\n" +
                    "Emp. Rel. Time: 4.80 Sec.";
        gunInfoText = "Rate of Fire: 1.25s\n" +
                      "Velocity: 520 m/s\n" +
                      "Type: Bolt-Action\n" +
                      "Kit: Recon";
        
      } else if (gunName.equalsIgnoreCase("QBU-88")) {
        gunButton.setImageResource(R.drawable.qbu88);
        soundPlayer.loadSound(1, R.raw.sniper_mk11_shot);  
        soundPlayer.loadSound(2, R.raw.sniper_mk11_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 10;
        statsText = "Range: 2850m\n" +
                    "Magazine Size: 10+1\n" +
                    "Reload Time: 2.85 Sec.\n" +
                    "Emp. Rel. Time: 3.60 Sec.";
        gunInfoText = "Rate of Fire: 260 RPM\n" +
                      "Velocity: 550 m/s\n" +
                      "Type: Semi-Auto\n" +
                      "Kit: Recon";
        
      } else if (gunName.equalsIgnoreCase("L96")) {
        gunButton.setImageResource(R.drawable.l96);
        soundPlayer.loadSound(1, R.raw.izw);  
        soundPlayer.loadSound(2, R.raw.sniper_sks_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 10;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_sks);
        statsText = "Range: 2700m\n" +
                    "Magazine Size: 10+1\n" +
                    "Reload Time: 2.60 Sec.\n" +
                    "Emp. Rel. Time: 4.80 Sec.";
        gunInfoText = "Rate of Fire: 43.5 RPM\n" +
                      "Velocity: 540 m/s\n" +
                      "Type: Bolt-Action\n" +
                      "Kit: Recon";
        
      } else if (gunName.equalsIgnoreCase("JNG-90")) {
        gunButton.setImageResource(R.drawable.jng90);
        soundPlayer.loadSound(1, R.raw.ojn);  
        soundPlayer.loadSound(2, R.raw.sxx);  
        fireIntervalMs = -2;
        bulletsLeft = 10;
        statsText = "Range: 2800m\n" +
                    "Magazine Size: 10+1\n" +
                    "Reload Time: 2.50 Sec.\n" +
                    "Emp. Rel. Time: 4.60 Sec.";
        gunInfoText = "Rate of Fire: 46.2 RPM\n" +
                      "Velocity: 560 m/s\n" +
                      "Type: Bolt-Action\n" +
                      "Kit: Recon";
        
      } else if (gunName.equalsIgnoreCase("M417")) {
        gunButton.setImageResource(R.drawable.sniper_sv98);
        soundPlayer.loadSound(1, R.raw.sniper_sv98_shot);  
        soundPlayer.loadSound(2, R.raw.sniper_sv98_reload);  
        fireIntervalMs = -2;
        bulletsLeft = 20;
        graphDrawable = this.getResources().getDrawable(R.drawable.graph_snipe2);
        statsText = "Range: 2250m\n" +
                    "Magazine Size: 20+1\n" +
                    "Reload Time: 1.85 Sec.\n" +
                    "Emp. Rel. Time: 2.40 Sec.";
        gunInfoText = "Rate of Fire: 295 RPM\n" +
                      "Velocity: 650 m/s\n" +
                      "Type: Semi-Auto\n" +
                      "Kit: Recon";
        
      }
    } 
    // Loaded after all the branches, so slot 3 is present for every type and name, matched or not.
    // onTouch, repeatFireTask and onSensorChanged play it whenever the count is not above 0.
    soundPlayer.loadSound(3, R.raw.gun_empty);
  }
  
  @Override
  public void onBackPressed() {

    // nextInt(4) yields 0 to 3, and only 1 shows the interstitial, so about one back press in
    // four.
    int number = new Random().nextInt(4);

    if (number == 1) {
      interstitialAd.show();
    } else {

      // In the other three cases the call on m.a() is made only after this guard passes; otherwise
      // the exception leaves onBackPressed and finish below is not reached.
      if (!m.a().b())
        throw new IllegalStateException(
            "Please call AppBrain.init(context) in the onCreate of your Activity, "
                + "or AppBrain.initApp() in the onCreate of your Application or Service "
                + "or as the first thing in a BroadcastReceiver");
      m.a().a(this);
    }
    // Either path ends the activity here; the superclass onBackPressed is not called.
    finish();

  }

  /**
   * Accuracy changes are ignored; only readings matter.
   */
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // Only accelerometer events are acted on, the one sensor type registered in onResume.
    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      // Stays 0 only if the rotation is none of the four listed values.
      float measuredSensorValue = 0.0f;
      // Picks the axis that lies along the screen's current horizontal direction: device x when
      // upright, device y when turned, with signs flipped so the same screen direction reads the
      // same sign in every rotation.
      switch (display.getRotation()) {
        case Surface.ROTATION_0:
            measuredSensorValue = event.values[0];
            break;
        case Surface.ROTATION_90:
            measuredSensorValue = -event.values[1];
            break;
        case Surface.ROTATION_180:
            measuredSensorValue = -event.values[0];
            break;
        case Surface.ROTATION_270:
            measuredSensorValue = event.values[1];
            break;
      }   
      // Only an event that arrives after the baseline has been seeded can fire a shot.
      if (sensorPrimed) {
        // Positive when the reading fell. Example: 6.0 then -7.0 gives 13, at least 12, and fires;
        // 6.0 then -5.0 gives 11 and does not. A rise of the same size gives a negative delta and
        // never fires.
        float delta = lastSensorValue - measuredSensorValue;
        
        // The baseline moves with every event, so a shake must be a large drop between two
        // consecutive samples, not a drop from some resting value.
        lastSensorValue = measuredSensorValue;
        
        if (delta >= FORWARD_THRESHOLD) {
          // A shake fires one shot the same way a press does, including the three-round case for
          // -1, but never starts held fire, even for automatic guns.
          if (bulletsLeft > 0) {
            soundPlayer.play(1);
            if (vibrateEnabled) {
              vibrator.vibrate(50);
            }
            if (fireIntervalMs == -1) {
              bulletsLeft--;
              bulletsLeft--;
            }
            bulletsLeft--;             
            bulletsText.setText("Bullets:" + String.valueOf(bulletsLeft) + "/" + String.valueOf(maxBullets));
          } else {
            soundPlayer.play(3);
          }
        }
      } else {
        // The first reading after each resume only becomes the baseline.
        lastSensorValue = measuredSensorValue;
        sensorPrimed = true;
      }
    } 
  }  
  
  /**
   * An inner class, so it reads the activity's gun fields and assigns the activity's page views
   * when it builds them.
   */
  public final class GunPagerAdapter extends PagerAdapter implements TitleProvider {

    /**
     * Titles are indexed by page position; the title indicator reads them through getTitle.
     */
    private final String[] titles = { "Damage", "Weapon", "Stats" };

    @Override
    public final int getCount() {
      // Always three pages, so instantiateItem and getTitle only see positions 0 to 2.
      return this.titles.length;
    }

    @Override
    public final Object instantiateItem(View collection, int position) {

     // Placeholder only; each of the three positions replaces it with an inflated layout.
     View pageView = new View(collection.getContext());

      LayoutInflater inflater = (LayoutInflater) collection.getContext()
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      switch (position) {

      case 0:
        // The graph page reads graphDrawable when it is built, so it shows whatever the latest
        // loadGunSettings run set.
        pageView = inflater.inflate(R.layout.stat_graph, null, false);
        graphView = (ImageView) pageView.findViewById(R.id.ivGraph);
        graphView.setImageDrawable(graphDrawable);

        break;
      case 1:
        pageView = inflater.inflate(R.layout.gun_name, null, false);
        gunNameText = (TextView) pageView.findViewById(R.id.txtGunName);
        // The name font is loaded from assets each time the Weapon page is built, which the pager
        // may do again after it removes the page.
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "Age.otf");
        gunNameText.setTypeface(tf1);
        gunNameText.setText(gunName);

        break;
      case 2:
        pageView = inflater.inflate(R.layout.stat_text, null, false);
        statText1 = (TextView) pageView.findViewById(R.id.txtStat1);
        // Texts come from the last loadGunSettings run; a rebuilt page reads them again.
        statText1.setText(statsText);
        statText2 = (TextView) pageView.findViewById(R.id.txtStat2);
        statText2.setText(gunInfoText);
        break;

      }

      ((ViewPager) collection).addView(pageView, 0);

      // The page view itself is the key object the pager keeps, which isViewFromObject and
      // destroyItem rely on.
      return pageView;
    }

    /**
     * Removes the view that instantiateItem added and returned as the page key.
     */
    @Override
    public final void destroyItem(View collection, int position, Object page) {
      ((ViewPager) collection).removeView((View) page);
    }

    @Override
    public final boolean isViewFromObject(View view, Object page) {
      // View does not override equals, so this is an identity check between the child view and the
      // returned key.
      return view.equals(page);
    }

    @Override
    public final String getTitle(int position) {
      // Titles for positions 0 to 2: Damage, Weapon and Stats.
      return this.titles[position];
    }
  }

  /**
   * Shows the settings menu
   */
   @Override public boolean onCreateOptionsMenu(Menu menu) {
       // The menu comes from gun_menu; returning true lets it be shown.
       MenuInflater inflater = getMenuInflater();
       inflater.inflate(R.menu.gun_menu, menu);
       return true;
   }
   
   /**
   * Handle menu clicks
   */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
       // Handle item selection
       switch (item.getItemId()) {
           // Opens the settings screen. Preferences changed there take effect when this activity's
           // onResume runs on return.
           case R.id.settings:               
               startActivity(new Intent(this, com.dratevik.bf3guns.SettingsActivity.class));
               return true;
           default:
               // Items not handled here go to the superclass.
               return super.onOptionsItemSelected(item);
       }
   }

	/**
	 * The remaining interstitial callbacks are left empty; only onReceiveAd logs.
	 */
	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}
  
}
