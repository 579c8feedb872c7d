package com.fenrirel.span;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Text link that opens a screen: a tap starts the intent it was made with.
 */
public class LinkSpan extends ClickableSpan {

    private final Context context;
    private final Intent intent;

    public LinkSpan(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onClick(View widget) {
        context.startActivity(intent);
    }
}
