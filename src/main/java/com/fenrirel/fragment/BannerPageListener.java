/*
 * Keeps the banner dots and the fragment's current index in step with the selected page, so the
 * auto-advance tick continues from the right page.
 */
package com.fenrirel.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.fenrirel.R;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final HomeBookFragment fragment;

    BannerPageListener(HomeBookFragment homeBookFragment) {
        this.fragment = homeBookFragment;
    }

    // 选中页改变时更新指示点
    @Override
    public void onPageSelected(int i) {
        // Loops over banner URLs rather than dots; for zero or one banner no dots exist, so
        // getChildAt returns null and the check skips it.
        for (int i2 = 0; i2 < this.fragment.bannerUrls.size(); i2++) {
            ImageView imageView = (ImageView) this.fragment.bannerDots.getChildAt(i2);
            if (imageView != null) {
                if (i2 == i) {
                    imageView.setImageResource(R.drawable.dot_select);
                } else {
                    imageView.setImageResource(R.drawable.dot_nomal);
                }
            }
        }
        this.fragment.currentBanner = i;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
