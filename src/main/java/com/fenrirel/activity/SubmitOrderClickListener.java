/*
 * Moves from dish selection to the order confirmation screen, copying each selected dish into the
 * order.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

import com.fenrirel.customview.SlideTip;
import com.fenrirel.models.BizMenu;
import com.fenrirel.models.Menuinfo;

import java.util.ArrayList;
import java.util.List;

class SubmitOrderClickListener implements View.OnClickListener {
	final OrderMenuActivity activity;

	SubmitOrderClickListener(OrderMenuActivity pAnonymousOrderMenuActivity) {
		activity = pAnonymousOrderMenuActivity;
	}

	public void onClick(View pAnonymousView) {
		// An empty selection shows a tip and stays on this screen.
		if (activity.selectedMenus.isEmpty() == false) {
			Intent intent = new Intent(activity, OrderMenuConfirmActivity.class);

			List<Menuinfo> menuinfoList = new ArrayList<Menuinfo>();
			for (BizMenu bizMenu : activity.selectedMenus) {
				Menuinfo menuinfo = new Menuinfo();
				// The bmid is stored as text; for example, 42 becomes "42".
				menuinfo.setBmid(new StringBuilder(String.valueOf(bizMenu.getBmid())).toString());
				menuinfo.setQuantity(bizMenu.getCount());

				menuinfo.setMakeid(bizMenu.getMakeid());
				menuinfo.setMakename(bizMenu.getMakename());
				menuinfo.setStandardid(bizMenu.getStandardid());
				menuinfo.setStandardname(bizMenu.getStandardname());
				// Each order line carries the dish's discounted price as its price.
				menuinfo.setPrice(bizMenu.getDiscountprice());
				menuinfo.setName(bizMenu.getName());

				menuinfoList.add(menuinfo);
			}
			activity.order.setMenuinfo(menuinfoList);
			// The book-menu flag is 1 here, while ClearMenuClickListener sends 0 with an empty
			// list.
			activity.order.setIsbookmenu(1);
			// The activity's shared bundle is reused, so the "order" entry replaces any earlier
			// one and any other entries in it are passed along too.
			activity.bundle.putSerializable("order", activity.order);
			intent.putExtras(activity.bundle);
			activity.startActivity(intent);
		} else {
			new SlideTip(activity, "请选择想吃的菜", 1500, activity.getTitleBar()).show().setStyle(1);
		}
	}
}
