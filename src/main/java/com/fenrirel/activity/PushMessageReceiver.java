/*
 * Receives push broadcasts for one BaseActivity. It acts only on the expected action and only when
 * AppManager reports this activity as the current one. Every open screen registers a receiver, but
 * only the current one shows the push dialog.
 */
package com.fenrirel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.fenrirel.models.PushMessage;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.service.MSJPushService;
import com.fenrirel.util.AppManager;
import com.fenrirel.util.JsonUtils;

class PushMessageReceiver extends BroadcastReceiver
{
    final BaseActivity activity;
    
    PushMessageReceiver(BaseActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals(MSJPushService.BROADCAST_ACTION))
        {
            if (AppManager.getInstance().getCurrentActivity().equals(this.activity))
            {
                Bundle bundle = intent.getExtras();
                // The "string" extra holds JSON. Its "type" field becomes the page passed to the
                // detail button, and the whole text is parsed into PushMessage with the factory's
                // Gson.
                String message = (String)bundle.get("string");
                String page = JsonUtils.getString(message, "type");
                GsonFactory gsonFactory = new GsonFactory();
                Gson gson = gsonFactory.create();
                ((BaseActivity)this.activity).pushMessage = gson.fromJson(message, PushMessage.class);
                // pushMessage is set on the line before, because showPushDialog and the detail
                // button read it.
                this.activity.showPushDialog(page);
            }
        }
    }
}
