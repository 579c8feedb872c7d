/*
 * A GridView that measures itself tall enough for all its rows, so it never scrolls itself and can
 * sit inside a scrolling parent.
 */
package com.fenrirel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(final Context context) {
        super(context);
    }

    public NoScrollGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 以最大高度测量，显示全部行而不滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
