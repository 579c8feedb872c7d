/*
 * A vertical index bar of 27 labels, one leading entry followed by A–Z, each given an equal slice
 * of the height. A touch's Y position is mapped to a label, which is reported to the ValueCallback
 * and drawn highlighted. onDraw tints the background while a finger is down and draws each label
 * centred in its slice. setChoose highlights a label by its text without notifying the callback.
 */
package com.fenrirel.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenrirel.R;

public class MyAZBar extends View
{
	private String[] barStrings = { "定位", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z" };
	private boolean touching = false;
	private ValueCallback touchChangeListener;
	private int chosenIndex = -1;

	public MyAZBar(Context context)
	{
		super(context);
	}

	public MyAZBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MyAZBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// For a height of 540 and y of 100, (100/540)*27 = 5.0, giving "E". Touches above the bar,
		// or at its bottom edge (index 27), fall outside 0..26 and are ignored below.
		int index = (int) ((event.getY() / getHeight()) * barStrings.length);
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			touching = true;
			if (touchChangeListener != null && index >= 0
					&& index < barStrings.length)
			{
				touchChangeListener.accept(barStrings[index], index);
				chosenIndex = index;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			// Lifting or cancelling the touch clears the background tint and the highlight.
			chosenIndex = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchChangeListener != null && index >= 0
					&& index < barStrings.length)
			{
				touchChangeListener.accept(barStrings[index], index);
				chosenIndex = index;
				invalidate();
			}
			break;
		}
		// Consuming every event, DOWN included, is what lets this view keep receiving MOVE and UP
		// for the gesture.
		return true;
	}

	public String[] getBarStrings()
	{
		return barStrings;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (touching)
		{
			canvas.drawColor(getResources().getColor(R.color.common_main_color));
		}
		Paint p = new Paint();
		int centerX = getWidth();
		// Integer division: a height of 540 gives 20 px per label, and label i is drawn with its
		// baseline at the bottom of its slice, (i+1)*20.
		int oneHeight = getHeight() / barStrings.length;
		for (int i = 0; i < barStrings.length; ++i)
		{
			p.setAntiAlias(true);
			p.setTextSize(20);
			p.setColor(Color.BLACK);
			p.setTypeface(Typeface.DEFAULT_BOLD);
			if (i == chosenIndex)
			{
				p.setColor(Color.WHITE);
			}
			// centerX holds the full width, so halving it and subtracting half the text width
			// centres each label.
			float xPos = centerX / 2 - p.measureText(barStrings[i]) / 2;
			canvas.drawText(barStrings[i], (int) xPos, (i + 1) * oneHeight, p);
			invalidate();
		}
	}

	/**
	 * An unknown label leaves the current highlight unchanged.
	 */
	public void setChoose(String index)
	{
		for (int i = 0; i < barStrings.length; ++i)
		{
			if (barStrings[i].equals(index))
			{
				chosenIndex = i;
				invalidate();
			}
		}

	}

	public void setonTouchChange(ValueCallback listener)
	{
		this.touchChangeListener = listener;
	}
}
