/*
 * Filter panel tab states. Value three marks the price filter tab.
 */
package com.fenrirel.fragment;

enum ListMode
{
    one,
    two,
    three,
    four
}
