/*
 * Robolectric tests of the main menu. They check that the title uses its font and that each
 * category button starts GunsListActivity with its key. They also check that a repeating highlight
 * stays scheduled on the main looper only while the activity is resumed, and that back finishes
 * the screen.
 */
package com.dratevik.bf3guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * BUTTONS and TYPES are parallel: BUTTONS[i] must start the list with TYPES[i], so their order
	 * has to match.
	 */
	private static final int[] BUTTONS = { R.id.btnAssaultRifles, R.id.btnCarbines, R.id.btnHandguns, R.id.btnMachineGuns, R.id.btnPDW, R.id.btnShotguns, R.id.btnSniperRifles };
	private static final String[] TYPES = { "assault", "carb", "handgun", "machine", "pdw", "shot", "sniper" };

	@Test
	public void menuShowsTitleInItsFontAndButtonsOpenTheirCategory()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView title = activity.findViewById(R.id.title);
		assertTrue(title.isShown());
		// Robolectric's ShadowTypeface records the asset the font came from, which must be
		// dirtybag.ttf.
		assertEquals("dirtybag.ttf", ((ShadowTypeface) Shadow.extract(title.getTypeface())).getFontDescription().getFamilyName());
		for (int i = 0 ; i < BUTTONS.length ; i++)
		{
			Button button = activity.findViewById(BUTTONS[i]);
			assertTrue(button.isShown());
			// performClick returns true only when a click listener ran, so a button without one
			// fails here.
			assertTrue(button.performClick());
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(GunsListActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(TYPES[i], started.getStringExtra("type"));
		}
	}

	@Test
	public void highlightLoopsOnlyWhileInFront()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Several full show/hide cycles of 2000 ms each: the loop keeps a next step scheduled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7100));
		// After 7100 ms, past three full cycles, a next task time other than zero shows that
		// another step is still queued; the shadow looper reports Duration.ZERO when nothing is
		// queued.
		assertFalse(Duration.ZERO.equals(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()));
		controller.pause();
		// Pausing must remove every pending step, because a leftover callback would keep the queue
		// non-empty.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		controller.resume();
		// Resuming must queue the loop again.
		assertFalse(Duration.ZERO.equals(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()));
	}

	@Test
	public void backFinishes()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
