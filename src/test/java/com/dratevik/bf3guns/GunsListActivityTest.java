/*
 * Robolectric tests of the gun list screen, which is opened with a "type" extra. Each test builds
 * the activity through open, then drives its rows, lifecycle or back button and checks the intents
 * it starts and the dialogs it shows. The rating dialog depends on a resume count kept under
 * "Rated" in the default shared preferences. The other-apps dialog appears only on the first back
 * press. Both tests rely on Robolectric giving each test a fresh application, so preferences and
 * the latest-dialog record start empty.
 */
package com.dratevik.bf3guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GunsListActivityTest
{
	/**
	 * Category keys sent as the "type" extra. MainActivityTest pairs its menu buttons with the
	 * same keys in the same order.
	 */
	private static final String[] TYPES = { "assault", "carb", "handgun", "machine", "pdw", "shot", "sniper" };
	/**
	 * APP_IDS and APPS are parallel: the button at APPS[i] must open the store page ending in
	 * APP_IDS[i], so both arrays need the same length and order.
	 */
	private static final String[] APP_IDS = { "newvegasguns", "fallout3guns", "wawguns", "csgoguns", "mwguns", "halo3guns", "mw3guns", "boguns", "bf3guns", "mw2guns", "haloreachguns", "ak47", "halo4guns", "gunportal" };
	private static final int[] APPS = { R.id.app1, R.id.app2, R.id.app3, R.id.app4, R.id.app5, R.id.app6, R.id.app7, R.id.app8, R.id.app9, R.id.app10, R.id.app11, R.id.app12, R.id.app14, R.id.app15 };

	/**
	 * setup runs create, start, resume and visible, so the list adapter and any dialog shown on
	 * resume exist before the test looks.
	 */
	private static ActivityController<GunsListActivity> open(String type)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GunsListActivity.class).putExtra("type", type);
		return Robolectric.buildActivity(GunsListActivity.class, intent).setup();
	}

	@Test
	public void everyRowShowsItsGunAndOpensIt()
	{
		for (String type : TYPES)
		{
			GunsListActivity activity = open(type).get();
			ListView list = activity.findViewById(android.R.id.list);
			// Each category must hold more than six guns; this is a lower bound, not an exact
			// count, so adding guns keeps the test passing.
			assertTrue(type, list.getAdapter().getCount() > 6);
			for (int i = 0 ; i < list.getAdapter().getCount() ; i++)
			{
				// Rows are built straight from the adapter rather than read from the screen, so
				// rows beyond the visible area are checked too.
				View row = list.getAdapter().getView(i, null, list);
				String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
				assertTrue(name, ((ImageView) row.findViewById(R.id.img)).getDrawable() != null);
				// The click must start ViewGunActivity with the row's own text as the "gun" extra.
				// Opening that activity and rejecting "Bullets:0/0" checks that every listed name
				// reaches a gun with a non-empty magazine.
				list.performItemClick(row, i, i);
				Intent started = shadowOf(activity).getNextStartedActivity();
				assertEquals(ViewGunActivity.class.getName(), started.getComponent().getClassName());
				assertEquals(type, started.getStringExtra("type"));
				assertEquals(name, started.getStringExtra("gun"));
				ViewGunActivity gun = Robolectric.buildActivity(ViewGunActivity.class, started).setup().get();
				assertNotEquals(type + " " + name, "Bullets:0/0", ((TextView) gun.findViewById(R.id.bullets)).getText().toString());
			}
		}
	}

	@Test
	public void sixteenthResumeAsksForARatingOnce()
	{
		ActivityController<GunsListActivity> controller = open("pdw");
		// Opening was the first resume; 14 more pause/resume cycles bring the count to 15 with no
		// dialog, and the next cycle, the 16th resume, shows it.
		for (int i = 1 ; i < 15 ; i++)
		{
			controller.pause().resume();
		}
		assertNull(ShadowDialog.getLatestDialog());
		controller.pause().resume();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate me!!", shadowOf(dialog).getTitle());
		// Rate must close the dialog and start the store page. The extra cycle afterwards must
		// leave this same dialog as the latest one, so rating stops further prompts.
		dialog.findViewById(R.id.btnRate).performClick();
		assertFalse(dialog.isShowing());
		Intent market = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals("market://details?id=com.example.bf3guns", market.getDataString());
		controller.pause().resume();
		assertEquals(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void rateDialogCloseButtonDismisses()
	{
		// With 15 stored, the resume inside setup is the 16th, so the dialog is already up when
		// the activity opens.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("Rated", 15).commit();
		GunsListActivity activity = open("shot").get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnClose).performClick();
		assertFalse(dialog.isShowing());
		// Close only dismisses the dialog; no store page is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void firstBackShowsOtherAppsOnceForThisVersion()
	{
		GunsListActivity activity = open("sniper").get();
		// The first back press keeps the activity running and shows the other-apps dialog instead.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		for (int i = 0 ; i < APPS.length ; i++)
		{
			// Each app button starts its store page while the dialog stays open, so several pages
			// can be visited in turn.
			dialog.findViewById(APPS[i]).performClick();
			assertEquals("market://details?id=com.example." + APP_IDS[i], shadowOf(activity).getNextStartedActivity().getDataString());
			assertTrue(dialog.isShowing());
		}
		dialog.findViewById(R.id.btnCloseOtherApps).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());

		// A second activity in the same test shares the preferences, so its back press finishes at
		// once and no new dialog appears.
		GunsListActivity later = open("sniper").get();
		later.onBackPressed();
		assertTrue(later.isFinishing());
		assertEquals(dialog, ShadowDialog.getLatestDialog());
	}
}
