/*
 * Names the three person center tabs that the listeners compare against currentTab.
 */
package com.fenrirel.activity;

enum PersonCenterTab {
	feed,
    foodmenory,
    restuant;

}
