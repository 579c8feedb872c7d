/*
 * Tracks activities on a static stack so code can find the top activity and finish activities from
 * the top down. pushActivity creates the stack on first use. finishActivity removes each activity
 * it finishes, which lets finishActivitiesUntil walk down until it reaches an activity of the
 * given class or the stack is empty.
 */
package com.fenrirel.util;

import android.app.Activity;

import java.util.Stack;

public class AppManager {
    //自定义一个LstivityStack
    private static Stack<Activity> activityStack;
    //自定义一个AppManager的实力
    private static AppManager instance;
    
    //私有化构造方法
    private AppManager(){}

    //单一实例
    public static AppManager getInstance(){
        // The stack is static, so it is shared whichever instance is used.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 结束指定Activity
     * @param activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            // Removing the activity is what moves getCurrentActivity on to the next one; without
            // it, finishActivitiesUntil would keep getting the same activity.
            activityStack.remove(activity);
        }
    }
    
    /**
     * 依次结束栈顶Activity，直到栈顶为指定类的Activity
     */
    public void finishActivitiesUntil(Class<?> cls) {
		while (true) {
			Activity activity = getCurrentActivity();
			if (activity == null) {
				break;
			}
			// A null cls finishes every activity on the stack.
			if (cls != null && activity.getClass().equals(cls)) {
				break;
			}
			finishActivity(activity);
		}
	}
    public void finishCurrentActivity(){
    	// Requires at least one pushed activity, since the stack is null before the first push and
    	// lastElement throws when it is empty. The finished activity stays on the stack.
    	Activity activity = activityStack.lastElement();
        if (activity != null) {
            activity.finish();
        }

    }
    
    /**
     * 添加Activity到栈
     */
    public void pushActivity(Activity activity){
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }
    
    /**
     * 获取当前Activity（栈顶Activity）
     */
    public Activity getCurrentActivity(){
    	Activity activity = null;
        if (activityStack == null || activityStack.isEmpty()) {
            return activity;
        }else{
        	activity = activityStack.lastElement();
        }
        return activity;
    }
}
