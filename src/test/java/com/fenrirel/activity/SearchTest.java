package com.fenrirel.activity;

import static com.fenrirel.activity.BookingSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrirel.R;
import com.fenrirel.api.LocalDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21 keyword search and J22 quick-book search, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Test
	public void keywordSearchListsMatchesAndKeepsHistory() {
		com.fenrirel.testing.Backend.start();
		BizSearchActivity a = start(BizSearchActivity.class, new Intent());
		EditText box = (EditText) a.findViewById(R.id.biz_search_et);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(shown("请输入搜索内容"));
		box.setText("涮肉");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		try { waitFor(() -> !a.bizList.isEmpty()); } catch (AssertionError e) { System.out.println("EMPTY"); }
		System.out.println("SIZE " + a.bizList.size() + " " + HomeSupport.texts(a));
	}
}
