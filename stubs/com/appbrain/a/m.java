// Stand-in for the offer-wall service (no SDK is served here): one instance that knows whether the
// service was started, and has no offers to show.
package com.appbrain.a;

import android.app.Activity;

import com.appbrain.AppBrain;

public class m
{
	private static final m instance = new m();

	public static m a()
	{
		return instance;
	}

	public boolean b()
	{
		return AppBrain.isStarted();
	}

	public void a(Activity activity)
	{
	}
}
