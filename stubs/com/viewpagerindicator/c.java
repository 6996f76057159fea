// Stand-in for the page indicator library's title source (no jar is served here): an adapter that
// names its pages.
package com.viewpagerindicator;

public interface c
{
	String a(int position);
}
