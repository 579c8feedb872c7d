/*
 * Handles a dish row's add button: raises the bound menu's count by one, then reports the row's
 * group and child positions through onChildClick.
 */
package com.fenrirel.cell;

import android.view.View;

final class AddClickListener implements View.OnClickListener {
    final SubMenuItemView owner;
	
    AddClickListener(SubMenuItemView subMenuItemView) 
	{
	   	owner = subMenuItemView;
	}
	
	@Override
	public void onClick(View v) {
		owner.menu.setCount(owner.menu.getCount()+1);
		owner.listener.onChildClick(owner.groupPosition, owner.childPosition);
	}

}
