/*
 * Shows a staff member's gas meters in two tabs: a paged list grid and a colour-coded house grid,
 * each with its own list, adapter and pull-to-refresh view. Search, the village filter and pull
 * gestures set the per-tab page in pages, then call initData, which asks the presenter for
 * whichever tab tabIndex names. The success callbacks append rows, mark that tab as loaded, and
 * step the page back when the server reports failure. The loads flags decide whether switching
 * tabs triggers a fetch. Adding a meter goes through a sheet that opens either the scanner (behind
 * a camera permission check) or a manual form, and a flag in MyCache read in onResume triggers a
 * reload.
 */
package com.belronor.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.belronor.ui.mvp.StaffGasmeterListPresenter;
import com.belronor.ui.mvp.StaffGasmeterListView;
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

public class StaffGasmeterList extends BaseActivity<StaffGasmeterListPresenter> implements StaffGasmeterListView, View.OnClickListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.pulltwo)
    PullToRefreshGridView pulltwo;
    @BindView(R.id.tv_house_bar)
    LinearLayout tvHouseBar;
    @BindView(R.id.tv_filter1)
    ImageView tvFilter1;

    /**
     * Indexed by tabIndex. Pull-up adds one, while pull-down, search and filter changes reset the
     * entry to 1, so each tab pages on its own.
     */
    int[] pages = new int[]{1, 1};//页码
    /**
     * Indexed by tabIndex. Tab 1 starts false, so the first switch to it fetches its list. Tab 0
     * starts true, so onTabSelected does not fetch for it until a search resets it.
     */
    boolean[] loads = new boolean[]{true, false};//是否加载完
    /**
     * A reply with fewer rows than this is treated as the last page; a full page of 21 rows leaves
     * more to fetch.
     */
    private int pagesize = 21;//每页显示条数
    /**
     * Read from the search field only when search is tapped, so later pulls, tab switches and
     * filter changes reuse the last searched keyword.
     */
    private String keyword = "";//检索字段
    /**
     * The same list object is handed to gasmeterAdapter, so clearing or appending here and then
     * calling notifyDataSetChanged redraws the grid.
     */
    private ArrayList<GasmeterBean> dataGasmeterList = new ArrayList<>();
    private ArrayList<GasmeterHouseBean> dataHouseList = new ArrayList<>();//已绑定燃气表列表数据集合
    private GasmeterAdapter gasmeterAdapter;
    private GasmeterHouseAdapter gasmeterHouseAdapter;
    /**
     * "0" means no village filter. It is sent with every request and replaced by the village
     * picker result.
     */
    private String villageId = "0";
    /**
     * 0 selects the list grid and 1 the house grid. It picks both the request initData sends and
     * the pages and loads entries that gestures and callbacks touch.
     */
    private int tabIndex = 0;

    /**
     * Formats the balance to exactly two decimals before trimming.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Shared by every navigation in this class; each launch overwrites it before use.
     */
    Intent intent = null;

    @Override
    protected StaffGasmeterListPresenter createPresenter() {
        return new StaffGasmeterListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_gasmeter_list;
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

        // Tab positions 0 and 1 line up with the indices of pages and loads and with the tabIndex
        // values set in onTabSelected.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_liebiaoxianshi)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_fangtaixianshi)));
        tabs.addOnTabSelectedListener(this);

        gasmeterAdapter = new GasmeterAdapter(mContext, dataGasmeterList);
        pullone.setAdapter(gasmeterAdapter);
        pullone.setEmptyView(nodata);

        gasmeterHouseAdapter = new GasmeterHouseAdapter(mContext, dataHouseList);
        pulltwo.setAdapter(gasmeterHouseAdapter);
        pulltwo.setEmptyView(nodata);
        // Both grids were given nodata. This moves it off pulltwo, so only the list grid, shown
        // first, controls the empty view.
        moveEmptyView(pulltwo, pullone);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner ends at once, and the list is emptied before page 1 is fetched,
                // because onGasmeterSuccess appends rather than replaces and would otherwise
                // duplicate rows.
                pullone.onRefreshComplete();
                dataGasmeterList.clear();
                gasmeterAdapter.notifyDataSetChanged();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is raised before the fetch. If the server reports failure,
                // onGasmeterSuccess steps it back so the next pull asks for the same page again.
                pages[tabIndex] += 1;
                initData();
            }
        });
        MyPullToRefresh.init(pulltwo);
        pulltwo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Same reset as the list grid, but for dataHouseList; tabIndex is 1 whenever this
                // grid is visible.
                pulltwo.onRefreshComplete();
                dataHouseList.clear();
                gasmeterHouseAdapter.notifyDataSetChanged();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // As with the list grid, a failed reply makes onGasmeterHouseSuccess undo this
                // increment.
                pages[tabIndex] += 1;
                initData();
            }
        });
    }

    @OnClick({R.id.tv_add, R.id.rlt_back, R.id.tv_filter2, R.id.tv_filter1, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                tabIndex = 0;
                finish();
                break;
            case R.id.tv_search:
                // Both tabs are reset. The other tab is fetched again when it is next selected.
                pages[0] = 1;
                pages[1] = 1;
                loads[1 - tabIndex] = false;
                dataGasmeterList.clear();
                dataHouseList.clear();
                gasmeterAdapter.notifyDataSetChanged();
                gasmeterHouseAdapter.notifyDataSetChanged();
                // The keyword is read after both lists are cleared, so initData fetches page 1 of
                // the current tab with the new keyword.
                keyword = tvKeyword.getText().toString();
                initData();
                break;
            case R.id.tv_add:
                // Sheet positions follow this order: 0 opens the scanner and 1 opens the manual
                // add form.
                List<String> permissionsList = new ArrayList<>();
                permissionsList.add(getString(R.string.zb_saomatianjia));
                permissionsList.add(getString(R.string.zb_shoudongtianjia));
                MySheet.sheetDialog(StaffGasmeterList.this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            // On this branch the scanner opens without checking camera permission.
                            if (BaseContent.isXiaoMi == true) {
                                intent = new Intent(mContext, CaptureActivity.class);
                                intent.putExtra("nfrom", "staffInstallGasmeter");
                                startActivityForResult(intent, REQUEST_SCAN);
                                return;
                            }
                            // When permission is missing, the request has already been made. The
                            // scanner is then opened from onRequestPermissionsResult if the user
                            // grants it.
                            if (getCameraPermissions() == false) return;
                            intent = new Intent(mContext, CaptureActivity.class);
                            intent.putExtra("nfrom", "staffInstallGasmeter");
                            startActivityForResult(intent, REQUEST_SCAN);
                        }
                        if (position == 1) {
                            // The manual form shares REQUEST_SCAN; onActivityResult only reacts to
                            // resultCode 1, whatever the request code.
                            intent = new Intent(mContext, StaffGasmeterAdd.class);
                            startActivityForResult(intent, REQUEST_SCAN);
                        }
                    }
                }, permissionsList);
                break;
            case R.id.tv_filter1:
                // Clears the village filter, reloads only the current tab from page 1 and hides
                // this reset button; the other tab's rows stay as they were.
                villageId = "0";
                if ("0".equals(villageId)) {//过滤条件重置
                    pages[tabIndex] = 1;
                    if (tabIndex == 0) dataGasmeterList.clear();
                    if (tabIndex == 1) dataHouseList.clear();
                    tvFilter1.setVisibility(View.GONE);
                    initData();
                }
                break;
            case R.id.tv_filter2:
                // The picker receives the current id, and its answer is handled in
                // onActivityResult when resultCode is 1.
                intent = new Intent(mContext, StaffVillageList.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initData() {
        // Both branches send the same paging, keyword and village fields; only the "do" value and
        // the presenter method differ by tab.
        if (tabIndex == 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "staffGasmeterList");
            params.put("page", String.valueOf(pages[tabIndex]));
            params.put("pagesize", String.valueOf(pagesize));
            params.put("keyword", keyword);
            params.put("villageId", villageId);
            mPresenter.staffGasmeterList(params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "staffGasmeterHouseList");
            params.put("page", String.valueOf(pages[tabIndex]));
            params.put("pagesize", String.valueOf(pagesize));
            params.put("keyword", keyword);
            params.put("villageId", villageId);
            mPresenter.staffGasmeterHouseList(params);
        }
    }

    @Override
    public void onGasmeterSuccess(BaseModel<List<GasmeterBean>> data) {
        // Only result "1" appends rows. Any other result shows the server message, keeps the
        // list and steps back the page of a failed pull-up.
        if ("1".equals(data.getResult())) {
            // Marks the list tab as loaded, so selecting it again does not refetch.
            loads[0] = true;
            dataGasmeterList.addAll(data.getData());
            gasmeterAdapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // For example, if page 3 returns 5 rows, the "no more" toast shows. If page 1 returns
            // 0 rows, the list is empty and the "no data" toast shows instead.
            if (data.getData().size() < pagesize) {
                if (dataGasmeterList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // For example, a failed pull-up to page 2 sets the page back to 1, so the next pull-up
            // requests page 2 again; page 1 never drops below 1.
            if (pages[0] > 1) {
                pages[0]--;
            }
            super.showToast(data.getMsg());
        }
    }

    @Override
    public void onGasmeterHouseSuccess(BaseModel<List<GasmeterHouseBean>> data) {
        // Mirrors onGasmeterSuccess for the house tab, using pages[1], loads[1], dataHouseList and
        // pulltwo.
        if ("1".equals(data.getResult())) {
            loads[1] = true;
            dataHouseList.addAll(data.getData());
            gasmeterHouseAdapter.notifyDataSetChanged();
            pulltwo.onRefreshComplete();
            if (data.getData().size() < pagesize) {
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
            showToast(data.getMsg());
        }
    }

    /**
     * Renders dataGasmeterList in the list grid. Rows are recycled through a ViewHolder stored as
     * the view tag, so findViewById runs only when a row is first inflated.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView means no recycled row is available, so one is inflated and its
            // child views are cached in the tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.list_gasmeter_item, null);
                GasmeterAdapter.ViewHolder hv = new ViewHolder();
                hv.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                hv.tv_pattern = (TextView) convertView.findViewById(R.id.tv_pattern);
                hv.tv_stere_1 = (TextView) convertView.findViewById(R.id.tv_stere_1);
                hv.tv_stere_2 = (TextView) convertView.findViewById(R.id.tv_stere_2);
                hv.tv_stere_3 = (TextView) convertView.findViewById(R.id.tv_stere_3);
                hv.tv_stere_4 = (TextView) convertView.findViewById(R.id.tv_stere_4);
                hv.tv_stere_5 = (TextView) convertView.findViewById(R.id.tv_stere_5);
                hv.tv_stere_6 = (TextView) convertView.findViewById(R.id.tv_stere_6);
                hv.tv_stere_7 = (TextView) convertView.findViewById(R.id.tv_stere_7);
                hv.tv_stere_8 = (TextView) convertView.findViewById(R.id.tv_stere_8);
                hv.tv_gas_img = (ImageView) convertView.findViewById(R.id.tv_gas_img);
                hv.tv_network_img = (ImageView) convertView.findViewById(R.id.tv_network_img);
                hv.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                hv.tv_excess_price = (TextView) convertView.findViewById(R.id.tv_excess_price);
                convertView.setTag(hv);
            }
            GasmeterAdapter.ViewHolder hv = (ViewHolder) convertView.getTag();
            final GasmeterBean bean = data.get(position);
            // The village title and meter title are joined with no separator.
            hv.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            hv.tv_pattern.setText(MyMeter.getGasmeterPattern(mContext, bean));
            // The eight digit boxes each show one character of stere, so stere must hold at least
            // eight characters; for example "00012345" fills them with 0,0,0,1,2,3,4,5. A shorter
            // string throws StringIndexOutOfBoundsException.
            hv.tv_stere_1.setText(bean.getStere().substring(0, 1));
            hv.tv_stere_2.setText(bean.getStere().substring(1, 2));
            hv.tv_stere_3.setText(bean.getStere().substring(2, 3));
            hv.tv_stere_4.setText(bean.getStere().substring(3, 4));
            hv.tv_stere_5.setText(bean.getStere().substring(4, 5));
            hv.tv_stere_6.setText(bean.getStere().substring(5, 6));
            hv.tv_stere_7.setText(bean.getStere().substring(6, 7));
            hv.tv_stere_8.setText(bean.getStere().substring(7, 8));
            // Any onOffState below 1, including negative values, shows the valve error icon.
            if (bean.getOnOffState() < 1) {
                hv.tv_gas_img.setImageResource(R.mipmap.ic_gas_err);
            } else {
                hv.tv_gas_img.setImageResource(R.mipmap.ic_gas_ok);
            }
            // The meter counts as offline once nowTime passes updateTime plus
            // BaseContent.netWorkTime; for example, updateTime 100 and netWorkTime 50 show the
            // error icon at nowTime 151 but not at 150.
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime) {
                hv.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                hv.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }
            hv.tv_idno.setText(bean.getIdno());
            // For example, 12.5 becomes "12.50" before MyCheck.trimZero, and the currency unit
            // string is appended after it.
            hv.tv_excess_price.setText(MyCheck.trimZero(df.format(bean.getExcessPrice())) + getString(R.string.zb_unityuan));
            // The listener is rebound on every call, so a recycled row opens the detail page for
            // its current bean, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, StaffGasmeterDetail.class);
                    intent.putExtra("device", bean.getDevice());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;//标题
            TextView tv_pattern;//计费模式
            TextView tv_stere_1;//气表刻度位
            TextView tv_stere_2;//气表刻度位
            TextView tv_stere_3;//气表刻度位
            TextView tv_stere_4;//气表刻度位
            TextView tv_stere_5;//气表刻度位
            TextView tv_stere_6;//气表刻度位
            TextView tv_stere_7;//气表刻度位
            TextView tv_stere_8;//气表刻度位
            ImageView tv_gas_img;//阀门状态
            ImageView tv_network_img;//网络状态
            TextView tv_idno;//客户编号
            TextView tv_excess_price;//表内余额
        }
    }

    /**
     * Renders dataHouseList as colour blocks in the house grid. It uses the same recycling pattern
     * as GasmeterAdapter, with status icons shown or hidden instead of images swapped.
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

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.list_gasmeter_house_item, null);
                GasmeterHouseAdapter.ViewHolder hv = new ViewHolder();
                hv.tv_house = (LinearLayout) convertView.findViewById(R.id.tv_house);
                hv.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                hv.tv_abnormal = (ImageView) convertView.findViewById(R.id.tv_abnormal);
                hv.tv_currents = (ImageView) convertView.findViewById(R.id.tv_currents);
                hv.tv_network = (ImageView) convertView.findViewById(R.id.tv_network);
                hv.tv_overload = (ImageView) convertView.findViewById(R.id.tv_overload);
                hv.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);
                convertView.setTag(hv);
            }
            GasmeterHouseAdapter.ViewHolder hv = (ViewHolder) convertView.getTag();
            final GasmeterHouseBean bean = data.get(position);
            hv.tv_title.setText((bean.getVillageTitle() + bean.getTitle()));
            // Pattern 1 is orange when excessPrice is zero or more and goldenrod when negative,
            // and it shows the tenant name. Every other pattern is green and shows a bracketed
            // label: the zb_gongtan_0 string for 2, otherwise zb_ziyong_0.
            if (bean.getPattern() == 1) {//出租
                if (bean.getExcessPrice() >= 0) {
                    hv.tv_house.setBackgroundResource(R.drawable.house_radius_orange);
                } else {
                    hv.tv_house.setBackgroundResource(R.drawable.house_radius_goldenrod);
                }
                hv.tv_realname.setText(bean.getRealname());
            } else {
                hv.tv_house.setBackgroundResource(R.drawable.house_radius_green);
                if (bean.getPattern() == 2) {//公摊
                    hv.tv_realname.setText("【" + getString(R.string.zb_gongtan_0) + "】");
                } else {//自用
                    hv.tv_realname.setText("【" + getString(R.string.zb_ziyong_0) + "】");
                }
            }
            // The general abnormal icon combines the two checks below: it shows if the meter is
            // offline or anomalyState is 1.
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime || bean.getAnomalyState() == 1) {
                hv.tv_abnormal.setVisibility(View.VISIBLE);
            } else {
                hv.tv_abnormal.setVisibility(View.GONE);
            }
            // Only an onOffState of exactly 0 shows this icon, whereas the list grid tests for
            // below 1.
            if (bean.getOnOffState() == 0) {
                hv.tv_currents.setVisibility(View.VISIBLE);
            } else {
                hv.tv_currents.setVisibility(View.GONE);
            }
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime) {
                hv.tv_network.setVisibility(View.VISIBLE);
            } else {
                hv.tv_network.setVisibility(View.GONE);
            }
            if (bean.getAnomalyState() == 1) {
                hv.tv_overload.setVisibility(View.VISIBLE);
            } else {
                hv.tv_overload.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, StaffGasmeterDetail.class);
                    intent.putExtra("device", bean.getDevice());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            LinearLayout tv_house;//色块
            TextView tv_title;//标题
            ImageView tv_abnormal;//燃气表异常
            ImageView tv_currents;//燃气表断电
            ImageView tv_network;//燃气表离线
            ImageView tv_overload;//燃气表过载
            TextView tv_realname;//房客姓名
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Swaps which grid is visible and moves the shared empty view to it. The house bar is
        // shown only on tab 1, and data is fetched only when that tab's loads flag is false, so
        // returning to a loaded tab keeps its rows and page.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                tabIndex = 0;
                pulltwo.setVisibility(View.GONE);
                pullone.setVisibility(View.VISIBLE);
                moveEmptyView(pulltwo, pullone);
                tvHouseBar.setVisibility(View.GONE);
                if (loads[tabIndex] == false) {
                    initData();
                }
                break;
            case 1:
                tabIndex = 1;
                pullone.setVisibility(View.GONE);
                pulltwo.setVisibility(View.VISIBLE);
                moveEmptyView(pullone, pulltwo);
                tvHouseBar.setVisibility(View.VISIBLE);
                if (loads[tabIndex] == false) {
                    initData();
                }
                break;
        }
    }

    /**
     * Both grids share one nodata view. Detaching it from the hidden grid keeps that grid's empty
     * state from toggling the view while the other grid is shown.
     */
    private void moveEmptyView(PullToRefreshGridView from, PullToRefreshGridView to) {
        from.setEmptyView(null);
        to.setEmptyView(nodata);
    }

    /**
     * Nothing happens here, so leaving a tab keeps its rows, page and loads flag unchanged.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onResume() {
        // When the stored "result" parameter is "0x001", it is set to "0x000" first so the reload
        // happens once, then the current tab reloads from page 1.
        if ("0x001".equals(MyCache.getParm(mContext, "result"))) {
            MyCache.setParm(mContext, "result", "0x000");
            pages[tabIndex] = 1;
            if (tabIndex == 0) dataGasmeterList.clear();
            if (tabIndex == 1) dataHouseList.clear();
            initData();
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            // Reached only when resultCode is 1, which is the case where a village id is returned.
            // Choosing "0" clears the filter as the reset button does.
            villageId = data.getStringExtra("villageId");
            if ("0".equals(villageId)) {
                // Reuses the reset button's branch, which also hides tvFilter1.
                onClick(tvFilter1);
            } else {
                // A real village id reloads the current tab from page 1 and shows the reset button
                // so the filter can be cleared.
                pages[tabIndex] = 1;
                if (tabIndex == 0) dataGasmeterList.clear();
                if (tabIndex == 1) dataHouseList.clear();
                tvFilter1.setVisibility(View.VISIBLE);
                initData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;//相机权限申请需要的常量
    /**
     * Shared by the scanner and the manual add form.
     */
    private static final int REQUEST_SCAN = 0;//启动添加页面的请求码

    //获取相机权限
    public boolean getCameraPermissions() {
        // Returns true when the camera is already granted. Otherwise it starts the permission
        // request, shows a banner explaining the camera's use, and returns false, so the caller
        // must not open the scanner yet.
        boolean hasPermissions = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            hasPermissions = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
        if (hasPermissions == false) {
            Alerter.create(StaffGasmeterList.this).setTitle("相机使用说明:").setText("相机用于扫码或拍照。").setBackgroundColorRes(R.color.bg_orange).setDuration(86400000).show();
        }
        return hasPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // The banner from getCameraPermissions is removed whether or not permission was
                // granted.
                Alerter.hide();//隐藏Alerter
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//拍照权限
                    intent = new Intent(mContext, CaptureActivity.class);
                    intent.putExtra("nfrom", "staffInstallGasmeter");
                    startActivityForResult(intent, REQUEST_SCAN);
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onBackPressed() {
        // Ends the screen directly with finish instead of calling super.onBackPressed.
        tabIndex = 0;
        finish();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives the base class the id of the keyword field for its soft keyboard handling.
        return new int[]{R.id.tv_keyword};
    }
}
