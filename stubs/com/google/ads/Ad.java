// Stand-in for the ad network SDK's Ad type (no SDK is served here): an ad that a listener hears of.
package com.google.ads;

public interface Ad
{
}
