/*
 * Shows a user's meters in three tabs, one paged grid per meter kind, and sends a tap on a meter
 * to a payment screen or a notice. Loading starts through a delayed message once the fragment
 * first becomes visible. initData builds a request for the selected tab and hands it to the
 * presenter, whose callbacks append the page to that tab's list and redraw its adapter. tabIndex,
 * pages and loads are shared by the tab, search, refresh and callback code. Each adapter reads
 * straight from one of the fragment's lists.
 */
package com.belronor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseContent;
import com.belronor.base.BaseFragment;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.activity.UserAmmeterPay;
import com.belronor.ui.activity.UserGasmeterPay;
import com.belronor.ui.activity.UserUnifyPay;
import com.belronor.ui.activity.UserWatermeterPay;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.mvp.UserPaymentListPresenter;
import com.belronor.ui.mvp.UserPaymentListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyMeter;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for UserPaymentListPresenter, which createPresenter builds, and listens for tab
 * changes and the search button; requests go through the inherited mPresenter.
 */
public class PaymentFragment extends BaseFragment<UserPaymentListPresenter> implements UserPaymentListView, TabLayout.OnTabSelectedListener, View.OnClickListener {

    private final static String TAG = "PaymentFragment";

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.pulltwo)
    PullToRefreshGridView pulltwo;
    @BindView(R.id.pullthree)
    PullToRefreshGridView pullthree;

    AmmeterAdapter ammeterAdapter;
    WatermeterAdapter watermeterAdapter;
    GasmeterAdapter gasmeterAdapter;

    CustomDialog customDialog;

    /**
     * Current page per tab, indexed like tabIndex. Pull-up raises it by one, pull-down and search
     * reset it to 1, and a failed response lowers it again unless it is already 1.
     */
    int[] pages = {1, 1, 1};
    /**
     * Whether each tab has had a successful load. Tab 0 starts as true because the first
     * visibility load fetches it, so only tabs 1 and 2 fetch when first selected. A search
     * marks the other tabs not loaded, so each fetches again when next selected.
     */
    boolean[] loads = {true, false, false};
    /**
     * Rows asked for per page; a response with fewer rows than this is taken as the last page by
     * the success callbacks.
     */
    private int pagesize = 20;
    /**
     * Sent as the keyword parameter of every list request; empty until a search copies the input
     * text here, and kept for later paging and tab loads.
     */
    private String keyword = "";

    /**
     * Backing lists handed to the three adapters by reference; callbacks append pages to them, and
     * pull-down or search clears them.
     */
    private ArrayList<AmmeterBean> dataAmmeterList = new ArrayList<>();
    private ArrayList<WatermeterBean> dataWatermeterList = new ArrayList<>();
    private ArrayList<GasmeterBean> dataGasmeterList = new ArrayList<>();

    /**
     * Lets only the first visibility message start a load.
     */
    private boolean isFirst = true;
    /**
     * Selected tab, 0, 1 or 2; it decides which request initData sends and which loads flag a
     * success callback sets.
     */
    private int tabIndex = 0;

    /**
     * Two-decimal pattern for the excess price, e.g. 3.5 becomes "3.50" before trimZero.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Reused by every row click; each click replaces it with a new Intent before starting the
     * activity.
     */
    Intent intent = null;

    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * fragment; only message 1 is acted on, and only while isFirst is set, so later visibility
     * messages are dropped.
     */
    Handler hand = new Handler() {
        public void handleMessage(Message msg) {
            if (isFirst && msg.what == 1) {
                isFirst = false;
                PaymentFragment.this.initData();
            }
        }
    };

    /**
     * Each time the fragment becomes visible it posts message 1 with a 100 ms delay; the handler
     * turns only the first into a load, which fetches tab 0 because tabIndex starts at 0 and
     * loads[0] is already true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            hand.sendEmptyMessageDelayed(1, 100);
        }
    }

    @Override
    protected UserPaymentListPresenter createPresenter() {
        return new UserPaymentListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Adds the three tabs in the order that matches tabIndex 0, 1 and 2, then binds each grid to
     * its adapter and list; all three grids share nodata as their empty view.
     */
    @Override
    protected void initView() {
        tabs.addTab(tabs.newTab().setText(R.string.zb_dianbiao));
        tabs.addTab(tabs.newTab().setText(R.string.zb_shuibiao));
        tabs.addTab(tabs.newTab().setText(R.string.zb_qibiao));
        // Registering after the three addTab calls keeps TabLayout's automatic selection of the
        // first added tab from reaching onTabSelected, so tab 0 is loaded only by the visibility
        // message.
        tabs.addOnTabSelectedListener(this);

        //注册点击监听器
        tvSearch.setOnClickListener(this);

        //初始化列表
        ammeterAdapter = new AmmeterAdapter(mContext, dataAmmeterList);
        pullone.setAdapter(ammeterAdapter);
        pullone.setEmptyView(nodata);

        watermeterAdapter = new WatermeterAdapter(mContext, dataWatermeterList);
        pulltwo.setAdapter(watermeterAdapter);
        pulltwo.setEmptyView(nodata);

        gasmeterAdapter = new GasmeterAdapter(mContext, dataGasmeterList);
        pullthree.setAdapter(gasmeterAdapter);
        pullthree.setEmptyView(nodata);

        //列表刷新监听器
        MyPullToRefresh.init(pullone);
        // Pull-down drops the loaded rows and fetches page 1 again; pull-up asks for the next
        // page, which the success callback appends. onRefreshComplete runs before the request, so
        // the indicator closes at once and the callback closes it again when the page arrives.
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                dataAmmeterList.clear();
                // Uses tabIndex rather than a fixed index, so this resets pages[0] only while tab
                // 0 is selected.
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Raising the page before the request lets a failed response step it back by one.
                pages[tabIndex]++;
                initData();
            }
        });
        MyPullToRefresh.init(pulltwo);
        // Same refresh handling as the first grid, for the second list.
        pulltwo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pulltwo.onRefreshComplete();
                dataWatermeterList.clear();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                pages[tabIndex]++;
                initData();
            }
        });
        MyPullToRefresh.init(pullthree);
        // Same refresh handling as the first grid, for the third list.
        pullthree.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullthree.onRefreshComplete();
                dataGasmeterList.clear();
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
    protected int getLayoutId() {
        return R.layout.user_payment_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Ids of the input views handed to the base class; here only the keyword box.
        return new int[]{R.id.tv_keyword};
    }

    //注册页面控件点击监听器
    @OnClick({R.id.tv_search})
    @Override
    public void onClick(View v) {
        // Starts a new search: every tab goes back to page 1 and all lists are emptied and redrawn
        // before the current tab is fetched with the new keyword.
        if (v.getId() == R.id.tv_search) {
            // Every tab is reset. The others are fetched again when they are next selected.
            for (int i = 0; i < pages.length; i++) {
                pages[i] = 1;
                // Example: with tabIndex 1 and loads {true, true, false}, the result is {false,
                // true, false}; the current tab keeps its flag because it is fetched right below.
                loads[i] = loads[i] && i == tabIndex;
            }
            dataAmmeterList.clear();
            dataWatermeterList.clear();
            dataGasmeterList.clear();
            ammeterAdapter.notifyDataSetChanged();
            watermeterAdapter.notifyDataSetChanged();
            gasmeterAdapter.notifyDataSetChanged();
            // Read after the lists are cleared and before initData, so the request carries the new
            // text; an empty box searches with an empty keyword.
            keyword = tvKeyword.getText().toString();
            initData();
        }
    }

    @Override
    protected void initData() {
        // Sends one page request for the selected tab only, e.g. tab 1 on its second page sends
        // do=userWatermeterList, page=2, pagesize=20 and the current keyword. Any tabIndex other
        // than 0 or 1 falls to the third branch.
        if (tabIndex == 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "userAmmeterList");
            params.put("page", String.valueOf(pages[tabIndex]));
            params.put("pagesize", String.valueOf(pagesize));
            params.put("keyword", keyword);
            mPresenter.userAmmeterList(params);
        } else if (tabIndex == 1) {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "userWatermeterList");
            params.put("page", String.valueOf(pages[tabIndex]));
            params.put("pagesize", String.valueOf(pagesize));
            params.put("keyword", keyword);
            mPresenter.userWatermeterList(params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "userGasmeterList");
            params.put("page", String.valueOf(pages[tabIndex]));
            params.put("pagesize", String.valueOf(pagesize));
            params.put("keyword", keyword);
            mPresenter.userGasmeterList(params);
        }

    }

    @Override
    public void onAmmeterSuccess(BaseModel<List<AmmeterBean>> data) {
        // Result "1" counts as success: the rows are appended and the grid redrawn. A page shorter
        // than pagesize ends the list, with a no-data toast if the list is still empty and a
        // no-more toast otherwise, e.g. page 3 returning 5 rows with 45 shown gives the no-more
        // toast.
        if ("1".equals(data.getResult())) {
            // Marks the selected tab loaded, so selecting it again does not fetch.
            loads[tabIndex] = true;
            dataAmmeterList.addAll(data.getData());
            ammeterAdapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A full page of exactly 20 rows gives no toast; the next pull-up may then return a
            // short or empty page that does.
            if (data.getData().size() < pagesize) {
                if (dataAmmeterList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // A failed page is stepped back, e.g. a failed page 4 returns pages[0] to 3, so the
            // next pull-up asks for 4 again; page 1 is never lowered.
            if (pages[0] > 1) {
                pages[0]--;
            }
            pullone.onRefreshComplete();
            showToast(data.getMsg());
        }
    }

    @Override
    public void onWetermeterSuccess(BaseModel<List<WatermeterBean>> data) {
        // Same handling as the first tab's callback, for the second list and pages[1].
        if ("1".equals(data.getResult())) {
            loads[tabIndex] = true;
            dataWatermeterList.addAll(data.getData());
            watermeterAdapter.notifyDataSetChanged();
            pulltwo.onRefreshComplete();
            if (data.getData().size() < pagesize) {
                if (dataWatermeterList.isEmpty()) {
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
            showToast(data.getMsg());
        }
    }

    @Override
    public void onGasmeterSuccess(BaseModel<List<GasmeterBean>> data) {
        // Same handling as the first tab's callback, for the third list and pages[2].
        if ("1".equals(data.getResult())) {
            loads[tabIndex] = true;
            dataGasmeterList.addAll(data.getData());
            gasmeterAdapter.notifyDataSetChanged();
            pullthree.onRefreshComplete();
            if (data.getData().size() < pagesize) {
                if (dataGasmeterList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            if (pages[2] > 1) {
                pages[2]--;
            }
            pullthree.onRefreshComplete();
            showToast(data.getMsg());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Shows only the selected tab's grid and fetches it only when loads says it has not loaded
        // since start or the last search. A tab whose load failed stays unloaded, so selecting it
        // again retries; positions outside 0 to 2 change nothing.
        switch (tab.getPosition()) {
            case 0:
                tabIndex = 0;
                pullone.setVisibility(View.VISIBLE);
                pulltwo.setVisibility(View.GONE);
                pullthree.setVisibility(View.GONE);
                if (!loads[tabIndex]) {
                    initData();
                }
                break;
            case 1:
                tabIndex = 1;
                pulltwo.setVisibility(View.VISIBLE);
                pullone.setVisibility(View.GONE);
                pullthree.setVisibility(View.GONE);
                if (!loads[tabIndex]) {
                    initData();
                }
                break;
            case 2:
                tabIndex = 2;
                pullthree.setVisibility(View.VISIBLE);
                pullone.setVisibility(View.GONE);
                pulltwo.setVisibility(View.GONE);
                if (!loads[tabIndex]) {
                    initData();
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing; only pull-down reloads it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    //电表管理列表适配器
    public class AmmeterAdapter extends BaseAdapter {

        private Context context;
        /**
         * Holds the fragment's list itself, so rows added or cleared there appear after
         * notifyDataSetChanged.
         */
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
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is given and caches its child views in a
            // ViewHolder tag, so recycled rows skip findViewById. Every field is set again below
            // because a recycled view still holds the previous row's values.
            if (convertView == null) {
                // With a null parent the inflated root's layout parameters from the item layout
                // are not applied.
                convertView = LayoutInflater.from(this.context).inflate(R.layout.list_ammeter_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_pattern = (TextView) convertView.findViewById(R.id.tv_pattern);
                holder.tv_battery_1 = (TextView) convertView.findViewById(R.id.tv_battery_1);
                holder.tv_battery_2 = (TextView) convertView.findViewById(R.id.tv_battery_2);
                holder.tv_battery_3 = (TextView) convertView.findViewById(R.id.tv_battery_3);
                holder.tv_battery_4 = (TextView) convertView.findViewById(R.id.tv_battery_4);
                holder.tv_battery_5 = (TextView) convertView.findViewById(R.id.tv_battery_5);
                holder.tv_battery_6 = (TextView) convertView.findViewById(R.id.tv_battery_6);
                holder.tv_battery_7 = (TextView) convertView.findViewById(R.id.tv_battery_7);
                holder.tv_battery_8 = (TextView) convertView.findViewById(R.id.tv_battery_8);
                holder.tv_currents_img = (ImageView) convertView.findViewById(R.id.tv_currents_img);
                holder.tv_network_img = (ImageView) convertView.findViewById(R.id.tv_network_img);
                holder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                holder.tv_excess_price = (TextView) convertView.findViewById(R.id.tv_excess_price);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final AmmeterBean bean = this.data.get(position);
            // Village title and meter title are joined with no separator.
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            holder.tv_pattern.setText(MyMeter.getAmmeterPattern(mContext, bean));
            // Each of the first eight characters of getBattery() goes into its own box, e.g.
            // "00012345" fills the boxes 0, 0, 0, 1, 2, 3, 4, 5. A string shorter than eight
            // characters makes substring throw.
            holder.tv_battery_1.setText(bean.getBattery().substring(0, 1));
            holder.tv_battery_2.setText(bean.getBattery().substring(1, 2));
            holder.tv_battery_3.setText(bean.getBattery().substring(2, 3));
            holder.tv_battery_4.setText(bean.getBattery().substring(3, 4));
            holder.tv_battery_5.setText(bean.getBattery().substring(4, 5));
            holder.tv_battery_6.setText(bean.getBattery().substring(5, 6));
            holder.tv_battery_7.setText(bean.getBattery().substring(6, 7));
            holder.tv_battery_8.setText(bean.getBattery().substring(7, 8));
            // On/off state below 1 shows the error icon; 1 or more shows the ok icon.
            if (bean.getOnOffState() < 1) {
                holder.tv_currents_img.setImageResource(R.mipmap.ic_currents_err);
            } else {
                holder.tv_currents_img.setImageResource(R.mipmap.ic_currents_ok);
            }
            // The network icon shows error only when nowTime is strictly past updateTime plus
            // BaseContent.netWorkTime, e.g. with updateTime 1000 and netWorkTime 600, nowTime 1700
            // shows error and 1600 shows ok.
            if (bean.getNowTime() > (bean.getUpdateTime() + BaseContent.netWorkTime)) {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }
            holder.tv_idno.setText(bean.getIdno());
            // Formats to two decimals, passes the text through MyCheck.trimZero and appends the
            // unit string.
            holder.tv_excess_price.setText(MyCheck.trimZero(df.format(bean.getExcessPrice())) + getString(R.string.zb_unityuan));

            // A new listener is set on every bind, so a recycled row acts on the meter it now
            // shows; bean is final so the listener can capture it.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a charger the tap only shows a dialog with a single confirm button;
                    // otherwise a positive unify flag opens UserUnifyPay with the house id as a
                    // string extra, and any other meter opens UserAmmeterPay with its device
                    // value.
                    if (bean.getHasCharger() > 0) {  //有充电器时，提示到小程序操作
                        // The dialog is kept in the shared customDialog field so the confirm
                        // handler can dismiss it; a later click replaces the field.
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_qingdaoweixinhuozhifubaoxiaochengxucaozuo))
                                .hideCancel(true);
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    } else {
                        if(bean.getHasUnify()>0){  //统一缴费
                            intent = new Intent(mContext, UserUnifyPay.class);
                            intent.putExtra("houseId", String.valueOf(bean.getHouseId()));
                            startActivity(intent);
                        }else{
                            intent = new Intent(mContext, UserAmmeterPay.class);
                            intent.putExtra("device", bean.getDevice());
                            startActivity(intent);
                        }
                    }
                }
            });

            return convertView;
        }

        /**
         * Child views of one row, cached in the row's tag.
         */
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

    //水表管理列表适配器
    public class WatermeterAdapter extends BaseAdapter {

        private Context context;
        /**
         * Holds the fragment's second list itself, so its changes appear after
         * notifyDataSetChanged.
         */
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
            // Same recycling and binding as the first adapter, but the eight boxes take the
            // tonnage string and the state icon uses the water images.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.list_watermeter_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_pattern = (TextView) convertView.findViewById(R.id.tv_pattern);
                holder.tv_tonnage_1 = (TextView) convertView.findViewById(R.id.tv_tonnage_1);
                holder.tv_tonnage_2 = (TextView) convertView.findViewById(R.id.tv_tonnage_2);
                holder.tv_tonnage_3 = (TextView) convertView.findViewById(R.id.tv_tonnage_3);
                holder.tv_tonnage_4 = (TextView) convertView.findViewById(R.id.tv_tonnage_4);
                holder.tv_tonnage_5 = (TextView) convertView.findViewById(R.id.tv_tonnage_5);
                holder.tv_tonnage_6 = (TextView) convertView.findViewById(R.id.tv_tonnage_6);
                holder.tv_tonnage_7 = (TextView) convertView.findViewById(R.id.tv_tonnage_7);
                holder.tv_tonnage_8 = (TextView) convertView.findViewById(R.id.tv_tonnage_8);
                holder.tv_water_img = (ImageView) convertView.findViewById(R.id.tv_water_img);
                holder.tv_network_img = (ImageView) convertView.findViewById(R.id.tv_network_img);
                holder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                holder.tv_excess_price = (TextView) convertView.findViewById(R.id.tv_excess_price);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final WatermeterBean bean = this.data.get(position);
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            holder.tv_pattern.setText(MyMeter.getWatermeterPattern(mContext, bean));
            // getTonnage() needs at least eight characters, one per box, or substring throws.
            holder.tv_tonnage_1.setText(bean.getTonnage().substring(0, 1));
            holder.tv_tonnage_2.setText(bean.getTonnage().substring(1, 2));
            holder.tv_tonnage_3.setText(bean.getTonnage().substring(2, 3));
            holder.tv_tonnage_4.setText(bean.getTonnage().substring(3, 4));
            holder.tv_tonnage_5.setText(bean.getTonnage().substring(4, 5));
            holder.tv_tonnage_6.setText(bean.getTonnage().substring(5, 6));
            holder.tv_tonnage_7.setText(bean.getTonnage().substring(6, 7));
            holder.tv_tonnage_8.setText(bean.getTonnage().substring(7, 8));
            if (bean.getOnOffState() < 1) {
                holder.tv_water_img.setImageResource(R.mipmap.ic_water_err);
            } else {
                holder.tv_water_img.setImageResource(R.mipmap.ic_water_ok);
            }
            if (bean.getNowTime() > (bean.getUpdateTime() + BaseContent.netWorkTime)) {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }
            holder.tv_idno.setText(bean.getIdno());
            holder.tv_excess_price.setText(MyCheck.trimZero(df.format(bean.getExcessPrice())) + getString(R.string.zb_unityuan));

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same three outcomes as the first list, except that a meter with neither a
                    // charger nor the unify flag opens UserWatermeterPay with its device value.
                    if (bean.getHasCharger() > 0) {  //有充电器时，提示到小程序操作
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_qingdaoweixinhuozhifubaoxiaochengxucaozuo))
                                .hideCancel(true);
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    } else {
                        if(bean.getHasUnify()>0){  //统一缴费
                            intent = new Intent(mContext, UserUnifyPay.class);
                            intent.putExtra("houseId", String.valueOf(bean.getHouseId()));
                            startActivity(intent);
                        }else{
                            intent = new Intent(mContext, UserWatermeterPay.class);
                            intent.putExtra("device", bean.getDevice());
                            startActivity(intent);
                        }

                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_pattern;
            TextView tv_tonnage_1;
            TextView tv_tonnage_2;
            TextView tv_tonnage_3;
            TextView tv_tonnage_4;
            TextView tv_tonnage_5;
            TextView tv_tonnage_6;
            TextView tv_tonnage_7;
            TextView tv_tonnage_8;
            ImageView tv_water_img;
            ImageView tv_network_img;
            TextView tv_idno;
            TextView tv_excess_price;
        }
    }

    //气表管理列表适配器
    public class GasmeterAdapter extends BaseAdapter {

        private Context context;
        /**
         * Holds the fragment's third list itself, so its changes appear after
         * notifyDataSetChanged.
         */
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
            // Same recycling and binding as the first adapter, but the eight boxes take the stere
            // string and the state icon uses the gas images.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.list_gasmeter_item, null);
                ViewHolder holder = new ViewHolder();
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
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final GasmeterBean bean = this.data.get(position);
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            holder.tv_pattern.setText(MyMeter.getGasmeterPattern(mContext, bean));
            // getStere() needs at least eight characters, one per box, or substring throws.
            holder.tv_stere_1.setText(bean.getStere().substring(0, 1));
            holder.tv_stere_2.setText(bean.getStere().substring(1, 2));
            holder.tv_stere_3.setText(bean.getStere().substring(2, 3));
            holder.tv_stere_4.setText(bean.getStere().substring(3, 4));
            holder.tv_stere_5.setText(bean.getStere().substring(4, 5));
            holder.tv_stere_6.setText(bean.getStere().substring(5, 6));
            holder.tv_stere_7.setText(bean.getStere().substring(6, 7));
            holder.tv_stere_8.setText(bean.getStere().substring(7, 8));
            if (bean.getOnOffState() < 1) {
                holder.tv_gas_img.setImageResource(R.mipmap.ic_gas_err);
            } else {
                holder.tv_gas_img.setImageResource(R.mipmap.ic_gas_ok);
            }
            if (bean.getNowTime() > (bean.getUpdateTime() + BaseContent.netWorkTime)) {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }
            holder.tv_idno.setText(bean.getIdno());
            holder.tv_excess_price.setText(MyCheck.trimZero(df.format(bean.getExcessPrice())) + getString(R.string.zb_unityuan));

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same three outcomes as the first list, except that a meter with neither a
                    // charger nor the unify flag opens UserGasmeterPay with its device value.
                    if (bean.getHasCharger() > 0) {  //有充电器时，提示到小程序操作
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_qingdaoweixinhuozhifubaoxiaochengxucaozuo))
                                .hideCancel(true);
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    } else {
                        if(bean.getHasUnify()>0){  //统一缴费
                            intent = new Intent(mContext, UserUnifyPay.class);
                            intent.putExtra("houseId", String.valueOf(bean.getHouseId()));
                            startActivity(intent);
                        }else{
                            intent = new Intent(mContext, UserGasmeterPay.class);
                            intent.putExtra("device", bean.getDevice());
                            startActivity(intent);
                        }
                    }
                }
            });

            return convertView;
        }

        /**
         * Child views of one gas row, cached in the row's tag.
         */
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

}
