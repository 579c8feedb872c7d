/*
 * Shows one restaurant comment as a list cell. initView inflates the layout, finds the views and
 * works out picture sizes from the screen width, and bindData then fills them from a Comment.
 * Diner count and cost are hidden when null or zero, the type and grade codes pick fixed labels,
 * icon and colour, and the pictures become URLs in picUrls as well as items in a grid. Taps on the
 * name go to CommentUserClickListener and taps on pictures go to CommentPicClickListener, which
 * reads picUrls from this cell at tap time.
 */
package com.fenrirel.cell;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.PicGridAdapter;
import com.fenrirel.models.Comment;
import com.fenrirel.models.Pic;
import com.fenrirel.util.CommonUtils;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐厅评论Cell对象
 * 
 */
public class CommentCellView extends CellView{
	
	private TextView contentText;//分享内容
	
	private TextView nameText;//昵称
	
	private TextView dateText;//分享日期
	
	private TextView peopleNumText;//用餐人数
	
	private TextView gradeText;//评分
	
	private TextView costText;//就餐消费
	
	private TextView typeText;//就餐类型
	
	private ImageView gradeImage;//评分图标
	
	private GridView picGrid;
	
	/**
	 * Set once in initView; picSize is both the grid height and the adapter's item size, and
	 * picMargin is both the spacing and the margins.
	 */
	private int screenWidth,picSize,picMargin;
	
	/**
	 * Rebuilt on each bindData in the same order as the adapter's picture list, so a tapped grid
	 * position indexes the matching URL.
	 */
	List<String> picUrls=new ArrayList<String>();//存放大图图片地址
	

	public CommentCellView(Context context) {
		super(context);
	}
	
	public CommentCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
	
	}
	
	@Override
	public void bindData(Object data) {
		Comment comment = (Comment) data;
		this.contentText.setText(comment.getContent());
		this.nameText.setText(comment.getUser().getNick());
		nameText.setOnClickListener(new CommentUserClickListener(this,comment));
		this.dateText.setText(CommonUtils.formatTimeString(comment.getCreatetime()));
		
		// Null or zero hides the text; the text below is set either way.
		if(null == comment.getPeoplenum() || comment.getPeoplenum() == 0){
			peopleNumText.setVisibility(View.GONE);
		} else {
			peopleNumText.setVisibility(View.VISIBLE);
		}
		if(null == comment.getCost() || comment.getCost() == 0){
			costText.setVisibility(View.GONE);
		} else {
			costText.setVisibility(View.VISIBLE);
		}
		
		this.peopleNumText.setText(comment.getPeoplenum()+"人");
		this.costText.setText(comment.getCost()+"元");
		
		
		// Type codes 1 to 4 map to fixed labels; any other value leaves typeText as it was.
		switch (comment.getType()) {
		case 1:
			this.typeText.setText("预订");
			break;
		case 2:
			this.typeText.setText("外卖");
			break;
		case 3:
			this.typeText.setText("商城");
			break;
		case 4:
			this.typeText.setText("普通评价");
			break;
		default:
			break;
		}
		
		// Grades 1, 2 and 3 each set text, icon and colour together; other values change none of
		// them.
		switch (comment.getGrade()) {
		case 1:
			this.gradeText.setText("好");
			this.gradeImage.setImageResource(R.drawable.comment_good_on);
			this.gradeText.setTextColor(getResources().getColor(R.color.comment_good));
			break;
		case 2:
			this.gradeText.setText("中");
			this.gradeImage.setImageResource(R.drawable.comment_nomal_on);
			this.gradeText.setTextColor(getResources().getColor(R.color.comment_nomal));
			break;
		case 3:
			this.gradeText.setText("差");
			this.gradeImage.setImageResource(R.drawable.comment_bad_on);
			this.gradeText.setTextColor(getResources().getColor(R.color.comment_bad));
			break;
		default:
			break;
		}
		
		// Cleared first so that URLs from an earlier bindData on this cell do not pile up.
		picUrls.clear();
		List<Pic> picList=comment.getPicsrcs();
		for(Pic pic:picList){
			// Example: prefix "p" and picsrc "a.jpg" give "p/bizmiddlewide/a.jpg".
			String picURl=pic.getPrefix()+"/"+"bizmiddlewide"+"/"
					+pic.getPicsrc();
			picUrls.add(picURl);
		}
		
		//设置图片GridView
		if(comment.getPicsrcs().size()>0){
			// Shown for one or more pictures; no pictures hides the grid. The height is
			// one picSize, so only one row of three is visible.
			ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,picSize);
			picGrid.setLayoutParams(params);
			((LinearLayout.LayoutParams) params).setMargins(picMargin, picMargin*2, picMargin, picMargin*2);
			picGrid.setLayoutParams(params);
			picGrid.setHorizontalSpacing(picMargin);
			final PicGridAdapter adapter = new PicGridAdapter(context, picList,picSize);
			this.picGrid.setAdapter(adapter);
			this.picGrid.setVisibility(View.VISIBLE);
			// The listener holds the cell rather than a copy of the URLs, so it sees picUrls as
			// they are at tap time.
			picGrid.setOnItemClickListener(new CommentPicClickListener(this));
		}else{
			this.picGrid.setVisibility(View.GONE);
		}	
				
	}

	@Override
	protected void initView() {
		this.setcontent(R.layout.cell_restuantdetail_comment);
		this.contentText = (TextView) this.findViewById(R.id.text_cell_restuantdetail_listview_comment);
		this.nameText= (TextView) this.findViewById(R.id.text_cell_commemt_listview_name);
		this.dateText= (TextView) this.findViewById(R.id.text_cell_commemt_listview_date);
		this.peopleNumText= (TextView) this.findViewById(R.id.text_cell_commemt_listview_peoplenum);
		this.gradeText= (TextView) this.findViewById(R.id.text_cell_commemt_listview_grade);
		this.costText=(TextView) this.findViewById(R.id.text_cell_commemt_listview_cost);
		this.typeText=(TextView) this.findViewById(R.id.text_cell_commemt_listview_type);
		this.gradeImage=(ImageView) this.findViewById(R.id.img_cell_commemt_listview_grade);
		// The screen width is read by casting context to Activity, so the cell needs an Activity
		// context. picSize splits the width minus 30dp into three: with a width of 1080 and dp2px
		// returning 90, each item is 330 pixels.
		this.picGrid = (GridView) findViewById(R.id.gridview_cell_bizcomment);
		//屏幕宽度
		screenWidth=((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		//每个grid项宽度
		picSize=(screenWidth-DensityUtil.dp2px(context, 30))/3;
		//列间距
		picMargin=DensityUtil.dp2px(context, 5);
	}
	
}
