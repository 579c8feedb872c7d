package com.fenrirel.customview.wheel;

/**
 * Told by a WheelView when the user's scroll changes its current item.
 */
public interface WheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
