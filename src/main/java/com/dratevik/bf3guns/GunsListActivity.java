/*
 * Shows the weapons of one category chosen by the "type" extra, pairing each name from a
 * string-array resource with the icon at the same index, and opens ViewGunActivity with the tapped
 * name. onResume counts visits in the shared "Rated" preference and shows a rating dialog once the
 * count reaches 15. Back press shows a dialog of other store listings once for each new version
 * code, and finishes the activity otherwise. Both dialogs are held in the one dialog field, and
 * onClick serves the buttons of either, so it must only be reached from the dialog currently
 * shown.
 */
package com.dratevik.bf3guns;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class GunsListActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * One of "assault", "carb", "machine", "handgun", "pdw", "shot" or "sniper", the values
	 * MainActivity sends; it is passed on unchanged to ViewGunActivity.
	 */
	private String gunType;
	/**
	 * One map per row, with "gun_icon" holding a drawable id and "gun_name" the display name, as
	 * the SimpleAdapter below reads them.
	 */
	private ArrayList<HashMap<String, Object>> gunEntries;
	/**
	 * Holds whichever dialog was built last, rating or listings, so onClick can dismiss it.
	 */
	private Dialog dialog;
	/**
	 * prefs and editor are assigned in onResume, which always runs before any back press can reach
	 * onBackPressed.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_guns);

		// Any value outside the seven handled ones leaves names null, and the loop below then
		// throws on names.length.
		gunType = getIntent().getExtras().getString("type");

		int icons[] = null;

		if (gunType.equals("assault"))
		{
			// Icon order must match the order of the matching string array: row i shows icons[i]
			// beside names[i]. The loop runs over names, so this array needs at least as many
			// entries; here assault has 12.
			icons = new int[]
			{ R.drawable.i_ar_aek971, R.drawable.i_ar_ak74m, R.drawable.i_ar_an94, R.drawable.i_ar_f2000, R.drawable.i_ar_g3, R.drawable.i_ar_kh2002, R.drawable.i_ar_m16a3, R.drawable.i_ar_m416, R.drawable.i_ar_famas, R.drawable.i_ar_l85a2, R.drawable.i_auga3, R.drawable.i_scarl };
		}

		else if (gunType.equals("carb"))
		{
			icons = new int[]
			{ R.drawable.i_c_a91, R.drawable.i_c_aks74u, R.drawable.i_c_g36c, R.drawable.i_c_m4a1, R.drawable.i_c_scarh, R.drawable.i_c_sg553, R.drawable.i_c_g53, R.drawable.i_qbz95b, R.drawable.i_acwr, R.drawable.i_mtar21 };
		}

		else if (gunType.equals("machine"))
		{
			icons = new int[]
			{ R.drawable.i_mg_m27, R.drawable.i_mg_m240b, R.drawable.i_mg_m249, R.drawable.i_mg_m60e4, R.drawable.i_mg_pkp, R.drawable.i_mg_rpk, R.drawable.i_mg_type88, R.drawable.i_qbb95, R.drawable.i_mg36, R.drawable.i_l86a2, R.drawable.i_lsat };
		}

		else if (gunType.equals("handgun"))
		{
			icons = new int[]
			{ R.drawable.i_hg_taurus44, R.drawable.i_hg_93r, R.drawable.i_hg_g17c, R.drawable.i_hg_g18, R.drawable.i_hg_m9, R.drawable.i_hg_mp412rex, R.drawable.i_hg_mp443, R.drawable.m1911 };
		}

		else if (gunType.equals("pdw"))
		{
			icons = new int[]
			{ R.drawable.i_pdw_mp7, R.drawable.i_pdw_p90, R.drawable.i_pdw_pp2000, R.drawable.i_pdw_pdwr, R.drawable.i_pdw_ump45, R.drawable.i_ar_asval, R.drawable.i_pdw_pp19, R.drawable.m5k };
		}

		else if (gunType.equals("shot"))
		{
			icons = new int[]
			{ R.drawable.i_sg_870mcs, R.drawable.i_sg_dao12, R.drawable.i_sg_m1014, R.drawable.i_sg_saiga12k, R.drawable.i_sg_usas12, R.drawable.i_mk3a1, R.drawable.i_spas12 };
		}

		else if (gunType.equals("sniper"))
		{
			icons = new int[]
			{ R.drawable.i_sniper_m39, R.drawable.i_sniper_m40a5, R.drawable.i_sniper_m98b, R.drawable.i_sniper_mk11, R.drawable.i_sniper_sks, R.drawable.i_sniper_svd, R.drawable.i_sniper_sv98, R.drawable.i_qbu88, R.drawable.i_l96, R.drawable.i_jng90, R.drawable.i_m417 };
		}

		String[] names = null;

		if (gunType.equals("assault"))
		{
			names = getResources().getStringArray(R.array.assaultrifles);
		}

		else if (gunType.equals("carb"))
		{
			names = getResources().getStringArray(R.array.carbines);
		}

		else if (gunType.equals("machine"))
		{
			names = getResources().getStringArray(R.array.machineguns);
		}

		else if (gunType.equals("handgun"))
		{
			names = getResources().getStringArray(R.array.handguns);
		}

		else if (gunType.equals("pdw"))
		{
			names = getResources().getStringArray(R.array.pdw);
		}

		else if (gunType.equals("shot"))
		{
			names = getResources().getStringArray(R.array.shotguns);
		}

		else if (gunType.equals("sniper"))
		{
			names = getResources().getStringArray(R.array.sniperrifles);
		}

		ListView lv1 = (ListView) findViewById(android.R.id.list);
		gunEntries = new ArrayList<>();
		HashMap<String, Object> item;

		// Builds the adapter rows; icons and names are paired only by position.
		for (int i = 0 ; i < names.length ; i++)
		{
			item = new HashMap<>();
			item.put("gun_icon", icons[i]);
			item.put("gun_name", names[i]);
			gunEntries.add(item);
		}

		// SimpleAdapter binds "gun_icon" to the image view R.id.img and "gun_name" to the text
		// view R.id.name in each custom_row_view row.
		lv1.setAdapter(new SimpleAdapter(GunsListActivity.this, gunEntries,

		        R.layout.custom_row_view,

		        new String[]
		                {
				                "gun_icon",
				                "gun_name"
		                },

		        new int[]
		                {
				                R.id.img,
				                R.id.name
		                }));

		lv1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// A final copy lets the anonymous listener read the names array.
		final String names2[] = names;

		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent();
				intent.putExtra("type", gunType);
				// position indexes names2 directly, since the adapter rows were built in the same
				// order.
				intent.putExtra("gun", names2[position]);
				intent.setClass(GunsListActivity.this, ViewGunActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		try
		{
			// Reads this package's own versionCode to compare with the one stored after the
			// listings dialog was last shown.
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);

			// The default 0 means the first back press after install shows the dialog; storing
			// pi.versionCode below keeps it from showing again until an update raises the version
			// code.
			if (prefs.getLong("lastRunVersionCode", 0L) < pi.versionCode)
			{
				dialog = new Dialog(GunsListActivity.this);
				dialog.setContentView(R.layout.dialog_layout);
				Button btn = (Button) dialog.findViewById(R.id.btnCloseOtherApps);
				LinearLayout app1 = (LinearLayout) dialog.findViewById(R.id.app1);
				LinearLayout app2 = (LinearLayout) dialog.findViewById(R.id.app2);
				LinearLayout app3 = (LinearLayout) dialog.findViewById(R.id.app3);
				LinearLayout app4 = (LinearLayout) dialog.findViewById(R.id.app4);
				LinearLayout app5 = (LinearLayout) dialog.findViewById(R.id.app5);
				LinearLayout app6 = (LinearLayout) dialog.findViewById(R.id.app6);
				LinearLayout app7 = (LinearLayout) dialog.findViewById(R.id.app7);
				LinearLayout app8 = (LinearLayout) dialog.findViewById(R.id.app8);
				LinearLayout app9 = (LinearLayout) dialog.findViewById(R.id.app9);
				LinearLayout app10 = (LinearLayout) dialog.findViewById(R.id.app10);
				LinearLayout app11 = (LinearLayout) dialog.findViewById(R.id.app11);
				LinearLayout app12 = (LinearLayout) dialog.findViewById(R.id.app12);
				LinearLayout app14 = (LinearLayout) dialog.findViewById(R.id.app14);
				LinearLayout app15 = (LinearLayout) dialog.findViewById(R.id.app15);
				// The close button, btnCloseOtherApps, dismisses the dialog and finishes the
				// activity; the app rows only open store pages and leave the dialog up.
				btn.setOnClickListener(this);
				app1.setOnClickListener(this);
				app2.setOnClickListener(this);
				app3.setOnClickListener(this);
				app4.setOnClickListener(this);
				app5.setOnClickListener(this);
				app6.setOnClickListener(this);
				app7.setOnClickListener(this);
				app8.setOnClickListener(this);
				app9.setOnClickListener(this);
				app10.setOnClickListener(this);
				app11.setOnClickListener(this);
				app12.setOnClickListener(this);
				app14.setOnClickListener(this);
				app15.setOnClickListener(this);
				// Cancelling with back only closes the dialog; since the version is already
				// stored, the next back press takes the finish branch.
				dialog.setCancelable(true);
				dialog.setTitle("Just a second please..");
				dialog.show();
				editor.putLong("lastRunVersionCode", pi.versionCode);
				editor.commit();
			}

			else
			{
				finish();
			}
		}

		catch (PackageManager.NameNotFoundException e1)
		{
			// If the own package can't be found, the trace is printed and the activity stays open.
			e1.printStackTrace();
		}

	}

	@Override
	public void onClick(View v)
	{
		// One VIEW intent serves all store cases; only its data URI differs by which view was
		// clicked.
		Intent i = new Intent(Intent.ACTION_VIEW);

		switch (v.getId())
		{
			// Rate button from the rating dialog: opens the store page, then closes the dialog.
			case R.id.btnRate:
				i.setData(Uri.parse("market://details?id=com.example.bf3guns"));
				startActivity(i);
				dialog.dismiss();
				break;

			case R.id.btnClose:
				dialog.dismiss();
				break;

			// Close button of the listings dialog: besides dismissing, it completes the back
			// navigation that onBackPressed turned into this dialog.
			case R.id.btnCloseOtherApps:
				dialog.dismiss();
				finish();
				break;

			// Each appN row opens its store listing and leaves the dialog open so more rows can be
			// tapped.
			case R.id.app1:
				i.setData(Uri.parse("market://details?id=com.example.newvegasguns"));
				startActivity(i);
				break;

			case R.id.app2:
				i.setData(Uri.parse("market://details?id=com.example.fallout3guns"));
				startActivity(i);
				break;

			case R.id.app3:
				i.setData(Uri.parse("market://details?id=com.example.wawguns"));
				startActivity(i);
				break;

			case R.id.app4:
				i.setData(Uri.parse("market://details?id=com.example.csgoguns"));
				startActivity(i);
				break;

			case R.id.app5:
				i.setData(Uri.parse("market://details?id=com.example.mwguns"));
				startActivity(i);
				break;

			case R.id.app6:
				i.setData(Uri.parse("market://details?id=com.example.halo3guns"));
				startActivity(i);
				break;

			case R.id.app7:
				i.setData(Uri.parse("market://details?id=com.example.mw3guns"));
				startActivity(i);
				break;

			case R.id.app8:
				i.setData(Uri.parse("market://details?id=com.example.boguns"));
				startActivity(i);
				break;

			case R.id.app9:
				i.setData(Uri.parse("market://details?id=com.example.bf3guns"));
				startActivity(i);
				break;

			case R.id.app10:
				i.setData(Uri.parse("market://details?id=com.example.mw2guns"));
				startActivity(i);
				break;

			case R.id.app11:
				i.setData(Uri.parse("market://details?id=com.example.haloreachguns"));
				startActivity(i);
				break;

			case R.id.app12:
				i.setData(Uri.parse("market://details?id=com.example.ak47"));
				startActivity(i);
				break;

			case R.id.app14:
				i.setData(Uri.parse("market://details?id=com.example.halo4guns"));
				startActivity(i);
				break;

			case R.id.app15:
				i.setData(Uri.parse("market://details?id=com.example.gunportal"));
				startActivity(i);
				break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		prefs = PreferenceManager.getDefaultSharedPreferences(GunsListActivity.this);
		editor = prefs.edit();
		// Counts resumes: the first reads 0 and writes 1, and the 16th reads 15, shows the dialog
		// and writes 16. After that the count keeps rising past 15, so the dialog appears once.
		int i = prefs.getInt("Rated", 0);

		if (i == 15)
		{
			dialog = new Dialog(GunsListActivity.this);
			dialog.setContentView(R.layout.rate_layout);
			Button btn = (Button) dialog.findViewById(R.id.btnRate);
			btn.setOnClickListener(this);
			Button btn2 = (Button) dialog.findViewById(R.id.btnClose);
			btn2.setOnClickListener(this);
			dialog.setCancelable(true);
			dialog.setTitle("Rate me!!");
			dialog.show();
		}

		// Pre-increment stores the next count, not the one just read.
		editor.putInt("Rated", ++i);
		editor.commit();
	}
}
