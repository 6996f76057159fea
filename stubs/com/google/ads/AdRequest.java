// Stand-in for the ad network SDK's ad request (no SDK is served here). This stand-in serves no
// ads, so every request is answered with NO_FILL.
package com.google.ads;

public class AdRequest
{
	public enum ErrorCode
	{
		NO_FILL
	}
}
