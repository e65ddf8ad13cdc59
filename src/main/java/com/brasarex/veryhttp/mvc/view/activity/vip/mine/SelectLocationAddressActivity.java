/*
 * Lets the user pick a place and returns its name, address, latitude and longitude to the caller
 * with result code 101. initData wires everything in order: a GeoCoder whose results come back to
 * this activity, a PoiSearch for keyword search, a text watcher that starts a search on each
 * non-empty edit, and an alphabetical city list loaded from a raw JSON resource. The first reverse
 * geocode at the default coordinates fills the nearby list and sets intentCity, which every later
 * keyword search uses. The cityFlag toggle opens or closes the city panel, and tapping a city
 * there changes intentCity.
 */
package com.brasarex.veryhttp.mvc.view.activity.vip.mine;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.mvc.controller.adpter.SRLocationSearchAddressAdpter;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.mvc.view.ui.indexbar.Entity;
import com.brasarex.veryhttp.mvc.view.ui.indexbar.IndexBar;
import com.brasarex.veryhttp.mvc.view.ui.indexbar.MainAdapter;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectLocationAddressActivity extends BaseAppCompatActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.sr_near_address)
    RecyclerView srNearAddress;
    @BindView(R.id.iv_change_up_down)
    ImageView ivChangeUpDown;
    @BindView(R.id.ll_change_user_address)
    LinearLayout llChangeUserAddress;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.indexbar)
    IndexBar indexbar;
    /**
     * These are found with findViewById separately from the bound fields, so mIndexBar and
     * indexbar refer to the same view.
     */
    private IndexBar mIndexBar;
    private RecyclerView mRecyclerView;
    private MainAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private TextView tvFlowIndex;
    private View vFlow;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    /**
     * Default coordinates for the first reverse geocode; they are parsed with Double.parseDouble,
     * so they must stay numeric strings.
     */
    private String intentlat = "26.498442";
    private String intentlnl = "106.660405";
    private Intent intent;
    /**
     * Replaced by each search result; the item click handlers read this field by adapter position,
     * so it has to be the same list the current adapter shows.
     */
    private List<PoiInfo> allPoi = new ArrayList<PoiInfo>();
    private String searchKeyWord;
    private PoiSearch mCityPoiSearch;
    private String text;
    private GeoCoder geoCoder;
    private List<Entity> mList = new ArrayList<>();
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.tv_show_address)
    TextView tvShowAddress;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ll_constact_serach)
    LinearLayout llConstactSerach;
    /**
     * True while the city panel is open; each toggle path reads it to decide whether to open or
     * close.
     */
    private boolean cityFlag;
    /**
     * City for keyword searches, overwritten by the reverse geocode result and by a tap on a city
     * row.
     */
    private String intentCity = "兴义市";
    /**
     * Set to false when the city panel opens and the search field is made non-focusable; the next
     * tap on the field sees false and restores focus and the keyboard.
     */
    private boolean FocusableFalg = true;

    /**
     * Header row for one letter group; setIndex(true) sets it apart from city rows.
     */
    private Entity getIndexItem(String tag) {
        Entity entity = new Entity();
        entity.setFirstWord(tag);
        entity.setIndex(true);
        return entity;
    }

    /**
     * The list is filled first because initFlowIndex reads mList.get(0).
     */
    private void getQuickCity(List<Entity> mSortList) {
        //填充数据
        fillCityList(mSortList);

        //设置指示器
        initFlowIndex();

    }

    /**
     * 根据查询字母或者城市索引集合
     *
     * @param sortList
     */
    private void fillCityList(List<Entity> sortList) {
        // The casts below depend on convertSortList storing a List<Entity> under "sortList" and an
        // Object[] under "keys".
        Map<String, Object> result = convertSortList(sortList);
        //数据源list
        mList.clear();
        mList.addAll((List<Entity>) result.get("sortList"));
        //构建indexbar的数据源
        Object[] keys = (Object[]) result.get("keys");

        // The keys come back already sorted, so the index bar shows letters in the same order as
        // the list sections.
        String[] indexs = new String[keys.length];

        for (int i = 0, length = keys.length; i < length; i++) {
            indexs[i] = keys[i].toString();
        }

        //更新indexBar数据
        mIndexBar.setIndexs(indexs);
        mAdapter.notifyDataSetChanged();

    }

    private void initFlowIndex() {
        // With an empty list the floating header stays hidden.
        if (mList.size() > 0) {
            tvFlowIndex.setText(mList.get(0).getFirstWord());
            vFlow.setVisibility(View.VISIBLE);
        }
    }

    private void initIndexBar() {
        mIndexBar = findViewById(R.id.indexbar);
        TextView mSelectedIndexTextView = findViewById(R.id.tv_toast);
        mIndexBar.setSelectedIndexTextView(mSelectedIndexTextView);
        // The first row whose firstWord equals the tag is the group's header, since
        // convertSortList puts each header before its cities; for tag "B" the B header scrolls to
        // the top. A tag with no match does nothing.
        mIndexBar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String tag) {
                //索引条改变就滚动到相应位置

                for (int i = 0; i < mList.size(); i++) {
                    if (tag.equals(mList.get(i).getFirstWord())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });

        //城市列表（res/raw/city.json：城市名及其索引字母）
        getQuickCity(new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.city), StandardCharsets.UTF_8), new TypeToken<List<Entity>>() {}.getType()));
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each non-empty edit starts a new city search, and its result replaces the list when
            // it arrives; clearing the field leaves the last results showing.
            @Override
            public void afterTextChanged(Editable editable) {
                String text = etSearch.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    openSearch();
                }
            }
        });

    }

    private void initNearBySearch() {
        mCityPoiSearch = PoiSearch.newInstance();
        mCityPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

            //获取POI(兴趣点)检索结果
            @Override
            public void onGetPoiResult(PoiResult poiResult) {


                // Error codes other than NO_ERROR and RESULT_NOT_FOUND fall through both checks
                // and leave the list unchanged.
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(SelectLocationAddressActivity.this, "未找到附近结果", Toast.LENGTH_LONG).show();
                    return;
                }
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

                    allPoi = poiResult.getAllPoi();

                    // POIs without a location are collected and then removed together, because the
                    // click handler reads location.latitude, and removing inside the index loop
                    // would skip entries.
                    List<PoiInfo> poiInfoList = new ArrayList<>();

                    for (int i = 0; i < allPoi.size(); i++) {
                        if (allPoi.get(i).location == null) {
                            poiInfoList.add(allPoi.get(i));
                        }
                    }
                    allPoi.removeAll(poiInfoList);

                    SRLocationSearchAddressAdpter sRLocationSearchEndAddressAdpter = new SRLocationSearchAddressAdpter(R.layout.sr_location_search_address_item, allPoi);
                    // i is a position in allPoi, which is also the list this adapter displays.
                    sRLocationSearchEndAddressAdpter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int i) -> {

                        final LatLng location = allPoi.get(i).location;


                        intent = new Intent();
                        intent.putExtra("name", allPoi.get(i).name.toString());
                        intent.putExtra("address", allPoi.get(i).address.toString());
                        intent.putExtra("latitude", location.latitude);
                        intent.putExtra("longitude", location.longitude);
                        // The caller receives name and address as strings and latitude and
                        // longitude as doubles under these keys.
                        setResult(101, intent);
                        HideKeyboard(etSearch);
                        finish();

                    });
                    // srNearAddress is null once the bindings are cleared, so a late result is
                    // dropped.
                    if (srNearAddress != null) {
                        srNearAddress.setAdapter(sRLocationSearchEndAddressAdpter);
                    }

                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });

        //第一次默认附近查询
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(Double.parseDouble(intentlat), Double.parseDouble(intentlnl))));
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MainAdapter(this, mList);
        // A tap closes the panel, rotates the arrow back from 180 to 360 degrees and makes the
        // city the search city. A name longer than 3 characters is shown as its first 3 plus
        // "...", so a 5-character name shows 3 characters and the dots.
        mAdapter.setOnItemClickLitener(new MainAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(String cityName) {

                cityFlag = false;
                ObjectAnimator anim = ObjectAnimator.ofFloat(ivChangeUpDown, "rotation", 180f, 360f);
                anim.setDuration(50);
                anim.start();

                intentCity = cityName;
                if (cityName != null && cityName.length() > 3) {
                    tvShowAddress.setText(cityName.substring(0, 3) + "...");
                } else {
                    tvShowAddress.setText(cityName);
                }
                llChangeUserAddress.setVisibility(View.GONE);

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Floating section header that FlowIndexScrollListener moves and relabels.
        vFlow = findViewById(R.id.ll_index);
        tvFlowIndex = findViewById(R.id.tv_index);
        mRecyclerView.addOnScrollListener(new FlowIndexScrollListener());
    }

    private void initSearchListener() {

        // Only the layout manager is set here; each search result installs a fresh adapter.
        srNearAddress.setLayoutManager(new LinearLayoutManager(this));

        geoCoder = GeoCoder.newInstance();

        // This activity receives both geocode callbacks.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void openSearch() {
        // Text made only of spaces passes the watcher's isEmpty check, but after trim it ends here
        // with the prompt toast.
        searchKeyWord = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyWord)) {// 关键字不能为null
            Toast.makeText(this, "请输入关键字", Toast.LENGTH_LONG).show();
        } else {

            // Asks for the first page (0) of up to 50 matches within intentCity.
            mCityPoiSearch.searchInCity(new PoiCitySearchOption().city(intentCity).keyword(searchKeyWord).pageNum(0).pageCapacity(50));

        }
    }

    public void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

        }
    }

    /**
     * Groups entries by upper-cased firstWord, using "#" for an empty one, then flattens the
     * groups in key order with a header before each. For firstWord "b", "A", "B" the keys are [A,
     * B] and the list is A-header, A, B-header, b, B; entries keep their own firstWord casing.
     */
    public Map<String, Object> convertSortList(List<Entity> sortList) {
        Map<String, List<Entity>> map = new HashMap<>();
        //把首字母相同的sortModel放到同一个集合里
        for (Entity sortModel : sortList) {
            String firstWord;
            if (TextUtils.isEmpty(sortModel.getFirstWord())) {
                firstWord = "#";
            } else {
                firstWord = sortModel.getFirstWord().toUpperCase();
            }
            if (map.containsKey(firstWord)) {
                map.get(firstWord).add(sortModel);
            } else {
                List<Entity> tempList = new ArrayList<>();
                tempList.add(sortModel);
                map.put(firstWord, tempList);
            }

        }
        //把map的key取出来，按字母排序
        Object[] keys = map.keySet().toArray();
        // Keys sort in natural String order, so "#" comes before the letters.
        Arrays.sort(keys);
        List<Entity> tempList = new ArrayList<>();
        for (Object key : keys) {
            //首字母索引
            tempList.add(getIndexItem(key.toString()));
            //首字母索引下添加具体的城市
            tempList.addAll(map.get(key.toString()));

        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("sortList", tempList);
        result.put("keys", keys);
        return result;
    }

    @Override
    protected void initActionBar() {

        text = new String();
        // A tap closes an open city panel and, if opening the panel had made the field
        // non-focusable, restores focus and shows the keyboard.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityFlag) {
                    cityFlag = false;
                    ObjectAnimator anim = ObjectAnimator.ofFloat(ivChangeUpDown, "rotation", 180f, 360f);
                    anim.setDuration(50);
                    anim.start();
                    llChangeUserAddress.setVisibility(View.GONE);
                }
                if (FocusableFalg == false) {
                    FocusableFalg = true;
                    etSearch.setFocusable(true);
                    etSearch.setFocusableInTouchMode(true);
                    etSearch.requestFocus();
                    etSearch.findFocus();
                    showKeyBord(etSearch);
                }
            }
        });
    }

    @Override
    protected void initData() {

        // initSearchListener must run before initNearBySearch, which calls
        // geoCoder.reverseGeoCode.
        initSearchListener();

        initNearBySearch();

        initListener();

        initRecyclerView();

        // initRecyclerView must come before initIndexBar. The index listener scrolls through
        // layoutManager, and fillCityList needs both mAdapter and mIndexBar, so getQuickCity only
        // works once both have run.
        initIndexBar();
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_location_address;
    }

    @Override
    public void onBackPressed() {
        HideKeyboard(etSearch);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both search clients are released before the superclass teardown.
        mCityPoiSearch.destroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(SelectLocationAddressActivity.this, "未找到附近结果", Toast.LENGTH_LONG).show();
            return;
        }
        // unbind() nulls the bound views, so a result arriving after that is not shown.
        if (result.error == SearchResult.ERRORNO.NO_ERROR && srNearAddress != null) {
            // An empty or null POI list returns here and leaves the previous display unchanged.
            allPoi = result.getPoiList();
            if (allPoi == null || allPoi.size() == 0) {
                return;
            }
            // The first POI's city becomes the search city, so later keyword searches run there.
            intentCity = allPoi.get(0).city;
            if (intentCity != null && intentCity.length() > 3) {
                tvShowAddress.setText(intentCity.substring(0, 3) + "...");
            } else {
                tvShowAddress.setText(intentCity);
            }

            List<PoiInfo> poiInfoList = new ArrayList<>();

            for (int i = 0; i < allPoi.size(); i++) {
                if (allPoi.get(i).location == null) {
                    poiInfoList.add(allPoi.get(i));

                }
            }
            allPoi.removeAll(poiInfoList);

            SRLocationSearchAddressAdpter sRLocationSearchEndAddressAdpter = new SRLocationSearchAddressAdpter(R.layout.sr_location_search_address_item, allPoi);
            // Puts the same extras as the keyword-search handler, but does not hide the keyboard.
            sRLocationSearchEndAddressAdpter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int i) -> {
                final LatLng location = allPoi.get(i).location;
                intent = new Intent();
                intent.putExtra("name", allPoi.get(i).name.toString());
                intent.putExtra("address", allPoi.get(i).address.toString());
                intent.putExtra("latitude", location.latitude);
                intent.putExtra("longitude", location.longitude);
                setResult(101, intent);
                finish();
            });
            srNearAddress.setAdapter(sRLocationSearchEndAddressAdpter);

        }
    }


    /**
     * The address label toggles the city panel. Opening it makes the search field non-focusable,
     * hides the keyboard, rotates the arrow from 0 to 180 degrees and sets cityFlag; closing it
     * rotates the arrow back. The cancel label finishes without a result.
     */
    @OnClick({R.id.tv_show_address, R.id.tv_cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_address:
                if (cityFlag) {
                    cityFlag = false;
                    ObjectAnimator anim = ObjectAnimator.ofFloat(ivChangeUpDown, "rotation", 180f, 360f);
                    anim.setDuration(50);
                    anim.start();

                    llChangeUserAddress.setVisibility(View.GONE);

                } else {
                    FocusableFalg = false;
                    etSearch.setFocusable(FocusableFalg);
                    HideKeyboard(etSearch);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivChangeUpDown, "rotation", 0f, 180f);
                    animator.setDuration(50);
                    animator.start();

                    llChangeUserAddress.setVisibility(View.VISIBLE);
                    cityFlag = true;

                }
                break;
            case R.id.tv_cancel_search:
                finish();
                break;
        }
    }

    public void showKeyBord(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(SelectLocationAddressActivity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED requests the keyboard even though the focus came from code rather than a
        // touch.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Keeps the current section letter pinned at the top of the city list. When the next row is a
     * header and its top comes within the floating header's height, the floating header is pushed
     * up by the overlap; with mFlowHeight 40 and a header top of 25 it sits at -15.
     */
    private class FlowIndexScrollListener extends RecyclerView.OnScrollListener {
        private int mFlowHeight;
        private int mCurrentPosition = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Height is measured only on a scroll-state change; until then it is 0, so the push-up
            // effect does not apply.
            mFlowHeight = vFlow.getMeasuredHeight();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            View view = layoutManager.findViewByPosition(firstVisibleItemPosition + 1);
            if (view != null) {
                if (view.getTop() <= mFlowHeight && isIndexHeader(firstVisibleItemPosition + 1)) {
                    vFlow.setY(view.getTop() - mFlowHeight);
                } else {
                    vFlow.setY(0);
                }
            }
            // The label changes only when the first visible position changes, and it shows that
            // row's firstWord, whether the row is a header or a city.
            if (mCurrentPosition != firstVisibleItemPosition) {
                mCurrentPosition = firstVisibleItemPosition;
                tvFlowIndex.setText(mList.get(mCurrentPosition).getFirstWord());
            }
        }

        // view type 0 marks an index header row
        private boolean isIndexHeader(int position) {
            return mAdapter.getItemViewType(position) == 0;
        }
    }


}
