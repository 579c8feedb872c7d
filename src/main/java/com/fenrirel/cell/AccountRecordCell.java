/*
 * Shows one account record row: initView finds the time, amount and status views, and bindData
 * casts the bound object to UserAccountRecord and fills them from it. The creation time is parsed
 * with the dash pattern and shown again with dots in place of the dashes.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.models.UserAccountRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountRecordCell extends CellView {

	private TextView timeText;
	private TextView moneyText;
	private TextView statusText; 

	public AccountRecordCell(Context context) {
		super(context);

	}

	@Override
	public void bindData(Object data) {
		UserAccountRecord userAccountRecord=(UserAccountRecord)data;
		// parse reads only the leading "yyyy-MM-dd" part, so any time text after the date is
		// ignored rather than causing a ParseException.
		SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd");
        Date date;
		try {
			SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd");
			date = format.parse(userAccountRecord.getCreatetime());
			String createTime=dft.format(date);
			timeText.setText(createTime);
		} catch (ParseException e) {
			// If parsing fails, the raw creation time is shown so a reused cell does not keep
			// the previous row's date.
			timeText.setText(userAccountRecord.getCreatetime());
			e.printStackTrace();
		}
		// The amount is joined after the currency sign exactly as the record returns it, with no
		// rounding or number formatting here.
		moneyText.setText("￥"+userAccountRecord.getAmount());
		statusText.setText(userAccountRecord.getStatusdesc());
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_accountrecord);
		timeText=(TextView)findViewById(R.id.TextView_AccountRecord_Time);
		moneyText=(TextView)findViewById(R.id.TextView_accountrecord_Money);
		statusText=(TextView)findViewById(R.id.TextView_accountrecord_status);
	}

}
