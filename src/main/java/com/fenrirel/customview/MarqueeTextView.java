/*
 * A TextView that always reports itself as focused, so marquee scrolling, which a TextView runs
 * only when focused or selected, can run without real input focus.
 */
package com.fenrirel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯自定义TextView
 */
public class MarqueeTextView extends TextView
{
    public MarqueeTextView(Context context)
    {
        super(context);
    }
    
    public MarqueeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    /**
     * 假装自己获取了焦点
     */
    @Override
    public boolean isFocused()
    {
        return true;
    }
}
