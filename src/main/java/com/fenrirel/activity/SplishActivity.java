/*
 * Shows the splash logo with a short zoom-out and then opens the next screen. onCreate starts the
 * contact-sync and push services, creates the storage directories, sets a default city and clears
 * notifications. jumpNext chooses the guide screen on first run and the main screen otherwise. It
 * passes along red-envelope link data or push extras and then finishes the splash.
 */
package com.fenrirel.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.service.ContacterSyncService;
import com.fenrirel.service.MSJPushService;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.PrefUtils;

/**
 * 启动画面
 */
public class SplishActivity extends BaseActivity {
    private ImageView logoView;
    private ScaleAnimation scaleAnimation;
    /**
     * Ensures navigation and finish() run at most once per instance, however many times
     * jumpNext is called.
     */
    private boolean jumped = false;    //跳转


    final void jumpNext() {
        if (!jumped) {
            jumped = true;
            // The flag defaults to true, so a fresh install sees LaunchActivity. It is set to
            // false after that start, so later launches go to MainActivity.
            if (PrefUtils.getBoolean("isfrist", true)) {///是否是第一次进入，如果是则进入引导界面
                Intent intent = new Intent();
                intent.setClass(this, LaunchActivity.class);
                startActivity(intent);
                PrefUtils.putBoolean("isfrist", false);
            } else {
                Intent intent = new Intent(SplishActivity.this, MainActivity.class);

                Intent it = getIntent();
                String url = it.getDataString();

                // A red-envelope message link opens the main screen flagged as a push. Other
                // launches forward the incoming extras only when they are themselves marked as
                // push.
                if (it != null && url != null && url.startsWith("http://api.food-app.example/redenvelope/msg")) {
                    if (url.indexOf("reid=") != -1) {
                        // Takes the value after "reid=" up to the next "&". For "...msg?reid=42" and
                        // for "...reid=42&x=1" it gives "42".
                        String reid = url.substring(url.indexOf("reid=") + 5);
                        // Without an "&", the rest of the link after "reid=" is the value.
                        if (reid.indexOf('&') != -1) {
                            reid = reid.substring(0, reid.indexOf('&'));
                        }
                        intent.putExtra("reid", reid);
                        intent.putExtra("type", "1");
                    }
                    intent.putExtra("isPush", true);
                } else {
                    if (it != null && it.getBooleanExtra("isPush", false)) {//判断推送
                        // Copies every extra of the launching intent, so the main screen receives
                        // the push payload unchanged.
                        intent.putExtras(it.getExtras());
                    }
                }
                startActivity(intent);
            }
            // Runs on both branches, so the splash never stays on the back stack.
            finish();
        }
    }


    @Override
    public void onFinish(String tag, Object data) {
        super.onFinish(tag, data);
    }

    @Override
    public void initViews() {
        inflateContent(R.layout.activity_splish);
        hideTitleBar();
        logoView = (ImageView) findViewById(R.id.activity_splish_img);
    }

    @Override
    public void initData() {
        // Scales the logo from 110% to 100% about its own centre over one second.
        scaleAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
    }

    @Override
    public void bindData() {
    }

    @Override
    public void bindListeners() {
        logoView.setOnClickListener(new SplashClickListener(this));
        scaleAnimation.setAnimationListener(new SplashAnimationListener(this));
    }


    private void registerPushReceiver() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setFeatureEnabled(false);
        Intent alarmService = new Intent(this, ContacterSyncService.class);
        startService(alarmService);
        startService(new Intent(this, MSJPushService.class));
        if (!PrefUtils.getBoolean("islogin", false)) {
            // Without a login, the push token preference is set to a fixed value before the push
            // service is launched.
            PrefUtils.putString("pushtoken", "foodapp");
        }
        MSJPushService.launch(getApplicationContext());
        //检查存储目录
        FileUtils.checkDir(StoragePaths.appRootDir);
        // Each call is given a directory path from StoragePaths, and all seven are checked before
        // any later screen runs.
        FileUtils.checkDir(StoragePaths.cameraFileDir);
        FileUtils.checkDir(StoragePaths.toBeUpdatedDir);
        FileUtils.checkDir(StoragePaths.blurImageDir);
        FileUtils.checkDir(StoragePaths.imageCacheDir);
        FileUtils.checkDir(StoragePaths.viewDataCacheDir);
        FileUtils.checkDir(StoragePaths.downloadDir);
        registerPushReceiver();
        // logoView and scaleAnimation must already be set up at this point, or attaching the
        // animation fails.
        logoView.setAnimation(scaleAnimation);
        ((MainApplication) this.getApplication()).setCurrentCity("北京");//默认的城市是北京
        //清除通知
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
    }
}
