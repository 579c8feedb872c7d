/*
 * List row for one order. It shows the restaurant name, creation time, party size with a seat
 * label, the status description and whether dishes were pre-ordered. Views are looked up in
 * initView and filled in bindData.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.models.Order;
import com.fenrirel.util.CommonUtils;

public class OrderItemView extends CellView {
     private TextView nameText,dateText,statusText,dinnerNumText,orderDishText;

    public OrderItemView(Context context){
        super(context);
    }
    @Override
    public void bindData(Object data) {
          Order order = (Order) data;
          nameText.setText(order.getBiz().getName());
          // createtime is turned into a string first because formatTimeString takes a string.
          dateText.setText(CommonUtils.formatTimeString(new StringBuilder(String.valueOf(order.getCreatetime())).toString()));
          String temp = "";
          // Seat 1 and 2 each map to a fixed label; any other value leaves the label blank, so the
          // line shows only the party size.
          if(order.getSeat()==1)temp="大厅";
          else if(order.getSeat()==2)temp="包厢";
          dinnerNumText.setText(order.getDinnernum()+"人    "+temp);
          statusText.setText(order.getStatusdesc());
          // An isbookmenu of 1 picks the ordered label; every other value picks the not-ordered
          // one.
          orderDishText.setText(order.getIsbookmenu()==1?"已点菜":"未点菜");
    }

    @Override
    protected void initView() {
        setcontent(R.layout.cell_myorder_item);
        nameText = (TextView)findViewById(R.id.restuant_name_textView);
        dateText = (TextView)findViewById(R.id.restuant_date);
        dinnerNumText = (TextView)findViewById(R.id. restuant_dinnernum);
        statusText = (TextView)findViewById(R.id. restuant_order_status);
        orderDishText = (TextView)findViewById(R.id.restuant_status_orderdish);

    }
}
