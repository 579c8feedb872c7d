/*
 * Drives the settings screen. initViews finds the rows and the push switch, initData builds the
 * PushApi presenter, loads the rotate animation and restores the switch from the "push_on"
 * preference, bindData shows the trimmed version name, and bindListeners gives each row its click
 * listener. Results of the "checkVersion" request come back through onSuccess, which shows either
 * a short up-to-date tip or an update dialog. They also come back through onFinish, which clears
 * the checkingVersion flag and stops the icon animation.
 */
package com.fenrirel.activity;

import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.PushApi;
import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.customview.switchbutton.SwitchButton;
import com.fenrirel.models.VersionUpdate;
import com.fenrirel.util.AppInfoHelper;
import com.fenrirel.util.PrefUtils;

public class MoreActivity extends BaseActivity {

	private LinearLayout searchLayout;

	private RelativeLayout aboutLayout, checkVersionLayout, feedbackLayout;

	private SwitchButton pushSwitch;

	/**
	 * Message code handled in onMessage; a message with this what turns the stored push preference
	 * off.
	 */
	private final int pushMessageWhat = 1;

	private TextView versionText;
	ImageView versionIcon;
	Animation rotateAnimation;
	boolean checkingVersion;
	PushApi versionPresenter;

	@Override
	protected void onMessage(Message info) {
		switch (info.what) {
		case pushMessageWhat:
			// Only the preference is written here; the switch widget itself is left as it is.
			PrefUtils.putBoolean("push_on", false);
			break;
		default:
			break;
		}
		super.onMessage(info);
	}

	@Override
	public void onSuccess(String method, Object info) {
		super.onSuccess(method, info);
		if (method.equals("checkVersion")) {
			VersionUpdate versionUpdate = (VersionUpdate) info;
			// An empty client version means the server offers no newer build, so only a 1.5 second
			// tip under the title bar is shown.
			if (versionUpdate.getClientversion().equals("")) {
				SlideTip slideTip = new SlideTip(this, "已经是最新版本了", 1500,
						getTitleBar());
				slideTip.show().setStyle(0);
			} else {
				final DialogBuilder builder = new DialogBuilder(this);
				builder.setTitle("更新");
				// The text is the server message, the new version, a line break, the change log,
				// then a blank line and a question asking whether to update.
				builder.setMessage(versionUpdate.getMessage()
						+ versionUpdate.getClientversion() + "\n"
						+ versionUpdate.getChangeLog() + "\n\n是否更新?");
				builder.setPositiveButton("确定",
						new VersionUpdateDialogListener(this, versionUpdate));
				builder.setNegativeButton("取消",
						new DismissDialogListener(this));
				CustomDialog dialog = builder.create();
				// A tap outside does not close the dialog, so the user has to pick one of the two
				// buttons.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}

		}
	}

	@Override
	public void onFinish(String method, Object info) {
		super.onFinish(method, info);
		if (method.equals("checkVersion")) {
			// Reset in onFinish rather than onSuccess, so both outcomes shown there, the tip and
			// the dialog, end with the flag cleared and the icon still.
			checkingVersion = false;
			versionIcon.clearAnimation();
		}
	}

	@Override
	public void initViews() {
		inflateContent(R.layout.fragment_more);
		setTitleBarLayout(R.layout.titlebar_moreactivity);
		searchLayout = (LinearLayout) findViewById(R.id.titlebar_moreactivitysearch_linearlayout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.relative_feedback);
		aboutLayout = (RelativeLayout) findViewById(R.id.relative_about);
		checkVersionLayout = (RelativeLayout) findViewById(R.id.relative_activity_more_checkversion);
		
		versionIcon = (ImageView) findViewById(R.id.img_checkversion);
		versionText = (TextView) findViewById(R.id.text_version);
		pushSwitch = (SwitchButton) findViewById(R.id.switchButton_moreactivity);

	}

	@Override
	public void initData() {
		versionPresenter = new PushApi(this, this);
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		// Uses the switch found in initViews, so initViews must run first; with no stored value
		// the switch starts checked.
		pushSwitch.setChecked(PrefUtils.getBoolean("push_on", true));
	}

	@Override
	public void bindData() {
		versionText.setText(AppInfoHelper.getVersionName(this).substring(0, 5));
	}

	@Override
	public void bindListeners() {
		searchLayout.setOnClickListener(new MoreBackClickListener(this));
		// 关于
		aboutLayout.setOnClickListener(new MoreAboutClickListener(this));
		// 意见反馈
		feedbackLayout.setOnClickListener(new MoreFeedbackClickListener(this));
		// 检查更新
		checkVersionLayout.setOnClickListener(new MoreUpdateClickListener(this));
		pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
	}

}
