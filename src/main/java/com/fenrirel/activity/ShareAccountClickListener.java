package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.image.ImageLoaderHelper;

class ShareAccountClickListener implements View.OnClickListener {

    final MyAccountActivity activity;

    ShareAccountClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Loads into imageAuthCodeView without cache, so every tap fetches a new image from
        // captchaImageUrl's value.
        ImageLoaderHelper.getInstance(activity).displayImageNoCache(activity.imageAuthCodeView, activity.captchaImageUrl());
    }
}
