/*
 * Callback for a tap on a photo page, given the tapped view and its position.
 */
package com.fenrirel.adapter;

import android.view.View;

public interface PhotoClickCallback {


    void onItemClick(View view, int positon);
}
