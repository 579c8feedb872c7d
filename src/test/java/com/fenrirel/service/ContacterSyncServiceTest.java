package com.fenrirel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.fenrirel.api.LocalDatabase;
import com.fenrirel.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Copying the phone's contacts into the local database. */
@RunWith(RobolectricTestRunner.class)
public class ContacterSyncServiceTest {

	/** The phone's contacts (a device's data): rows of id, name, number, version. */
	public static class PhoneContacts extends ContentProvider {
		static final List<String[]> rows = new ArrayList<String[]>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			String path = uri.getPath();
			boolean raw = path.startsWith("/raw_contacts"), phones = path.startsWith("/data/phones");
			MatrixCursor cursor = new MatrixCursor(raw ? new String[] {"version"}
					: phones ? new String[] {"contact_id", "data1"} : new String[] {"_id", "display_name", "has_phone_number"});
			for (String[] r : rows) {
				if (raw || !phones || selection.endsWith(" " + r[0])) {
					cursor.addRow(raw ? new Object[] {r[3]} : phones ? new Object[] {r[0], r[2]} : new Object[] {r[0], r[1], 1});
				}
			}
			return cursor;
		}

		public boolean onCreate() {
			return true;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		PhoneContacts.rows.clear();
		Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
	}

	static String version() {
		return PrefUtils.getString(ContacterSyncService.CONTACT_VERSION, "");
	}

	/** Whether a copy is still running or waiting. */
	static boolean copying() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals(ContactSyncTask.class.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	/** Several changes in a row copy each contact once. */
	@Test
	public void copiesContactsOnStartAndWhenTheyChange() throws Exception {
		PhoneContacts.rows.add(new String[] {"1", "张三", "13800000001", "1"});
		PhoneContacts.rows.add(new String[] {"2", "李四", "13900000002", "1"});
		LocalDatabase database = LocalDatabase.getInstance(app);
		ContacterSyncService service = Robolectric.buildService(ContacterSyncService.class).create().startCommand(0, 1).get();
		MSJPushServiceTest.await(() -> !version().isEmpty());
		assertEquals(2, database.getContacts().size());
		Map<String, String> first = database.getContacts().get(0);
		assertEquals("张三", first.get("name"));
		assertEquals("13800000001", first.get("num"));

		PhoneContacts.rows.add(new String[] {"3", "王五", "13700000003", "2"});
		String before = version();
		for (int i = 0; i < 10; i++) {
			app.getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
		}
		MSJPushServiceTest.await(() -> !version().equals(before) && !copying());
		assertEquals(3, database.getContacts().size());
		service.onDestroy();
	}

	/** The md5 of all versions is stored after a copy; only a changed version counts as a change. */
	@Test
	public void onlyChangedVersionsCount() throws Exception {
		PhoneContacts.rows.add(new String[] {"1", "张三", "13800000001", "1"});
		ContacterSyncService service = Robolectric.buildService(ContacterSyncService.class).create().get();
		assertTrue(service.isContactsChanged());
		service.syncContactsIfChanged();
		MSJPushServiceTest.await(() -> !version().isEmpty());
		assertFalse(service.isContactsChanged());
		PhoneContacts.rows.get(0)[3] = "2";
		assertTrue(service.isContactsChanged());
	}
}
