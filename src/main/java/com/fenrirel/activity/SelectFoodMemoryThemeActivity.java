/*
 * Lets the user pick an earlier food-memory theme from a paged list of their own published
 * memories, or create a new one, and returns the choice to the calling screen. initData requests
 * page 0 for the stored uid. onSuccess fills or extends memoryList and then advances page, so
 * later loads ask for the following page. A submitted theme comes back as an id, is paired with
 * the typed name and is returned through finishWithResult. Every request shows a loading dialog in
 * onStart, and onFinish dismisses it.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.FoodMemoryAdapter2;
import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.customview.DragListView;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.FoodMemoryListItem;
import com.fenrirel.util.DensityUtil;
import com.fenrirel.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 饭忆主题选择
 */
public class SelectFoodMemoryThemeActivity extends BaseActivity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private AlertDialog loadingDialog;
    //edittext
    EditText newThemeEditText;
    //button
    private TextView submitButton;
    //返回按钮
    private View backView;
    private DragListView listView;
    private FoodMemoryAdapter2 adapter;
    List<FoodMemory> memoryList = new ArrayList<FoodMemory>();
    private FoodMemoryApi foodMemoryTask;
    /**
     * Holds the next page to request. It rises after any non-null list response, empty ones
     * included.
     */
    private int page;//获取饭忆分享条目请求页码
    private int pageSize = 15;//每一页数量请求量

    //如果是点击的历史的饭忆主题，那么返回被点击的饭忆主题
    void finishWithResult(FoodMemory foodMemory) {
        // The caller gets RESULT_OK and reads the chosen or new theme from the "fm" extra, and
        // then this screen closes.
        Intent data = new Intent();
        data.putExtra("fm", foodMemory);
        this.setResult(RESULT_OK, data);
        finish();
    }

    private void requestCurrentPage() {
        // Reads the user id from preferences on each call, or an empty string if none is stored.
        foodMemoryTask.getUserPublishList(PrefUtils.getString("uid", ""), page, pageSize);
    }

    /**
     * Same request as requestCurrentPage: asks for the current page without resetting it.
     */
    final void loadPage() {
        foodMemoryTask.getUserPublishList(PrefUtils.getString("uid", ""), page, pageSize);
    }

    @Override
    public void onSuccess(String tag, Object data) {//这就像是一个消息中心
        super.onSuccess(tag, data);
        if (tag.equals("getUserPublishFoodmemoryList"))//用户自己分享的饭忆
        {
            List<FoodMemoryListItem> memoryListItems = (List<FoodMemoryListItem>) data;
            if (memoryListItems != null) {
                // Page 0 means the first load, so the list is replaced and no load-more footer
                // needs resetting.
                if (page == 0) {
                    memoryList.clear();
                    // 添加数据
                    for (FoodMemoryListItem foodMemoryListItem : memoryListItems) {
                        memoryList.add(foodMemoryListItem.getFoodmemory());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (!memoryListItems.isEmpty()) {
                        for (FoodMemoryListItem foodMemoryListItem : memoryListItems) {
                            // 添加数据
                            memoryList.add(foodMemoryListItem.getFoodmemory());
                        }
                        adapter.notifyDataSetChanged();
                        listView.completeLoadMore();

                    } else {
                        // An empty later page marks the end. page still increments below, so
                        // another load-more asks for a page beyond it.
                        listView.noMore();
                    }
                }
                page++;//page增加
            }
        } else if (tag.equals("submitFoodMemory")) {
            String result = (String) data;
            FoodMemory foodMemory = new FoodMemory();
            // Takes the response string as the id of the new theme, and uses the trimmed text from
            // the box as its name.
            foodMemory.setFmid(result);
            foodMemory.setName(newThemeEditText.getText().toString().trim());
            this.finishWithResult(foodMemory);
        }
    }

    @Override
    public void onFinish(String tag, Object data) {
        super.onFinish(tag, data);
        // The null check and the reset keep a second finish callback from dismissing the same
        // dialog again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(String tag, Object data) {
        super.onError(tag, data);
        // The first load has no load-more in progress, so only later pages reset the footer after
        // a failure.
        if (tag.equals("getUserPublishFoodmemoryList") && page != 0) {
            listView.completeLoadMore();
        }
    }

    @Override
    public void onStart(String tag, Object data) {
        super.onStart(tag, data);
        // A dialog opens for every request, both list pages and theme submissions.
        loadingDialog = DensityUtil.showLoadingDialog(this);
    }

    @Override
    public void initViews() {
        setTitleBarLayout(R.layout.titlebar_selectfoodmemorytheme);
        inflateContent(R.layout.activity_selectfoodmemorytheme);

        //initialize all views
        backView = findViewById(R.id.back_view);
        //历史饭忆主题的listview
        listView = (DragListView) findViewById(R.id.history_theme_lv);
        newThemeEditText = (EditText) findViewById(R.id.newtheme_et);
        submitButton = (TextView) findViewById(R.id.submit_bt);

    }

    @Override
    public void initData() {
        foodMemoryTask = new FoodMemoryApi(this, this);
        adapter = new FoodMemoryAdapter2(this, memoryList);
        // Requests the first page as soon as the API exists. The adapter already wraps memoryList,
        // so results appear once bindData attaches it.
        requestCurrentPage();
    }

    @Override
    public void bindData() {
        listView.setAdapter(adapter);
    }


    @Override
    public void bindListeners() {
        backView.setOnClickListener(new ThemeBackListener(this));
        listView.setOnItemClickListener(new ThemeItemClickListener2(this));
        //上拉操作
        listView.setRefreshableAndLoadMoreable(false, true);
        // Only load-more is enabled above, so this listener serves scrolling to the bottom.
        listView.setOnRefreshAndLoadMoreListener(new ThemeRefreshListener(this));
        //新建立饭忆主题
        submitButton.setOnClickListener(new ThemeAddClickListener(this));
    }

}
