package com.fenrirel.service;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.fenrirel.api.LocalDatabase;
import com.fenrirel.util.PrefUtils;

class ContactSyncTask implements Runnable {
    final ContacterSyncService service;

    ContactSyncTask(ContacterSyncService service) {
        this.service = service;
    }

    @Override
    public synchronized void run() {

        try {
            LocalDatabase database = LocalDatabase.getInstance(this.service);
            database.clearContacts();
            Cursor cur = this.service.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                    "((" + ContactsContract.Contacts.DISPLAY_NAME + " NOTNULL) AND (" + ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1) AND (" +
                            ContactsContract.Contacts.DISPLAY_NAME + " != '' ))", null,
                    ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");

            try {
            while (cur.moveToNext()) {
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactId = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    Cursor p_cur = this.service.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                            null, null);
                    try {
                    while (p_cur.moveToNext()) {
                        String phone = p_cur.getString(p_cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        database.saveContact(contactId, name, phone);
                    }
                    } finally {
                        p_cur.close();
                    }
                }
            }
            } finally {
                cur.close();
            }
            PrefUtils.putString(ContacterSyncService.CONTACT_VERSION, this.service.contactVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
