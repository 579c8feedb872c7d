/*
 * The three person-center tabs that the listeners switch on.
 */
package com.fenrirel.fragment;

enum TabType {
    dynamic, foodrecord, eaten
}
