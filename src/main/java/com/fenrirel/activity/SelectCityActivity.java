/*
 * Shows a city picker with pinned letter headers and a side letter bar. initData requests the city
 * list, clears the cached cities in LocalDatabase, and seeds group 0 with the fixed city "北京"
 * under the bar title "定位". When getCitylist succeeds, each city is saved to the database, the
 * database's letter groups are appended after the seed group, and the letter bar's titles are
 * appended after "定位". A new CityPinnedHeaderAdapter is then built over both lists.
 */
package com.fenrirel.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.CityPinnedHeaderAdapter;
import com.fenrirel.api.CityApi;
import com.fenrirel.api.LocalDatabase;
import com.fenrirel.customview.MyAZBar;
import com.fenrirel.customview.PinnedHeaderListView.PinnedHeaderListView;
import com.fenrirel.models.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 * 
 */
public class SelectCityActivity extends BaseActivity {

    PinnedHeaderListView     listView;

    private MyAZBar          letterBar;
    TextView                 letterText;

    private LinearLayout     backLayout;

    // 顶部搜索
    private TextView         searchText;

    private CityApi          cityPresenter;

    // 城市数据
    private LocalDatabase    cityManager;
    /**
     * Passed with barTitles to the adapter; index 0 of each holds the seeded group and its title,
     * and onSuccess appends the rest rather than replacing them.
     */
    List<List<City>>         cityGroups = new ArrayList<List<City>>();

    private List<String>     barTitles  = new ArrayList<String>();
    CityPinnedHeaderAdapter  adapter;

    @Override
    public void onSuccess(String action, Object data) {
        super.onSuccess(action, data);

        if (action.equals("getCitylist")) {
            // Every city is saved before getCitiesByLetter reads the groups back, so the groups
            // include this response's cities.
            for (City city : (List<City>) data) {
                cityManager.saveCity(city);
            }
            cityGroups.addAll(cityManager.getCitiesByLetter());

            String[] titles = letterBar.getBarStrings();
            for (int i = 0; i < titles.length; i++) {
                barTitles.add(titles[i]);
            }

            // The adapter is created only here; until a getCitylist success the list view has no
            // adapter, as bindData sets none.
            adapter = new CityPinnedHeaderAdapter(this, cityGroups, barTitles);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {

        inflateContent(R.layout.activity_selectcity);
        setTitleBarLayout(R.layout.titlebar_selectcityactivity);

        listView = (PinnedHeaderListView) findViewById(R.id.activity_selectcity_listview);
        letterBar = (MyAZBar) findViewById(R.id.activity_selectcity_myazbar);
        letterText = (TextView) findViewById(R.id.activity_selectcity_lettertext);
        searchText = (TextView) findViewById(R.id.activity_selectcity_search_text);

        backLayout = (LinearLayout) getTitleBar().findViewById(R.id.linear_title_selectcityactivity_back);

    }

    @Override
    public void initData() {
        cityManager = LocalDatabase.getInstance(this);

        cityPresenter = new CityApi(this, this);

        cityPresenter.getCityList("");

        // 先清空
        cityManager.clearCities();

        // 添加定位城市
        List<City> group = new ArrayList<City>();
        City city = new City();
        // This entry is a fixed name filled in here, not a value taken from a location result.
        city.setCity("北京");
        group.add(city);
        cityGroups.add(group);
        barTitles.add("定位");

    }

    @Override
    public void bindData() {

    }

    @Override
    public void bindListeners() {
        letterBar.setonTouchChange(new CityIndexListener(this));
        searchText.setOnClickListener(new CitySearchClickListener(this));
        backLayout.setOnClickListener(new CityBackListener(this));

        listView.setOnItemClickListener(new CityListListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
