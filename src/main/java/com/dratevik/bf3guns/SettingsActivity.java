/*
 * Edits settings held in the default shared preferences: the booleans "sound", "vib" and "shake",
 * each defaulting to true, and "orien", which is "auto", "hori" or "vert". Every click writes its
 * value and commits at once, so leaving needs no save step and back press only shows a toast and
 * finishes. onCreate reads the stored values into the check boxes and radio buttons.
 */
package com.dratevik.bf3guns;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Toast;

public class SettingsActivity extends BaseActivity implements View.OnClickListener
{
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private CheckBox vibrationBox, shakeBox, soundBox;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_layout);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();

		RadioButton autoButton = (RadioButton) findViewById(R.id.radAuto);
		RadioButton horizontalButton = (RadioButton) findViewById(R.id.radHorizontal);
		RadioButton verticalButton = (RadioButton) findViewById(R.id.radVertical);
		autoButton.setOnClickListener(this);
		horizontalButton.setOnClickListener(this);
		verticalButton.setOnClickListener(this);

		shakeBox = (CheckBox) findViewById(R.id.chkShake);
		vibrationBox = (CheckBox) findViewById(R.id.chkVibration);
		soundBox = (CheckBox) findViewById(R.id.chkSound);
		shakeBox.setOnClickListener(this);
		vibrationBox.setOnClickListener(this);
		soundBox.setOnClickListener(this);

		boolean vib = prefs.getBoolean("vib", true);
		boolean shake = prefs.getBoolean("shake", true);
		boolean sound = prefs.getBoolean("sound", true);
		String orientation = prefs.getString("orien", "auto");

		// Boxes keep their layout state unless the stored value is false, so only the false case
		// changes them.
		if (!vib)
		{
			vibrationBox.setChecked(false);
		}

		if (!shake)
		{
			shakeBox.setChecked(false);
		}

		if (!sound)
		{
			soundBox.setChecked(false);
		}

		// Any stored string other than "auto" or "hori" selects the vertical button.
		if (orientation.equals("auto"))
		{
			autoButton.setChecked(true);
		}

		else if (orientation.equals("hori"))
		{
			horizontalButton.setChecked(true);
		}

		else
		{
			verticalButton.setChecked(true);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Check boxes store their state after the click has toggled them; radio buttons store a
		// fixed string for their choice.
		switch (v.getId())
		{
			case R.id.chkSound:
				if (soundBox.isChecked())
				{
					editor.putBoolean("sound", true);
				}

				else
				{
					editor.putBoolean("sound", false);
				}
				break;

			case R.id.chkVibration:
				if (vibrationBox.isChecked())
				{
					editor.putBoolean("vib", true);
				}

				else
				{
					editor.putBoolean("vib", false);
				}
				break;

			case R.id.chkShake:
				if (shakeBox.isChecked())
				{
					editor.putBoolean("shake", true);
				}

				else
				{
					editor.putBoolean("shake", false);
				}
				break;

			case R.id.radAuto:
				editor.putString("orien", "auto");
				break;

			case R.id.radHorizontal:
				editor.putString("orien", "hori");
				break;

			case R.id.radVertical:
				editor.putString("orien", "vert");
				break;
		}

		// Committing on every click persists each change before the user leaves.
		editor.commit();
	}

	@Override
	public void onBackPressed()
	{
        Toast.makeText(this, "Settings have been saved.", Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Below API 5 the platform does not call onBackPressed, so a first, non-repeated back key
		// press is routed to it here; on newer versions the platform calls it itself.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
		{
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
			{
				onBackPressed();
			}
		}

		return super.onKeyDown(keyCode, event);
	}
}
