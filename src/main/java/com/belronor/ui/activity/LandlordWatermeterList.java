/*
 * Shows a landlord's water meters in two tabs, a paged grid of meter rows and a grid of house
 * tiles, each filled from its own list through its own adapter. initData builds a request map from
 * the active tab's page, the page size, the keyword and the village filter and passes it to the
 * presenter. Replies come back through onWatermeterSuccess or onWatermeterHouseSuccess, which
 * append rows and notify the adapter. pages, loads, keyword and villageId are shared state read
 * through tabIndex, so the pull, search, filter, resume and result handlers must reset the right
 * page and list before calling initData. Adding a meter goes through a sheet offering scanning,
 * behind a camera permission check, or manual entry, and tapping any row or tile opens the detail
 * screen for its device.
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
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.bean.WatermeterHouseBean;
import com.belronor.ui.mvp.LandlordWatermeterListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterListView;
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
 * 功能描述：水表列表(房东)
 */
public class LandlordWatermeterList extends BaseActivity<LandlordWatermeterListPresenter> implements LandlordWatermeterListView, View.OnClickListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Grid for the list tab, shown while tabIndex is 0.
     */
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    /**
     * Grid for the house tab, shown while tabIndex is 1.
     */
    @BindView(R.id.pulltwo)
    PullToRefreshGridView pulltwo;
    /**
     * Placeholder shared by both grids; moveEmptyView keeps it attached to only the visible one.
     */
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * Bar shown only on the house tab.
     */
    @BindView(R.id.tv_house_bar)
    LinearLayout tvHouseBar;
    /**
     * Filter chip, made visible when a village filter is applied; tapping it clears the filter.
     */
    @BindView(R.id.tv_filter1)
    ImageView tvFilter1;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Current page per tab, index 0 for the meter list and 1 for the house view; every reset sets
     * the page back to 1.
     */
    int[] pages = {1, 1};
    /**
     * Marks whether each tab has had a successful reply since its last reset. Tab 0 starts true,
     * so selecting it does not fetch until a search on tab 1 clears the flag. Tab 1 starts false,
     * so its first selection fetches.
     */
    boolean[] loads = {true, false};
    /**
     * Rows asked for per page; a reply shorter than this is treated as the last page.
     */
    private int pagesize = 21;

    private WatermeterAdapter watermeterAdapter;
    private WatermeterHouseAdapter watermeterHouseAdapter;

    /**
     * Sent with every request and changed only by the search button.
     */
    private String keyword = "";

    private ArrayList<WatermeterBean> dataWatermeterList = new ArrayList<>();
    private ArrayList<WatermeterHouseBean> dataHouseList = new ArrayList<>();

    /**
     * Village filter sent with every request; "0" is the value the filter chip resets to before it
     * hides itself.
     */
    private String villageId = "0";
    private int tabIndex = 0;

    /**
     * Formats excess prices to two decimals, so 3.5 becomes "3.50" before MyCheck.trimZero is
     * applied.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected LandlordWatermeterListPresenter createPresenter() {
        return new LandlordWatermeterListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_liebiaoxianshi)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_fangtaixianshi)));
        tabs.addOnTabSelectedListener(this);

        watermeterAdapter = new WatermeterAdapter(mContext, dataWatermeterList);
        pullone.setAdapter(watermeterAdapter);
        pullone.setEmptyView(nodata);
        watermeterHouseAdapter = new WatermeterHouseAdapter(mContext, dataHouseList);
        pulltwo.setAdapter(watermeterHouseAdapter);
        pulltwo.setEmptyView(nodata);
        // Both grids were just given the placeholder; this leaves it only on the list grid, the
        // tab shown first.
        moveEmptyView(pulltwo, pullone);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the spinner at once; the fresh rows appear later, when the reply handler
                // appends them.
                pullone.onRefreshComplete();
                // The list is cleared before page 1 is requested because the reply handler appends
                // and never replaces.
                dataWatermeterList.clear();
                watermeterAdapter.notifyDataSetChanged();
                pages[tabIndex] = 1;
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // This relies on the previous page having been appended. A failed reply moves
                // pages back.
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
                watermeterHouseAdapter.notifyDataSetChanged();
                pages[tabIndex] = 1;
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Same paging rule as the list grid, on pages[1].
                pages[tabIndex]++;
                initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_add, R.id.tv_filter1,R.id.tv_filter2,R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back: {
                tabIndex = 0;
                finish();
            }
            break;
            case R.id.tv_add: {
                // The option order matters: the sheet reports index 0 for scanning and 1 for
                // manual entry.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.zb_saomatianjia));
                list.add(getString(R.string.zb_shoudongtianjia));
                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (i == 0) {
                            // With BaseContent.isXiaoMi set, the scanner opens without a
                            // permission check. Otherwise getCameraPermissions either allows an
                            // immediate launch or leaves it to onRequestPermissionsResult.
                            if (BaseContent.isXiaoMi) {
                                intent = new Intent(mContext, CaptureActivity.class);
                                intent.putExtra("nfrom", "landlordInstallWatermeter");
                                startActivityForResult(intent, REQUEST_SCAN);
                            } else {
                                if(getCameraPermissions()) {
                                    intent = new Intent(mContext, CaptureActivity.class);
                                    intent.putExtra("nfrom", "landlordInstallWatermeter");
                                    startActivityForResult(intent, REQUEST_SCAN);
                                }
                            }
                        } else if (i == 1) {
                            intent = new Intent(mContext, LandlordWatermeterAdd.class);
                            // Manual add reuses REQUEST_SCAN as its request code.
                            startActivityForResult(intent, REQUEST_SCAN);
                        }
                    }
                }, list);
            }
            break;
            case R.id.tv_filter1: {
                // Clearing the filter resets only the current tab's page and rows. The other tab
                // keeps the rows fetched under the old village until it is refreshed, because its
                // loads flag stays set.
                villageId = "0";
                if ("0".equals(villageId)) {
                    pages[tabIndex] = 1;
                    if (tabIndex == 0) {
                        dataWatermeterList.clear();
                    }
                    if (tabIndex == 1) {
                        dataHouseList.clear();
                    }
                    tvFilter1.setVisibility(View.GONE);
                    initData();
                }
            }
            break;
            case R.id.tv_filter2: {
                // Passes the current villageId to the picker; its choice comes back through
                // onActivityResult.
                intent = new Intent(mContext, LandlordVillageList.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.tv_search: {
                // The keyword is read once here. Later pulls and tab switches send it for both
                // tabs until the next search, so both start from page 1 and the other tab fetches
                // again when it is next shown.
                pages[0] = 1;
                pages[1] = 1;
                loads[1 - tabIndex] = false;
                dataWatermeterList.clear();
                dataHouseList.clear();
                watermeterAdapter.notifyDataSetChanged();
                watermeterHouseAdapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                initData();
            }
            break;
        }
    }

    @Override
    protected void initData() {
        if (tabIndex == 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordWatermeterList");
            map.put("page", String.valueOf(pages[tabIndex]));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("villageId", villageId);
            mPresenter.landlordWatermeterList(map);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordWatermeterHouseList");
            map.put("page", String.valueOf(pages[tabIndex]));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("villageId", villageId);
            mPresenter.landlordWatermeterHouseList(map);
        }
    }

    @Override
    public void onWatermeterSuccess(BaseModel<List<WatermeterBean>> model) {
        if ("1".equals(model.getResult())) {
            loads[0] = true;
            dataWatermeterList.addAll(model.getData());
            watermeterAdapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            if (model.getData().size() < pagesize) {
                if (dataWatermeterList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes the pull-up increment so the same page is asked for again. For example, a
            // failed page 3 leaves pages[0] at 2, and the next pull-up requests 3 once more; page
            // 1 is never lowered.
            if (pages[0] > 1) {
                pages[0]--;
            }
            super.showToast(model.getMsg());
        }
    }

    @Override
    public void onWatermeterHouseSuccess(BaseModel<List<WatermeterHouseBean>> model) {
        if ("1".equals(model.getResult())) {
            loads[1] = true;
            dataHouseList.addAll(model.getData());
            watermeterHouseAdapter.notifyDataSetChanged();
            pulltwo.onRefreshComplete();
            if (model.getData().size() < pagesize) {
                if (dataHouseList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pulltwo.onRefreshComplete();
            if (pages[1] > 1) {
                pages[1]--;
            }
            showToast(model.getMsg());
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                tabIndex = 0;
                pulltwo.setVisibility(View.GONE);
                pullone.setVisibility(View.VISIBLE);
                moveEmptyView(pulltwo, pullone);
                tvHouseBar.setVisibility(View.GONE);
                // Tabs fetch lazily, only while loads is false (at first, and after a search on
                // the other tab). Otherwise switching tabs shows the cached rows.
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
     * Detaches the shared placeholder from one grid before attaching it to the other, so only one
     * grid drives it at a time.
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
        if ("0x001".equals(MyCache.getParm(mContext, "result"))) {
            MyCache.setParm(mContext, "result", "0x000");
            pages[tabIndex] = 1;
            if (tabIndex == 0) {
                dataWatermeterList.clear();
            }
            if (tabIndex == 1) {
                dataHouseList.clear();
            }
            initData();
        }
        super.onResume();
    }

    Intent intent = null;
    private static final int REQUEST_SCAN = 0;
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 is handled, whatever the requestCode. A returned village "0" clears
        // the filter the same way as tapping the filter chip.
        switch (resultCode) {
            case 1: {
                villageId = data.getStringExtra("villageId");
                if ("0".equals(villageId)) {
                    onClick(tvFilter1);
                } else {
                    // For any other village, the current tab reloads from page 1 and the chip is
                    // shown so the filter can be cleared later.
                    pages[tabIndex] = 1;
                    if (tabIndex == 0) {
                        dataWatermeterList.clear();
                    }
                    if (tabIndex == 1) {
                        dataHouseList.clear();
                    }
                    tvFilter1.setVisibility(View.VISIBLE);
                    initData();
                }
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true only when the camera is already granted. Otherwise it requests the permission
     * and shows an alert lasting 24*60*60*1000 ms, one day, which onRequestPermissionsResult
     * hides. A false result means the scanner is opened from there, not by the caller.
     */
    public boolean getCameraPermissions(){
        boolean permission = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            permission = false;
        }
        if(!permission) {
            Alerter.create(this)
                    .setTitle("相机使用说明:")
                    .setText("相机用于扫码或拍照。")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(24*60*60*1000L)
                    .show();
        }
        return permission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The scanner opens only when the first result is a grant; a denial just hides the alert.
        // An empty grantResults, which Android delivers for a cancelled request, counts as a
        // denial.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            Alerter.hide();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(mContext, CaptureActivity.class);
                intent.putExtra("nfrom", "landlordInstallWatermeter");
                startActivityForResult(intent, REQUEST_SCAN);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Same steps as the back icon in onClick.
        tabIndex = 0;
        finish();
    }

    /**
     * Inner adapter over the activity's meter list. It reads mContext, df and getString from the
     * activity and writes the activity's shared intent field when a row is tapped.
     */
    public class WatermeterAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<WatermeterBean> data;

        public WatermeterAdapter(Context context, ArrayList<WatermeterBean> data) {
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
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_pattern = convertView.findViewById(R.id.tv_pattern);
                holder.tv_tonnage_1 = convertView.findViewById(R.id.tv_tonnage_1);
                holder.tv_tonnage_2 = convertView.findViewById(R.id.tv_tonnage_2);
                holder.tv_tonnage_3 = convertView.findViewById(R.id.tv_tonnage_3);
                holder.tv_tonnage_4 = convertView.findViewById(R.id.tv_tonnage_4);
                holder.tv_tonnage_5 = convertView.findViewById(R.id.tv_tonnage_5);
                holder.tv_tonnage_6 = convertView.findViewById(R.id.tv_tonnage_6);
                holder.tv_tonnage_7 = convertView.findViewById(R.id.tv_tonnage_7);
                holder.tv_tonnage_8 = convertView.findViewById(R.id.tv_tonnage_8);
                holder.tv_water_img = convertView.findViewById(R.id.tv_water_img);
                holder.tv_network_img = convertView.findViewById(R.id.tv_network_img);
                holder.tv_idno = convertView.findViewById(R.id.tv_idno);
                holder.tv_excess_price = convertView.findViewById(R.id.tv_excess_price);
                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            final WatermeterBean bean = data.get(position);

            holder.tv_title.setText(bean.getVillageTitle()+bean.getTitle());
            holder.tv_pattern.setText(MyMeter.getWatermeterPattern(mContext,bean));

            // Splits tonnage into eight single-character cells, so the string must have at least
            // eight characters or substring throws. For example, "00012345" fills the cells 0, 0,
            // 0, 1, 2, 3, 4, 5.
            holder.tv_tonnage_1.setText(bean.getTonnage().substring(0,1));
            holder.tv_tonnage_2.setText(bean.getTonnage().substring(1,2));
            holder.tv_tonnage_3.setText(bean.getTonnage().substring(2,3));
            holder.tv_tonnage_4.setText(bean.getTonnage().substring(3,4));
            holder.tv_tonnage_5.setText(bean.getTonnage().substring(4,5));
            holder.tv_tonnage_6.setText(bean.getTonnage().substring(5,6));
            holder.tv_tonnage_7.setText(bean.getTonnage().substring(6,7));
            holder.tv_tonnage_8.setText(bean.getTonnage().substring(7,8));
            // An on/off state below 1 shows the error icon; 1 or more shows the ok icon.
            if (bean.getOnOffState() < 1) {
                holder.tv_water_img.setImageResource(R.mipmap.ic_water_err);
            } else {
                holder.tv_water_img.setImageResource(R.mipmap.ic_water_ok);
            }
            // The network icon shows an error once nowTime passes updateTime plus
            // BaseContent.netWorkTime. With updateTime 1000 and netWorkTime 600, a nowTime of 1601
            // gives the error icon, while 1600 still gives the ok icon.
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime) {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }

            holder.tv_idno.setText(bean.getIdno());
            // The price is rounded to two decimals, trimmed by MyCheck.trimZero, and then followed
            // by the zb_unityuan string.
            holder.tv_excess_price.setText(MyCheck.trimZero(df.format(bean.getExcessPrice()))+getString(R.string.zb_unityuan));

            // A new listener is set on every bind, so a recycled row opens the device of the bean
            // it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordWatermeterDetail.class);
                    intent.putExtra("device", bean.getDevice());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_pattern;
            TextView tv_tonnage_1,tv_tonnage_2,tv_tonnage_3,tv_tonnage_4,tv_tonnage_5,tv_tonnage_6,tv_tonnage_7,tv_tonnage_8;
            ImageView tv_water_img,tv_network_img;
            TextView tv_idno;
            TextView tv_excess_price;
        }
    }

    /**
     * Draws each house as a tile whose colour and badges sum up its meter's state. Tapping a tile
     * opens the same detail screen as the list tab.
     */
    public class WatermeterHouseAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<WatermeterHouseBean> data;

        public WatermeterHouseAdapter(Context context, ArrayList<WatermeterHouseBean> data) {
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
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_house_item, null);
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
            final WatermeterHouseBean bean = data.get(position);

            holder.tv_title.setText(bean.getVillageTitle()+bean.getTitle());

            // Pattern 1 is orange when excessPrice is zero or more and goldenrod when it is
            // negative, and shows getRealname. Any other pattern is green and shows a bracketed
            // label: one string for pattern 2 and another for all other values.
            if (bean.getPattern() == 1) {
                if (bean.getExcessPrice() >= 0) {
                    holder.tv_house.setBackgroundResource(R.drawable.house_radius_orange);
                } else {
                    holder.tv_house.setBackgroundResource(R.drawable.house_radius_goldenrod);
                }
                holder.tv_realname.setText(bean.getRealname());
            } else {
                holder.tv_house.setBackgroundResource(R.drawable.house_radius_green);
                if (bean.getPattern() == 2) {
                    holder.tv_realname.setText("【" + getString(R.string.zb_gongtan_0) + "】");
                } else {
                    holder.tv_realname.setText("【" + getString(R.string.zb_ziyong_0) + "】");
                }
            }

            // 预警信息
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime || bean.getAnomalyState() == 1) {
                // Shows whenever either condition below holds, so it is visible whenever the
                // network badge or the overload badge is.
                holder.tv_abnormal.setVisibility(View.VISIBLE);
            } else {
                holder.tv_abnormal.setVisibility(View.GONE);
            }

            // 通断信息
            if(bean.getOnOffState() == 0) {
                // Only an on/off state of exactly 0 shows this badge, while the list tab treats
                // any value below 1 as an error.
                holder.tv_currents.setVisibility(View.VISIBLE);
            } else {
                holder.tv_currents.setVisibility(View.GONE);
            }

            // 网络信息
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime) {
                holder.tv_network.setVisibility(View.VISIBLE);
            } else {
                holder.tv_network.setVisibility(View.GONE);
            }

            // 过载信息
            if(bean.getAnomalyState() == 1) {
                holder.tv_overload.setVisibility(View.VISIBLE);
            } else {
                holder.tv_overload.setVisibility(View.GONE);
            }

            // As in the list tab, the listener is set on every bind to follow the current bean.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordWatermeterDetail.class);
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
}
