/*
 * Callback that receives a text together with an integer value.
 */
package com.fenrirel.customview;

public interface ValueCallback {
    public abstract void accept(String text, int value);
}
