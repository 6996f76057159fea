// Stand-in for the page indicator library's title strip (no jar is served here): a small view that
// shows the pager's page titles side by side, marks the current one, follows the pager and moves
// it to a title that is tapped.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TitlePageIndicator extends View implements ViewPager.OnPageChangeListener
{
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager pager;

	public TitlePageIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** Set-up call of the original; this stand-in needs nothing for it. */
	public void a()
	{
	}

	/** Set-up call of the original; this stand-in needs nothing for it. */
	public void b()
	{
	}

	public void a(ViewPager pager)
	{
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (paint.getTextSize() * 2));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (pager == null)
		{
			return;
		}
		int count = pager.getAdapter().getCount();
		int current = pager.getCurrentItem();
		float width = getWidth() / (float) count;
		for (int i = 0 ; i < count ; i++)
		{
			paint.setColor(i == current ? Color.WHITE : Color.GRAY);
			canvas.drawText(((c) pager.getAdapter()).a(i), width * (i + 0.5f), paint.getTextSize() * 1.2f, paint);
		}
		paint.setColor(Color.rgb(255, 136, 0));
		canvas.drawRect(width * current, getHeight() - paint.getTextSize() / 5, width * (current + 1), getHeight(), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (pager == null)
		{
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			pager.setCurrentItem((int) (event.getX() * pager.getAdapter().getCount() / getWidth()));
		}
		return true;
	}

	@Override
	public void onPageSelected(int position)
	{
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}
