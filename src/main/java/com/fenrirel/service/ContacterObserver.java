package com.fenrirel.service;

import android.database.ContentObserver;
import android.os.Handler;

class ContacterObserver extends ContentObserver {
    final ContacterSyncService service;

    ContacterObserver(ContacterSyncService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.service.syncContactsIfChanged();
    }

}
