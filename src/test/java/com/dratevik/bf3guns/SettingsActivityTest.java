/*
 * Robolectric tests of the settings screen. Three check boxes and three orientation radio buttons
 * show what the default shared preferences hold and write each tap back at once. Back shows a
 * toast and then finishes. The booleans are stored under "vib", "shake" and "sound", and "orien"
 * holds "hori", "vert" or "auto".
 */
package com.dratevik.bf3guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{
	/**
	 * Robolectric gives each test a fresh application, so these preferences start empty in every
	 * test.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private static boolean checked(SettingsActivity activity, int id)
	{
		return ((CheckBox) activity.findViewById(id)).isChecked();
	}

	@Test
	public void showsDefaultsAndStoresEachTap()
	{
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// With nothing stored, every box is checked and auto orientation is selected, so all three
		// booleans default to true.
		assertTrue(checked(activity, R.id.chkVibration) && checked(activity, R.id.chkShake) && checked(activity, R.id.chkSound));
		assertTrue(((RadioButton) activity.findViewById(R.id.radAuto)).isChecked());

		activity.findViewById(R.id.chkSound).performClick();
		// Each read uses the opposite of the expected value as its fallback, so the assertion
		// fails if the tap wrote nothing.
		assertFalse(prefs.getBoolean("sound", true));
		activity.findViewById(R.id.chkVibration).performClick();
		assertFalse(prefs.getBoolean("vib", true));
		activity.findViewById(R.id.chkShake).performClick();
		assertFalse(prefs.getBoolean("shake", true));
		// A second tap on the same box flips it back. This proves a tap stores the box's new state
		// rather than a fixed false.
		activity.findViewById(R.id.chkShake).performClick();
		assertTrue(prefs.getBoolean("shake", false));
		activity.findViewById(R.id.radHorizontal).performClick();
		assertEquals("hori", prefs.getString("orien", null));
		activity.findViewById(R.id.radVertical).performClick();
		assertEquals("vert", prefs.getString("orien", null));
		activity.findViewById(R.id.radAuto).performClick();
		assertEquals("auto", prefs.getString("orien", null));
	}

	@Test
	public void showsStoredValues()
	{
		// shake is left unset, to check that a missing key still shows as checked beside stored
		// false values.
		prefs.edit().putBoolean("vib", false).putBoolean("sound", false).putString("orien", "hori").commit();
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertFalse(checked(activity, R.id.chkVibration));
		assertTrue(checked(activity, R.id.chkShake));
		assertFalse(checked(activity, R.id.chkSound));
		assertTrue(((RadioButton) activity.findViewById(R.id.radHorizontal)).isChecked());

		prefs.edit().putString("orien", "vert").commit();
		// A new activity is built to read the changed orientation.
		activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertTrue(((RadioButton) activity.findViewById(R.id.radVertical)).isChecked());
	}

	@Test
	public void backSaysSavedAndFinishes()
	{
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		activity.onBackPressed();
		assertEquals("Settings have been saved.", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
