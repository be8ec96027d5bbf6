/*
 * Lists a landlord's meters in two tabs. Tab 0 shows a grid of meters in pullone and tab 1 a grid
 * of houses in pulltwo. tabIndex decides which endpoint initData asks the presenter for, and the
 * presenter's callbacks append the returned page to the list that the matching adapter reads.
 * pages and loads track each tab's paging and whether it has loaded, while keyword and villageId
 * are filters shared by both tabs. Search, the village picker reply, the clear-filter icon,
 * pull-down and a cache flag seen in onResume all reset paging before calling initData; pull-up
 * advances it.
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
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.AmmeterHouseBean;
import com.belronor.ui.mvp.LandlordAmmeterListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterListView;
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
 * Acts as the presenter's view and as the click and tab listener, so every UI event and every
 * server reply passes through this one instance and its shared fields.
 */
public class LandlordAmmeterList extends BaseActivity<LandlordAmmeterListPresenter> implements
        LandlordAmmeterListView, View.OnClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Request code checked in onRequestPermissionsResult, which starts the scanner once the camera
     * permission is granted.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    /**
     * Used for both the scanner and manual add; onActivityResult ignores the request code and only
     * reacts to result code 1.
     */
    private static final int REQUEST_SCAN = 0;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_filter1)
    ImageView tvFilter1;
    @BindView(R.id.tv_house_bar)
    LinearLayout tvHouseBar;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.pulltwo)
    PullToRefreshGridView pulltwo;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    /**
     * Current page per tab, indexed by tabIndex. Pull-up raises it before the request and a failed
     * reply lowers it again; pull-down, search, the filters and onResume set it back to 1.
     */
    int[] pages = {1, 1};
    /**
     * Loaded flag per tab. Tab 0 starts true, so selecting it triggers no fetch until a search on
     * tab 1 resets it. Tab 1 starts false, so its first selection fetches page 1. A flag becomes
     * true only after a successful response.
     */
    boolean[] loads = {true, false};
    private AmmeterAdapter ammeterAdapter;
    private AmmeterHouseAdapter ammeterHouseAdapter;
    /**
     * A reply with fewer than 21 items is taken as the last page.
     */
    private int pagesize = 21;
    /**
     * Sent with every request but changed only when search is pressed, so paging keeps the last
     * searched text even if the box is edited later.
     */
    private String keyword = "";
    /**
     * Shared with AmmeterAdapter by reference, so clearing or adding here and then calling
     * notifyDataSetChanged updates the grid; reassigning the field would disconnect it.
     */
    private ArrayList<AmmeterBean> dataAmmeterList = new ArrayList<>();
    private ArrayList<AmmeterHouseBean> dataHouseList = new ArrayList<>();
    /**
     * "0" means no village filter; the value applies to both tabs.
     */
    private String villageId = "0";
    /**
     * Selects both the endpoint used by initData and the pages entry changed by the refresh
     * handlers; only onTabSelected and the exit paths change it.
     */
    private int tabIndex = 0;
    /**
     * Rounds to two decimals, for example 1.5 becomes "1.50", before MyCheck.trimZero is applied
     * in the meter grid.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Reused by every navigation in this class and its adapters, so it holds only the most
     * recently built intent.
     */
    Intent intent = null;

    @Override
    protected LandlordAmmeterListPresenter createPresenter() {
        return new LandlordAmmeterListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Tab positions must stay in this order, because onTabSelected maps position 0 to pullone
        // and position 1 to pulltwo.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_liebiaoxianshi)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_fangtaixianshi)));
        // Registered after both tabs are added, so the automatic selection of the first tab during
        // addTab does not reach onTabSelected.
        tabs.addOnTabSelectedListener(this);

        ammeterAdapter = new AmmeterAdapter(mContext, dataAmmeterList);
        pullone.setAdapter(ammeterAdapter);
        // Both grids use the same empty view; the visible grid holds it.
        pullone.setEmptyView(nodata);

        ammeterHouseAdapter = new AmmeterHouseAdapter(mContext, dataHouseList);
        pulltwo.setAdapter(ammeterHouseAdapter);
        pulltwo.setEmptyView(nodata);
        // Leaves nodata on pullone alone, matching the starting tab 0.
        moveEmptyView(pulltwo, pullone);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Hides the header at once instead of waiting for the reply, then empties the grid
                // and restarts at page 1, so the page-1 reply fills it again from scratch.
                pullone.onRefreshComplete();
                dataAmmeterList.clear();
                ammeterAdapter.notifyDataSetChanged();
                // tabIndex is 0 whenever pullone is visible, so this resets the meter tab's page.
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page moves forward before the request; if the reply fails, onAmmeterSuccess
                // or onAmmeterHouseSuccess steps it back so the next pull-up asks for the same
                // page.
                pages[tabIndex] += 1;
                initData();
            }
        });

        MyPullToRefresh.init(pulltwo);
        pulltwo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pulltwo.onRefreshComplete();
                dataHouseList.clear();
                ammeterHouseAdapter.notifyDataSetChanged();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                pages[tabIndex] += 1;
                initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_add, R.id.tv_filter1, R.id.tv_filter2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Search restarts both tabs at page 1; the other tab is fetched again when it is
                // next selected. The keyword stays in effect for later pages.
                pages[0] = 1;
                pages[1] = 1;
                // Only the other tab is marked unloaded, because the current one is fetched right
                // below; on tab 1, 1 - 1 = 0 clears loads[0].
                loads[1 - tabIndex] = false;
                dataAmmeterList.clear();
                dataHouseList.clear();
                // Both adapters are told, since both lists were cleared even though one grid is
                // hidden.
                ammeterAdapter.notifyDataSetChanged();
                ammeterHouseAdapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                initData();
                break;
            case R.id.tv_filter1:
                // Clears the village filter and restarts only the current tab at page 1; the other
                // tab keeps its rows and its loads flag.
                villageId = "0";
                if ("0".equals(villageId)) {
                    pages[tabIndex] = 1;
                    if (tabIndex == 0) {
                        dataAmmeterList.clear();
                    }
                    if (tabIndex == 1) {
                        dataHouseList.clear();
                    }
                    // Shown again by onActivityResult when a village other than "0" is picked.
                    tvFilter1.setVisibility(View.GONE);
                    initData();
                }
                break;
            case R.id.tv_filter2:
                // The picker receives the current villageId and answers through onActivityResult
                // with result code 1.
                intent = new Intent(mContext, LandlordVillageList.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_add:
                // Entry order must match the positions in onItemClick: 0 starts a scan, 1 opens
                // manual entry.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.zb_saomatianjia));
                list.add(getString(R.string.zb_shoudongtianjia));
                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // When BaseContent.isXiaoMi is true the scanner opens without a
                                // permission check; otherwise a false from getCameraPermissions
                                // defers the launch to onRequestPermissionsResult.
                                if (BaseContent.isXiaoMi == true) {
                                    intent = new Intent(mContext, CaptureActivity.class);
                                    intent.putExtra("nfrom", "landlordInstallAmmeter");
                                    startActivityForResult(intent, REQUEST_SCAN);
                                } else {
                                    if (getCameraPermissions()) {
                                        intent = new Intent(mContext, CaptureActivity.class);
                                        intent.putExtra("nfrom", "landlordInstallAmmeter");
                                        startActivityForResult(intent, REQUEST_SCAN);
                                    }
                                }
                                break;
                            case 1:
                                intent = new Intent(mContext, LandlordAmmeterAdd.class);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                            default:
                                break;
                        }
                    }
                }, list);
                break;
            case R.id.rlt_back:
                tabIndex = 0;
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_list;
    }

    /**
     * Builds the request for the current tab, for example page "2" and pagesize "21", with the
     * shared keyword and villageId. The two branches differ only in the "do" value and the
     * presenter method, and the reply comes back to onAmmeterSuccess or onAmmeterHouseSuccess.
     */
    @Override
    protected void initData() {
        if (tabIndex == 0) {
            HashMap<String, String> parms = new HashMap<>();
            parms.put("do", "landlordAmmeterList");
            parms.put("page", String.valueOf(pages[tabIndex]));
            parms.put("pagesize", String.valueOf(pagesize));
            parms.put("keyword", keyword);
            parms.put("villageId", villageId);
            mPresenter.landlordAmmeterList(parms);
        } else {
            HashMap<String, String> parms = new HashMap<>();
            parms.put("do", "landlordAmmeterHouseList");
            parms.put("page", String.valueOf(pages[tabIndex]));
            parms.put("pagesize", String.valueOf(pagesize));
            parms.put("keyword", keyword);
            parms.put("villageId", villageId);
            mPresenter.landlordAmmeterHouseList(parms);
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // 点击隐藏输入法
        int[] ids = new int[]{R.id.tv_keyword};
        return ids;
    }

    @Override
    public void onAmmeterSuccess(BaseModel<List<AmmeterBean>> model) {
        // Only result "1" counts as success; any other result shows the server message and undoes
        // the page step.
        if ("1".equals(model.getResult())) {
            // Set on every success, even when the page is empty, so selecting the tab again does
            // not refetch.
            loads[0] = true;
            // Rows are appended, so every path that requests page 1 must clear this list first, as
            // the reset paths above do.
            dataAmmeterList.addAll(model.getData());
            ammeterAdapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // 少于每页条数则提示暂无数据或没有更多了
            if (model.getData().size() < pagesize) {
                // For example, page 1 returning 0 rows leaves the list empty and shows
                // zb_zanwushuju, while page 3 returning 5 rows after 42 shows zb_meiyougengduole.
                if (dataAmmeterList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // A failed pull-up to page 4 moves the counter back to 3; page 1 never drops below 1.
            // loads[0] stays as it was.
            if (pages[0] > 1) pages[0] -= 1;
            super.showToast(model.getMsg());
        }
    }

    @Override
    public void onAmmeterHouseSuccess(BaseModel<List<AmmeterHouseBean>> model) {
        if ("1".equals(model.getResult())) {
            // Same flow as the meter tab, writing to the house list and loads[1].
            loads[1] = true;
            dataHouseList.addAll(model.getData());
            ammeterHouseAdapter.notifyDataSetChanged();
            pulltwo.onRefreshComplete();
            // 少于每页条数则提示暂无数据或没有更多了
            if (model.getData().size() < pagesize) {
                if (dataHouseList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pulltwo.onRefreshComplete();
            // Undoes a failed pull-up on the house tab in the same way as for tab 0.
            if (pages[1] > 1) pages[1] -= 1;
            showToast(model.getMsg());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Shows only the selected grid, moves the shared empty view onto it, and shows tvHouseBar
        // only for houses. A fetch happens only while the tab's loads flag is false, so earlier
        // rows are otherwise kept.
        switch (tab.getPosition()) {
            case 0:
                tabIndex = 0;
                pulltwo.setVisibility(View.GONE);
                pullone.setVisibility(View.VISIBLE);
                moveEmptyView(pulltwo, pullone);
                tvHouseBar.setVisibility(View.GONE);
                if (loads[tabIndex] == false) initData();
                break;
            case 1:
                tabIndex = 1;
                pullone.setVisibility(View.GONE);
                pulltwo.setVisibility(View.VISIBLE);
                moveEmptyView(pullone, pulltwo);
                tvHouseBar.setVisibility(View.VISIBLE);
                if (loads[tabIndex] == false) initData();
                break;

            default:
                break;
        }
    }

    /**
     * Detaches nodata from the grid being hidden before attaching it to the one being shown, so it
     * is bound to one grid at a time.
     */
    private void moveEmptyView(PullToRefreshGridView from, PullToRefreshGridView to) {
        from.setEmptyView(null);
        to.setEmptyView(nodata);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onResume() {
        // Another screen can set the cached "result" value to "0x001". It is reset to "0x000"
        // before the reload, so each setting causes a single reload of the current tab from page
        // 1.
        if ("0x001".equals(MyCache.getParm(mContext, "result"))) {
            MyCache.setParm(mContext, "result", "0x000");
            {
                pages[tabIndex] = 1;
                if (tabIndex == 0) {
                    dataAmmeterList.clear();
                }
                if (tabIndex == 1) {
                    dataHouseList.clear();
                }
                initData();
            }
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries the chosen villageId. "0" means no village: it is handled like the
        // clear icon, which hides the icon and reloads the current tab. Any other id restarts the
        // current tab with that filter and shows the clear icon.
        if (resultCode == 1) {
            // With result code 1 the returned intent must be non-null and carry "villageId".
            villageId = data.getStringExtra("villageId");
            if ("0".equals(villageId)) {
                // Passing tvFilter1 makes onClick take the tv_filter1 branch, which resets the
                // filter and reloads.
                onClick(tvFilter1);
            } else {
                pages[tabIndex] = 1;
                if (tabIndex == 0) {
                    dataAmmeterList.clear();
                }
                if (tabIndex == 1) {
                    dataHouseList.clear();
                }
                tvFilter1.setVisibility(View.VISIBLE);
                initData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true when the camera permission is already granted. Otherwise it requests it, shows
     * an explanation banner lasting 24 * 3600 * 1000 = 86,400,000 ms that
     * onRequestPermissionsResult hides, and returns false so the caller does not open the scanner
     * yet.
     */
    public boolean getCameraPermissions() {
        boolean permission = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            permission = false;
        }
        if (permission == false) {
            Alerter.create(this)
                    .setTitle("相机使用说明:")
                    .setText("相机用于扫码或拍照。")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(24 * 3600 * 1000)
                    .show();
        }
        return permission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The banner is hidden whatever the answer; the scanner opens only if the first result is
        // a grant, and an empty result array does nothing.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            Alerter.hide();
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(mContext, CaptureActivity.class);
                intent.putExtra("nfrom", "landlordInstallAmmeter");
                startActivityForResult(intent, REQUEST_SCAN);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Same as the back icon: tabIndex goes back to 0 and the activity finishes without calling
        // super.onBackPressed.
        tabIndex = 0;
        finish();
    }

    /**
     * Renders the meter grid from the list it was given, read directly, and uses the outer class's
     * mContext, df and intent.
     */
    public class AmmeterAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterBean> data;

        public AmmeterAdapter(Context context, ArrayList<AmmeterBean> data) {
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

        /**
         * Caches the row's child views in the row's tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            // 标题名称
            TextView tv_title;
            TextView tv_pattern;
            TextView tv_battery_1;
            TextView tv_battery_2;
            TextView tv_battery_3;
            TextView tv_battery_4;
            TextView tv_battery_5;
            TextView tv_battery_6;
            TextView tv_battery_7;
            TextView tv_battery_8;
            ImageView tv_currents_img;
            ImageView tv_network_img;
            TextView tv_idno;
            TextView tv_excess_price;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated with no parent; convertView is reused after this, so the lookups run
                // once per row view.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_pattern = convertView.findViewById(R.id.tv_pattern);
                holder.tv_battery_1 = convertView.findViewById(R.id.tv_battery_1);
                holder.tv_battery_2 = convertView.findViewById(R.id.tv_battery_2);
                holder.tv_battery_3 = convertView.findViewById(R.id.tv_battery_3);
                holder.tv_battery_4 = convertView.findViewById(R.id.tv_battery_4);
                holder.tv_battery_5 = convertView.findViewById(R.id.tv_battery_5);
                holder.tv_battery_6 = convertView.findViewById(R.id.tv_battery_6);
                holder.tv_battery_7 = convertView.findViewById(R.id.tv_battery_7);
                holder.tv_battery_8 = convertView.findViewById(R.id.tv_battery_8);
                holder.tv_currents_img = convertView.findViewById(R.id.tv_currents_img);
                holder.tv_network_img = convertView.findViewById(R.id.tv_network_img);
                holder.tv_idno = convertView.findViewById(R.id.tv_idno);
                holder.tv_excess_price = convertView.findViewById(R.id.tv_excess_price);
                convertView.setTag(holder);
            }
            // Every field is set again below and each icon has both branches, so recycled rows
            // keep nothing from their previous item.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final AmmeterBean ammeter = data.get(position);
            holder.tv_title.setText(ammeter.getVillageTitle() + ammeter.getTitle());
            holder.tv_pattern.setText(MyMeter.getAmmeterPattern(mContext, ammeter));
            // 字符串切割
            holder.tv_battery_1.setText(ammeter.getBattery().substring(0, 1));
            holder.tv_battery_2.setText(ammeter.getBattery().substring(1, 2));
            holder.tv_battery_3.setText(ammeter.getBattery().substring(2, 3));
            holder.tv_battery_4.setText(ammeter.getBattery().substring(3, 4));
            holder.tv_battery_5.setText(ammeter.getBattery().substring(4, 5));
            holder.tv_battery_6.setText(ammeter.getBattery().substring(5, 6));
            holder.tv_battery_7.setText(ammeter.getBattery().substring(6, 7));
            holder.tv_battery_8.setText(ammeter.getBattery().substring(7, 8));
            // Any onOffState below 1, including 0, shows the error icon.
            if (ammeter.getOnOffState() < 1) {
                holder.tv_currents_img.setImageResource(R.mipmap.ic_currents_err);
            } else {
                holder.tv_currents_img.setImageResource(R.mipmap.ic_currents_ok);
            }
            // The network is shown as down only when nowTime is strictly past updateTime +
            // BaseContent.netWorkTime; with updateTime 1000 and netWorkTime 600, nowTime 1600 is
            // still ok and 1601 is not.
            if (ammeter.getNowTime() > ammeter.getUpdateTime() + BaseContent.netWorkTime) {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }
            holder.tv_idno.setText(ammeter.getIdno());
            // For an excess price of 1.5, df gives "1.50", which passes through MyCheck.trimZero
            // before the zb_unityuan text is added.
            holder.tv_excess_price.setText(
                    MyCheck.trimZero(df.format(ammeter.getExcessPrice()))
                            + getString(R.string.zb_unityuan));

            // A new listener is set at each bind and captures this row's bean, so a recycled row
            // opens the detail page for its current device.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, LandlordAmmeterDetail.class);
                    intent.putExtra("device", ammeter.getDevice());
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }

    /**
     * Renders the house grid in the same way as AmmeterAdapter, from the shared house list.
     */
    public class AmmeterHouseAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterHouseBean> data;

        public AmmeterHouseAdapter(Context context, ArrayList<AmmeterHouseBean> data) {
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

        class ViewHolder {
            LinearLayout tv_house;
            TextView tv_title;
            ImageView tv_abnormal;
            ImageView tv_currents;
            ImageView tv_network;
            ImageView tv_overload;
            TextView tv_realname;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_house_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_house = convertView.findViewById(R.id.tv_house);
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_abnormal = convertView.findViewById(R.id.tv_abnormal);
                holder.tv_currents = convertView.findViewById(R.id.tv_currents);
                holder.tv_network = convertView.findViewById(R.id.tv_network);
                holder.tv_overload = convertView.findViewById(R.id.tv_overload);
                holder.tv_realname = convertView.findViewById(R.id.tv_realname);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final AmmeterHouseBean house = data.get(position);
            holder.tv_title.setText(house.getVillageTitle() + house.getTitle());
            // Pattern 1 picks the background from the sign of excessPrice (0 or more gives orange,
            // negative gives goldenrod) and shows the realname. Any other pattern is green, with
            // zb_gongtan_0 for pattern 2 and zb_ziyong_0 for all others.
            if (house.getPattern() == 1) {
                if (house.getExcessPrice() >= 0.00) {
                    holder.tv_house.setBackgroundResource(R.drawable.house_radius_orange);
                } else {
                    holder.tv_house.setBackgroundResource(R.drawable.house_radius_goldenrod);
                }
                holder.tv_realname.setText(house.getRealname());
            } else {
                holder.tv_house.setBackgroundResource(R.drawable.house_radius_green);
                if (house.getPattern() == 2) {
                    holder.tv_realname.setText("【" + getString(R.string.zb_gongtan_0) + "】");
                } else {
                    holder.tv_realname.setText("【" + getString(R.string.zb_ziyong_0) + "】");
                }
            }
            // The abnormal marker combines the two conditions checked separately below: a stale
            // update or currentsState 1.
            if (house.getNowTime() > (house.getUpdateTime() + BaseContent.netWorkTime)
                    || house.getCurrentsState() == 1) {
                holder.tv_abnormal.setVisibility(View.VISIBLE);
            } else {
                holder.tv_abnormal.setVisibility(View.GONE);
            }

            // The currents marker shows only when onOffState is exactly 0.
            if (house.getOnOffState() == 0) {
                holder.tv_currents.setVisibility(View.VISIBLE);
            } else {
                holder.tv_currents.setVisibility(View.GONE);
            }
            if (house.getNowTime() > (house.getUpdateTime() + BaseContent.netWorkTime)) {
                holder.tv_network.setVisibility(View.VISIBLE);
            } else {
                holder.tv_network.setVisibility(View.GONE);
            }

            if (house.getCurrentsState() == 1) {
                holder.tv_overload.setVisibility(View.VISIBLE);
            } else {
                holder.tv_overload.setVisibility(View.GONE);
            }

            // Captures this row's house so the click opens the detail page for its device.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, LandlordAmmeterDetail.class);
                    intent.putExtra("device", house.getDevice());
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }
}
