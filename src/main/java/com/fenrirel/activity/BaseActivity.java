/*
 * Base class for the app's screens. onCreate sets up a shared frame with a title bar, a content
 * area, a notice strip and a view behind the title bar, then calls the subclass hooks in a fixed
 * order. It registers a receiver for push broadcasts that shows a dialog, and it starts a location
 * client if a subclass asks for one. The ActionCallback error method turns request errors into
 * sliding tips that stay longer for longer messages. onResume reloads user data when the login
 * flag is set but the application holds no user, and onDestroy undoes what onCreate set up.
 */
package com.fenrirel.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.fenrirel.R;
import com.fenrirel.api.ApiRequest;
import com.fenrirel.api.UserApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.MarqueeTextView;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.customview.swipeBackLayout.SwipeBackBaseActivity;
import com.fenrirel.image.ErrorMessages;
import com.fenrirel.models.PushMessage;
import com.fenrirel.core.ActionCallback;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.util.AppManager;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.PrefUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends SwipeBackBaseActivity implements ActionDispatcher, ActionCallback
{
    private FrameLayout       titleBar;
    
    private FrameLayout       contentLayout;
    
    private RelativeLayout    noticeLayout;
    
    private MarqueeTextView   noticeText;
    
    private View              titleBehindView;
    
    protected LocationClient  locationClient;
    
    protected Handler         handler;
    
    private UserApi           userInfoRequest;
    
    /**
     * Set by PushMessageReceiver just before showPushDialog. It is read by showPushDialog,
     * PushDetailClickListener and onActivityResult.
     */
    PushMessage               pushMessage;
    
    /**
     * Request code that PushDetailClickListener passes to DensityUtil.checkLogin; onActivityResult
     * matches results against it.
     */
    public final int          loginRequestCode = 15;
    
    /**
     * Read once during onCreate by startLocation, so setting it after onCreate starts no client.
     */
    private boolean           needLocation     = false;
    
    /**
     * Builds the push dialog from pushMessage, which must already be set. The detail button
     * receives page to choose which screen to open. Touching outside the dialog does not close it.
     */
    void showPushDialog(String page)
    {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle("推送");
        builder.setMessage(pushMessage.getMessage() + "");
        builder.setPositiveButton("详情", new PushDetailClickListener(this, page));
        builder.setNegativeButton("取消", new PushCancelClickListener(this));
        
        CustomDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    
    /**
     * Created with the activity, registered at the end of onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver pushReceiver = new PushMessageReceiver(this);
    
    private void registerPushReceiver()
    {
        // Only broadcasts with this action reach the receiver, which checks the action again
        // itself.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.fenrirel.push");
        registerReceiver(pushReceiver, iFilter);
    }
    
    /**
     * Does nothing unless setNeedLocation(true) ran before this step of onCreate, that is in
     * initViews, loadData or initData.
     */
    private void startLocation()
    {
        // 定位
        if (needLocation)
        {
            // A new client is made for each activity that asks. LocationReceiveListener stops it
            // after the first non-null fix.
            locationClient = new LocationClient(getApplicationContext());
            
            locationClient.registerLocationListener(new LocationReceiveListener(this));
            
            // Options are the gcj02 coordinate type, a 1000 ms scan span, high-accuracy mode and
            // address lookup, so fixes carry street and city.
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("gcj02");// 设置坐标系类型
            option.setScanSpan(1000);
            option.setLocationMode(LocationMode.Hight_Accuracy);
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            this.locationClient.start();
        }
    }
    
    /**
     * Called by BaseHandler for each message that handler handles. Subclasses override it to
     * react.
     */
    protected void onMessage(Message msg)
    {
        
    }
    
    /**
     * Called by LocationReceiveListener with a non-null fix just before the client is stopped.
     */
    protected void onLocationReceived(BDLocation location)
    {
        
    }
    
    @Override
    public void onSuccess(String methodTag, Object object)
    {
        
    }
    
    @Override
    public void onFinish(String methodTag, Object object)
    {
        
    }
    
    public TextView setNoticeText(String text)
    {
        noticeText.setText(text);
        return noticeText;
    }
    
    /**
     * For "serverError" and "exception" the object is the message text; for "volleyError" it is a
     * VolleyError turned into text by ErrorMessages. Any other tag shows nothing. The tip's time
     * grows with message length: a null or 9-character message gets 1500 ms, 25 characters get
     * 3500 ms and 30 or more get 5000 ms.
     */
    @Override
    public void onError(String methodTag, Object object)
    {
        if (methodTag.equals("serverError") || methodTag.equals("exception"))
        {
            String errorMsg = (String)object;
            int duration = 1500;
            // 根据字数设置显示时间
            if (errorMsg != null && errorMsg.length() >= 30)
            {
                duration = 5000;
            }
            else if (errorMsg != null && errorMsg.length() >= 20)
            {
                duration = 3500;
            }
            else if (errorMsg != null && errorMsg.length() >= 10)
            {
                duration = 2500;
            }
            SlideTip slideTip = new SlideTip(this, errorMsg, DensityUtil.dp2px(this, 48f), duration);
            // Server and exception errors use tip style 1; network errors use style 2.
            slideTip.show().setStyle(1);
        }
        else if (methodTag.equals("volleyError"))
        {
            
            String errorMsg = ErrorMessages.getErrorMessage((VolleyError)object);
            int duration = 1500;
            if (errorMsg != null && errorMsg.length() >= 30)
            {
                duration = 5000;
            }
            else if (errorMsg != null && errorMsg.length() >= 20)
            {
                duration = 3500;
            }
            else if (errorMsg != null && errorMsg.length() >= 10)
            {
                duration = 2500;
            }
            SlideTip slideTip = new SlideTip(this, errorMsg, DensityUtil.dp2px(this, 48f), duration);
            slideTip.show().setStyle(2);
        }
    }
    
    protected void setNeedLocation(boolean needLocation)
    {
        this.needLocation = needLocation;
    }
    
    @Override
    public void onStart(String methodTag, Object object)
    {
        
    }
    
    /**
     * Inflate activity layout
     * 
     * @param layoutResId
     *            resource id of layout
     */
    protected void inflateContent(int layoutResId)
    {
        // The layout is attached inside the content frame. Subclasses call this instead of
        // setContentView, because onCreate has already set the base layout.
        LayoutInflater.from(this).inflate(layoutResId, contentLayout);
    }
    
    /**
     * set title bar view
     * 
     * @param resId
     *            resource id of layout
     */
    public void setTitleBarLayout(int resId)
    {
        // Removing the old views first keeps just one title layout in the bar.
        titleBar.removeAllViews();
        LayoutInflater.from(this).inflate(resId, titleBar);
    }
    
    /**
     * Finds the screen's views; runs first.
     */
    protected void initViews()
    {
        
    }
    
    /**
     * Runs after initViews, before initData.
     */
    protected void loadData()
    {
        
    }
    
    protected void initData()
    {
        
    }
    
    /**
     * Fills the views or sets their adapters; runs after initData and the location start.
     */
    protected void bindData()
    {
        
    }
    
    /**
     * Sets the listeners; runs last.
     */
    protected void bindListeners()
    {
        
    }
    
    protected void showTitleBar()
    {
        titleBar.setVisibility(View.VISIBLE);
    }
    
    protected void hideTitleBar()
    {
        titleBar.setVisibility(View.GONE);
        hideTitleBehind();
    }
    
    /**
     * hide the background view behind titlebar
     * */
    protected void hideTitleBehind()
    {
        titleBehindView.setVisibility(View.GONE);
    }
    
    public void showNotice()
    {
        noticeLayout.setVisibility(View.VISIBLE);
    }
    
    public ViewGroup getTitleBar()
    {
        return titleBar;
    }
    
    /**
     * Cancels every pending request through a new ApiRequest. Any exception is ignored, so
     * onDestroy goes on.
     */
    public void sendRequest()
    {
        try
        {
            new ApiRequest(this, this, "").cancelAllRequests();
        }
        catch (Exception e)
        {
        }
    }
    
    /**
     * set view for title bar
     * 
     * @param view
     */
    public void setTitleBar(View view)
    {
        titleBar.removeAllViews();
        titleBar.addView(view);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // After a successful login started under loginRequestCode, a pending push opens its
        // red-envelope detail screen, but only if the login flag is now set.
        if (requestCode == this.loginRequestCode)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                if (pushMessage != null)
                {
                    if (PrefUtils.getBoolean("islogin", false))
                    {
                        Intent intent = new Intent(this, MyRedEnvelopeInfoAcitivity.class);
                        intent.putExtra("reid", pushMessage.getId());
                        startActivity(intent);
                    }
                }
            }
        }
        // The superclass still sees every result, including the login one.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registering with AppManager lets PushMessageReceiver check whether this is the current
        // activity.
        AppManager.getInstance().pushActivity(this);
        setContentView(R.layout.activity_baseactivity);
        titleBar = (FrameLayout)findViewById(R.id.activity_base_titlebar);
        contentLayout = (FrameLayout)findViewById(R.id.activity_base_content);
        noticeLayout = (RelativeLayout)findViewById(R.id.activity_base_notice);
        noticeText = (MarqueeTextView)findViewById(R.id.textview_activity_base_notice);
        titleBehindView = findViewById(R.id.activity_base_titlebehind);
        // The handler exists before the hooks run, so subclasses can use it in initViews and
        // later.
        handler = new BaseHandler(this);
        // The default title layout is set here; subclasses may replace it with setTitleBarLayout
        // or setTitleBar.
        setTitleBarLayout(R.layout.msj_base_titlebar);
        showTitleBar();
        // Hook order is fixed: initViews, loadData, initData, location start, bindData,
        // bindListeners. The push receiver is registered last.
        initViews();
        loadData();
        initData();
        startLocation();
        bindData();
        bindListeners();
        registerPushReceiver();
    }
    
    @Override
    protected void onDestroy()
    {
        // locationClient stays null when no location was requested.
        if (locationClient != null)
        {
            locationClient.stop();
        }
        // Matches the registration at the end of onCreate.
        unregisterReceiver(pushReceiver);
        // Removes this activity from AppManager, then cancels pending requests before the
        // superclass finishes.
        AppManager.getInstance().finishActivity(this);
        sendRequest();
        super.onDestroy();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("SplashScreen");
        MobclickAgent.onResume(this);
        
        // If the login flag is set but the application lost its user object, the user data is
        // loaded again using the stored uid.
        if (PrefUtils.getBoolean("islogin", false))
        {
            MainApplication application = (MainApplication)getApplication();
            if (application.user == null)
            {
                userInfoRequest = new UserApi(this, this);
                userInfoRequest.loadUserData(PrefUtils.getString("uid", ""));
            }
        }
    }
}
