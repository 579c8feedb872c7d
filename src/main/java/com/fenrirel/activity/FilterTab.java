/*
 * Names the four condition tabs; the tab listeners compare pageState with these values to decide
 * between reopening and closing.
 */
package com.fenrirel.activity;

enum FilterTab{
	one, two, three, four
}
