/*
 * Shows a landlord's gas meters in two tabs: a paged grid of meter cards and a grid of house
 * tiles, each fetched one page at a time through the presenter using a shared keyword and village
 * filter. initData picks the request from tabIndex, and the presenter's reply arrives in
 * onGasmeterSuccess or onGasmeterHouseSuccess, which append to the list that the matching adapter
 * reads. Pull-down, search, filter changes, a returned village choice and a cached reload flag in
 * onResume each reset page numbers and lists before calling initData. The pages and loads arrays
 * keep per-tab state across tab switches. A sheet offers scan or manual add; the camera permission
 * is checked before the scanner opens unless a device flag skips the check.
 */
package com.belronor.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.tapadoo.alerter.Alerter;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.activity.scancode.CaptureActivity;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.GasmeterHouseBean;
import com.belronor.ui.mvp.LandlordGasmeterListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterListView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyMeter;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.MySheet;
import com.belronor.view.SheetDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for its presenter and receives the two list replies. It also handles its own
 * clicks and tab changes, so all list state lives in the fields below.
 */
public class LandlordGasmeterList extends BaseActivity<LandlordGasmeterListPresenter> implements LandlordGasmeterListView, View.OnClickListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_filter1)
    ImageView tvFilter1;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.pulltwo)
    PullToRefreshGridView pulltwo;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_house_bar)
    LinearLayout tvHouseBar;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * Each adapter holds the same ArrayList object the activity fills, so clearing or adding to
     * that list and then calling notifyDataSetChanged is enough to redraw the grid.
     */
    private GasmeterAdapter gasmeterAdapter;
    private GasmeterHouseAdapter gasmeterHouseAdapter;

    /**
     * Request code for both scan and manual add; onActivityResult looks only at the result code,
     * so this value does not change what happens on return.
     */
    private static final int REQUEST_SCAN = 0;
    /**
     * Matched in onRequestPermissionsResult so that only the camera request launches the scanner
     * once it is granted.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    /**
     * Sent as the page size and also used as the end-of-data test: a reply with fewer than 21
     * items is treated as the last page.
     */
    private int pagesize = 21;
    /**
     * Sent with every request; it changes only when search is tapped, not as the box is edited.
     */
    private String keyword = "";
    /**
     * Backing list for the meter grid; pages append here, and a reset clears it before page 1 is
     * fetched again.
     */
    private ArrayList<GasmeterBean> dataGasmeterList = new ArrayList<GasmeterBean>();
    private ArrayList<GasmeterHouseBean> dataHouseList = new ArrayList<GasmeterHouseBean>();
    /**
     * "0" stands for no village filter: the clear-filter chip sets it back to "0" and hides
     * itself, and any other value comes from the village list screen.
     */
    private String villageId = "0";

    /**
     * 0 for the meter list and 1 for the house view; it indexes pages and loads and decides which
     * request initData sends.
     */
    private int tabIndex = 0;

    /**
     * Next page to ask for, per tab. A pull-up raises it before fetching, and a failed reply
     * lowers it again, so the same page is retried.
     */
    int[] pages = {1, 1};
    /**
     * The house tab starts as not loaded, so the first switch to it triggers a fetch. Once a
     * successful reply sets its flag, later tab switches only show the data already held, until a
     * search resets it.
     */
    boolean[] loads = {true, false};

    /**
     * Two fixed decimals for the excess price, e.g. 3.456 becomes "3.46" and 3.5 becomes "3.50"
     * before MyCheck.trimZero is applied.
     */
    DecimalFormat df = new DecimalFormat("0.00");


    /**
     * One Intent field is reused by every navigation in this class, including the adapters' click
     * handlers; each use builds a new Intent before starting it.
     */
    Intent intent = null;

    @Override
    protected LandlordGasmeterListPresenter createPresenter() {
        return new LandlordGasmeterListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_list;
    }

    /**
     * Builds the two tabs and wires each grid to its adapter and refresh listener. Tab 0 starts
     * visible and owns the empty view, so the initial load is expected to come from initData in
     * the base class flow.
     */
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_liebiaoxianshi)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_fangtaixianshi)));
        tabs.addOnTabSelectedListener(this);


        // The adapter is given the field list itself, not a copy, so later addAll and clear calls
        // on dataGasmeterList show up here.
        gasmeterAdapter = new GasmeterAdapter(mContext, dataGasmeterList);
        pullone.setAdapter(gasmeterAdapter);
        // Both grids use the same nodata view as their empty view; the visible grid holds it.
        pullone.setEmptyView(nodata);

        gasmeterHouseAdapter = new GasmeterHouseAdapter(mContext, dataHouseList);
        pulltwo.setAdapter(gasmeterHouseAdapter);
        pulltwo.setEmptyView(nodata);
        // Right after both grids set nodata, the house grid hands it back, so only the meter grid,
        // which is the one shown first, drives the empty view.
        moveEmptyView(pulltwo, pullone);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh spinner is stopped at once, before the fetch, so a slow or failing
                // request does not leave it spinning. The list is emptied and page 1 is requested
                // again.
                pullone.onRefreshComplete();
                dataGasmeterList.clear();
                gasmeterAdapter.notifyDataSetChanged();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up asks for the next page, e.g. page 2 becomes 3; if that reply fails,
                // onGasmeterSuccess drops it back to 2.
                pages[tabIndex]++;
                initData();
            }
        });

        MyPullToRefresh.init(pulltwo);
        pulltwo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pulltwo.onRefreshComplete();
                dataHouseList.clear();
                gasmeterHouseAdapter.notifyDataSetChanged();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                pages[tabIndex]++;
                initData();
            }
        });
    }

    @Override
    @OnClick({R.id.tv_search, R.id.rlt_back, R.id.tv_add, R.id.tv_filter1, R.id.tv_filter2})
    public void onClick(View view) {
        // Handles both ButterKnife-bound clicks and the direct onClick(tvFilter1) call from
        // onActivityResult.
        switch (view.getId()) {
            case R.id.tv_search:
                // The keyword is read from the box only when search is tapped. Later pull-ups keep
                // using the stored keyword even if the box text changes. Both tabs are reset; the
                // other tab is fetched again when it is next selected.
                pages[0] = 1;
                pages[1] = 1;
                // Only the tab not on screen is marked unloaded, because the current tab is
                // fetched right here by initData.
                loads[1 - tabIndex] = false;
                dataGasmeterList.clear();
                dataHouseList.clear();
                gasmeterAdapter.notifyDataSetChanged();
                gasmeterHouseAdapter.notifyDataSetChanged();
                // The keyword is read after the lists are cleared; initData then sends it with
                // page 1 for the current tab.
                keyword = tvKeyword.getText().toString();
                initData();
                break;
            case R.id.rlt_back:
                tabIndex = 0;
                finish();
                break;
            case R.id.tv_filter2:
                // Passes the current filter so the village list can show it; the choice comes back
                // through onActivityResult with result code 1.
                intent = new Intent(mContext, LandlordVillageList.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_filter1:
                // Clearing the filter restarts only the current tab at page 1. The condition
                // always holds right after the assignment, so the block runs on every tap.
                villageId = "0";
                if ("0".equals(villageId)) {
                    pages[tabIndex] = 1;
                    if (tabIndex == 0) {
                        dataGasmeterList.clear();
                    }
                    if (tabIndex == 1) {
                        dataHouseList.clear();
                    }
                    // The chip that clears the filter is hidden once no village is set, and shown
                    // again in onActivityResult when one is chosen.
                    tvFilter1.setVisibility(View.GONE);
                    initData();
                }

                break;
            case R.id.tv_add:
                // Sheet positions follow this list order: 0 opens the scanner and 1 opens manual
                // add.
                List<String> list = new ArrayList<String>();
                list.add(getString(R.string.zb_saomatianjia));
                list.add(getString(R.string.zb_shoudongtianjia));
                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // When this device flag is set, the scanner opens without the
                                // camera permission check.
                                if (BaseContent.isXiaoMi) {
                                    intent = new Intent(mContext, CaptureActivity.class);
                                    intent.putExtra("nfrom", "landlordInstallGasmeter");
                                    startActivityForResult(intent, REQUEST_SCAN);
                                } else {
                                    // If permission is missing, the request is made and nothing
                                    // opens now; onRequestPermissionsResult opens the scanner
                                    // after a grant.
                                    if (getCameraPermissions()) {
                                        intent = new Intent(mContext, CaptureActivity.class);
                                        intent.putExtra("nfrom", "landlordInstallGasmeter");
                                        startActivityForResult(intent, REQUEST_SCAN);
                                    }
                                }
                                break;
                            case 1:
                                // Manual add uses the same request code as scanning.
                                intent = new Intent(mContext, LandlordGasmeterAdd.class);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }
                    }
                }, list);
                break;
        }
    }

    /**
     * Sends one page request for the current tab only. The map carries the action name under "do",
     * plus page, pagesize, keyword and villageId, and the reply arrives asynchronously in the
     * matching success callback.
     */
    @Override
    protected void initData() {
        if (tabIndex == 0) {
            HashMap<String, String> mapLandlordGasmeterList = new HashMap<String, String>();
            mapLandlordGasmeterList.put("do", "landlordGasmeterList");
            mapLandlordGasmeterList.put("page", String.valueOf(pages[tabIndex]));
            mapLandlordGasmeterList.put("pagesize", String.valueOf(pagesize));
            mapLandlordGasmeterList.put("keyword", keyword);
            mapLandlordGasmeterList.put("villageId", villageId);
            mPresenter.landlordGasmeterList(mapLandlordGasmeterList);
        } else {
            HashMap<String, String> mapLandlordGasmeterHouseList = new HashMap<String, String>();
            mapLandlordGasmeterHouseList.put("do", "landlordGasmeterHouseList");
            mapLandlordGasmeterHouseList.put("page", String.valueOf(pages[tabIndex]));
            mapLandlordGasmeterHouseList.put("pagesize", String.valueOf(pagesize));
            mapLandlordGasmeterHouseList.put("keyword", keyword);
            mapLandlordGasmeterHouseList.put("villageId", villageId);
            mPresenter.landlordGasmeterHouseList(mapLandlordGasmeterHouseList);
        }
    }

    /**
     * Handles the meter list reply. A result of "1" means success, and the page is appended to
     * what is already shown; any other result shows the server message and undoes the page step.
     */
    @Override
    public void onGasmeterSuccess(BaseModel<List<GasmeterBean>> model) {
        if ("1".equals(model.getResult())) {
            loads[0] = true;
            // Appending rather than replacing is what makes pull-up paging work; every reset path
            // clears the list before page 1 is asked for.
            dataGasmeterList.addAll(model.getData());
            gasmeterAdapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page ends paging. With 21 as the page size, a reply of 0 items on an empty
            // list shows the no-data toast, and 5 items after earlier pages shows the no-more
            // toast.
            if (model.getData().size() < pagesize) {
                if (dataGasmeterList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Page 1 is never lowered, so a failed first load still retries page 1.
            if (pages[0] > 1) {
                pages[0]--;
            }
            pullone.onRefreshComplete();
            super.showToast(model.getMsg());
        }
    }

    /**
     * Same flow as the meter reply but for the house tab, writing pages[1], loads[1] and
     * dataHouseList.
     */
    @Override
    public void onGasmeterHouseSuccess(BaseModel<List<GasmeterHouseBean>> model) {
        if ("1".equals(model.getResult())) {
            loads[1] = true;
            dataHouseList.addAll(model.getData());
            gasmeterHouseAdapter.notifyDataSetChanged();
            pulltwo.onRefreshComplete();
            if (model.getData().size() < pagesize) {
                if (dataHouseList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            if (pages[1] > 1) {
                pages[1]--;
            }
            pulltwo.onRefreshComplete();
            showToast(model.getMsg());
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Swaps which grid is visible and which owns the empty view. The house bar is shown only on
     * the house tab, and a tab is fetched only when it is not yet loaded.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                tabIndex = 0;
                // The hidden grid is set to GONE before the other is shown, so only one grid is on
                // screen at a time.
                pulltwo.setVisibility(View.GONE);
                pullone.setVisibility(View.VISIBLE);
                moveEmptyView(pulltwo, pullone);
                tvHouseBar.setVisibility(View.GONE);
                // A tab is fetched on selection only if it has not loaded successfully since the
                // last search; otherwise its kept list and page number are reused.
                if (!loads[tabIndex]) {
                    initData();
                }
                break;
            case 1:
                tabIndex = 1;
                pullone.setVisibility(View.GONE);
                pulltwo.setVisibility(View.VISIBLE);
                moveEmptyView(pullone, pulltwo);
                tvHouseBar.setVisibility(View.VISIBLE);
                if (!loads[tabIndex]) {
                    initData();
                }
                break;
        }
    }

    /**
     * Clears the hidden grid's empty view before giving nodata to the shown one, so the single
     * nodata view follows the visible grid.
     */
    private void moveEmptyView(PullToRefreshGridView from, PullToRefreshGridView to) {
        from.setEmptyView(null);
        to.setEmptyView(nodata);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Another screen can set the cached "result" parameter to "0x001" to ask for a reload. It is
     * set back to "0x000" first, so the reload runs once, and only the current tab is restarted at
     * page 1.
     */
    @Override
    protected void onResume() {
        String result = MyCache.getParm(mContext, "result");
        if ("0x001".equals(result)) {
            MyCache.setParm(mContext, "result", "0x000");
            pages[tabIndex] = 1;
            if (tabIndex == 0) {
                dataGasmeterList.clear();
            }
            if (tabIndex == 1) {
                dataHouseList.clear();
            }
            initData();
        }
        super.onResume();
    }

    /**
     * Only result code 1, a village choice, is acted on; scan and manual add results pass straight
     * to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result code 1: a village filter was chosen
        if (resultCode == 1) {
            // When result code 1 comes back, data must carry a "villageId" extra. A value of "0"
            // clears the filter as the filter chip does; any other value restarts the current
            // tab at page 1.
            villageId = data.getStringExtra("villageId");
            // Reuses the chip's click path so that choosing "0" clears the filter exactly as
            // tapping the chip does.
            if ("0".equals(villageId)) {
                onClick(tvFilter1);
            } else {
                pages[tabIndex] = 1;
                if (tabIndex == 0) {
                    dataGasmeterList.clear();
                }
                if (tabIndex == 1) {
                    dataHouseList.clear();
                }
                tvFilter1.setVisibility(View.VISIBLE);
                // The house list is also reset and marked unloaded so it reloads with the new
                // village when shown. On the house tab, initData below fetches it straight away.
                dataHouseList.clear();
                pages[1] = 1;
                loads[1] = false;
                initData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true only when the camera is already granted. Otherwise it starts the permission
     * request, shows an explanation banner and returns false, so the caller does not open the
     * scanner yet.
     */
    public boolean getCameraPermissions() {
        boolean result = true;
        if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            result = false;
        }
        if (!result) {
            // 1000 * 60 * 60 * 24 is 86,400,000 ms, a full day, so the banner in practice stays
            // until Alerter.hide() runs in onRequestPermissionsResult.
            Alerter
                    .create(this)
                    .setTitle("相机使用说明:")
                    .setText("相机用于扫码或拍照。")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(1000 * 60 * 60 * 24)
                    .show();
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode
            , String[] permissions
            , int[] grantResults) {
        // The banner is hidden whether or not the camera is granted. An empty grantResults array,
        // as from an interrupted request, skips the scanner launch.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            Alerter.hide();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(mContext, CaptureActivity.class);
                intent.putExtra("nfrom", "landlordInstallGasmeter");
                startActivityForResult(intent, REQUEST_SCAN);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Ends the screen directly without calling the base method, after resetting tabIndex just as
     * the back icon does.
     */
    @Override
    public void onBackPressed() {
        tabIndex = 0;
        finish();
    }

    /**
     * Draws one meter card per GasmeterBean from the activity's list, reusing recycled cells
     * through a ViewHolder stored in the view tag.
     */
    public class GasmeterAdapter extends BaseAdapter {
        private Context context;

        private ArrayList<GasmeterBean> data;

        public GasmeterAdapter(Context context, ArrayList<GasmeterBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are list positions, so an id is stable only until the list is cleared or
            // changed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated and its child views are looked up once; a recycled cell gets
            // them back from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_item, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_pattern = (TextView) convertView.findViewById(R.id.tv_pattern);
                holder.tv_stere_1 = (TextView) convertView.findViewById(R.id.tv_stere_1);
                holder.tv_stere_2 = (TextView) convertView.findViewById(R.id.tv_stere_2);
                holder.tv_stere_3 = (TextView) convertView.findViewById(R.id.tv_stere_3);
                holder.tv_stere_4 = (TextView) convertView.findViewById(R.id.tv_stere_4);
                holder.tv_stere_5 = (TextView) convertView.findViewById(R.id.tv_stere_5);
                holder.tv_stere_6 = (TextView) convertView.findViewById(R.id.tv_stere_6);
                holder.tv_stere_7 = (TextView) convertView.findViewById(R.id.tv_stere_7);
                holder.tv_stere_8 = (TextView) convertView.findViewById(R.id.tv_stere_8);
                holder.tv_gas_img = (ImageView) convertView.findViewById(R.id.tv_gas_img);
                holder.tv_network_img = (ImageView) convertView.findViewById(R.id.tv_network_img);
                holder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                holder.tv_excess_price = (TextView) convertView.findViewById(R.id.tv_excess_price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The bean is final so the click handler below opens the detail for this cell's
            // device, not whatever position the cell shows later.
            final GasmeterBean bean = data.get(position);
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            holder.tv_pattern.setText(MyMeter.getGasmeterPattern(mContext, bean));
            // one digit of the meter reading per box
            holder.tv_stere_1.setText(bean.getStere().substring(0, 1));
            holder.tv_stere_2.setText(bean.getStere().substring(1, 2));
            holder.tv_stere_3.setText(bean.getStere().substring(2, 3));
            holder.tv_stere_4.setText(bean.getStere().substring(3, 4));
            holder.tv_stere_5.setText(bean.getStere().substring(4, 5));
            holder.tv_stere_6.setText(bean.getStere().substring(5, 6));
            holder.tv_stere_7.setText(bean.getStere().substring(6, 7));
            holder.tv_stere_8.setText(bean.getStere().substring(7, 8));
            // Any on/off state below 1, such as 0, shows the error gas icon.
            if (bean.getOnOffState() < 1) {
                holder.tv_gas_img.setImageResource(R.mipmap.ic_gas_err);
            } else {
                holder.tv_gas_img.setImageResource(R.mipmap.ic_gas_ok);
            }
            // A meter counts as offline once nowTime passes updateTime plus the shared window,
            // e.g. with a window of 600 and an updateTime of 1000, a nowTime of 1601 shows the
            // error icon and 1600 does not.
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime) {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }
            holder.tv_idno.setText(bean.getIdno());
            // The formatted price gets the currency unit string appended after MyCheck.trimZero.
            holder.tv_excess_price.setText(MyCheck.trimZero(df.format(bean.getExcessPrice())) + getString(R.string.zb_unityuan));
            // A new listener is set on every bind, replacing the one a recycled cell had for its
            // earlier bean.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, LandlordGasmeterDetail.class);
                    intent.putExtra("device", bean.getDevice());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_pattern;
            TextView tv_stere_1;
            TextView tv_stere_2;
            TextView tv_stere_3;
            TextView tv_stere_4;
            TextView tv_stere_5;
            TextView tv_stere_6;
            TextView tv_stere_7;
            TextView tv_stere_8;
            ImageView tv_gas_img;
            ImageView tv_network_img;
            TextView tv_idno;
            TextView tv_excess_price;
        }
    }

    /**
     * Draws one house tile per GasmeterHouseBean. It uses the same recycling as the meter adapter,
     * but shows state through the tile colour and the visibility of small icons.
     */
    public class GasmeterHouseAdapter extends BaseAdapter {
        private Context context;

        private ArrayList<GasmeterHouseBean> data;

        public GasmeterHouseAdapter(Context context, ArrayList<GasmeterHouseBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_house_item, null);
                holder = new ViewHolder();
                holder.tv_house = (LinearLayout) convertView.findViewById(R.id.tv_house);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_abnormal = (ImageView) convertView.findViewById(R.id.tv_abnormal);
                holder.tv_currents = (ImageView) convertView.findViewById(R.id.tv_currents);
                holder.tv_network = (ImageView) convertView.findViewById(R.id.tv_network);
                holder.tv_overload = (ImageView) convertView.findViewById(R.id.tv_overload);
                holder.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GasmeterHouseBean bean = data.get(position);
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            // Pattern 1 shows the tenant's real name, on orange when the excess price is zero or
            // more and on goldenrod when it is negative. Every other pattern is green with a
            // bracketed label.
            if (bean.getPattern() == 1) {
                if (bean.getExcessPrice() >= 0) {
                    holder.tv_house.setBackgroundResource(R.drawable.house_radius_orange);
                } else {
                    holder.tv_house.setBackgroundResource(R.drawable.house_radius_goldenrod);
                }
                holder.tv_realname.setText(bean.getRealname());
            } else {
                holder.tv_house.setBackgroundResource(R.drawable.house_radius_green);
                // Pattern 2 gets one label and any other non-1 value gets the other, so unexpected
                // pattern values fall into the second label.
                if (bean.getPattern() == 2) {
                    holder.tv_realname.setText("【" + getString(R.string.zb_gongtan_0) + "】");
                } else {
                    holder.tv_realname.setText("【" + getString(R.string.zb_ziyong_0) + "】");
                }
            }
            // The abnormal icon sums up two conditions, the offline test used below and an anomaly
            // state of 1, so it shows whenever either of the specific icons shows.
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime || bean.getAnomalyState() == 1) {
                holder.tv_abnormal.setVisibility(View.VISIBLE);
            } else {
                holder.tv_abnormal.setVisibility(View.GONE);
            }
            // Only a state of exactly 0 shows this icon.
            if (bean.getOnOffState() == 0) {
                holder.tv_currents.setVisibility(View.VISIBLE);
            } else {
                holder.tv_currents.setVisibility(View.GONE);
            }
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime) {
                holder.tv_network.setVisibility(View.VISIBLE);
            } else {
                holder.tv_network.setVisibility(View.GONE);
            }
            if (bean.getAnomalyState() == 1) {
                holder.tv_overload.setVisibility(View.VISIBLE);
            } else {
                holder.tv_overload.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, LandlordGasmeterDetail.class);
                    intent.putExtra("device", bean.getDevice());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            LinearLayout tv_house;
            TextView tv_title;
            TextView tv_realname;
            ImageView tv_abnormal;
            ImageView tv_currents;
            ImageView tv_network;
            ImageView tv_overload;
        }
    }

    /**
     * Hands the keyword box id to the base class hook that takes edit view ids for soft keyboard
     * handling.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }
}
