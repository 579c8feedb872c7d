/*
 * Provides a city search screen: a title-bar edit field with a CitySearchTextWatcher, a search
 * image, and a result list. initData obtains the LocalDatabase instance and wraps the cities list
 * in a CityListAdapter, bindData attaches it, and bindListeners wires the image, the item clicks
 * and the text watcher.
 */
package com.fenrirel.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenrirel.R;
import com.fenrirel.adapter.CityListAdapter;
import com.fenrirel.api.LocalDatabase;
import com.fenrirel.models.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索城市
 * 
 */
public class SelectCitySearchActivity extends BaseActivity {

    // 顶部搜索
    private EditText         searchEdit;
    private ImageView        searchButton;

    // 城市列表
    private ListView         listView;

    LocalDatabase            cityManager;
    /**
     * Shared with the adapter and empty at start; the list shows only what is placed here, and the
     * adapter must be notified after each change.
     */
    List<City>               cities  = new ArrayList<City>();

    CityListAdapter          adapter;

    @Override
    public void initViews() {
        inflateContent(R.layout.activity_selectcitysearch);
        setTitleBarLayout(R.layout.titlebar_selectcitysearch);

        searchEdit = (EditText) getTitleBar().findViewById(R.id.titlebar_selectcitysearch_ed);
        searchButton = (ImageView) getTitleBar().findViewById(R.id.titlebar_selectcitysearch_img);
        listView = (ListView) findViewById(R.id.acitivity_selectcitysearch_listview);
    }

    @Override
    public void initData() {
        cityManager = LocalDatabase.getInstance(this);

        adapter = new CityListAdapter(this, cities);

    }

    @Override
    public void bindData() {
        listView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        searchButton.setOnClickListener(new CitySearchBackListener(this));

        listView.setOnItemClickListener(new CitySearchItemClickListener(this));

        searchEdit.addTextChangedListener(new CitySearchTextWatcher(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
