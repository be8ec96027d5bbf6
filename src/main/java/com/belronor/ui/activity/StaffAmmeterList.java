/*
 * Shows a staff user's meters in two paged grids, a per-meter list and a per-house tile view,
 * switched by tabs and filled through a presenter. Each tab has its own slot in pages (current
 * page) and loads (already fetched), picked by tabIndex, and initData reads that slot to build the
 * request. The success callbacks add rows to the tab's list, or step the page back on failure.
 * Search, the village filter picked in StaffVillageList, pull gestures and a cache flag checked in
 * onResume all reset the page and rows before calling initData. The add button offers scanning,
 * gated by the camera permission, or manual entry.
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
import com.belronor.ui.mvp.StaffAmmeterListPresenter;
import com.belronor.ui.mvp.StaffAmmeterListView;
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

public class StaffAmmeterList extends BaseActivity<StaffAmmeterListPresenter> implements StaffAmmeterListView, TabLayout.OnTabSelectedListener, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.pulltwo)
    PullToRefreshGridView pulltwo;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    /**
     * Current page per tab, indexed by tabIndex (0 = meter list, 1 = house tiles); pull-up adds
     * one, and a refresh, search or filter sets it back to 1.
     */
    int[] pages = {1, 1};
    /**
     * Whether each tab has fetched rows. It starts as {true, false}, so onTabSelected fetches the
     * house tab on its first visit but never fetches the list tab from there until a search marks
     * it false.
     */
    boolean[] loads = {true, false};
    /**
     * Rows asked for per request; a reply with fewer rows than this is taken as the last page.
     */
    private int pagesize = 21;
    /**
     * Sent with every request, but only updated from the text box when search is tapped, so typing
     * alone changes nothing.
     */
    private String keyword = "";
    private AmmeterAdapter ammeterAdapter;
    private ArrayList<AmmeterBean> dataAmmeterList = new ArrayList<AmmeterBean>();
    private ArrayList<AmmeterHouseBean> dataHouseList = new ArrayList<AmmeterHouseBean>();
    private AmmeterHouseAdapter ammeterHouseAdapter;
    @BindView(R.id.tv_filter1)
    ImageView tvFilter1;
    @BindView(R.id.tv_house_bar)
    LinearLayout tvHouseBar;

    /**
     * Village filter sent with every request; "0" is the value this screen treats as no filter,
     * and it hides the filter chip.
     */
    private String villageId="0";
    private int tabIndex = 0;
    /**
     * Formats the excess price to two decimals before MyCheck.trimZero is applied, e.g. 12.5
     * becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.staff_ammeter_list;
    }

    @Override
    protected StaffAmmeterListPresenter createPresenter() {
        return new StaffAmmeterListPresenter(this);
    }

    @Override
    protected void initView() {
        // Both grids are given the one shared empty view here. moveEmptyView then leaves it only
        // on the list grid, which is the tab shown first.
        this.rltBack.setVisibility(View.VISIBLE);
        this.tabs.addTab(this.tabs.newTab().setText(getString(R.string.zb_liebiaoxianshi)));
        this.tabs.addTab(this.tabs.newTab().setText(getString(R.string.zb_fangtaixianshi)));
        this.tabs.addOnTabSelectedListener(this);
        this.ammeterAdapter = new AmmeterAdapter(this.mContext, this.dataAmmeterList);
        this.pullone.setAdapter(this.ammeterAdapter);
        this.pullone.setEmptyView(this.nodata);
        this.ammeterHouseAdapter = new AmmeterHouseAdapter(this.mContext, this.dataHouseList);
        this.pulltwo.setAdapter(this.ammeterHouseAdapter);
        this.pulltwo.setEmptyView(this.nodata);
        // Detaches nodata from the hidden house grid so that grid's empty state cannot toggle a
        // view the visible grid relies on.
        this.moveEmptyView(this.pulltwo, this.pullone);
        MyPullToRefresh.init(this.pullone);
        this.pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Closes the pull header at once; the reload then runs with the list already
                // cleared and page 1.
                StaffAmmeterList.this.pullone.onRefreshComplete();
                StaffAmmeterList.this.dataAmmeterList.clear();
                StaffAmmeterList.this.ammeterAdapter.notifyDataSetChanged();
                StaffAmmeterList.this.pages[StaffAmmeterList.this.tabIndex] = 1;
                StaffAmmeterList.this.initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is raised before the request. If the server then fails,
                // onAmmeterSuccess lowers it again so the same page is asked for next time.
                StaffAmmeterList.this.pages[StaffAmmeterList.this.tabIndex]++;
                StaffAmmeterList.this.initData();
            }
        });

        MyPullToRefresh.init(this.pulltwo);
        this.pulltwo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Same flow as the list grid, but on the house rows. pages[tabIndex] is slot 1
                // here because this grid is only visible while tab 1 is selected.
                StaffAmmeterList.this.pulltwo.onRefreshComplete();
                StaffAmmeterList.this.dataHouseList.clear();
                StaffAmmeterList.this.ammeterHouseAdapter.notifyDataSetChanged();
                StaffAmmeterList.this.pages[StaffAmmeterList.this.tabIndex] = 1;
                StaffAmmeterList.this.initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                StaffAmmeterList.this.pages[StaffAmmeterList.this.tabIndex]++;
                StaffAmmeterList.this.initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_add, R.id.tv_filter1, R.id.tv_filter2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                // Resets the tab index before leaving, as onBackPressed does.
                this.tabIndex = 0;
                finish();
                break;
            case R.id.tv_search:
                // Both tabs are reset. The other tab is fetched again when it is next selected.
                this.pages[0] = 1;
                this.pages[1] = 1;
                // Only the tab not on screen is marked unfetched; the current tab is fetched right
                // away by initData below.
                this.loads[1 - this.tabIndex] = false;
                this.dataAmmeterList.clear();
                this.dataHouseList.clear();
                this.ammeterAdapter.notifyDataSetChanged();
                this.ammeterHouseAdapter.notifyDataSetChanged();
                this.keyword = this.tvKeyword.getText().toString();
                this.initData();
                break;
            // Clears the village filter, hides the filter chip, reloads the current tab from
            // page 1 and marks the house tab to fetch again.
            case R.id.tv_filter1:
                this.villageId="0";
                if("0".equals(this.villageId)){
                    // Only the current tab's page and rows are reset; the house tab is then always
                    // emptied and marked unfetched so its next visit fetches with no filter.
                    this.pages[this.tabIndex] = 1;
                    if (this.tabIndex == 0) {
                        this.dataAmmeterList.clear();
                    }
                    if (this.tabIndex == 1) {
                        this.dataHouseList.clear();
                    }

                    this.tvFilter1.setVisibility(View.GONE);
                    this.dataHouseList.clear();
                    this.pages[1] = 1;
                    this.loads[1] = false;
                    this.initData();
                }
                break;
            case R.id.tv_filter2:
                // The current village id is passed along; the chosen one returns in
                // onActivityResult with result code 1.
                this.intent = new Intent(this.mContext, StaffVillageList.class);
                this.intent.putExtra("villageId",this.villageId);
                this.startActivityForResult(this.intent, 1);
                break;
            case R.id.tv_add:
                List<String> sheetList = new ArrayList<>();
                sheetList.add(this.getString(R.string.zb_saomatianjia));
                sheetList.add(this.getString(R.string.zb_shoudongtianjia));
                // Sheet positions follow sheetList order: 0 is scan, 1 is manual entry.
                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                //小米机型直接打开扫码，不申请相机权限
                                if (BaseContent.isXiaoMi) {
                                    StaffAmmeterList.this.intent = new Intent(StaffAmmeterList.this.mContext, CaptureActivity.class);
                                    StaffAmmeterList.this.intent.putExtra("nfrom","staffInstallAmmeter");
                                    StaffAmmeterList.this.startActivityForResult(StaffAmmeterList.this.intent, REQUEST_SCAN);

                                }else{
                                    //不是小米需要动态获取相机权限
                                    if (StaffAmmeterList.this.getCameraPermissions()) {
                                        StaffAmmeterList.this.intent = new Intent(StaffAmmeterList.this.mContext, CaptureActivity.class);
                                        StaffAmmeterList.this.intent.putExtra("nfrom","staffInstallAmmeter");
                                        StaffAmmeterList.this.startActivityForResult(StaffAmmeterList.this.intent, REQUEST_SCAN);
                                    }
                                }
                                break;
                            case 1:
                                StaffAmmeterList.this.intent = new Intent(StaffAmmeterList.this.mContext, StaffAmmeterAdd.class);
                                // Manual add uses the same request code as scanning;
                                // onActivityResult only acts on result code 1, which is the
                                // village pick's code.
                                StaffAmmeterList.this.startActivityForResult(StaffAmmeterList.this.intent, REQUEST_SCAN);
                                break;
                        }

                    }
                }, sheetList);


                break;
        }
    }

    @Override
    protected void initData() {
        // The "do" value picks the server action for the tab. The other fields are the same for
        // both, e.g. tab 1 on page 2 sends page "2", pagesize "21", the current keyword and
        // villageId.
        if (this.tabIndex == 0) {
            HashMap<String, String> paramsOne = new HashMap<String, String>();
            paramsOne.put("do", "staffAmmeterList");
            paramsOne.put("page", String.valueOf(this.pages[this.tabIndex]));
            paramsOne.put("pagesize", String.valueOf(this.pagesize));
            paramsOne.put("keyword", this.keyword);
            paramsOne.put("villageId", this.villageId);
            this.mPresenter.staffAmmeterList(paramsOne);
        } else {
            HashMap<String, String> paramsTwo = new HashMap<String, String>();
            paramsTwo.put("do", "staffAmmeterHouseList");
            paramsTwo.put("page", String.valueOf(this.pages[this.tabIndex]));
            paramsTwo.put("pagesize", String.valueOf(this.pagesize));
            paramsTwo.put("keyword", this.keyword);
            paramsTwo.put("villageId", this.villageId);
            this.mPresenter.staffAmmeterHouseList(paramsTwo);
        }
    }

    @Override
    public void onAmmeterSuccess(BaseModel<List<AmmeterBean>> model) {
        if ("1".equals(model.getResult())) {
            // Marks the list tab fetched, so switching tabs and back shows these rows without a
            // new request.
            this.loads[0] = true;
            this.dataAmmeterList.addAll(model.getData());
            this.ammeterAdapter.notifyDataSetChanged();
            this.pullone.onRefreshComplete();
            // A short page ends paging. With pagesize 21, a reply of 5 rows after 21 held shows
            // "no more", and an empty reply with nothing held shows the no-data message.
            if (model.getData().size() < this.pagesize) {
                if (this.dataAmmeterList.isEmpty()) {
                    this.showToast(this.getString(R.string.zb_zanwushuju));
                } else {
                    this.showToast(this.getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // On a non-"1" result the list is left as it is, the page of a failed pull-up is
            // stepped back, and the server message is shown.
            this.pullone.onRefreshComplete();
            if (this.pages[0] > 1) {
                this.pages[0]--;
            }
            super.showToast(model.getMsg());
        }
    }

    @Override
    public void onAmmeterHouseSuccess(BaseModel<List<AmmeterHouseBean>> model) {
        if ("1".equals(model.getResult())) {
            this.loads[1] = true;
            // Rows are appended, so callers must clear dataHouseList first when they want page 1
            // to replace what is shown.
            this.dataHouseList.addAll(model.getData());
            this.ammeterHouseAdapter.notifyDataSetChanged();
            this.pulltwo.onRefreshComplete();
            if (model.getData().size() < this.pagesize) {
                if (this.dataHouseList.isEmpty()) {
                    this.showToast(this.getString(R.string.zb_zanwushuju));
                } else {
                    this.showToast(this.getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            this.pulltwo.onRefreshComplete();
            // Undoes the pull-up step for a failed page. Page 1 is never lowered, e.g. page 3
            // failing goes back to 2 and the next pull asks for 3 again.
            if (this.pages[1] > 1) {
                this.pages[1]--;
            }
            this.showToast(model.getMsg());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                this.tabIndex = 0;
                // The hidden grid is set GONE and the empty view is moved, so the no-data view
                // follows only the grid on screen.
                this.pulltwo.setVisibility(View.GONE);
                this.pullone.setVisibility(View.VISIBLE);
                this.moveEmptyView(this.pulltwo, this.pullone);
                // The house status bar is shown only with the house tiles, which draw the same
                // status markers.
                this.tvHouseBar.setVisibility(View.GONE);
                // Fetches on a tab's first visit and after a search. Else the rows already held show.
                if (!this.loads[this.tabIndex]) {
                    this.initData();
                }
                break;
            case 1:
                this.tabIndex = 1;
                this.pullone.setVisibility(View.GONE);
                this.pulltwo.setVisibility(View.VISIBLE);
                this.moveEmptyView(this.pullone, this.pulltwo);
                // The house tab fetches on its first visit, or again when a search or filter
                // change has cleared loads[1].
                this.tvHouseBar.setVisibility(View.VISIBLE);
                if (!this.loads[this.tabIndex]) {
                    this.initData();
                }
                break;
        }
    }

    /**
     * Only one grid at a time may hold the shared nodata view; the grid losing it gets null so it
     * stops changing nodata's visibility.
     */
    private void moveEmptyView(PullToRefreshGridView from, PullToRefreshGridView to) {
        from.setEmptyView(null);
        to.setEmptyView(this.nodata);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Binds AmmeterBean rows to list_ammeter_item cards. It holds the activity's own list, so the
     * activity changes the list and then calls notifyDataSetChanged.
     */
    public class AmmeterAdapter extends BaseAdapter {
        private ArrayList<AmmeterBean> data;
        private Context context;

        public AmmeterAdapter(Context context, ArrayList<AmmeterBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return this.data.size();
        }

        @Override
        public Object getItem(int position) {
            return this.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; the adapter keeps no stable id of its own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Views are inflated once and kept with their child lookups in a ViewHolder tag; a
                // recycled convertView skips this block and is only rebound below.
                convertView = LayoutInflater.from(this.context).inflate(R.layout.list_ammeter_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_pattern = (TextView) convertView.findViewById(R.id.tv_pattern);
                viewHolder.tv_battery_1 = (TextView) convertView.findViewById(R.id.tv_battery_1);
                viewHolder.tv_battery_2 = (TextView) convertView.findViewById(R.id.tv_battery_2);
                viewHolder.tv_battery_3 = (TextView) convertView.findViewById(R.id.tv_battery_3);
                viewHolder.tv_battery_4 = (TextView) convertView.findViewById(R.id.tv_battery_4);
                viewHolder.tv_battery_5 = (TextView) convertView.findViewById(R.id.tv_battery_5);
                viewHolder.tv_battery_6 = (TextView) convertView.findViewById(R.id.tv_battery_6);
                viewHolder.tv_battery_7 = (TextView) convertView.findViewById(R.id.tv_battery_7);
                viewHolder.tv_battery_8 = (TextView) convertView.findViewById(R.id.tv_battery_8);
                viewHolder.tv_currents_img = (ImageView) convertView.findViewById(R.id.tv_currents_img);
                viewHolder.tv_network_img = (ImageView) convertView.findViewById(R.id.tv_network_img);
                viewHolder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                viewHolder.tv_excess_price = (TextView) convertView.findViewById(R.id.tv_excess_price);
                convertView.setTag(viewHolder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            AmmeterBean bean = this.data.get(position);
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            holder.tv_pattern.setText(MyMeter.getAmmeterPattern(StaffAmmeterList.this.mContext, bean));
            // Each of the eight digit boxes shows one character of the battery string, so the
            // string must have at least eight characters or substring throws
            // StringIndexOutOfBoundsException.
            holder.tv_battery_1.setText(bean.getBattery().substring(0, 1));
            holder.tv_battery_2.setText(bean.getBattery().substring(1, 2));
            holder.tv_battery_3.setText(bean.getBattery().substring(2, 3));
            holder.tv_battery_4.setText(bean.getBattery().substring(3, 4));
            holder.tv_battery_5.setText(bean.getBattery().substring(4, 5));
            holder.tv_battery_6.setText(bean.getBattery().substring(5, 6));
            holder.tv_battery_7.setText(bean.getBattery().substring(6, 7));
            holder.tv_battery_8.setText(bean.getBattery().substring(7, 8));
            // Any on/off state below 1, such as 0, shows the error icon.
            if (bean.getOnOffState() < 1) {
                holder.tv_currents_img.setImageResource(R.mipmap.ic_currents_err);
            } else {
                holder.tv_currents_img.setImageResource(R.mipmap.ic_currents_ok);
            }

            // The meter counts as offline when its last update is older than
            // BaseContent.netWorkTime, e.g. updateTime 1000 and netWorkTime 300 give the error
            // icon once nowTime reaches 1301.
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime) {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }
            holder.tv_idno.setText(bean.getIdno());
            holder.tv_excess_price.setText(MyCheck.trimZero(StaffAmmeterList.this.df.format(bean.getExcessPrice())) + StaffAmmeterList.this.getString(R.string.zb_unityuan));
            // The listener is set again on every bind so a recycled card opens the device of the
            // row now shown, not the row it was first made for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaffAmmeterList.this.intent = new Intent(StaffAmmeterList.this.mContext, StaffAmmeterDetail.class);
                    StaffAmmeterList.this.intent.putExtra("device", bean.getDevice());
                    StaffAmmeterList.this.startActivity(StaffAmmeterList.this.intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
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
    }

    /**
     * Binds AmmeterHouseBean rows to house tiles whose colour and markers come from the pattern,
     * price and state fields. Like AmmeterAdapter, it shares the activity's list.
     */
    public class AmmeterHouseAdapter extends BaseAdapter {
        private ArrayList<AmmeterHouseBean> data;
        private Context context;

        public AmmeterHouseAdapter(Context context, ArrayList<AmmeterHouseBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return this.data.size();
        }

        @Override
        public Object getItem(int position) {
            return this.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.list_ammeter_house_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_house = (LinearLayout) convertView.findViewById(R.id.tv_house);
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_abnormal = (ImageView) convertView.findViewById(R.id.tv_abnormal);
                viewHolder.tv_currents = (ImageView) convertView.findViewById(R.id.tv_currents);
                viewHolder.tv_network = (ImageView) convertView.findViewById(R.id.tv_network);
                viewHolder.tv_overload = (ImageView) convertView.findViewById(R.id.tv_overload);
                viewHolder.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);
                convertView.setTag(viewHolder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            AmmeterHouseBean bean = this.data.get(position);
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            // Pattern 1 tiles are coloured by the sign of the excess price and show the resident's
            // name. Any other pattern is green and shows a bracketed label, one text for pattern 2
            // and another for the rest.
            if (bean.getPattern() == 1) {
                if (bean.getExcessPrice() >= 0.0) {
                    //如果电费大于等于零
                    holder.tv_house.setBackgroundResource(R.drawable.house_radius_orange);
                } else {
                    //如果电费小于零
                    holder.tv_house.setBackgroundResource(R.drawable.house_radius_goldenrod);
                }
                holder.tv_realname.setText(bean.getRealname());
            } else {
                holder.tv_house.setBackgroundResource(R.drawable.house_radius_green);
                if (bean.getPattern() == 2) {
                    holder.tv_realname.setText("\u3010" + StaffAmmeterList.this.getString(R.string.zb_gongtan_0) + "\u3011");
                } else {
                    holder.tv_realname.setText("\u3010" + StaffAmmeterList.this.getString(R.string.zb_ziyong_0) + "\u3011");
                }
            }
            // The abnormal marker sums up the two checks below: it shows when the meter is offline
            // or overloaded.
            if ((bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime) || (bean.getCurrentsState() == 1)) {
                //断网 或者 过载
                holder.tv_abnormal.setVisibility(View.VISIBLE);
            } else {
                holder.tv_abnormal.setVisibility(View.GONE);
            }
            //电闸状态
            if (bean.getOnOffState() == 0) {
                holder.tv_currents.setVisibility(View.VISIBLE);
            } else {
                holder.tv_currents.setVisibility(View.GONE);
            }
            //网络状态
            if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime) {
                holder.tv_network.setVisibility(View.VISIBLE);
            } else {
                holder.tv_network.setVisibility(View.GONE);
            }
            //是否过载
            if (bean.getCurrentsState() == 1) {
                holder.tv_overload.setVisibility(View.VISIBLE);
            } else {
                holder.tv_overload.setVisibility(View.GONE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaffAmmeterList.this.intent = new Intent(StaffAmmeterList.this.mContext, StaffAmmeterDetail.class);
                    StaffAmmeterList.this.intent.putExtra("device", bean.getDevice());
                    StaffAmmeterList.this.startActivity(StaffAmmeterList.this.intent);
                }
            });

            return convertView;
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
    }

    @Override
    protected void onResume() {
        // A cache value of "0x001" asks for a reload when the screen comes back. It is set back to
        // "0x000" first, so the reload happens once per flag.
        if ("0x001".equals(MyCache.getParm(this.mContext, "result"))) {
            //如果数据修改成功要刷新
            MyCache.setParm(mContext, "result", "0x000");
            // Only the current tab is reset and fetched; the other tab's rows, page and loaded
            // flag are left as they were.
            this.pages[this.tabIndex] = 1;
            if (this.tabIndex == 0) {
                this.dataAmmeterList.clear();
            }
            if (this.tabIndex == 1) {
                this.dataHouseList.clear();
            }

            this.initData();
        }

        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is handled, the code StaffVillageList returns with a village id. Scan
        // and manual add results fall through to the superclass.
        if(resultCode==1){
            this.villageId=data.getStringExtra("villageId");
            // Choosing "0" clears the filter as the chip does.
            if("0".equals(this.villageId)){
                // Passing the chip view makes onClick take its filter1 branch, so both ways of
                // clearing the filter share one path.
                this.onClick(this.tvFilter1);
            }else{
                this.pages[this.tabIndex] = 1;
                if (this.tabIndex == 0) {
                    this.dataAmmeterList.clear();
                }
                if (this.tabIndex == 1) {
                    this.dataHouseList.clear();
                }

                // A real village is now active, so the chip is shown. The current tab reloads from
                // page 1, and the house tab is emptied and marked unfetched so its next visit uses
                // the new filter.
                this.tvFilter1.setVisibility(View.VISIBLE);
                this.dataHouseList.clear();
                this.pages[1] = 1;
                this.loads[1] = false;
                this.initData();
            }


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code for the camera prompt; onRequestPermissionsResult matches on it to know the
     * scan was waiting for this grant.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0X0064;
    /**
     * Request code for both the scanner and the manual add screen.
     */
    private static final int REQUEST_SCAN = 0;
    /**
     * Shared by every navigation in this class; each caller assigns it just before starting the
     * activity.
     */
    Intent intent = null;

    /**
     * 获取相机权限
     */
    public boolean getCameraPermissions() {
        boolean permission = true;
        // Returns true only when the camera permission is already granted. Otherwise it starts the
        // system prompt, which is answered in onRequestPermissionsResult, and returns false.
        if (ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) { //表示未授权时
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            permission = false;
        }

        // A banner explains the camera use while the system prompt is open;
        // onRequestPermissionsResult hides it whatever the answer.
        if (!permission) {
            Alerter.create(this)
                    .setTitle("\u76f8\u673a\u4f7f\u7528\u8bf4\u660e:")
                    .setText("\u76f8\u673a\u7528\u4e8e\u626b\u7801\u6216\u62cd\u7167\u3002")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(86400000L)
                    .show();
        }
        return permission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            Alerter.hide();
            // An empty grantResults array, as when the prompt is interrupted, counts as not
            // granted, so the scanner is opened only on an explicit grant.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.intent = new Intent(StaffAmmeterList.this.mContext, CaptureActivity.class);
                this.intent.putExtra("nfrom","staffInstallAmmeter");
                this.startActivityForResult(this.intent, REQUEST_SCAN);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    public void onBackPressed() {
        // Like the back button, this resets tabIndex and finishes without calling
        // super.onBackPressed.
        this.tabIndex = 0;
        finish();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives the keyword box's id, the one field this screen returns from this BaseActivity
        // hook.
        return new int[]{R.id.tv_keyword};
    }
}
