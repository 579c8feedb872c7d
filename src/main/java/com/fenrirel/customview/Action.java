/*
 * Callback with a single method, run, that takes nothing and returns nothing.
 */
package com.fenrirel.customview;

public interface Action {
    void run() ;
}
