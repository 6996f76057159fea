// Stand-in for the ad network SDK's ad sizes (no SDK is served here).
package com.google.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize();
}
