package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrirel.R;
import com.fenrirel.api.LocalDatabase;
import com.fenrirel.models.Biz;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Keyword search with its history, and quick-book search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	@Test
	public void keywordSearchListsMatchesKeepsAndClearsHistory() {
		beijing();
		BizSearchActivity a = start(BizSearchActivity.class, new Intent());
		EditText box = (EditText) a.findViewById(R.id.biz_search_et);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(shown("请输入搜索内容"));
		box.setText("涮肉");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> texts(a).contains("老北京涮肉"));
		assertFalse(texts(a).contains("川味小馆"));
		((ListView) a.findViewById(R.id.listview_fragment_restauran)).performItemClick(null, 1, 1);
		assertEquals("501", next(a).getStringExtra("bid"));
		box.setText("披萨");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> openUrls().isEmpty());
		assertTrue(texts(a).contains("暂无数据"));

		box.setText("");
		box.performClick();
		tap(a, "清空搜索历史");
		assertTrue(shown("确定要清空搜索历史？"));
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertTrue(LocalDatabase.getInstance(a).getSearchHistory("", 0).isEmpty());
		assertFalse(texts(a).contains("清空搜索历史"));
	}

	@Test
	public void quickBookSuggestsAndOpensBookingOrDetail() {
		beijing();
		signIn();
		QuickBookSearchActivity a = start(QuickBookSearchActivity.class, new Intent());
		EditText box = (EditText) a.findViewById(R.id.titlebar_quickbooksearch_edit_search);
		box.setText("无此餐厅");
		waitFor(() -> texts(a).contains("相关的餐厅"));
		box.setText("小城");
		waitFor(() -> texts(a).contains("小城面馆"));
		((ListView) a.findViewById(R.id.activity_quickbooksearch_listview)).performItemClick(null, 0, 0);
		Intent detail = next(a);
		assertEquals(RestuantDetailActivity.class.getName(), detail.getComponent().getClassName());
		box.setText("老");
		box.setText("老北京");
		waitFor(() -> openUrls().isEmpty());
		assertEquals(1, a.suggestions.size());
		((ListView) a.findViewById(R.id.activity_quickbooksearch_listview)).performItemClick(null, 0, 0);
		Intent booking = next(a);
		assertEquals(QuickBookBizDetailActivity.class.getName(), booking.getComponent().getClassName());
		assertEquals("501", ((Biz) booking.getSerializableExtra("biz")).getBid());

		QuickBookSearchActivity b = start(QuickBookSearchActivity.class, new Intent());
		assertTrue(texts(b).matches("(?s).*最近搜索.*小城面馆.*") && texts(b).contains("老北京涮肉"));
		tap(b, "清除");
		assertFalse(texts(b).contains("最近搜索"));
		assertTrue(LocalDatabase.getInstance(b).getSearchHistory("", 1).isEmpty());
	}
}
