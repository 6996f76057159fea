/*
 * Home screen whose seven category buttons each open GunsListActivity with a "type" extra that
 * GunsListActivity matches against. Two interstitial ads are requested at creation: this activity
 * is listener only for the first, which shows itself as soon as it arrives, while the second is
 * shown on back press. Two runnables, showAnim and hideAnim, post each other through handler to
 * loop a staggered pulse over the divider and button backgrounds. onResume starts the loop and
 * onPause removes every pending callback, so it runs only while the screen is visible.
 */
package com.dratevik.bf3guns;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class MainActivity extends BaseActivity implements AdListener
{
	private Button assaultButton, carbineButton, handgunButton, machineGunButton, pdwButton, shotgunButton, sniperButton;

	/**
	 * interstitial shows itself from onReceiveAd; interstitial2 has no listener and is shown only
	 * from onBackPressed.
	 */
	private InterstitialAd interstitial, interstitial2;

	/**
	 * Drives the animation loop; onPause clears everything posted to it.
	 */
	private Handler handler;

	/**
	 * Each runnable schedules the other, so one post from onResume keeps the cycle going until the
	 * callbacks are removed.
	 */
	private Runnable showAnim, hideAnim;

    private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		AppBrain.init(MainActivity.this);

		interstitial = new InterstitialAd(MainActivity.this, "YOUR_AD_UNIT_ID");
		AdRequest request = new AdRequest();
		interstitial.loadAd(request);
		// Registering this activity as listener is what makes onReceiveAd show this ad once it
		// loads.
		interstitial.setAdListener(MainActivity.this);

		interstitial2 = new InterstitialAd(MainActivity.this, "YOUR_AD_UNIT_ID");
		AdRequest request2 = new AdRequest();
		interstitial2.loadAd(request2);

		handler = new Handler();

		assaultButton = (Button) findViewById(R.id.btnAssaultRifles);
		carbineButton = (Button) findViewById(R.id.btnCarbines);
		handgunButton = (Button) findViewById(R.id.btnHandguns);
		machineGunButton = (Button) findViewById(R.id.btnMachineGuns);
		pdwButton = (Button) findViewById(R.id.btnPDW);
		shotgunButton = (Button) findViewById(R.id.btnShotguns);
		sniperButton = (Button) findViewById(R.id.btnSniperRifles);
        titleView = (TextView) findViewById(R.id.title);

		View divider = findViewById(R.id.divider);
		View divider2 = findViewById(R.id.divider2);
		View divider3 = findViewById(R.id.divider3);
		View divider4 = findViewById(R.id.divider4);
		View divider5 = findViewById(R.id.divider5);
		View divider6 = findViewById(R.id.divider6);
		View divider7 = findViewById(R.id.divider7);
		View divider8 = findViewById(R.id.divider8);
		View divider9 = findViewById(R.id.divider9);
		View divider10 = findViewById(R.id.divider10);
		View divider11 = findViewById(R.id.divider11);
		View divider12 = findViewById(R.id.divider12);
		View divider13 = findViewById(R.id.divider13);
		View divider14 = findViewById(R.id.divider14);

		// Each cast requires the layout to give that view a TransitionDrawable background; any
		// other drawable throws ClassCastException here.
		final TransitionDrawable divider1Bg = (TransitionDrawable) divider.getBackground();
		final TransitionDrawable divider2Bg = (TransitionDrawable) divider2.getBackground();
		final TransitionDrawable divider3Bg = (TransitionDrawable) divider3.getBackground();
		final TransitionDrawable divider4Bg = (TransitionDrawable) divider4.getBackground();
		final TransitionDrawable divider5Bg = (TransitionDrawable) divider5.getBackground();
		final TransitionDrawable divider6Bg = (TransitionDrawable) divider6.getBackground();
		final TransitionDrawable divider7Bg = (TransitionDrawable) divider7.getBackground();
		final TransitionDrawable divider8Bg = (TransitionDrawable) divider8.getBackground();
		final TransitionDrawable divider9Bg = (TransitionDrawable) divider9.getBackground();
		final TransitionDrawable divider10Bg = (TransitionDrawable) divider10.getBackground();
		final TransitionDrawable divider11Bg = (TransitionDrawable) divider11.getBackground();
		final TransitionDrawable divider12Bg = (TransitionDrawable) divider12.getBackground();
		final TransitionDrawable divider13Bg = (TransitionDrawable) divider13.getBackground();
		final TransitionDrawable divider14Bg = (TransitionDrawable) divider14.getBackground();
		final TransitionDrawable assaultBg = (TransitionDrawable) assaultButton.getBackground();
		final TransitionDrawable carbineBg = (TransitionDrawable) carbineButton.getBackground();
		final TransitionDrawable handgunBg = (TransitionDrawable) handgunButton.getBackground();
		final TransitionDrawable machineGunBg = (TransitionDrawable) machineGunButton.getBackground();
		final TransitionDrawable pdwBg = (TransitionDrawable) pdwButton.getBackground();
		final TransitionDrawable shotgunBg = (TransitionDrawable) shotgunButton.getBackground();
		final TransitionDrawable sniperBg = (TransitionDrawable) sniperButton.getBackground();

		showAnim = new Runnable()
		{
			@Override
			public void run()
			{
				// Durations grow by 100 ms per step, with dividers in pairs (1-2 at 200 ms, up to
				// 13-14 at 800 ms) and buttons from 200 to 800 ms, so the glow spreads down the
				// screen.
				divider1Bg.startTransition(200);
				divider2Bg.startTransition(200);
				divider3Bg.startTransition(300);
				divider4Bg.startTransition(300);
				divider5Bg.startTransition(400);
				divider6Bg.startTransition(400);
				divider7Bg.startTransition(500);
				divider8Bg.startTransition(500);
				divider9Bg.startTransition(600);
				divider10Bg.startTransition(600);
				divider11Bg.startTransition(700);
				divider12Bg.startTransition(700);
				divider13Bg.startTransition(800);
				divider14Bg.startTransition(800);
				assaultBg.startTransition(200);
				carbineBg.startTransition(300);
				handgunBg.startTransition(400);
				machineGunBg.startTransition(500);
				pdwBg.startTransition(600);
				shotgunBg.startTransition(700);
				sniperBg.startTransition(800);
				// Waits 800 ms, the longest forward transition, so every drawable has finished
				// before reversing.
				handler.postDelayed(hideAnim, 800);
			}
		};

		hideAnim = new Runnable()
		{
			@Override
			public void run()
			{
				// Reverse durations run the other way round, so the top items fade slowest (800
				// ms) and the bottom ones fastest (200 ms).
				divider1Bg.reverseTransition(800);
				divider2Bg.reverseTransition(800);
				divider3Bg.reverseTransition(700);
				divider4Bg.reverseTransition(700);
				divider5Bg.reverseTransition(600);
				divider6Bg.reverseTransition(600);
				divider7Bg.reverseTransition(500);
				divider8Bg.reverseTransition(500);
				divider9Bg.reverseTransition(400);
				divider10Bg.reverseTransition(400);
				divider11Bg.reverseTransition(300);
				divider12Bg.reverseTransition(300);
				divider13Bg.reverseTransition(200);
				divider14Bg.reverseTransition(200);
				assaultBg.reverseTransition(800);
				carbineBg.reverseTransition(700);
				handgunBg.reverseTransition(600);
				machineGunBg.reverseTransition(500);
				pdwBg.reverseTransition(400);
				shotgunBg.reverseTransition(300);
				sniperBg.reverseTransition(200);
				// Reversal ends after 800 ms and showAnim follows at 1200 ms, leaving 400 ms at
				// rest; a full cycle is 800 + 1200 = 2000 ms.
				handler.postDelayed(showAnim, 1200);
			}
		};

		// categoryClickListener is a field initializer, so it is already set when onCreate runs.
		assaultButton.setOnClickListener(categoryClickListener);
		carbineButton.setOnClickListener(categoryClickListener);
		handgunButton.setOnClickListener(categoryClickListener);
		machineGunButton.setOnClickListener(categoryClickListener);
		pdwButton.setOnClickListener(categoryClickListener);
		sniperButton.setOnClickListener(categoryClickListener);
		shotgunButton.setOnClickListener(categoryClickListener);
		pdwButton.setOnClickListener(categoryClickListener);

		Typeface typeFace = Typeface.createFromAsset(getAssets(), "dirtybag.ttf");
		titleView.setTypeface(typeFace);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// A null token removes every pending runnable, which stops the showAnim/hideAnim loop
		// while the activity is not visible.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Restarts the loop at once; without the removal in onPause a second loop would run on top
		// of the first.
		handler.post(showAnim);
	}

	private View.OnClickListener categoryClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, GunsListActivity.class);

			// The "type" strings must match those in GunsListActivity.onCreate exactly, or that
			// activity finds no name array for them.
			switch (v.getId())
			{
				case R.id.btnAssaultRifles:
					intent.putExtra("type", "assault");
					break;

				case R.id.btnCarbines:
					intent.putExtra("type", "carb");
					break;

				case R.id.btnMachineGuns:
					intent.putExtra("type", "machine");
					break;

				case R.id.btnHandguns:
					intent.putExtra("type", "handgun");
					break;

				case R.id.btnPDW:
					intent.putExtra("type", "pdw");
					break;

				case R.id.btnShotguns:
					intent.putExtra("type", "shot");
					break;

				case R.id.btnSniperRifles:
					intent.putExtra("type", "sniper");
					break;
			}

			startActivity(intent);
		}
	};

	/**
	 * This callback and the three after it have nothing to do; only onReceiveAd acts.
	 */
	@Override
	public void onDismissScreen(Ad ad)
	{
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode)
	{
	}

	@Override
	public void onLeaveApplication(Ad ad)
	{
	}

	@Override
	public void onPresentScreen(Ad ad)
	{
	}

	@Override
	public void onReceiveAd(Ad ad)
	{
		Log.d("OK", "Received ad");

		// Compares by identity so only the listener's own ad is shown on arrival.
		if (ad == interstitial)
		{
			interstitial.show();
		}
	}

	@Override
	public void onBackPressed()
	{
		// Shows the second interstitial as the home screen closes.
		interstitial2.show();
		finish();
	}
}
