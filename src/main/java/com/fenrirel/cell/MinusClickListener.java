/*
 * Handles a dish row's minus button: lowers the bound menu's count by one and reports the
 * positions through onGroupClick, unlike the two add handlers, which use onChildClick.
 */
package com.fenrirel.cell;

import android.view.View;

final class MinusClickListener implements View.OnClickListener {
    final SubMenuItemView owner;
	
    MinusClickListener(SubMenuItemView subMenuItemView)
	{
	   owner = subMenuItemView;
	}

	@Override
	public void onClick(View v) {
		owner.menu.setCount(owner.menu.getCount()-1);
		owner.listener.onGroupClick(owner.groupPosition, owner.childPosition);
	}

}
