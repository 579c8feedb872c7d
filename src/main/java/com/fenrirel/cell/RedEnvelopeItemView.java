/*
 * Row for one red envelope: shows its total number, description, expiry date, opened count and
 * remaining count. bindData fills formatted resource strings through the context kept in context4.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.models.RedEnvelope;

public class RedEnvelopeItemView extends CellView {

    private TextView countText,descText,openNumText,stateText,dateText;
    private Context context4;
    public RedEnvelopeItemView(Context context) {
        super(context);
        this.context4 = context;
    }

    public RedEnvelopeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context4 = context;
    }

    @Override
    public void bindData(Object data) {
        RedEnvelope redEnvelope = (RedEnvelope) data;
        String currentState = "";
        // Remaining is num minus opennum, shown only when not negative. E.g. "10" and "3" give
        // "7", "3" and "5" leave it blank, and a value that fails to parse also leaves it blank.
        try{
        int num = Integer.parseInt(redEnvelope.getNum());
        int opennum = Integer.parseInt(redEnvelope.getOpennum());
        if(num-opennum>=0)
        currentState = num-opennum+"";
        }catch(Exception e){
            currentState = "";
        }
        // Appending "" makes each argument a String; a null field becomes the text "null".
        countText.setText(String.format(context4.getResources().getString(R.string.redenvelope_mun),redEnvelope.getNum()+""));
        descText.setText(redEnvelope.getDesc()+"");
        dateText.setText(String.format(context4.getResources().getString(R.string.redenvelope_date), redEnvelope.getExpiredate()+""));
        openNumText.setText(redEnvelope.getOpennum()+"");
        stateText.setText(currentState+"");
    }

    @Override
    protected void initView() {
        setcontent(R.layout.cell_redenvelope_listview_item);
        countText = (TextView)findViewById(R.id.redenvelope_mun_tv);
        descText = (TextView)findViewById(R.id.redenvelope_content_tv);
        openNumText = (TextView)findViewById(R.id.redenvelope_state_open_tv);
        stateText = (TextView)findViewById(R.id.redenvelope_state_close_tv);
        dateText = (TextView)findViewById(R.id.redenvelope_date_tv);

    }


}
