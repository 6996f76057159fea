/*
 * A launcher rather than a check: it builds MainActivity with native graphics so that drawing
 * yields real pixels, then renders the window's decor view into a bitmap and writes it out as a
 * PNG.
 */
package com.dratevik.bf3guns;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start: launches MainActivity under Robolectric and saves its screen to
 * target/main-screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View v = activity.getWindow().getDecorView();
		// The bitmap takes the size setup has already laid out for the decor view, and ARGB_8888
		// keeps full colour and alpha.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png"))
		{
			// The quality argument of 100 has no effect for PNG, which is lossless.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
