/*
 * Reload action for the favorites empty view. It requests page 0 again with the refresh flag,
 * exactly as a pull-to-refresh does.
 */
package com.fenrirel.fragment;

import com.fenrirel.customview.Action;
import com.fenrirel.util.PrefUtils;

class FavoriteReloadListener implements Action {
    final MyFoodMemoryFavoriteFragment fragment;

    FavoriteReloadListener(MyFoodMemoryFavoriteFragment myfoodmemoryfavoritefragment)
    {
        fragment = myfoodmemoryfavoritefragment;
    }

	@Override
	public void run() {
		fragment.pageIndex = 0;
		fragment.dataLoader.getFavoritesList(fragment.pageIndex, fragment.pageSize,PrefUtils.getString("uid", ""), true);
		
	}
}
