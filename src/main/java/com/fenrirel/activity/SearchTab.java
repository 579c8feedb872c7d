/*
 * Names the condition tabs; conditionHolder records which one the open panel shows.
 */
package com.fenrirel.activity;

enum SearchTab {
    one,
    two,
    three,
    four
}
