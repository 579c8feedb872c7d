package com.fenrirel.customview;

/**
 * What the home screen's fragments ask of the activity that holds them: a switch of the main tab.
 */
public interface HomeActivityCallback {
    void onTabSelected(int index);
}
