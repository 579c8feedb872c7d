package com.fenrirel.service;

import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;

import com.fenrirel.util.CommonUtils;
import com.fenrirel.util.PrefUtils;

public class ContacterSyncService extends Service {
    String contactVersion;
    /**
     * One task for every copy. Its run is synchronized, so the copies that changes in a row start
     * run one after another.
     */
    private final ContactSyncTask syncTask = new ContactSyncTask(this);

    public void syncContactsIfChanged() {
        if (isContactsChanged())
            (new Thread(syncTask)).start();
    }

    public Boolean isContactsChanged() {
        String vHex = PrefUtils.getString(CONTACT_VERSION, "");
        this.contactVersion = CommonUtils.md5(CommonUtils.getContactsVersion(this));
        return !vHex.equals(this.contactVersion);
    }

    public ContentObserver observer = new ContacterObserver(this, new Handler());
    public static final String CONTACT_VERSION = "contact_version";

    public ContacterSyncService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, observer);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        syncContactsIfChanged();
        return flags;
    }
}
