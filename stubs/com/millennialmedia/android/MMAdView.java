// Stand-in for the second ad network's banner view (no SDK is served here): an empty view that
// serves no ads. Its request fails once a listener is set, as a request with no ad to fill does.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MMAdView extends View
{
	public interface MMAdListener
	{
		void MMAdReturned(MMAdView adView);

		void MMAdFailed(MMAdView adView);

		void MMAdClickedToOverlay(MMAdView adView);

		void MMAdOverlayLaunched(MMAdView adView);

		void MMAdRequestIsCaching(MMAdView adView);

		void MMAdCachingCompleted(MMAdView adView, boolean success);
	}

	public MMAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/** With no ad to show, the view takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(0, 0);
	}

	public void setListener(final MMAdListener listener)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.MMAdFailed(MMAdView.this);
			}
		});
	}
}
