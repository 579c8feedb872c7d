/*
 * Base class for this package's fragments that runs subclass hooks in a fixed order across the
 * lifecycle. It can also start a Baidu location client, show a SlideTip for failed requests and
 * report page start and end to Umeng. onCreate runs initData, starts location if enabled, creates
 * the FrameLayout container and calls inflateTitleBar. onActivityCreated then runs findViews,
 * initExtras, bindAdapter and bindListeners in that order. When the fragment becomes visible to
 * the user, setUserVisibleHint hands the container to the host BaseActivity as its title bar.
 * Teardown cancels requests in onDestroyView and stops the location client in onDestroy.
 */
package com.fenrirel.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenrirel.activity.BaseActivity;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.core.ActionCallback;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.api.ApiRequest;
import com.fenrirel.image.ErrorMessages;
import com.fenrirel.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment implements ActionDispatcher,ActionCallback {
     protected FrameLayout container;
     protected Handler handler = new FragmentHandler(this);
     protected LocationClient locationClient;
     /**
      * Read only by startLocation during onCreate, so setLocationEnabled(true) must be called
      * before onCreate runs or location never starts.
      */
     private boolean locationEnabled = false;
     /**
      * Defaults to true; when false, setUserVisibleHint never pushes this fragment's container
      * into the activity's title bar.
      */
     private boolean titleBarEnabled = true;

     /**
      * Builds the client on the application context and registers a LocationReceiver bound to this
      * fragment. It asks for gcj02 coordinates every 1000 ms in high-accuracy mode, with
      * addresses. When location is disabled, locationClient stays null, which onDestroy checks.
      */
     private void startLocation() {
          if (this.locationEnabled) {
               this.locationClient = new LocationClient(getActivity().getApplicationContext());
               this.locationClient.registerLocationListener(new LocationReceiver(this));
               LocationClientOption option = new LocationClientOption();
               option.setCoorType("gcj02");
               option.setScanSpan(1000);
               option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
               option.setIsNeedAddress(true);
               this.locationClient.setLocOption(option);
               this.locationClient.start();
          }
     }

     /**
      * Casts the host to BaseActivity, so a host of any other type throws ClassCastException here.
      */
     public void applyTitleBar() {
          ((BaseActivity) getActivity()).setTitleBar(this.container);
     }

     /**
      * Builds an ApiRequest with this fragment as callback and an empty string, then cancels all
      * requests through it. Any exception is swallowed so view teardown still completes.
      */
     public void cancelRequest() {
          try {
               ApiRequest request = new ApiRequest(getActivity(), this, "");
               request.cancelAllRequests();
          } catch (Exception e) {
          }
     }

     /**
      * Hook that runs second in onActivityCreated, after findViews, so it can already use the
      * views.
      */
     protected void initExtras() {
     }

     /**
      * Finds the fragment's views; runs first in onActivityCreated.
      */
     protected void findViews() {
     }

     /**
      * Builds the Api objects and adapters; runs in onCreate, before location starts.
      */
     protected void initData() {
     }

     /**
      * Sets the adapters on the views found by findViews.
      */
     protected void bindAdapter() {
     }

     /**
      * Sets the listeners; runs last in onActivityCreated.
      */
     protected void bindListeners() {
     }

     /**
      * Called at the end of onCreate, after container exists; subclasses inflate their title bar
      * layout into container here.
      */
     public abstract void inflateTitleBar();

     /**
      * Hook for subclasses; the default ignores the location fix.
      */
     protected void onLocationReceived(BDLocation location) {
     }

     @Override
     public void onActivityCreated(Bundle savedInstanceState) {
          // Views are found before extras, bindAdapter and listeners, so each later hook can use
          // them.
          super.onActivityCreated(savedInstanceState);
          findViews();
          initExtras();
          bindAdapter();
          bindListeners();
     }

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          // initData runs before the container is created, so subclass initData must not touch
          // container.
          initData();
          startLocation();
          // Created after super.onCreate, when getActivity is available; inflateTitleBar on the
          // next line depends on it.
          this.container = new FrameLayout(getActivity());
          inflateTitleBar();
     }

     @Override
     public void onDestroyView() {
          // cancelRequest needs the activity to build its ApiRequest, so it is skipped once the
          // fragment is detached.
          if (getActivity() != null) {
               cancelRequest();
          }
          super.onDestroyView();
     }

     @Override
     public void onDestroy() {
          // Null when location was never enabled, since startLocation created no client.
          if (this.locationClient != null) {
               this.locationClient.stop();
          }
          super.onDestroy();
     }

     // the tip stays visible longer for longer messages
     @Override
     public void onError(String type, Object data) {
          // Example: a 35-character text gets 5000 ms, 25 characters gets 3500, 15 keeps the
          // default 2500, and 5 characters or null gets 1500.
          int timeout = 2500;
          // "serverError" and "exception" carry a String; "volleyError" carries a VolleyError that
          // ErrorMessages turns into text. Any other type shows no tip.
          if (type.equals("serverError") || type.equals("exception")) {
               String str = (String) data;
               if (str != null && str.length() >= 30) {
                    timeout = 5000;
               } else if (str != null && str.length() >= 20) {
                    timeout = 3500;
               } else if (str == null || str.length() < 10) {
                    timeout = 1500;
               }
               // The tip is offset by 48 dp converted to pixels; string errors use style 1, Volley
               // errors style 2.
               new SlideTip(getActivity(), str, DensityUtil.dp2px(getActivity(), 48.0F), timeout).show().setStyle(1);
          } else {
               if (type.equals("volleyError")) {
                    String message = ErrorMessages.getErrorMessage((VolleyError) data);
                    if (message != null && message.length() >= 30) {
                         timeout = 5000;
                    } else if (message != null && message.length() >= 20) {
                         timeout = 3500;
                    } else if (message == null || message.length() < 10) {
                         timeout = 1500;
                    }
                    new SlideTip(getActivity(), message, DensityUtil.dp2px(getActivity(), 48.0F), timeout).show().setStyle(2);
               }
          }
     }

     @Override
     public void onFinish(String type, Object data) {
     }

     @Override
     public void onPause() {
          super.onPause();
          // Every subclass reports the same page name, "MainScreen", so onPageStart in onResume
          // and onPageEnd here always pair under that name.
          MobclickAgent.onPageEnd("MainScreen");
     }

     @Override
     public void onResume() {
          super.onResume();
          MobclickAgent.onPageStart("MainScreen");
     }

     @Override
     public void onStart(String type, Object data) {
     }

     @Override
     public void onSuccess(String type, Object data) {
     }

     protected void setLocationEnabled(boolean enabled) {
          this.locationEnabled = enabled;
     }

     public void setTitleBarEnabled(boolean enabled) {
          this.titleBarEnabled = enabled;
     }

     @Override
     public void setUserVisibleHint(boolean isVisibleToUser) {
          super.setUserVisibleHint(isVisibleToUser);
          // The title bar is pushed only when the fragment turns visible, not when it is hidden.
          if (this.titleBarEnabled && isVisibleToUser) {
               applyTitleBar();
          }
     }

     protected void handleMessage(Message msg) {
     }
}
