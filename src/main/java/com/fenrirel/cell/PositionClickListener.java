/*
 * Posts message 1000 to the given handler on click, with the stored position as arg1 and -1 as
 * arg2. The handler is used without a null check, so it must be non-null.
 */
package com.fenrirel.cell;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final FoodRecordCell cell;
    private final Handler handler;
    private final int position;

    PositionClickListener(FoodRecordCell cell, Handler handler, int position)
    {
        this.cell = cell;
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Message message = handler.obtainMessage(1000, position, -1);
        handler.sendMessage(message);
    }
}
