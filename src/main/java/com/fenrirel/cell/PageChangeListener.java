/*
 * Keeps FoodSegmentCell's dot indicators in step with its photo pager: on every scroll callback
 * the dot at the reported position is marked selected and all others normal. The selection and
 * scroll-state callbacks do nothing.
 */
package com.fenrirel.cell;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.fenrirel.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final FoodSegmentCell cell;

    PageChangeListener(FoodSegmentCell cell)
    {
        this.cell = cell;
    }

    @Override
    public void onPageSelected(int position)
    {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels)
    {
        // The position reported by onPageScrolled is the page at the left edge during a drag, so
        // the highlighted dot can change before the page settles.
        for (int j = 0; j < cell.imageUrls.size(); j++)
        {
            // A missing child is skipped, as with a single image, where addDots adds no dots.
            ImageView imageview = (ImageView)cell.dotContainer.getChildAt(j);
            if (imageview != null)
            {
                if (j == position)
                {
                    imageview.setImageResource(R.drawable.dot_select);
                } else
                {
                    imageview.setImageResource(R.drawable.dot_nomal);
                }
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
