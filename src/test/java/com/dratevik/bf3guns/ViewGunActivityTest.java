/*
 * Robolectric tests of the gun screen, which is opened with "type" and "gun" extras. They cover
 * firing by touch and by shaking, and the magazine shown as "Bullets:current/max" and kept in
 * default shared preferences under "curBullets" plus the gun name. They also cover reloads,
 * settings applied on each resume, the stats pager and its title indicator, the launch hint, the
 * menu, back, banner replacement and a wake lock. Helpers build the activity with an accelerometer
 * present and read the sound pool, vibrator and sensor manager through Robolectric shadows. The
 * main looper is advanced by hand to run timed fire.
 */
package com.dratevik.bf3guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.a.m;
import com.google.ads.AdView;
import com.millennialmedia.android.MMAdView;
import com.viewpagerindicator.TitlePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewGunActivityTest
{
	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	/**
	 * The accelerometer is added between create and start because Robolectric's sensor manager has
	 * no sensors of its own. The remaining setup steps, including postCreate, are then run by
	 * hand, so the sensor exists before resume looks it up.
	 */
	private ActivityController<ViewGunActivity> open(String type, String gun)
	{
		Intent intent = new Intent(app, ViewGunActivity.class).putExtra("type", type).putExtra("gun", gun);
		ActivityController<ViewGunActivity> controller = Robolectric.buildActivity(ViewGunActivity.class, intent).create();
		SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return controller.start().postCreate(null).resume().visible();
	}

	private static String bullets(ViewGunActivity activity)
	{
		return ((TextView) activity.findViewById(R.id.bullets)).getText().toString();
	}

	private static void touch(ViewGunActivity activity, int action)
	{
		// Down time and event time are both 0 and the event goes straight to the gun view, so its
		// place on screen does not matter.
		activity.findViewById(R.id.gun).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private static void press(ViewGunActivity activity)
	{
		touch(activity, MotionEvent.ACTION_DOWN);
		touch(activity, MotionEvent.ACTION_UP);
	}

	private static ShadowSoundPool sounds(ViewGunActivity activity) throws Exception
	{
		// The sound pool is a private field of SoundManager, read by reflection from the
		// activity's soundPlayer so its shadow can report which resources were played. Renaming
		// that field breaks these tests.
		Field pool = SoundManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(activity.soundPlayer));
	}

	private static long vibration(ViewGunActivity activity)
	{
		// getMilliseconds gives the length of the latest vibration, or 0 if none was requested.
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	private static void shake(ViewGunActivity activity, float x)
	{
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Only the x axis carries the value; y and z stay 0.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] { x, 0, 0 }).build());
	}

	@Test
	public void opensGunWithPictureAndFullMagazine()
	{
		ViewGunActivity activity = open("assault", "AEK-971").get();
		ImageView gun = activity.findViewById(R.id.gun);
		assertEquals(R.drawable.ar_aek971, shadowOf(gun.getDrawable()).getCreatedFromResId());
		// A freshly opened gun has a full magazine: 30 of 30 for this rifle.
		assertEquals("Bullets:30/30", bullets(activity));
	}

	@Test
	public void singleShotGunSpendsOneRoundPerPressWithSoundAndVibration() throws Exception
	{
		ViewGunActivity activity = open("assault", "KH2002").get();
		press(activity);
		// Time is advanced past any delayed step; even so, the count must fall by exactly one, and
		// the vibration lasts 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Bullets:29/30", bullets(activity));
		assertTrue(sounds(activity).wasResourcePlayed(R.raw.ar_kh2002_shot));
		assertEquals(50, vibration(activity));
	}

	@Test
	public void burstGunSpendsThreeRoundsPerPress()
	{
		ViewGunActivity activity = open("handgun", "93R").get();
		press(activity);
		// One press of this burst gun removes three rounds: 21 becomes 18.
		assertEquals("Bullets:18/21", bullets(activity));
	}

	@Test
	public void automaticGunFiresWhileHeldAndStopsOnRelease()
	{
		ViewGunActivity activity = open("assault", "AEK-971").get();
		touch(activity, MotionEvent.ACTION_DOWN);
		// The first round goes on touch down, then one every 80 ms. After 240 ms three more have
		// gone, 29 becomes 26, and after release a further second fires none.
		assertEquals("Bullets:29/30", bullets(activity));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * 80));
		assertEquals("Bullets:26/30", bullets(activity));
		touch(activity, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Bullets:26/30", bullets(activity));
	}

	@Test
	public void emptyMagazineStopsFireAndPlaysOnlyEmptySound() throws Exception
	{
		ViewGunActivity activity = open("pdw", "MP7").get();
		touch(activity, MotionEvent.ACTION_DOWN);
		// Five seconds of held fire empties the 20-round magazine; the count stops at 0 and does
		// not go negative.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("Bullets:0/20", bullets(activity));
		assertTrue(sounds(activity).wasResourcePlayed(R.raw.gun_empty));
		touch(activity, MotionEvent.ACTION_UP);
		// clearPlayed forgets earlier sounds, so the checks below see only what the next press
		// plays: the empty click and no shot.
		sounds(activity).clearPlayed();
		press(activity);
		assertEquals("Bullets:0/20", bullets(activity));
		assertTrue(sounds(activity).wasResourcePlayed(R.raw.gun_empty));
		assertFalse(sounds(activity).wasResourcePlayed(R.raw.pdw_mp7_shot));
	}

	@Test
	public void reloadRefillsWithSound() throws Exception
	{
		// Two presses lower the 5-round magazine, then reload restores 5/5 and plays this gun's
		// own reload sound.
		ViewGunActivity activity = open("shot", "M1014").get();
		press(activity);
		press(activity);
		activity.findViewById(R.id.reload).performClick();
		assertEquals("Bullets:5/5", bullets(activity));
		assertTrue(sounds(activity).wasResourcePlayed(R.raw.sg_m1014_reload));
	}

	@Test
	public void shakeFiresOnADropOfTwelveAfterABaseline() throws Exception
	{
		ActivityController<ViewGunActivity> controller = open("handgun", "93R");
		ViewGunActivity activity = controller.get();
		// The first reading only sets a baseline, so even -20 fires nothing.
		shake(activity, -20);
		assertEquals("Bullets:21/21", bullets(activity));
		shake(activity, 0);
		// A drop from 0 to -11.5 is below 12 and fires nothing; the later drop from 0 to -12
		// reaches 12 and fires a burst, 21 becoming 18.
		shake(activity, -11.5f);
		assertEquals("Bullets:21/21", bullets(activity));
		shake(activity, 0);
		shake(activity, -12);
		assertEquals("Bullets:18/21", bullets(activity));
		assertTrue(sounds(activity).wasResourcePlayed(R.raw.hg_93r_shot));

		// Pause and resume forget the last reading. -30 is 18 below the previous -12 yet fires
		// nothing, because it is once more only a baseline.
		controller.pause().resume();
		shake(activity, -30);
		assertEquals("Bullets:18/21", bullets(activity));
	}

	@Test
	public void shakeWithEmptyMagazinePlaysEmptySound() throws Exception
	{
		// Storing 0 under curBulletsM1014 opens the gun empty. The move from 6 to -6 is a drop of
		// 12, enough to fire, so only the empty sound can play.
		prefs.edit().putInt("curBulletsM1014", 0).commit();
		ViewGunActivity activity = open("shot", "M1014").get();
		shake(activity, 6);
		shake(activity, -6);
		assertEquals("Bullets:0/5", bullets(activity));
		assertTrue(sounds(activity).wasResourcePlayed(R.raw.gun_empty));
	}

	@Test
	public void settingsAreAppliedOnResume()
	{
		// All three switches are turned off and horizontal orientation is stored before the first
		// resume.
		prefs.edit().putBoolean("vib", false).putBoolean("sound", false).putBoolean("shake", false).putString("orien", "hori").commit();
		ActivityController<ViewGunActivity> controller = open("assault", "KH2002");
		ViewGunActivity activity = controller.get();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		press(activity);
		assertEquals(0, vibration(activity));
		// With sound off, the music stream is muted while the activity is resumed, and pausing
		// unmutes it again.
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		// With shake off, no sensor listener is registered for the activity.
		assertFalse(shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).hasListener(activity));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

		controller.pause();
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		// Values written while paused take effect on the next resume without recreating the
		// activity.
		prefs.edit().putBoolean("vib", true).putBoolean("sound", true).putBoolean("shake", true).putString("orien", "vert").commit();
		controller.resume();
		press(activity);
		assertEquals(50, vibration(activity));
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertTrue(shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).hasListener(activity));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

		controller.pause();
		prefs.edit().putString("orien", "auto").commit();
		controller.resume();
		// "auto" maps to SCREEN_ORIENTATION_UNSPECIFIED, just as "hori" mapped to landscape and
		// "vert" to portrait.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
	}

	@Test
	public void magazineIsKeptAcrossPauseAndClearedOnFinish()
	{
		ActivityController<ViewGunActivity> controller = open("assault", "KH2002");
		ViewGunActivity activity = controller.get();
		press(activity);
		press(activity);
		controller.pause().resume();
		// The count survives pause and resume: two single shots leave 28 of 30.
		assertEquals("Bullets:28/30", bullets(activity));
		activity.finish();
		// Pausing while finishing removes this gun's saved count.
		controller.pause();
		assertFalse(prefs.contains("curBulletsKH2002"));
	}

	@Test
	public void savedCountOnlyLowersTheMagazine()
	{
		prefs.edit().putInt("curBulletsKH2002", 40).commit();
		// A stored count above the magazine size is not used: 40 stored still shows 30/30, so a
		// saved value can only lower the starting count.
		assertEquals("Bullets:30/30", bullets(open("assault", "KH2002").get()));
	}

	@Test
	public void pagerShowsGraphNameAndStatsAndItsTitlesMoveIt()
	{
		ViewGunActivity activity = open("assault", "G3A3").get();
		ViewPager pager = activity.findViewById(R.id.viewpager);
		ViewGunActivity.GunPagerAdapter adapter = (ViewGunActivity.GunPagerAdapter) pager.getAdapter();
		// Three pages titled Damage, Weapon and Stats, opening on the middle one.
		assertEquals(3, adapter.getCount());
		assertEquals("Damage", adapter.getTitle(0));
		assertEquals("Weapon", adapter.getTitle(1));
		assertEquals("Stats", adapter.getTitle(2));
		assertEquals(1, pager.getCurrentItem());

		TextView name = pager.findViewById(R.id.txtGunName);
		assertEquals("G3A3", name.getText().toString());
		// ShadowTypeface keeps the asset the gun name's font came from, which must be Age.otf.
		assertEquals("Age.otf", ((ShadowTypeface) Shadow.extract(name.getTypeface())).getFontDescription().getFamilyName());
		ImageView graph = pager.findViewById(R.id.ivGraph);
		assertEquals(R.drawable.graph_ar_g3, shadowOf(graph.getDrawable()).getCreatedFromResId());
		// Only fragments of the stat texts are checked, so surrounding wording may change.
		assertTrue(((TextView) pager.findViewById(R.id.txtStat1)).getText().toString().contains("Magazine Size: 20+1"));
		assertTrue(((TextView) pager.findViewById(R.id.txtStat2)).getText().toString().contains("Rate of Fire: 550 RPM"));

		TitlePageIndicator indicator = activity.findViewById(R.id.indicator);
		// A tap at 2.5 thirds of the width lands in the right part of the indicator and moves to
		// the next page; a tap at 0.5 thirds lands in the left part and moves back one.
		float third = indicator.getWidth() / 3f;
		indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2.5f * third, 5, 0));
		indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2.5f * third, 5, 0));
		assertEquals(2, pager.getCurrentItem());
		// No frame is drawn here, so the settled scroll that the indicator follows is run by hand.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		pager.computeScroll();
		indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0.5f * third, 5, 0));
		indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0.5f * third, 5, 0));
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void hintShowsOnTheFirstFourLaunchesOnly()
	{
		// Each opening counts as one launch: the hint shows on the first four and not on the
		// fifth. ShadowToast.reset clears the last toast, so a missing hint reads as null.
		for (int i = 0 ; i < 4 ; i++)
		{
			ShadowToast.reset();
			open("sniper", "SKS");
			assertEquals("Press the 'Menu' button for settings.", ShadowToast.getTextOfLatestToast());
		}
		ShadowToast.reset();
		open("sniper", "SKS");
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuOpensSettingsWhoseChangeAppliesOnResume()
	{
		ActivityController<ViewGunActivity> controller = open("assault", "KH2002");
		ViewGunActivity activity = controller.get();
		// clickMenuItem returns true only when the activity handles the settings item.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
		// Pausing comes first, as when leaving for the settings screen. Unchecking vibration there
		// and then resuming must give a press with no vibration, so settings are read again on
		// resume.
		controller.pause();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
		settings.findViewById(R.id.chkVibration).performClick();
		settings.onBackPressed();
		controller.resume();
		press(activity);
		assertEquals(0, vibration(activity));
	}

	@Test
	public void backFinishesAfterTheOfferWallWasStarted()
	{
		ViewGunActivity activity = open("carb", "G36C").get();
		// The offer-wall service must already report started once the screen is up; back then
		// finishes the activity.
		assertTrue(m.a().b());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedMillennialBannerIsReplacedByAdMobBanner()
	{
		ViewGunActivity activity = open("carb", "G36C").get();
		LinearLayout adLayout = activity.findViewById(R.id.adLayout);
		// After the MMAdView banner fails, adLayout holds a single AdView and R.id.mmadview no
		// longer refers to an MMAdView.
		assertEquals(1, adLayout.getChildCount());
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
		assertFalse(activity.findViewById(R.id.mmadview) instanceof MMAdView);
	}

	@Test
	public void wakeLockIsHeldFromResumeToPause()
	{
		ActivityController<ViewGunActivity> controller = open("carb", "G36C");
		// A wake lock is held while resumed and released on pause.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
