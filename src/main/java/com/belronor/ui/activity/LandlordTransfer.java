/*
 * Shows a landlord's electricity, water and gas meters in three tabs and lets the landlord pass
 * any meter to another user. Each tab owns one PullToRefreshGridView, one adapter, one backing
 * list, one slot in pages and one slot in loads. All three are indexed by tabIndex as 0, 1 and 2.
 * initData sends a paged list request through the presenter for the current tab, and the matching
 * on...Success callback appends the returned rows. Search, the village filter and pull-to-refresh
 * all reset the current tab's page and list before calling initData. A row's transfer button opens
 * a dialog, validates the target mobile or email, posts the transfer directly through ApiRetrofit
 * and drops the row on success.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.belronor.api.ApiRetrofit;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.mvp.LandlordTransferPresenter;
import com.belronor.ui.mvp.LandlordTransferView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyMeter;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomTransferDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that is also its own presenter view, click listener and tab listener. The adapters are
 * inner classes so they can reach the activity's lists, fields and helpers such as showToast and
 * mContext.
 */
public class LandlordTransfer extends BaseActivity<LandlordTransferPresenter> implements LandlordTransferView,View.OnClickListener,TabLayout.OnTabSelectedListener{

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_filter1)
    ImageView tvFilter1;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.pulltwo)
    PullToRefreshGridView pulltwo;
    @BindView(R.id.pullthree)
    PullToRefreshGridView pullthree;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    /**
     * One adapter per tab. Each wraps the list field of the same type, so the code mutates the
     * list and then calls notifyDataSetChanged on the adapter.
     */
    private AmmeterAdapter ammeterAdapter;
    private WatermeterAdapter wetermeterAdapter;
    private GasmeterAdapter gasmeterAdapter;

    /**
     * Current page number per tab, indexed by tabIndex. Pull-up increments it before the request.
     * A failed response steps it back, and search, filter changes and pull-down set it to 1.
     */
    int[] pages = {1,1,1};
    /**
     * Whether a tab has had at least one successful list response. Only slot 0 starts true, so
     * onTabSelected never loads tab 0 itself. Slots are set true on success and never reset to
     * false in this code.
     */
    boolean[] loads = {true,false,false};
    /**
     * Rows asked for per request. A response with fewer rows than this is treated as the last
     * page.
     */
    private int pagesize = 20;
    /**
     * Search text, shared by all three tabs. It changes only when the search button is pressed,
     * not as the user types.
     */
    private String keyword = "";
    private ArrayList<AmmeterBean> dataAmmeterList = new ArrayList<>();
    private ArrayList<WatermeterBean> dataWatermeterList = new ArrayList<>();
    private ArrayList<GasmeterBean> dataGasmeterList = new ArrayList<>();
    /**
     * Last mobile or email typed into a transfer dialog. It is kept across dialogs and tabs and
     * used to prefill the next dialog.
     */
    private String mobile = "";
    /**
     * idno and device belong to the meter whose transfer button was tapped most recently. They are
     * overwritten on each tap, and the confirm handler reads them from here rather than from the
     * row.
     */
    private String idno = "";
    private String device = "";
    /**
     * Selected village id, sent with every list request; "0" stands for no village filter.
     */
    private String villageId = "0";

    /**
     * Index of the visible tab: 0 electricity, 1 water, 2 gas. initData, the refresh listeners and
     * the filters all act on the tab named here.
     */
    private int tabIndex = 0;
    /**
     * Holds the most recently opened transfer dialog, so its close and confirm handlers can
     * dismiss it and read its input.
     */
    CustomTransferDialog customTransferDialog;

    /**
     * Formats prices with exactly two decimals, for example 2.5 becomes "2.50" before trimZero is
     * applied.
     */
    DecimalFormat df=new DecimalFormat("0.00");
    /**
     * Reused for every navigation Intent built in this activity.
     */
    Intent intent = null;

    @Override
    protected LandlordTransferPresenter createPresenter() {
        return new LandlordTransferPresenter(this);
    }

    /**
     * Builds the tabs, attaches the three adapters and wires pull-to-refresh. It loads no data
     * itself.
     */
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // Tabs are added in the order electricity, water, gas, so tab positions match the indices
        // used by pages, loads and initData.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_dianbiao)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_shuibiao)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_qibiao)));
        tabs.addOnTabSelectedListener(this);

        ammeterAdapter = new AmmeterAdapter(mContext, dataAmmeterList);
        pullone.setAdapter(ammeterAdapter);
        // All three grids share one empty view. Whichever grid is showing with no rows displays
        // it.
        pullone.setEmptyView(nodata);

        wetermeterAdapter = new WatermeterAdapter(mContext, dataWatermeterList);
        pulltwo.setAdapter(wetermeterAdapter);
        pulltwo.setEmptyView(nodata);

        gasmeterAdapter = new GasmeterAdapter(mContext, dataGasmeterList);
        pullthree.setAdapter(gasmeterAdapter);
        pullthree.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        // The refresh listeners index pages by tabIndex rather than a fixed slot, so they rely on
        // tabIndex naming the grid being pulled.
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down ends the refresh spinner at once, then empties the list and redraws
                // before asking for page 1 again. The new rows arrive later through
                // onAmmeterSuccess.
                pullone.onRefreshComplete();
                dataAmmeterList.clear();
                ammeterAdapter.notifyDataSetChanged();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up asks for the next page and keeps existing rows; the response appends to
                // them. A failure later steps the page back.
                pages[tabIndex]++;
                initData();
            }
        });

        // Water grid: the same refresh rules as the electricity grid, applied to the water list
        // and adapter.
        MyPullToRefresh.init(pulltwo);
        pulltwo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pulltwo.onRefreshComplete();
                dataWatermeterList.clear();
                wetermeterAdapter.notifyDataSetChanged();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                pages[tabIndex]++;
                initData();
            }
        });

        // Gas grid: the same refresh rules, applied to the gas list and adapter.
        MyPullToRefresh.init(pullthree);
        pullthree.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullthree.onRefreshComplete();
                dataGasmeterList.clear();
                gasmeterAdapter.notifyDataSetChanged();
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

    /**
     * Handles back, search and both village filter controls. Each filter or search action restarts
     * the current tab at page 1 only, leaving the other tabs' rows as they were.
     */
    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search,R.id.tv_filter1, R.id.tv_filter2})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_filter1:
                // Clears the village filter. The current list is emptied, the filter chip hidden
                // and page 1 reloaded.
                villageId="0";
                if("0".equals(villageId)){
                    pages[tabIndex] = 1;
                    if(tabIndex==0){ dataAmmeterList.clear(); }
                    if(tabIndex==1){ dataWatermeterList.clear(); }
                    if(tabIndex==2){ dataGasmeterList.clear(); }
                    tvFilter1.setVisibility(View.GONE);
                    initData();
                }
                break;
            case R.id.tv_filter2:
                // Opens the village picker with the current selection and request code 1. The
                // choice comes back through onActivityResult.
                intent = new Intent(mContext, LandlordVillageList.class);
                intent.putExtra("villageId",villageId);
                startActivityForResult(intent,1);
                break;
            case R.id.tv_search:
                // Search resets the current tab to page 1 and empties its list with a redraw. It
                // then reads the keyword and reloads, so the request carries the new text.
                pages[tabIndex] = 1;
                if(tabIndex==0){ dataAmmeterList.clear(); ammeterAdapter.notifyDataSetChanged(); }
                if(tabIndex==1){ dataWatermeterList.clear(); wetermeterAdapter.notifyDataSetChanged(); }
                if(tabIndex==2){ dataGasmeterList.clear(); gasmeterAdapter.notifyDataSetChanged(); }
                keyword = tvKeyword.getText().toString();
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the list request for the tab in tabIndex from its page, the shared pagesize, keyword
     * and villageId. It then calls the matching presenter method, and the answer returns through
     * one of the on...Success callbacks.
     */
    @Override
    protected void initData() {
        if (tabIndex == 0){
            HashMap<String, String> params = new HashMap<>();
            params.put("do","landlordAmmeterList");
            // The page is taken from the current tab's slot, so a pull-up that incremented it asks
            // for the next page here.
            params.put("page", String.valueOf(pages[tabIndex]));
            params.put("pagesize", String.valueOf(pagesize));
            params.put("keyword", keyword);
            params.put("villageId", villageId);
            mPresenter.landlordAmmeterList(params);
        } else if (tabIndex == 1){
            HashMap<String, String> params = new HashMap<>();
            params.put("do","landlordWatermeterList");
            params.put("page", String.valueOf(pages[tabIndex]));
            params.put("pagesize", String.valueOf(pagesize));
            params.put("keyword", keyword);
            params.put("villageId", villageId);
            mPresenter.landlordWatermeterList(params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do","landlordGasmeterList");
            params.put("page", String.valueOf(pages[tabIndex]));
            params.put("pagesize", String.valueOf(pagesize));
            params.put("keyword", keyword);
            params.put("villageId", villageId);
            mPresenter.landlordGasmeterList(params);
        }
    }


    @Override
    public void onAmmeterSuccess(BaseModel<List<AmmeterBean>> baseModel) {
        // Only result "1" counts as success. Any other result shows the server message, steps back
        // a page that a pull-up advanced, ends the refresh, and leaves the list and the load flag
        // as they were.
        if ("1".equals(baseModel.getResult())){
            // Marks tab 0 as loaded so later tab switches do not refetch it.
            loads[0] = true;
            // Rows are appended. Callers that want a fresh list clear it before calling initData.
            dataAmmeterList.addAll(baseModel.getData());
            ammeterAdapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page ends paging. With pagesize 20, a reply of 7 rows on page 3 shows the
            // no-more message, and a reply of 0 rows on page 1 leaves the list empty and shows the
            // no-data message.
            if (baseModel.getData().size()<pagesize){
                if (dataAmmeterList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // For example, a pull-up that moved page 3 to 4 and then failed puts it back to 3, so
            // the next pull-up asks for page 4 again. Page 1 is never lowered.
            if (pages[0] > 1) { pages[0]--; }
            pullone.onRefreshComplete();
            showToast(baseModel.getMsg());
        }
    }

    /**
     * Water counterpart of onAmmeterSuccess: result "1" appends rows and marks slot 1 loaded, any
     * other result rolls back the page and shows the server message.
     */
    @Override
    public void onWetermeterSuccess(BaseModel<List<WatermeterBean>> baseModel) {
        if ("1".equals(baseModel.getResult())){
            loads[1] = true;
            dataWatermeterList.addAll(baseModel.getData());
            wetermeterAdapter.notifyDataSetChanged();
            pulltwo.onRefreshComplete();
            // Same short-page rule as the electricity tab, counted against the water list.
            if (baseModel.getData().size()<pagesize){
                if (dataWatermeterList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            if (pages[1] > 1) { pages[1]--; }
            pulltwo.onRefreshComplete();
            showToast(baseModel.getMsg());
        }
    }

    /**
     * Gas counterpart of onAmmeterSuccess, using slot 2, the gas list and the third grid.
     */
    @Override
    public void onGasmeterSuccess(BaseModel<List<GasmeterBean>> baseModel) {
        if ("1".equals(baseModel.getResult())){
            loads[2] = true;
            dataGasmeterList.addAll(baseModel.getData());
            gasmeterAdapter.notifyDataSetChanged();
            pullthree.onRefreshComplete();
            // Same short-page rule, counted against the gas list.
            if (baseModel.getData().size()<pagesize){
                if (dataGasmeterList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            if (pages[2] > 1) { pages[2]--; }
            pullthree.onRefreshComplete();
            showToast(baseModel.getMsg());
        }
    }

    /**
     * Shows only the grid for the chosen tab and sets tabIndex. A tab already loaded keeps its
     * rows, even if the keyword or village changed while another tab was showing, until it is
     * refreshed.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                tabIndex = 0;
                pullone.setVisibility(View.VISIBLE);
                pulltwo.setVisibility(View.GONE);
                pullthree.setVisibility(View.GONE);
                // Fetches only on the first visit to a tab that has not yet loaded successfully. A
                // failed first load leaves the flag false, so the next visit tries again.
                if(!loads[tabIndex]){ initData(); }
                break;
            case 1:
                tabIndex = 1;
                pulltwo.setVisibility(View.VISIBLE);
                pullone.setVisibility(View.GONE);
                pullthree.setVisibility(View.GONE);
                if(!loads[tabIndex]){ initData(); }
                break;
            case 2:
                tabIndex = 2;
                pullthree.setVisibility(View.VISIBLE);
                pullone.setVisibility(View.GONE);
                pulltwo.setVisibility(View.GONE);
                if(!loads[tabIndex]){ initData(); }
                break;
            default:
                break;
        }
    }

    /**
     * No work when a tab loses selection; onTabSelected alone switches grids.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the tab already shown does not reload it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker reports a choice with result code 1, and data must be non-null whenever it
        // does. A villageId of "0" means no village filter. Choosing it hides the chip and
        // reloads the current tab from page 1.
        if (resultCode == 1) {
            villageId = data.getStringExtra("villageId");
            if("0".equals(villageId)){
                pages[tabIndex] = 1;
                if(tabIndex==0){ dataAmmeterList.clear(); }
                if(tabIndex==1){ dataWatermeterList.clear(); }
                if(tabIndex==2){ dataGasmeterList.clear(); }
                tvFilter1.setVisibility(View.GONE);
                initData();
            } else {
                // Any other village id applies that filter: page 1 is reloaded for the current tab
                // and the filter chip is shown so it can be cleared.
                pages[tabIndex] = 1;
                if(tabIndex==0){ dataAmmeterList.clear(); }
                if(tabIndex==1){ dataWatermeterList.clear(); }
                if(tabIndex==2){ dataGasmeterList.clear(); }
                tvFilter1.setVisibility(View.VISIBLE);
                initData();
            }
        }
        // The base class is called for every result, whether or not the code here handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that holds the views bound by @BindView.
        return R.layout.landlord_transfer_list;
    }

    /**
     * Adapter for the electricity tab. Each cell shows the meter, its reading split into eight
     * digit boxes, its switch and network state and its excess price. It also offers a transfer
     * button and a tap that opens the meter's detail screen.
     */
    public class AmmeterAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<AmmeterBean> data;
        /**
         * Keeps a reference to the activity's list rather than a copy, so changes the activity
         * makes to dataAmmeterList show here after notifyDataSetChanged.
         */
        public AmmeterAdapter(Context context, ArrayList<AmmeterBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            // Item count is the live size of the shared list.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change when a row is removed after a transfer.
            return position;
        }

        @Override
        public View getView(int i, View coverView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            View view = null;
            // A recycled view already carries its ViewHolder in its tag. Only new views are
            // inflated and looked up, and every field is rebound below in both cases.
            if (coverView == null) {
                // Inflated without a parent, so the grid supplies the layout parameters.
                view = LayoutInflater.from(context).inflate(R.layout.list_ammeter_item, null);
                holder = new ViewHolder();
                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.tv_pattern = view.findViewById(R.id.tv_pattern);
                holder.tv_battery_1 = view.findViewById(R.id.tv_battery_1);
                holder.tv_battery_2 = view.findViewById(R.id.tv_battery_2);
                holder.tv_battery_3 = view.findViewById(R.id.tv_battery_3);
                holder.tv_battery_4 = view.findViewById(R.id.tv_battery_4);
                holder.tv_battery_5 = view.findViewById(R.id.tv_battery_5);
                holder.tv_battery_6 = view.findViewById(R.id.tv_battery_6);
                holder.tv_battery_7 = view.findViewById(R.id.tv_battery_7);
                holder.tv_battery_8 = view.findViewById(R.id.tv_battery_8);
                holder.tv_currents_img = view.findViewById(R.id.tv_currents_img);
                holder.tv_network_img = view.findViewById(R.id.tv_network_img);
                holder.tv_idno = view.findViewById(R.id.tv_idno);
                holder.tv_excess_price = view.findViewById(R.id.tv_excess_price);
                holder.tv_manage = view.findViewById(R.id.tv_manage);
                view.setTag(holder);
            } else {
                view = coverView;
                holder = (ViewHolder) view.getTag();
            }

            final AmmeterBean item = data.get(i);
            // The title is the village title followed directly by the meter title, with no
            // separator.
            holder.tv_title.setText(item.getVillageTitle()+item.getTitle());

            holder.tv_pattern.setText(MyMeter.getAmmeterPattern(mContext, item));

            // The battery string is shown one character per box and must be at least eight
            // characters long. For example "00012345" fills the boxes with 0, 0, 0, 1, 2, 3, 4, 5,
            // and a shorter string makes substring throw.
            holder.tv_battery_1.setText(item.getBattery().substring(0,1));
            holder.tv_battery_2.setText(item.getBattery().substring(1,2));
            holder.tv_battery_3.setText(item.getBattery().substring(2,3));
            holder.tv_battery_4.setText(item.getBattery().substring(3,4));
            holder.tv_battery_5.setText(item.getBattery().substring(4,5));
            holder.tv_battery_6.setText(item.getBattery().substring(5,6));
            holder.tv_battery_7.setText(item.getBattery().substring(6,7));
            holder.tv_battery_8.setText(item.getBattery().substring(7,8));

            // A switch state of 0 or below shows the error icon; 1 or more shows the OK icon.
            if (item.getOnOffState() < 1){
                holder.tv_currents_img.setImageResource(R.mipmap.ic_currents_err);
            } else {
                holder.tv_currents_img.setImageResource(R.mipmap.ic_currents_ok);
            }

            // The network icon turns to error once more than BaseContent.netWorkTime has passed
            // since the last update. With updateTime 1000 and a window of 600, nowTime 1600 still
            // shows OK and 1601 shows the error icon.
            if (item.getNowTime() > item.getUpdateTime()+BaseContent.netWorkTime){
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }

            holder.tv_idno.setText(item.getIdno());

            // Price text is the two-decimal format passed through MyCheck.trimZero, with the
            // currency unit string appended.
            holder.tv_excess_price.setText(MyCheck.trimZero(df.format(item.getExcessPrice()))+getString(R.string.zb_unityuan));
            holder.tv_manage.setText(getString(R.string.zb_zhuanrang));
            // A new listener is set on each bind, so a recycled cell's button always acts on the
            // item now shown in it.
            holder.tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Copies this meter into the shared fields that the confirm handler reads.
                    idno = item.getIdno();
                    device = item.getDevice();

                    // Each tap builds a new dialog, prefilled with the last mobile entered and
                    // showing this meter's idno.
                    customTransferDialog = new CustomTransferDialog(mContext).setEditMobile(mobile).setTextIdno(idno);
                    customTransferDialog.setOnCloseListener("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customTransferDialog.dismiss();
                        }
                    });
                    customTransferDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The entered text replaces the shared mobile field before validation,
                            // so even a rejected value prefills the next dialog.
                            EditText tmobile = (EditText) customTransferDialog.getEditMobile();

                            mobile = tmobile.getText().toString();

                            // Checks run in order: meter idno present, mobile present, then mobile
                            // or email format. The first failure is shown as a toast; no request
                            // is sent and the dialog stays open for correction.
                            int show = 0;
                            String msg = "";
                            if (MyCheck.isNull(idno)) {
                                show = 0;
                                msg = getString(R.string.zb_qingxuanzeyaozhuanrangdedianbiao);
                            } else if (MyCheck.isNull(mobile)) {
                                show = 0;
                                msg = getString(R.string.zb_qingtianxiezhuanrangyonghushoujihaohuoyouxiang);
                            } else if (!MyCheck.isMobile(mobile) && !MyCheck.isEmail(mobile)) {
                                show = 0;
                                msg = getString(R.string.zb_zhuanrangyonghushoujihaohuoyouxianggeshibuzhengque);
                            } else {
                                show = 1;
                                msg = "";
                            }

                            if (show == 0) {
                                showToast(msg);
                            } else {

                                // The transfer request names the target by mobile or email and the
                                // meter by its device value.
                                HashMap<String, String> params = new HashMap<>();
                                params.put("do", "landlordTransferAmmeter");
                                params.put("mobile", mobile);
                                params.put("device", device);
                                // The call runs on the io scheduler and its result is delivered on
                                // the Android main thread, so the consumer can change the list and
                                // adapter directly. The map step passes the response through
                                // unchanged.
                                ApiRetrofit.getInstance().getApiService().landlordTransferAmmeter(params)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .map(new Function<BaseModel, BaseModel>() {
                                            @Override
                                            public BaseModel apply(BaseModel baseModel) throws Exception {

                                                return baseModel;
                                            }
                                        }).subscribe(new Consumer<BaseModel>() {
                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        // The server message is shown whatever the result.
                                        showToast(baseModel.getMsg());
                                        if ("1".equals(baseModel.getResult())){
                                            // On result "1" this exact bean is removed from the
                                            // list, and the grid is redrawn without the
                                            // transferred meter.
                                            dataAmmeterList.remove(item);
                                            ammeterAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A failed call is only printed to the log. The user sees
                                        // no message, and the dialog has already closed.
                                        throwable.printStackTrace();
                                    }
                                });
                                // The dialog is dismissed right after the request is started,
                                // without waiting for its reply.
                                customTransferDialog.dismiss();
                            }
                        }
                    });
                    customTransferDialog.show();
                }
            });

            // Tapping anywhere else on the cell opens the meter detail screen, passing the meter's
            // device value.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, LandlordAmmeterDetail.class);
                    intent.putExtra("device",item.getDevice());
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Caches the cell's child views so a recycled cell is rebound without repeated
         * findViewById lookups.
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
            TextView tv_manage;
        }
    }


    /**
     * Adapter for the water tab. It follows AmmeterAdapter, but shows the tonnage reading and a
     * water state icon and transfers through the water meter endpoint.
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
        public View getView(int i, View coverView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            View view = null;
            if (coverView == null) {
                // A new cell is inflated from the water item layout; a recycled cell reuses the
                // holder in its tag.
                view = LayoutInflater.from(context).inflate(R.layout.list_watermeter_item, null);
                holder = new ViewHolder();
                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.tv_pattern = view.findViewById(R.id.tv_pattern);
                holder.tv_tonnage_1 = view.findViewById(R.id.tv_tonnage_1);
                holder.tv_tonnage_2 = view.findViewById(R.id.tv_tonnage_2);
                holder.tv_tonnage_3 = view.findViewById(R.id.tv_tonnage_3);
                holder.tv_tonnage_4 = view.findViewById(R.id.tv_tonnage_4);
                holder.tv_tonnage_5 = view.findViewById(R.id.tv_tonnage_5);
                holder.tv_tonnage_6 = view.findViewById(R.id.tv_tonnage_6);
                holder.tv_tonnage_7 = view.findViewById(R.id.tv_tonnage_7);
                holder.tv_tonnage_8 = view.findViewById(R.id.tv_tonnage_8);
                holder.tv_water_img = view.findViewById(R.id.tv_water_img);
                holder.tv_network_img = view.findViewById(R.id.tv_network_img);
                holder.tv_idno = view.findViewById(R.id.tv_idno);
                holder.tv_excess_price = view.findViewById(R.id.tv_excess_price);
                holder.tv_manage = view.findViewById(R.id.tv_manage);
                view.setTag(holder);
            } else {
                view = coverView;
                holder = (ViewHolder) view.getTag();
            }

            // Binding uses the shared water list, so position i matches the row the activity last
            // notified about.
            final WatermeterBean item = data.get(i);
            holder.tv_title.setText(item.getVillageTitle()+item.getTitle());
            holder.tv_pattern.setText(MyMeter.getWatermeterPattern(mContext, item));

            // The tonnage string must be at least eight characters. Each box shows one character
            // in order, and a shorter string makes substring throw.
            holder.tv_tonnage_1.setText(item.getTonnage().substring(0,1));
            holder.tv_tonnage_2.setText(item.getTonnage().substring(1,2));
            holder.tv_tonnage_3.setText(item.getTonnage().substring(2,3));
            holder.tv_tonnage_4.setText(item.getTonnage().substring(3,4));
            holder.tv_tonnage_5.setText(item.getTonnage().substring(4,5));
            holder.tv_tonnage_6.setText(item.getTonnage().substring(5,6));
            holder.tv_tonnage_7.setText(item.getTonnage().substring(6,7));
            holder.tv_tonnage_8.setText(item.getTonnage().substring(7,8));

            // A switch state below 1 shows the water error icon.
            if (item.getOnOffState() < 1){
                holder.tv_water_img.setImageResource(R.mipmap.ic_water_err);
            } else {
                holder.tv_water_img.setImageResource(R.mipmap.ic_water_ok);
            }

            // Same staleness rule as electricity: nowTime beyond updateTime plus
            // BaseContent.netWorkTime shows the error icon.
            if (item.getNowTime() > item.getUpdateTime()+BaseContent.netWorkTime){
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }

            holder.tv_idno.setText(item.getIdno());

            holder.tv_excess_price.setText(MyCheck.trimZero(df.format(item.getExcessPrice()))+getString(R.string.zb_unityuan));
            holder.tv_manage.setText(getString(R.string.zb_zhuanrang));
            holder.tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Overwrites the shared idno and device with this water meter before the
                    // dialog opens.
                    idno = item.getIdno();
                    device = item.getDevice();

                    customTransferDialog = new CustomTransferDialog(mContext).setEditMobile(mobile).setTextIdno(idno);
                    customTransferDialog.setOnCloseListener("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customTransferDialog.dismiss();
                        }
                    });
                    customTransferDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            EditText tmobile = (EditText) customTransferDialog.getEditMobile();

                            mobile = tmobile.getText().toString();

                            int show = 0;
                            String msg = "";
                            // Same validation order as electricity. Only the first message, asking
                            // the user to pick a water meter, differs.
                            if (MyCheck.isNull(idno)) {
                                show = 0;
                                msg = getString(R.string.zb_qingxuanzeyaozhuanrangdeshuibiao);
                            } else if (MyCheck.isNull(mobile)) {
                                show = 0;
                                msg = getString(R.string.zb_qingtianxiezhuanrangyonghushoujihaohuoyouxiang);
                            } else if (!MyCheck.isMobile(mobile) && !MyCheck.isEmail(mobile)) {
                                show = 0;
                                msg = getString(R.string.zb_zhuanrangyonghushoujihaohuoyouxianggeshibuzhengque);
                            } else {
                                show = 1;
                                msg = "";
                            }

                            if (show == 0) {
                                showToast(msg);
                            } else {

                                HashMap<String, String> params = new HashMap<>();
                                params.put("do", "landlordTransferWatermeter");
                                params.put("mobile", mobile);
                                params.put("device", device);
                                // Same threading as the electricity transfer: request on io, reply
                                // handled on the main thread.
                                ApiRetrofit.getInstance().getApiService().landlordTransferWatermeter(params)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .map(new Function<BaseModel, BaseModel>() {
                                            @Override
                                            public BaseModel apply(BaseModel baseModel) throws Exception {

                                                return baseModel;
                                            }
                                        }).subscribe(new Consumer<BaseModel>() {
                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        showToast(baseModel.getMsg());
                                        if ("1".equals(baseModel.getResult())){
                                            // On result "1" the water meter's bean leaves the
                                            // water list and the grid redraws.
                                            dataWatermeterList.remove(item);
                                            wetermeterAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                                customTransferDialog.dismiss();
                            }
                        }
                    });
                    customTransferDialog.show();
                }
            });
            // Cell tap opens the water meter detail screen for this device.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, LandlordWatermeterDetail.class);
                    intent.putExtra("device",item.getDevice());
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Cached child views of one water cell.
         */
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
            TextView tv_manage;
        }
    }

    /**
     * Adapter for the gas tab. It follows AmmeterAdapter, but shows the stere reading and a gas
     * state icon and transfers through the gas meter endpoint.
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
        public View getView(int i, View coverView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            View view = null;
            if (coverView == null) {
                // A new cell is inflated from the gas item layout; a recycled cell reuses the
                // holder in its tag.
                view = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_item, null);
                holder = new ViewHolder();
                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.tv_pattern = view.findViewById(R.id.tv_pattern);
                holder.tv_stere_1 = view.findViewById(R.id.tv_stere_1);
                holder.tv_stere_2 = view.findViewById(R.id.tv_stere_2);
                holder.tv_stere_3 = view.findViewById(R.id.tv_stere_3);
                holder.tv_stere_4 = view.findViewById(R.id.tv_stere_4);
                holder.tv_stere_5 = view.findViewById(R.id.tv_stere_5);
                holder.tv_stere_6 = view.findViewById(R.id.tv_stere_6);
                holder.tv_stere_7 = view.findViewById(R.id.tv_stere_7);
                holder.tv_stere_8 = view.findViewById(R.id.tv_stere_8);
                holder.tv_gas_img = view.findViewById(R.id.tv_gas_img);
                holder.tv_network_img = view.findViewById(R.id.tv_network_img);
                holder.tv_idno = view.findViewById(R.id.tv_idno);
                holder.tv_excess_price = view.findViewById(R.id.tv_excess_price);
                holder.tv_manage = view.findViewById(R.id.tv_manage);
                view.setTag(holder);
            } else {
                view = coverView;
                holder = (ViewHolder) view.getTag();
            }

            final GasmeterBean item = data.get(i);
            holder.tv_title.setText(item.getVillageTitle()+item.getTitle());
            holder.tv_pattern.setText(MyMeter.getGasmeterPattern(mContext, item));

            // The stere string must be at least eight characters, one per box; a shorter string
            // makes substring throw.
            holder.tv_stere_1.setText(item.getStere().substring(0,1));
            holder.tv_stere_2.setText(item.getStere().substring(1,2));
            holder.tv_stere_3.setText(item.getStere().substring(2,3));
            holder.tv_stere_4.setText(item.getStere().substring(3,4));
            holder.tv_stere_5.setText(item.getStere().substring(4,5));
            holder.tv_stere_6.setText(item.getStere().substring(5,6));
            holder.tv_stere_7.setText(item.getStere().substring(6,7));
            holder.tv_stere_8.setText(item.getStere().substring(7,8));

            // A switch state below 1 shows the gas error icon.
            if (item.getOnOffState() < 1){
                holder.tv_gas_img.setImageResource(R.mipmap.ic_gas_err);
            } else {
                holder.tv_gas_img.setImageResource(R.mipmap.ic_gas_ok);
            }

            // Same staleness rule: more than BaseContent.netWorkTime since updateTime shows the
            // network error icon.
            if (item.getNowTime() > item.getUpdateTime()+BaseContent.netWorkTime){
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
            } else {
                holder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
            }

            holder.tv_idno.setText(item.getIdno());

            holder.tv_excess_price.setText(MyCheck.trimZero(df.format(item.getExcessPrice()))+getString(R.string.zb_unityuan));
            holder.tv_manage.setText(getString(R.string.zb_zhuanrang));
            holder.tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Overwrites the shared idno and device with this gas meter before the dialog
                    // opens.
                    idno = item.getIdno();
                    device = item.getDevice();

                    customTransferDialog = new CustomTransferDialog(mContext).setEditMobile(mobile).setTextIdno(idno);
                    customTransferDialog.setOnCloseListener("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customTransferDialog.dismiss();
                        }
                    });
                    customTransferDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            EditText tmobile = (EditText) customTransferDialog.getEditMobile();

                            mobile = tmobile.getText().toString();

                            int show = 0;
                            String msg = "";
                            // Same validation order as the other tabs, with a gas-specific message
                            // when no meter idno is set.
                            if (MyCheck.isNull(idno)) {
                                show = 0;
                                msg = getString(R.string.zb_qingxuanzeyaozhuanrangdeqibiao);
                            } else if (MyCheck.isNull(mobile)) {
                                show = 0;
                                msg = getString(R.string.zb_qingtianxiezhuanrangyonghushoujihaohuoyouxiang);
                            } else if (!MyCheck.isMobile(mobile) && !MyCheck.isEmail(mobile)) {
                                show = 0;
                                msg = getString(R.string.zb_zhuanrangyonghushoujihaohuoyouxianggeshibuzhengque);
                            } else {
                                show = 1;
                                msg = "";
                            }

                            if (show == 0) {
                                showToast(msg);
                            } else {

                                HashMap<String, String> params = new HashMap<>();
                                params.put("do", "landlordTransferGasmeter");
                                params.put("mobile", mobile);
                                params.put("device", device);
                                // Same threading: request on io, reply handled on the main thread.
                                ApiRetrofit.getInstance().getApiService().landlordTransferGasmeter(params)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .map(new Function<BaseModel, BaseModel>() {
                                            @Override
                                            public BaseModel apply(BaseModel baseModel) throws Exception {

                                                return baseModel;
                                            }
                                        }).subscribe(new Consumer<BaseModel>() {
                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        showToast(baseModel.getMsg());
                                        if ("1".equals(baseModel.getResult())){
                                            // On result "1" the gas meter's bean leaves the gas
                                            // list and the grid redraws.
                                            dataGasmeterList.remove(item);
                                            gasmeterAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                                customTransferDialog.dismiss();
                            }
                        }
                    });
                    customTransferDialog.show();
                }
            });
            // Cell tap opens the gas meter detail screen for this device.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, LandlordGasmeterDetail.class);
                    intent.putExtra("device",item.getDevice());
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Cached child views of one gas cell.
         */
        class ViewHolder
        {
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
            TextView tv_manage;
        }
    }

}
