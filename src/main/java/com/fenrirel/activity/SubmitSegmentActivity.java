/*
 * Screen for writing one food-memory segment (description, theme, place, time and photos) and
 * sending it through FoodMemoryApi. The "type" extra read in initData sets mode ("modify", "add"
 * or "new"), and mode steers bindData and submit: "modify" resubmits the segment's stored picture
 * URLs, while the other modes first upload local images one at a time. Each "uploadImage" success
 * in onSuccess starts the next upload; when every image has a URL they are joined and
 * submitSegment runs, and its success finishes the screen with a changed result. Child screens
 * report back through onActivityResult to change imageItems, foodMemory or selectedBiz, and
 * picTempPath with imageItems survive recreation through the saved-state bundle.
 */
package com.fenrirel.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrirel.adapter.ImageGridAdapter;
import com.fenrirel.adapter.PicGridAdapter;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.customview.wheel.WheelView;
import com.fenrirel.customview.wheel.adapter.NumericWheelAdapter;
import com.fenrirel.image.ImageUploader;
import com.fenrirel.models.Biz;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.FoodMemorySegment;
import com.fenrirel.models.ImageItem;
import com.fenrirel.models.Pic;
import com.fenrirel.util.ActivityManager2;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.ImageUtils;
import com.fenrirel.util.PrefUtils;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Title-bar clicks come through onClick; the other views get separate listener objects, each built
 * with this activity.
 */
public class SubmitSegmentActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Title-bar actions: cancelText closes the screen and uploadText starts submit.
     */
    private TextView											cancelText;
    private TextView											uploadText;
    /**
     * Shows picAdapter in "modify" mode and imageAdapter in the other modes.
     */
    private GridView											imageGrid;
    /** 食记名称 */
    private TextView											recordNameText;
    /** 选择主题布局 */
    private LinearLayout										selectRecordLayout;
    /** 主题 */
    private TextView											themeText;
    /** 食记描述 */
    private EditText											descriptionEdit;
    /** 地点 */
    private TextView											locationText;
    /** 时间选择器 */
    TextView													timeText;
    /**
     * Made visible only in "modify" mode; its clicks go to SegmentDeleteClickListener.
     */
    private ImageView											deleteImage;

    /** 食记接口 */
    FoodMemoryApi												segmentApi;
    /** 上传中的Dialog */
    AlertDialog													loadingDialog;
    /** 页面类型：modify、add、new */
    String														mode;
    /** 照片缩略图大小 */
    private int													thumbSize;
    /** 图片URL列表适配器 */
    private PicGridAdapter											picAdapter;
    /** 本地图片列表适配器 */
    private ImageGridAdapter									imageAdapter;
    /** 食记段 */
    FoodMemorySegment											segment;
    /** 拍照路径 */
    String														picTempPath;
    /** 年、月、日、时、分 */
    WheelView													yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
    /** 选择主题后返回码 */
    private final int											requestSelectFood	= 10001;
    private final int											requestImageList	= 10002;										// 图片选择列表
    /** 图片列表 */
    List<ImageItem>												imageItems			= new ArrayList<ImageItem>();
    private boolean												isUploading			= false;
    private boolean												isSubmitting		= false;
    private int													page;																				// 页数
    private int													pageSize			= 15;															// 每页数量
    private List<Pic>											uploadedPics		= new ArrayList<Pic>();										// 已上传图片
    // 新建主题Obj
    private FoodMemory											foodMemory			= new FoodMemory();
    // 新建地点Obj
    private Biz													selectedBiz			= null;
    private Animation											showAnimation;																		// 动画(向下)
    private Animation											hideAnimation;																		// 动画(向上)
    /**
     * Set in onCreate when a saved bundle exists, so bindData keeps the restored imageItems
     * instead of reading the intent's list.
     */
    private boolean												fromSavedState		= false;
    int															maxCount			= 4;

    /**
     * Every wheel in the picker uses the same look, black 16-size text, and only the min..max span
     * passed in changes.
     */
    private NumericWheelAdapter createWheelAdapter(Context context, int min, int max)
    {
        NumericWheelAdapter adapter = new NumericWheelAdapter(context, min, max);
        adapter.setTextColor(Color.BLACK);
        adapter.setTextSize(16);
        return adapter;
    }

    /**
     * 按所选的年、月、日、时、分设置各滚轮的范围和当前项，不超过当前时间
     */
    final synchronized void setupDateTimeWheels(int year, int month, int day, int hour,
            int minute)
    {
        // Calendar.MONTH counts from 0, so one is added to match the 1-based month passed in.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMouth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int dayOfMax = 0;
        List<String> bigMonth = new ArrayList<String>();
        bigMonth.add("1");
        bigMonth.add("3");
        bigMonth.add("5");
        bigMonth.add("7");
        bigMonth.add("8");
        bigMonth.add("10");
        bigMonth.add("12");
        List<String> littleMonth = new ArrayList<String>();
        littleMonth.add("4");
        littleMonth.add("6");
        littleMonth.add("9");
        littleMonth.add("11");
        // Works out how many days the chosen month has, and lowers day if it is past that end; a
        // 31-day month needs no lowering. Example: month 4 with day 31 becomes day 30.
        if (bigMonth.contains(String.valueOf(month)))
        {
            dayOfMax = 31;
        }
        else if (littleMonth.contains(String.valueOf(month)))
        {
            dayOfMax = 30;

            if (day > 30)
            {
                day = 30;
            }
        }
        else
        {
            // Gregorian leap rule: a year divisible by 4 is a leap year unless it is divisible by
            // 100 but not by 400.
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0))
            {
                dayOfMax = 29;

                if (day > 29)
                {
                    day = 29;
                }
            }
            else
            {
                dayOfMax = 28;

                if (day > 28)
                {
                    day = 28;
                }
            }
        }

        int startYear;
        int endMonth;
        int endDay;
        int endHour;
        int endMinute;

        // Compares the chosen fields with now, one at a time from largest to smallest. Each later
        // test runs only when no earlier field was before now. The first field found before now
        // keeps full ranges for all smaller fields, while the larger fields are capped at now and
        // set to now's values.
        if (year < currentYear)
        {
            startYear = currentYear;
            endMonth = 12;
            endDay = dayOfMax;
            endHour = 23;
            endMinute = 59;
        }
        else if (month < currentMouth)
        {
            startYear = currentYear;
            endMonth = currentMouth;
            endDay = dayOfMax;
            endHour = 23;
            endMinute = 59;

            year = currentYear;
        }
        else if (day < currentDay)
        {
            startYear = currentYear;
            endMonth = currentMouth;
            endDay = currentDay;
            endHour = 23;
            endMinute = 59;

            year = currentYear;
            month = currentMouth;
        }
        else if (hour < currentHour)
        {
            startYear = currentYear;
            endMonth = currentMouth;
            endDay = currentDay;
            endHour = currentHour;
            endMinute = 59;

            year = currentYear;
            month = currentMouth;
            day = currentDay;
        }
        else
        {
            // Reached when year, month, day and hour are not before now. Example: now is 14:30 and
            // the choice is 16:45; 45 is not below 30, so minute becomes 30 and hour becomes 14.
            // The hour wheel then spans 0..14 and the minute wheel spans 0..30.
            if (minute < currentMinute)
            {
                startYear = currentYear;
                endMonth = currentMouth;
                endDay = currentDay;
                endHour = currentHour;
                endMinute = currentMinute;
            }
            else
            {
                startYear = currentYear;
                endMonth = currentMouth;
                endDay = currentDay;
                endHour = currentHour;
                endMinute = currentMinute;

                minute = endMinute;
            }

            hour = endHour;
            year = currentYear;
            month = currentMouth;
            day = currentDay;
        }

        // The year wheel always runs from ten years before the current year up to the current
        // year. The month, day, hour and minute wheels end at the caps worked out above.
        yearWheel.setViewAdapter(createWheelAdapter(this, startYear - 10, startYear));
        monthWheel.setViewAdapter(createWheelAdapter(this, 1, endMonth));
        dayWheel.setViewAdapter(createWheelAdapter(this, 1, endDay));
        hourWheel.setViewAdapter(createWheelAdapter(this, 0, endHour));
        minuteWheel.setViewAdapter(createWheelAdapter(this, 0, endMinute));

        // Wheel items are indexes, not values. A year equal to the current year is index 10, month
        // 4 is index 3, and hour and minute are their own index because their wheels start at 0.
        yearWheel.setCurrentItem(year - (startYear - 10));
        monthWheel.setCurrentItem(month - 1);
        dayWheel.setCurrentItem(day - 1);
        hourWheel.setCurrentItem(hour);
        minuteWheel.setCurrentItem(minute);
    }

    final void showDateTimePicker()
    {
        Date date = null;
        try
        {
            // Reads timeString in the same pattern initData uses to write it.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timeString);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        // The deprecated getYear counts from 1900, so 1900 is added to get the calendar year.
        java.sql.Date da = new java.sql.Date(System.currentTimeMillis());
        // Equals the first year on the year wheel, which is the current year minus ten as built by
        // setupDateTimeWheels. Every wheel listener and the confirm listener receive this value.
        final int startYear = da.getYear() + 1900 - 10;
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle("请选择时间");
        View view = this.getLayoutInflater().inflate(com.fenrirel.R.layout.dialog_dataandtime_picker,
                null);
        builder.setCustomView(view);
        final LinearLayout dateLayout = (LinearLayout) view.findViewById(com.fenrirel.R.id.linear_dialog_dataandtime_picker_data);
        final LinearLayout timeLayout = (LinearLayout) view.findViewById(com.fenrirel.R.id.linear_dialog_dataandtime_picker_time);
        RadioButton clockRadioButton = (RadioButton) view.findViewById(com.fenrirel.R.id.rb_dialog_dataandtime_picker_data);
        // The picker opens on the date tab; DateTimeTypeCheckListener switches between dateLayout
        // and timeLayout.
        clockRadioButton.setChecked(true);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(com.fenrirel.R.id.rg_dialog_dataandtime_picker);
        radioGroup.setOnCheckedChangeListener(new DateTimeTypeCheckListener(this, dateLayout,
                timeLayout));
        yearWheel = (WheelView) view.findViewById(com.fenrirel.R.id.wheelview_dialog_dataandtime_year);
        monthWheel = (WheelView) view.findViewById(com.fenrirel.R.id.wheelview_dialog_dataandtime_month);
        dayWheel = (WheelView) view.findViewById(com.fenrirel.R.id.wheelview_dialog_dataandtime_day);
        hourWheel = (WheelView) view.findViewById(com.fenrirel.R.id.wheelview_dialog_dataandtime_hour);
        minuteWheel = (WheelView) view.findViewById(com.fenrirel.R.id.wheelview_dialog_dataandtime_min);
        // The year passed in is always the current year; month, day, hour and minute come from the
        // parsed timeString.
        setupDateTimeWheels(da.getYear() + 1900, date.getMonth() + 1, date.getDate(),
                date.getHours(), date.getMinutes());
        yearWheel.addChangingListener(new YearWheelListener(this, startYear));

        monthWheel.addChangingListener(new MonthWheelListener(this, startYear));
        dayWheel.addChangingListener(new DayWheelListener(this, startYear));
        hourWheel.addChangingListener(new HourWheelListener(this, startYear));

        minuteWheel.addChangingListener(new MinuteWheelListener(this, startYear));
        builder.setPositiveButton("确定", new DateTimeConfirmListener(this, startYear));
        builder.setNegativeButton("取消", new SegmentDialogDismissListener(this));
        CustomDialog dialog = builder.create();
        // Touches outside the dialog do nothing, so only the confirm and cancel buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** 时间 */
    String	timeString;

    /**
     * The flag is put as the string "true", not a boolean, so the caller must read it with
     * getStringExtra.
     */
    private void setChangedResult()
    {
        Intent data = new Intent();
        data.putExtra("isChange", "true");
        setResult(RESULT_OK, data);
    }

    @Override
    public void onSuccess(String tag, Object obj)
    {
        super.onSuccess(tag, obj);
        // The callback tags are plain strings, and each must match the tag the request used.
        if (tag.equals("uploadImage"))
        {
            Pic pic = (Pic) obj;
            uploadedPics.add(pic);

            // Reached once every local image has a URL. The order of uploadedPics follows
            // imageItems because each upload starts only after the previous one succeeds.
            if (uploadedPics.size() == imageItems.size())
            {
                StringBuffer picBuffer = new StringBuffer();
                for (Pic p : uploadedPics)
                {
                    picBuffer.append(p.getPicsrc());
                    picBuffer.append(",");
                }

                String picString = picBuffer.toString();
                // Drops the trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg". At least one
                // pic was just added, so the string is never empty here.
                picString = picString.substring(0, picString.length() - 1);
                // Sends "0" as the segment id, the same value submit sends outside "modify" mode;
                // "modify" sends segment.getFmsid() instead.
                segmentApi.submitSegment(foodMemory.getFmid(), "0",
                        descriptionEdit.getText().toString().trim(), selectedBiz.getBid(),
                        timeString, foodMemory.getName(), selectedBiz.getAddress(),
                        selectedBiz.getLongitude() + "", selectedBiz.getLatitude() + "", picString);
            }
            else
            {
                // 依次上传下一张图片
                ImageUploader imageUploader = new ImageUploader(this, this);
                // The next image to send is at index uploadedPics.size(): after the first success
                // that is index 1, and submit already sent index 0. The path
                // returned by ImageUtils.compressImage is uploaded, not the original file.
                String path = ImageUtils.compressImage(imageItems.get(uploadedPics.size()).imagePath, 800);
                File file = new File(path);
                imageUploader.uploadImage(file, 2);
            }

        }
        else if (tag.equals("submitSegment"))
        {
            // Saving and deleting both end the same way: hide the loading dialog, mark the result
            // as changed so the caller can refresh, then close.
            if (loadingDialog != null && loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
            setChangedResult();
            finish();
        }
        else if (tag.equals("deleteFoodMemory"))
        {
            if (loadingDialog != null && loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
            setChangedResult();
            finish();
        }
    }

    @Override
    public void onError(String tag, Object obj)
    {
        super.onError(tag, obj);

        // A failure only hides the loading dialog and the screen stays open. For "uploadImage" the
        // chain stops there, and the pics already uploaded stay in uploadedPics until the next
        // submit clears it.
        if (tag.equals("submitSegment") || tag.equals("deleteFoodMemory"))
        {
            if (loadingDialog != null && loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
        }
        if (tag.equals("uploadImage"))
        {
            if (loadingDialog != null && loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void initViews()
    {
        inflateContent(com.fenrirel.R.layout.activity_newrecord);
        setTitleBarLayout(com.fenrirel.R.layout.titlebar_newrecordactivity);
        imageGrid = (GridView) findViewById(com.fenrirel.R.id.gridview_acitivity_newrecord);
        // cancelText, uploadText and selectRecordLayout come from the custom title bar; the other
        // views come from the content layout.
        cancelText = (TextView) getTitleBar().findViewById(com.fenrirel.R.id.text_title_newrecord_cancle);
        uploadText = (TextView) getTitleBar().findViewById(com.fenrirel.R.id.text_titlebar_newrecord_upload);
        recordNameText = (TextView) findViewById(com.fenrirel.R.id.text_title_newrecord_recordname);
        selectRecordLayout = (LinearLayout) getTitleBar().findViewById(com.fenrirel.R.id.linear_title_newrecord_selectrecord);
        themeText = (TextView) findViewById(com.fenrirel.R.id.text_activity_submitsegment_theme);
        descriptionEdit = (EditText) findViewById(com.fenrirel.R.id.EditText_activity_newrecord);
        locationText = (TextView) findViewById(com.fenrirel.R.id.text_activity_submitsegment_location);
        timeText = (TextView) findViewById(com.fenrirel.R.id.text_activity_submitsegment_time);
        deleteImage = (ImageView) findViewById(com.fenrirel.R.id.img_activity_submitsegment_delete);
    }

    @Override
    public void initData()
    {
        // Paired with ActivityManager2.getInstance().release() in onDestroy.
        ActivityManager2.getInstance().init(this);
        segmentApi = new FoodMemoryApi(this, this);
        Bundle bundle = getIntent().getExtras();
        mode = bundle.getString("type");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String date = df.format(new Date(System.currentTimeMillis()));// 当前系统时间
        // Defaults the segment time to now; bindData replaces it with the stored occurtime in
        // "modify" mode.
        timeString = date;
        // Thumbnail edge of 63dp converted to pixels for this screen's density.
        thumbSize = DensityUtil.dp2px(this, 63);
    }

    @Override
    public void bindData()
    {
        // 如果是修改模式
        if (mode.equals("modify"))
        {
            recordNameText.setText("修改食记");
            deleteImage.setVisibility(View.VISIBLE);
            // The passed segment supplies the place, pictures, time and description shown for
            // editing.
            segment = (FoodMemorySegment) getIntent().getExtras().getSerializable("segment");
            selectedBiz = segment.getBiz();
            picAdapter = new PicGridAdapter(this, segment.getPicsrc(), thumbSize);
            imageGrid.setAdapter(picAdapter);

            locationText.setText(segment.getBiz().getAddress());
            timeString = segment.getOccurtime();
            descriptionEdit.setText(segment.getDescription());
            // Uses the theme held by the application object. If it is null the theme text is
            // empty, and submit stops with the "请选择主题" tip.
            foodMemory = ((MainApplication) getApplication()).foodMemory;
            String themeString = foodMemory != null ? foodMemory.getName() + "" : "";
            themeText.setText(themeString);

            // The theme cannot be changed here in "modify" or "add" mode.
            themeText.setEnabled(false);
        }
        else if (mode.equals("add"))
        {
            recordNameText.setText("添加记录");
            // After recreation the restored imageItems are kept instead of the intent's list.
            if (!fromSavedState)
            {
                imageItems = (List<ImageItem>) getIntent().getExtras().getSerializable("imageItems");
            }
            foodMemory = ((MainApplication) getApplication()).foodMemory;
            imageAdapter = new ImageGridAdapter(this, imageItems, thumbSize);
            imageGrid.setAdapter(imageAdapter);
            String themeString = foodMemory != null ? foodMemory.getName() + "" : "";
            themeText.setText(themeString);
            themeText.setEnabled(false);
        }
        else if (mode.equals("new"))
        {
            recordNameText.setText("新建食记");
            List<ImageItem> extraImageItems = (List<ImageItem>) getIntent().getExtras().getSerializable("imageItems");
            // The intent's list is optional here; without it imageItems stays the empty list from
            // its field.
            if (!fromSavedState && extraImageItems != null)
            {
                imageItems = extraImageItems;
            }
            // A default theme name and fmid "0" let submit pass the theme check without a choice.
            foodMemory.setName("我的美食记忆");
            foodMemory.setFmid("0");
            // page is never assigned in the shown code, so it keeps its int default of 0. The
            // reply goes only to super.onSuccess, since this class's onSuccess acts on just three
            // tags.
            segmentApi.getUserPublishList(PrefUtils.getString("uid", ""), page, pageSize);
            imageAdapter = new ImageGridAdapter(this, imageItems, thumbSize);
            imageGrid.setAdapter(imageAdapter);
        }

        // 设置当前时间
        timeText.setText(timeString);
        // showAnimation slides a view down from one of its own heights above into place;
        // hideAnimation slides it back up. setFillAfter keeps each at its end position once it
        // finishes.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(300);
        showAnimation.setFillAfter(true);
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        hideAnimation.setDuration(300);
        hideAnimation.setFillAfter(true);
    }

    @Override
    public void bindListeners()
    {
        uploadText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        // The delete, theme, location, time and photo handlers are separate classes, each given
        // this activity.
        deleteImage.setOnClickListener(new SegmentDeleteClickListener(this));

        themeText.setOnClickListener(new SelectThemeClickListener(this));
        locationText.setOnClickListener(new SelectLocationClickListener(this));
        timeText.setOnClickListener(new PickerClickListener(this));
        imageGrid.setOnItemClickListener(new PhotoItemClickListener(this));

    }

    /**
     * 校验输入后上传图片并提交食记
     */
    public void submit()
    {
        // Checks description, then theme, then place. The first gap shows a 1.5-second tip under
        // the title bar and returns before any request is sent.
        if (descriptionEdit.getText().toString().trim().equals(""))
        {
            new SlideTip(this, "请填写食记描述", 1500, getTitleBar()).show().setStyle(1);
            return;
        }
        else if (themeText.getText().toString().trim().equals(""))
        {
            new SlideTip(this, "请选择主题", 1500, getTitleBar()).show().setStyle(1);
            return;
        }
        else if (selectedBiz == null)
        {
            new SlideTip(this, "请填选择食记位置", 1500, getTitleBar()).show().setStyle(1);
            return;
        }

        // "modify" uploads nothing; it resubmits the segment's existing picture URLs joined by
        // commas.
        if (mode.equals("modify"))
        {
            List<Pic> pics = segment.getPicsrc();
            StringBuilder sb = new StringBuilder();
            for (Pic pic : pics)
            {
                sb.append(pic.getPicsrc());
                sb.append(",");
            }
            String thumb = sb.toString();

            // An empty picture list leaves thumb empty, and the trailing-comma trim is skipped.
            if (thumb.length() > 0)
            {
                thumb = thumb.substring(0, thumb.length() - 1);
            }
            segmentApi.submitSegment(foodMemory.getFmid(), segment.getFmsid(), descriptionEdit.getText().toString().trim(), selectedBiz.getBid(),
                    timeString, foodMemory.getName(), selectedBiz.getAddress(), selectedBiz.getLongitude() + "", selectedBiz.getLatitude() + "", thumb);
        }
        else
        {
            // Cleared so a retry after a failed upload starts again at index 0, and the size check
            // in onSuccess counts only this attempt.
            uploadedPics.clear();


            if (!imageItems.isEmpty())
            {
                ImageUploader imageUploader = new ImageUploader(this, this);
                // Only the first image is sent here; onSuccess sends the rest one by one.
                String path = ImageUtils.compressImage(imageItems.get(0).imagePath, 800);
                File file = new File(path);
                imageUploader.uploadImage(file, 2);
            }
            else
            {
                // With no local images, the segment is submitted at once with an empty picture
                // string.
                segmentApi.submitSegment(foodMemory.getFmid(), "0", descriptionEdit.getText().toString().trim(), selectedBiz.getBid(), timeString,
                        foodMemory.getName(), selectedBiz.getAddress(), selectedBiz.getLongitude() + "", selectedBiz.getLatitude() + "", "");
            }
        }
        // Shown after the first request starts; the matching onSuccess or onError branch dismisses
        // it.
        loadingDialog = DensityUtil.showLoadingDialog(this);
    }

    /**
     * 选择上传照片方式对话框
     */
    public void addPhoto()
    {
        final AlertDialog dlg = new AlertDialog.Builder(SubmitSegmentActivity.this).create();
        // show() runs before setContentView so the custom picker view replaces the AlertDialog's
        // default content.
        dlg.show();

        View pickerView = LayoutInflater.from(this).inflate(
                com.fenrirel.R.layout.newrecord_dialog_layout, null);
        Button cameraButton = (Button) pickerView.findViewById(com.fenrirel.R.id.item_popupwindows_camera);
        Button albumButton = (Button) pickerView.findViewById(com.fenrirel.R.id.item_popupwindows_localPhoto);
        Button cancelButton = (Button) pickerView.findViewById(com.fenrirel.R.id.item_popupwindows_cancel);
        cameraButton.setVisibility(View.VISIBLE);
        albumButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        albumButton.setOnClickListener(new AlbumPickClickListener(this, dlg));
        cameraButton.setOnClickListener(new CameraListener(this, dlg));
        cancelButton.setOnClickListener(new DialogCancelClickListener(this, dlg));
        dlg.setContentView(pickerView);
        Window window = dlg.getWindow();
        // The sheet sits at the bottom of the screen, 144dp tall and as wide as the display.
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = DensityUtil.dp2px(this, 144);
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
        window.setWindowAnimations(com.fenrirel.R.style.dialogAminbuttom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // These four numeric request codes ignore resultCode. They rely on the photo file existing
        // or data being non-null to tell a real result from a cancel.
        if (requestCode == 12579)
        {
            // The camera was told to write to picTempPath; after a cancel no file exists and
            // nothing is added.
            if (FileUtils.exists(picTempPath))
            {
                ImageItem item = new ImageItem();
                item.imagePath = picTempPath;
                // "-100" marks camera photos so the album branch below can keep them.
                item.imageId = "-100";
                imageItems.add(item);
                imageAdapter.notifyDataSetChanged();
            }
        }
        else if (requestCode == 16675)
        {
            if (data != null)
            {
                List<ImageItem> tempItems = (List<ImageItem>) data.getSerializableExtra("imageItems");

                List<ImageItem> tmpItems = new ArrayList<ImageItem>();

                // 保留拍照得到的图片
                for (ImageItem i : imageItems)
                {
                    if (i.imageId.equals("-100"))
                    {
                        tmpItems.add(i);
                    }
                }


                // The album's selection replaces the list and camera photos follow it. Example:
                // camera photo C plus album result [A, B] gives [A, B, C].
                imageItems.clear();
                imageItems.addAll(tempItems);
                imageItems.addAll(tmpItems);

                imageAdapter.notifyDataSetChanged();
                return;
            }

        }
        else if (requestCode == 20771)
        {
            if (data != null)
            {
                Bundle bundle = data.getExtras();
                String fmid = bundle.getString("fmid");
                String name = bundle.getString("name");
                FoodMemory newfoodMemory = new FoodMemory();
                newfoodMemory.setFmid(fmid);
                newfoodMemory.setName(name);
                // Only foodMemory is replaced; themeText keeps its current text in this branch.
                foodMemory = newfoodMemory;
            }

        }
        else if (requestCode == 24867)
        {
            if (data != null)
            {
                Bundle extras = data.getExtras();
                // The chosen place feeds submit's location check and the biz fields sent with the
                // segment.
                selectedBiz = (Biz) extras.getSerializable("biz");
                locationText.setText(selectedBiz.getAddress());

            }
        }
        // 选择主题，返回点击上传时后

        else if (requestCode == requestSelectFood && resultCode == RESULT_OK && data != null)
        {
            foodMemory = (FoodMemory) data.getSerializableExtra("fm");
            if (foodMemory != null)
            {
                themeText.setText(foodMemory.getName() + "");
            }

        }
        else if (requestCode == requestImageList && resultCode == RESULT_OK && data != null)
        {
            List<String> showImageItems = (List<String>) data.getSerializableExtra("imageUrlList");
            if (showImageItems != null)
            {

                // Keeps only items whose path is in the returned list, in the returned list's
                // order. Example: items a, b, c with returned paths [b, a] gives [b, a].
                List<ImageItem> newImageItems = new ArrayList<ImageItem>();
                for (int s = 0; s < showImageItems.size(); s++)
                {
                    for (int i = 0; i < imageItems.size(); i++)
                    {
                        if (showImageItems.get(s).equals(imageItems.get(i).imagePath))
                        {
                            newImageItems.add(imageItems.get(i));
                        }
                    }
                }
                imageItems.clear();
                imageItems.addAll(newImageItems);

                // The adapter notified depends on mode: "modify" notifies picAdapter, while "add"
                // and "new" notify imageAdapter.
                if (mode.equals("modify"))
                {
                    picAdapter.notifyDataSetChanged();
                }
                else if (mode.equals("add"))
                {
                    imageAdapter.notifyDataSetChanged();
                }
                else if (mode.equals("new"))
                {
                    imageAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case com.fenrirel.R.id.text_title_newrecord_cancle:
                // Closing through cancel sets no result, so the caller does not receive the
                // "isChange" flag.
                finish();
                break;
            case com.fenrirel.R.id.text_titlebar_newrecord_upload:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            // Restores the camera output path and the image list, and flags the restore for
            // bindData.
            fromSavedState = true;
            picTempPath = savedInstanceState.getString("picTempPath", null);
            imageItems = (List<ImageItem>) savedInstanceState.getSerializable("imageItems");
        }
    }

    @Override
    protected void onDestroy()
    {
        // Empties the image buckets held on the application object when this screen ends.
        if (((MainApplication) getApplication()).imageBuckets != null)
        {
            ((MainApplication) getApplication()).imageBuckets.clear();
        }
        ActivityManager2.getInstance().release();
        super.onDestroy();

    }

    @Override
    @SuppressLint("NewApi")
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // Restores the same two values as onCreate, before the superclass restores the view state.
        picTempPath = savedInstanceState.getString("picTempPath", null);
        imageItems = (List<ImageItem>) savedInstanceState.getSerializable("imageItems");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putString("picTempPath", picTempPath);
        // The cast requires imageItems to be a Serializable list, such as the ArrayList it starts
        // as.
        outState.putSerializable("imageItems", (Serializable) imageItems);
        super.onSaveInstanceState(outState);
    }
}
