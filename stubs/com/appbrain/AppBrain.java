// Stand-in for the offer-wall service's start call (no SDK is served here): it only marks the
// service as started.
package com.appbrain;

import android.content.Context;

public class AppBrain
{
	private static boolean started;

	public static void init(Context context)
	{
		started = true;
	}

	public static boolean isStarted()
	{
		return started;
	}
}
