/*
 * Validates the quick booking form on submit and, if it passes, fills the activity's order and
 * sends it. Checks run in a fixed order, and the first failure shows a tip and stops: pending seat
 * reselection, empty name, empty phone, phone pattern, then for online bookings the tables against
 * peopleCount, then the auth code unless canSelect is set. setButtonsEnabled(false) runs just
 * before submitOrder.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.SlideTip;

import java.util.regex.Pattern;

class QuickBookSubmitListener implements View.OnClickListener {
    final QuickBookBizDetailActivity activity;

    QuickBookSubmitListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    /**
     * 快速预定表单提交监听器
     */
    @Override
    public void onClick(View view) {
        // canBook is set true when a new date is confirmed and false when a seat is confirmed, so
        // this blocks submitting until a seat is chosen again.
        if(activity.canBook) {
			SlideTip slideTip = new SlideTip(activity, "\u8BF7\u586B\u9009\u62E9\u684C\u4F4D\uFF01", 1500, activity.getTitleBar());
			slideTip.show().setStyle(1);
        } else if(activity.nameEdit.getText().toString().equals("")) {
            SlideTip slideTip = new SlideTip(activity, "\u8BF7\u586B\u5199\u8054\u7CFB\u4EBA\u59D3\u540D\uFF01", 1500, activity.getTitleBar());
			slideTip.show().setStyle(1);
        } else if(activity.phoneEdit.getText().toString().equals("")) {
            SlideTip slideTip = new SlideTip(activity, "\u8BF7\u586B\u5199\u8054\u7CFB\u4EBA\u7535\u8BDD\uFF01", 1500, activity.getTitleBar());
			slideTip.show().setStyle(1);
        } else if(!Pattern.compile("[1][34578][0-9]{9}").matcher(activity.phoneEdit.getText().toString()).matches()) {
            SlideTip slideTip = new SlideTip(activity, "\u8BF7\u586B\u519911\u4F4D\u6B63\u786E\u7684\u7535\u8BDD\uFF01", 1500, activity.getTitleBar());
			slideTip.show().setStyle(1);
        } else {
        	// online bookings must match the party size to the chosen seats
        	if(activity.bookInfo.getIsonline().intValue() == 1) {
        		// bookInfo and seatInfo must be set by now; a bookcount of 0 means no tables were
        		// picked.
        		if(activity.seatInfo.getBookcount().intValue() == 0) {
                    SlideTip slideTip = new SlideTip(activity, "\u8BF7\u9009\u62E9\u9884\u8BA2\u684C\u4F4D\uFF01", 1500, activity.getTitleBar());
        			slideTip.show().setStyle(1);
        			return;
        		}
        		
        		// The party must reach the seat's minimum, e.g. a minimum of 6 rejects 4 people.
        		if(activity.seatInfo.getMininum().intValue() > activity.peopleCount) {
                    SlideTip slideTip = new SlideTip(activity, "\u684C\u4F4D\u4E0E\u4EBA\u6570\u4E0D\u7B26\uFF0C\u8BF7\u91CD\u65B0\u9009\u62E9\u9884\u8BA2\u684C\u4F4D\uFF01", 1500, activity.getTitleBar());
        			slideTip.show().setStyle(1);
        			return;
        		}
        		
        		// This rejects too many people for the picked tables: 3 tables of capacity 4 hold
        		// at most 12, so 13 people fail here.
        		if(activity.peopleCount > activity.seatInfo.getBookcount().intValue() * activity.seatInfo.getCapacity().intValue()) {
        			SlideTip slideTip = new SlideTip(activity, "\u684C\u4F4D\u4E0E\u4EBA\u6570\u4E0D\u7B26\uFF0C\u8BF7\u91CD\u65B0\u9009\u62E9\u9884\u8BA2\u684C\u4F4D\uFF01", 1500, activity.getTitleBar());
        			slideTip.show().setStyle(1);
        			return;
        		}
        		
        		// j is the number of tables the party needs, peopleCount divided by capacity and
        		// rounded up; capacity must be non-zero. For 10 people at capacity 4, 10 % 4 is 2,
        		// so j is 10 / 4 + 1 = 3.
        		int i = activity.peopleCount % activity.seatInfo.getCapacity().intValue();
        		int j;
        		if(i == 0)
        			j = activity.peopleCount / activity.seatInfo.getCapacity().intValue();
        		else
        			j = activity.peopleCount / activity.seatInfo.getCapacity().intValue() + 1;
        		// Together with the check above, this accepts only j equal to bookcount. For 10
        		// people at capacity 4, 3 tables pass, 4 fail here, and 2 fail the previous check.
        		if(j < activity.seatInfo.getBookcount().intValue()) {
        			SlideTip slideTip = new SlideTip(activity, "\u684C\u4F4D\u4E0E\u4EBA\u6570\u4E0D\u7B26\uFF0C\u8BF7\u91CD\u65B0\u9009\u62E9\u9884\u8BA2\u684C\u4F4D\uFF01", 1500, activity.getTitleBar());
                    slideTip.show().setStyle(1);
                    return;
                }
            }
            // selectedTime holds the trimmed auth code typed by the user, and it becomes the
            // order's auth code below.
            activity.selectedTime = activity.authCodeEdit.getText().toString().trim();
            // An empty code is accepted only when canSelect is set, which the phone watcher does
            // for already validated numbers.
            if(activity.selectedTime.equals("") && !activity.canSelect) {
                SlideTip slideTip = new SlideTip(activity, "\u8BF7\u586B\u5199\u9A8C\u8BC1\u7801\uFF01", 1500, activity.getTitleBar());
				slideTip.show().setStyle(1);
            }else {
            	activity.order.setBookname(activity.nameEdit.getText().toString().trim());
            	activity.order.setBookphone(activity.phoneEdit.getText().toString().trim());
            	activity.order.setRemark(activity.remarkEdit.getText().toString().trim());
            	activity.order.setDiscount(activity.discount);
            	activity.order.setDinnernum(activity.peopleCount);
            	// The eat time joins today and the chosen slot time with one space, e.g. D and T
            	// become "D T".
            	activity.order.setEattime((new StringBuilder(String.valueOf(activity.today))).append(" ").append(activity.eatTime).toString());
            	activity.order.setSeat(activity.seatInfo.getSeat());
            	activity.order.setBrid(activity.seatInfo.getBrid());
            	activity.order.setThirdid(activity.seatInfo.getThirdid());
            	activity.order.setBizSeatInfo(activity.seatInfo);
            	activity.order.setAuthCode(activity.selectedTime);
            	activity.order.setSorid(activity.bookInfo.getSorid() + "");
            	activity.order.setSpecialofferkey(new StringBuilder(String.valueOf(activity.bookInfo.getSpecialofferkey())).toString());
            	// The buttons are disabled before the request goes out, so further taps reach no
            	// handler during the submit.
            	activity.setButtonsEnabled(false);
            	activity.order.setIsbookmenu(0);
            	activity.bizRequest.submitOrder(activity.order);
            }
        }
    }
}
