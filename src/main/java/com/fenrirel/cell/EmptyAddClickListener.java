/*
 * Handles the add button shown when a dish row's count is zero: raises the count by one and
 * reports the row's positions through onChildClick.
 */
package com.fenrirel.cell;

import android.view.View;

final class EmptyAddClickListener implements View.OnClickListener {
    final SubMenuItemView owner;
	
    EmptyAddClickListener(SubMenuItemView subMenuItemView)
	{
	   owner = subMenuItemView;
	}

	@Override
	public void onClick(View v) {
		owner.menu.setCount(owner.menu.getCount()+1);
		owner.listener.onChildClick(owner.groupPosition, owner.childPosition);
	}

}
