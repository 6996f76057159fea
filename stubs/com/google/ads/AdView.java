// Stand-in for the ad network SDK's banner view (no SDK is served here): an empty view that
// serves no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad
{
	public AdView(Activity activity, AdSize adSize, String adUnitId)
	{
		super(activity);
	}

	/** With no ad to show, the view takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(0, 0);
	}

	public void loadAd(AdRequest request)
	{
	}

	public void destroy()
	{
	}
}
