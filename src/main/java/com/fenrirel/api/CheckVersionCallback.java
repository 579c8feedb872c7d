/*
 * Handles the reply to PushApi.checkVersion. It parses the whole body into a VersionUpdate and
 * stores its push token in preferences under pushtoken. It then restarts the push service with the
 * owner's context, and only after that reports the version under checkVersion.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.VersionUpdate;
import com.fenrirel.service.MSJPushService;
import com.fenrirel.util.PrefUtils;

class CheckVersionCallback implements ResponseCallback {
	final PushApi owner;

	CheckVersionCallback(PushApi owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		VersionUpdate version = new VersionUpdate();
		Gson gson = new GsonFactory().create();

		version = gson.fromJson(json, VersionUpdate.class);
		//设置推送token
		PrefUtils.putString("pushtoken", version.getPushtoken());
		MSJPushService.restart(owner.context);
		//版本更新检查
		owner.dispatcher.onSuccess("checkVersion", version);
	}
}
