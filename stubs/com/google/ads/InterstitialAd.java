// Stand-in for the ad network SDK's full-screen ad (no SDK is served here). It serves no ads: a
// load is answered as NO_FILL on the main thread, and show with nothing loaded shows nothing.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad
{
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId)
	{
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
				{
					listener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NO_FILL);
				}
			}
		});
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void show()
	{
	}
}
