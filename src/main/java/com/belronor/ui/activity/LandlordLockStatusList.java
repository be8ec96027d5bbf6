/*
 * Shows a paged, pull-to-refresh grid of lock status records with counts in the tab and filter
 * labels, narrowed by tab, search keyword and village. initData sends the statistics and first
 * page requests through the presenter, which answers in onStatisticsSuccess and onSuccess. The
 * fields page, keyword, tabIndex and villageId form the shared query state that every
 * getStatusList call sends. dataList is the one list the adapter renders, so each reset clears it
 * before reloading. Each card can expand to meter details, which the adapter fetches once per item
 * straight from the API service and caches on the bean.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belronor.ui.bean.LockStatusBean;
import com.belronor.ui.bean.LockStatusStatisticsBean;
import com.belronor.ui.mvp.LandlordLockStatusListPresenter;
import com.belronor.ui.mvp.LandlordLockStatusListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordLockStatusList extends BaseActivity<LandlordLockStatusListPresenter> implements LandlordLockStatusListView, View.OnClickListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_filter1)
    ImageView tvFilter1;
    @BindView(R.id.tv_bar)
    LinearLayout tvBar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_wuren)
    TextView tvWuren;
    @BindView(R.id.tv_youren)
    TextView tvYouren;
    @BindView(R.id.tv_daoqi)
    TextView tvDaoqi;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    /**
     * One-based page number sent with each list request; pull-up increments it, and every reset
     * path sets it back to 1.
     */
    private int page = 1;
    /**
     * Page size sent to the server, also used in onSuccess: a reply with fewer rows than this is
     * treated as the last page.
     */
    private int pagesize = 21;
    /**
     * Keyword sent with each list request; it changes only when the search button is tapped, so
     * tab switches and pulls reuse the last submitted text.
     */
    private String keyword = "";
    /**
     * The same list instance is handed to the adapter, so adding to or clearing it here changes
     * what the grid shows once notifyDataSetChanged runs.
     */
    private ArrayList<LockStatusBean> dataList = new ArrayList();
    private Adapter adapter;
    /**
     * Formats meter balances to exactly two decimals, e.g. 3.5 becomes "3.50", before
     * MyCheck.trimZero is applied in getView.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * "0" means no village filter: both onClick and onActivityResult hide tvFilter1 for "0" and
     * show it for any other id. Sent with both the list and the statistics requests.
     */
    private String villageId = "0";
    /**
     * Sent as the "mytab" parameter and set only by onTabSelected to the selected tab's position.
     */
    private int tabIndex = 0;//0全部，1共享房，2空置房

    @Override
    protected LandlordLockStatusListPresenter createPresenter() {
        return new LandlordLockStatusListPresenter(this);
    }

    @Override
    protected void initView() {
        // Each label gets a "(0)" suffix so onStatisticsSuccess has a parenthesised group to
        // replace with the real count.
        rltBack.setVisibility(View.VISIBLE);
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_quanbu) + "(0)"));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_gongxiangfang) + "(0)"));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_kongzhifang) + "(0)"));
        tvWuren.setText(tvWuren.getText() + "(0)");
        tvYouren.setText(tvYouren.getText() + "(0)");
        tvDaoqi.setText(tvDaoqi.getText() + "(0)");
        // The listener is registered only after the three tabs exist, so the first tab becoming
        // selected as it is added does not fire onTabSelected and start a second load besides the
        // one in initData.
        tabs.addOnTabSelectedListener(this);

        // getStatusList calls adapter.notifyDataSetChanged, so the adapter must exist before any
        // list request is made.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // nodata is shown by the grid whenever the adapter reports zero rows, including the moment
        // between clearing the list and the response arriving.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed straight away, before the request returns; the
                // list is then emptied and reloaded from page 1, and onSuccess appends the new
                // rows.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getStatusList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Moves to the next page and appends; if that page fails, onSuccess steps page
                // back so the next pull asks for it again.
                page++;
                getStatusList();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_filter1, R.id.tv_search, R.id.tv_filter2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_filter1:
                // villageId is set to "0" just before the check, so this branch always clears the
                // village filter, hides the chip and reloads both the counts and the list from
                // page 1.
                villageId = "0";
                if("0".equals(villageId)){
                    page = 1;
                    dataList.clear();
                    tvFilter1.setVisibility(View.GONE);
                    getStatistices();
                    getStatusList();
                }
                break;
            case R.id.tv_filter2:
                // Opens the village picker with request code 1 and the current selection; the
                // choice comes back through onActivityResult.
                intent = new Intent(mContext, LandlordVillageList.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_search:
                // Search resets to page 1, empties the grid and commits the edit text as the new
                // keyword; tab and village filters stay as they are.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                getStatusList();
                break;
        }

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // tvKeyword is the only edit view this screen reports through this override.
        int[] ids = {R.id.tv_keyword};
        return ids;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.lock_status_list;
    }

    @Override
    protected void initData() {
        getStatistices();
        getStatusList();
    }

    /**
     * Builds the list request from the shared query state and hands it to the presenter, which
     * answers through onSuccess. Calling notifyDataSetChanged first makes a list the caller just
     * cleared show as empty while the request is in flight.
     */
    private void getStatusList() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("do", "landlordLockStatusList");
        stringStringHashMap.put("page", String.valueOf(page));
        stringStringHashMap.put("pagesize", String.valueOf(pagesize));
        stringStringHashMap.put("keyword", keyword);
        stringStringHashMap.put("mytab", String.valueOf(tabIndex));
        stringStringHashMap.put("villageId", villageId);
        adapter.notifyDataSetChanged();
        mPresenter.landlordLockStatusList(stringStringHashMap);
    }

    /**
     * Counts depend only on the village filter, so callers refetch them when villageId changes but
     * not on tab switches, searches or paging.
     */
    private void getStatistices() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("do", "landlordLockStatusStatistics");
        stringStringHashMap.put("villageId", villageId);
        mPresenter.landlordLockStatusStatistics(stringStringHashMap);
    }


    @Override
    public void onStatisticsSuccess(BaseModel<LockStatusStatisticsBean> data) {

        if("1".equals(data.getResult())){
            // The non-greedy pattern replaces every "(...)" group in the label with the new count,
            // e.g. "X(0)" with a count of 12 becomes "X(12)". A label carrying parentheses of its
            // own would have those replaced too.
            tabs.getTabAt(0).setText(tabs.getTabAt(0).getText().toString().replaceAll("\\(.*?\\)","("+data.getData().getZsAmount()+")"));
            tabs.getTabAt(1).setText(tabs.getTabAt(1).getText().toString().replaceAll("\\(.*?\\)","("+data.getData().getGxAmount()+")"));
            // The third tab and tvWuren both show getWrAmount.
            tabs.getTabAt(2).setText(tabs.getTabAt(2).getText().toString().replaceAll("\\(.*?\\)","("+data.getData().getWrAmount()+")"));
            tvWuren.setText(tvWuren.getText().toString().replaceAll("\\(.*?\\)","("+data.getData().getWrAmount()+")"));
            tvYouren.setText(tvYouren.getText().toString().replaceAll("\\(.*?\\)","("+data.getData().getYrAmount()+")"));
            tvDaoqi.setText(tvDaoqi.getText().toString().replaceAll("\\(.*?\\)","("+data.getData().getDqAmount()+")"));
        }else{
            // On a result other than "1" the labels keep their previous counts and only the server
            // message is shown.
            showToast(data.getMsg());
        }

    }

    @Override
    public void onSuccess(BaseModel<List<LockStatusBean>> data) {
        if ("1".equals(data.getResult())) {
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page marks the end of data. With pagesize 21, a first page of 0 rows leaves
            // dataList empty and gives the no-data toast, while a third page of 5 rows after 42
            // loaded gives the no-more toast.
            if (data.getData().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Undoes the increment from pull-up so page keeps pointing at the last page that
            // loaded; page 1 is never lowered, so a failed first load retries page 1.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(data.getMsg());
        }
    }

    /**
     * Renders each LockStatusBean as a card and holds the per-item expand and detail-fetch logic;
     * it shares dataList with the activity rather than keeping its own copy.
     */
    public class Adapter extends BaseAdapter {


        private Context context;
        private ArrayList<LockStatusBean> data;

        public Adapter(Context context, ArrayList<LockStatusBean> data) {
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
            // Row ids are just positions, so they change whenever rows are cleared or reloaded.
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Views are looked up only when a new card is inflated; recycled cards get their
            // holder back from the tag.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_lock_stadus_item, null);
                ViewHolder holder = new ViewHolder();

                holder.tv_item_box = (LinearLayout) view.findViewById(R.id.tv_item_box);
                holder.tv_room = (TextView) view.findViewById(R.id.tv_room);
                holder.tv_pattern = (TextView) view.findViewById(R.id.tv_pattern);
                holder.tv_state = (TextView) view.findViewById(R.id.tv_state);
                holder.tv_realname = (TextView) view.findViewById(R.id.tv_realname);
                holder.tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
                holder.tv_expire = (TextView) view.findViewById(R.id.tv_expire);
                holder.tv_unit_price = (TextView) view.findViewById(R.id.tv_unit_price);
                holder.tv_sum_excess_price = (TextView) view.findViewById(R.id.tv_sum_excess_price);
                holder.tv_ammeter_excess_price = (TextView) view.findViewById(R.id.tv_ammeter_excess_price);
                holder.tv_watermeter_excess_price = (TextView) view.findViewById(R.id.tv_watermeter_excess_price);
                holder.tv_watermeter_one_excess_price = (TextView) view.findViewById(R.id.tv_watermeter_one_excess_price);
                holder.tv_gasmeter_excess_price = (TextView) view.findViewById(R.id.tv_gasmeter_excess_price);
                holder.tv_more_txt = (TextView) view.findViewById(R.id.tv_more_txt);
                holder.tv_ammeter_state_img = (ImageView) view.findViewById(R.id.tv_ammeter_state_img);
                holder.tv_watermeter_state_img = (ImageView) view.findViewById(R.id.tv_watermeter_state_img);
                holder.tv_watermeter_one_state_img = (ImageView) view.findViewById(R.id.tv_watermeter_one_state_img);
                holder.tv_gasmeter_state_img = (ImageView) view.findViewById(R.id.tv_gasmeter_state_img);
                holder.tv_ammeter_network_img = (ImageView) view.findViewById(R.id.tv_ammeter_network_img);
                holder.tv_watermeter_network_img = (ImageView) view.findViewById(R.id.tv_watermeter_network_img);
                holder.tv_watermeter_one_network_img = (ImageView) view.findViewById(R.id.tv_watermeter_one_network_img);
                holder.tv_gasmeter_network_img = (ImageView) view.findViewById(R.id.tv_gasmeter_network_img);
                holder.tv_unify = (LinearLayout) view.findViewById(R.id.tv_unify);
                holder.tv_meter = (LinearLayout) view.findViewById(R.id.tv_meter);
                holder.tv_ammeter_excess = (LinearLayout) view.findViewById(R.id.tv_ammeter_excess);
                holder.tv_watermeter_excess = (LinearLayout) view.findViewById(R.id.tv_watermeter_excess);
                holder.tv_watermeter_one_excess = (LinearLayout) view.findViewById(R.id.tv_watermeter_one_excess);
                holder.tv_gasmeter_excess = (LinearLayout) view.findViewById(R.id.tv_gasmeter_excess);
                holder.tv_more = (LinearLayout) view.findViewById(R.id.tv_more);
                view.setTag(holder);

            }

            ViewHolder holder = (ViewHolder) view.getTag();

            final LockStatusBean item = data.get(position);

            // Card background: pattern above 0 and not expired is orange, pattern above 0 and
            // expired is goldenrod, and pattern 0 or below is green whatever the expiry.
            if (item.getPattern() > 0 && !item.isExpire()) {
                holder.tv_item_box.setBackgroundResource(R.drawable.house_radius_orange);
            } else if (item.getPattern() > 0 && item.isExpire()) {
                holder.tv_item_box.setBackgroundResource(R.drawable.house_radius_goldenrod);
            } else {
                holder.tv_item_box.setBackgroundResource(R.drawable.house_radius_green);
            }

            holder.tv_room.setText(item.getRoom());
            holder.tv_realname.setText(getString(R.string.zb_ruzhuren_1) + item.getRealname());
            holder.tv_mobile.setText(getString(R.string.zb_shoujihaoma_1) + item.getMobile());
            holder.tv_expire.setText(getString(R.string.zb_daoqishijian_1) + item.getEndTime());

            // Type "GX" gets an hourly price and a status badge; the checks run in order, so pause
            // above 0 wins over state, then state 1, then state 2, and any other state hides the
            // badge.
            if ("GX".equals(item.getType())) {
                holder.tv_pattern.setText("【" + getString(R.string.zb_gongxiang_0) + "】");
                holder.tv_unit_price.setText(getString(R.string.zb_unityuan_1) + item.getUnitPrice() + "/" + getString(R.string.zb_unitxiaoshi));

                if (item.getPause() > 0) {
                    holder.tv_state.setVisibility(View.VISIBLE);
                    holder.tv_state.setText(getString(R.string.zb_weihuzhong));
                    holder.tv_state.setBackgroundResource(R.drawable.button_radius_red);
                } else if (item.getState() == 1) {
                    holder.tv_state.setVisibility(View.VISIBLE);
                    holder.tv_state.setText(getString(R.string.zb_shiyongzhong));
                    holder.tv_state.setBackgroundResource(R.drawable.button_radius_orange);
                } else if (item.getState() == 2) {
                    holder.tv_state.setVisibility(View.VISIBLE);
                    holder.tv_state.setText(getString(R.string.zb_baojiezhong));
                    holder.tv_state.setBackgroundResource(R.drawable.button_radius_green);
                } else {
                    holder.tv_state.setVisibility(View.GONE);
                }
            } else {
                // Every type other than "GX" hides the badge; "TF" and all remaining types differ
                // only in the label text, chosen by whether pattern is above 0.
                holder.tv_state.setVisibility(View.GONE);
                if ("TF".equals(item.getType())) {
                    if (item.getPattern() > 0) {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_keyong_0) + "】");
                    } else {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_ziyong_0) + "】");
                    }
                } else {
                    if (item.getPattern() > 0) {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_keyong_0) + "】");
                    } else {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_ziyong_0) + "】");
                    }
                }
                // reType 1 and 2 give different time units after the price; any other value shows
                // the raw unit price with no prefix or unit.
                if (item.getReType() == 1) {
                    holder.tv_unit_price.setText(getString(R.string.zb_unityuan_1) + item.getUnitPrice() + "/" + getString(R.string.zb_unityue));
                } else if (item.getReType() == 2) {
                    holder.tv_unit_price.setText(getString(R.string.zb_unityuan_1) + item.getUnitPrice() + "/" + getString(R.string.zb_unittian));
                } else {
                    holder.tv_unit_price.setText(item.getUnitPrice());
                }
            }

            // isShow drives the expanded state: "TF" items use the tv_unify block and all other
            // types use tv_meter, and the arrow text follows the same flag.
            if (item.isShow()) {
                holder.tv_more_txt.setText(getString(R.string.zb_shouqi)+"\u25B2");
                if ("TF".equals(item.getType())) {
                    holder.tv_unify.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_meter.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_more_txt.setText(getString(R.string.zb_xianshigengduo)+"\u25BC");
                if ("TF".equals(item.getType())) {
                    holder.tv_unify.setVisibility(View.GONE);
                } else {
                    holder.tv_meter.setVisibility(View.GONE);
                }
            }

            // The details toggle appears only if at least one meter id is non-empty. A null id
            // string would throw here, so the bean is expected to supply empty strings for absent
            // meters.
            if (item.getAmmeterIdno().length() > 0 || item.getWatermeterIdno().length() > 0 || item.getWatermeterOneIdno().length() > 0 || item.getGasmeterIdno().length() > 0) {
                holder.tv_more.setVisibility(View.VISIBLE);
                if ("TF".equals(item.getType())) {
                    // For "TF" items only the combined balance is rendered; the per-meter rows are
                    // left untouched in this branch.
                    String excess_price = MyCheck.trimZero(df.format(item.getSumExcessPrice()));
                    // The amount and unit are wrapped in an HTML font tag so only that part is
                    // drawn in orange; the label before it keeps the default colour.
                    holder.tv_sum_excess_price.setText(Html.fromHtml(getString(R.string.zb_yuerchi_1) + "<font color=\"#FF5B00\">" + excess_price + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    //显示电表
                    if (item.getAmmeterIdno().length() > 0) {
                        String excess_price = MyCheck.trimZero(df.format(item.getAmmeterExcessPrice()));
                        holder.tv_ammeter_excess_price.setText(Html.fromHtml(getString(R.string.zb_dianbiaoyuer_1) + "<font color=\"#FF5B00\">" + excess_price + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        holder.tv_ammeter_excess.setVisibility(View.VISIBLE);
                        // An on/off state below 1, including 0 or negative values, shows the error
                        // icon; 1 or more shows the OK icon. The same rule applies to the other
                        // three meters.
                        if (item.getAmmeterOnOffState() < 1) {
                            holder.tv_ammeter_state_img.setImageResource(R.mipmap.ic_currents_err);
                        } else {
                            holder.tv_ammeter_state_img.setImageResource(R.mipmap.ic_currents_ok);
                        }
                        // A reading counts as stale once nowTime passes the meter's last update
                        // time plus BaseContent.netWorkTime. With a window of 600 and an update at
                        // 1000, nowTime 1600 still shows OK and 1601 shows the network error icon.
                        if ((item.getNowTime() > (item.getAmmeterUpdateTime() + BaseContent.netWorkTime))) {
                            holder.tv_ammeter_network_img.setImageResource(R.mipmap.ic_network_err);
                        } else {
                            holder.tv_ammeter_network_img.setImageResource(R.mipmap.ic_network_ok);
                        }
                    } else {
                        // Hidden explicitly so a recycled card from an item that had this meter
                        // does not keep showing it.
                        holder.tv_ammeter_excess.setVisibility(View.GONE);
                    }
                    //显示冷水表
                    if (item.getWatermeterIdno().length() > 0) {
                        String excess_price = MyCheck.trimZero(df.format(item.getWatermeterExcessPrice()));
                        holder.tv_watermeter_excess_price.setText(Html.fromHtml(getString(R.string.zb_lengshuibiaoyuer_1) + "<font color=\"#FF5B00\">" + excess_price + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        holder.tv_watermeter_excess.setVisibility(View.VISIBLE);
                        if (item.getWatermeterOnOffState() < 1) {
                            holder.tv_watermeter_state_img.setImageResource(R.mipmap.ic_water_err);
                        } else {
                            holder.tv_watermeter_state_img.setImageResource(R.mipmap.ic_water_ok);
                        }
                        if (item.getNowTime() > (item.getWatermeterUpdateTime() + BaseContent.netWorkTime)) {
                            holder.tv_watermeter_network_img.setImageResource(R.mipmap.ic_network_err);
                        } else {
                            holder.tv_watermeter_network_img.setImageResource(R.mipmap.ic_network_ok);
                        }
                    } else {
                        holder.tv_watermeter_excess.setVisibility(View.GONE);
                    }
                    //显示热水表
                    if (item.getWatermeterOneIdno().length() > 0) {
                        // The watermeterOne fields reuse the water icons; only the label string
                        // and the fields read differ from the block above.
                        String excess_price = MyCheck.trimZero(df.format(item.getWatermeterOneExcessPrice()));
                        holder.tv_watermeter_one_excess_price.setText(Html.fromHtml(getString(R.string.zb_reshuibiaoyuer_1) + "<font color=\"#FF5B00\">" + excess_price + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        holder.tv_watermeter_one_excess.setVisibility(View.VISIBLE);
                        if (item.getWatermeterOneOnOffState() < 1) {
                            holder.tv_watermeter_one_state_img.setImageResource(R.mipmap.ic_water_err);
                        } else {
                            holder.tv_watermeter_one_state_img.setImageResource(R.mipmap.ic_water_ok);
                        }
                        if (item.getNowTime() > (item.getWatermeterOneUpdateTime() + BaseContent.netWorkTime)) {
                            holder.tv_watermeter_one_network_img.setImageResource(R.mipmap.ic_network_err);
                        } else {
                            holder.tv_watermeter_one_network_img.setImageResource(R.mipmap.ic_network_ok);
                        }
                    } else {
                        holder.tv_watermeter_one_excess.setVisibility(View.GONE);
                    }
                    //显示气表
                    if (item.getGasmeterIdno().length() > 0) {
                        String excess_price = MyCheck.trimZero(df.format(item.getGasmeterExcessPrice()));
                        holder.tv_gasmeter_excess_price.setText(Html.fromHtml(getString(R.string.zb_qibiaoyuer_1) + "<font color=\"#FF5B00\">" + excess_price + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        holder.tv_gasmeter_excess.setVisibility(View.VISIBLE);
                        if (item.getGasmeterOnOffState() < 1) {
                            holder.tv_gasmeter_state_img.setImageResource(R.mipmap.ic_gas_err);
                        } else {
                            holder.tv_gasmeter_state_img.setImageResource(R.mipmap.ic_gas_ok);
                        }
                        if (item.getNowTime() > (item.getGasmeterUpdateTime() + BaseContent.netWorkTime)) {
                            holder.tv_gasmeter_network_img.setImageResource(R.mipmap.ic_network_err);
                        } else {
                            holder.tv_gasmeter_network_img.setImageResource(R.mipmap.ic_network_ok);
                        }

                    } else {
                        holder.tv_gasmeter_excess.setVisibility(View.GONE);
                    }

                }
            } else {
                holder.tv_more.setVisibility(View.GONE);

            }

            // The whole card opens the detail screen for this item's houseId, reusing the
            // activity's shared intent field.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, LandlordLockDetail.class);
                    intent.putExtra("houseId", item.getHouseId());
                    startActivity(intent);
                }
            });

            // The toggle has three states: an expanded item collapses; a collapsed item whose
            // detail is already cached expands with no request; otherwise the detail is fetched
            // first.
            holder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isShow()) {
                        item.setShow(false);
                        adapter.notifyDataSetChanged();
                    } else if (item.isRequest()) {
                        item.setShow(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        // request is set before the call so further taps while it is pending take
                        // the expand-only branch instead of sending duplicate requests.
                        item.setRequest(true);
                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("do", "landlordLockStatusDetail");
                        stringStringHashMap.put("houseId", item.getHouseId());
                        // The call is made on the io scheduler and observed on the main thread,
                        // which the callbacks need because they change the item and notify the
                        // adapter.
                        ApiRetrofit.getInstance().getApiService().landlordLockStatusDetail(stringStringHashMap)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new Function<BaseModel<LockStatusBean>, BaseModel<LockStatusBean>>() {
                                    @Override
                                    public BaseModel<LockStatusBean> apply(BaseModel<LockStatusBean> roomLockBaseModel) throws Exception {
                                        return roomLockBaseModel;
                                    }
                                })
                                .subscribe(new Consumer<BaseModel<LockStatusBean>>() {
                                    @Override
                                    public void accept(BaseModel<LockStatusBean> data) throws Exception {
                                        // The detail fields are copied onto the captured item, the
                                        // same object held in dataList, so the next rebind of that
                                        // row shows them. If the list was cleared while the
                                        // request was pending, the updated item is no longer in
                                        // dataList.
                                        if ("1".equals(data.getResult())) {
                                            item.setSumExcessPrice(data.getData().getSumExcessPrice());
                                            item.setAmmeterExcessPrice(data.getData().getAmmeterExcessPrice());
                                            item.setWatermeterExcessPrice(data.getData().getWatermeterExcessPrice());
                                            item.setWatermeterOneExcessPrice(data.getData().getWatermeterOneExcessPrice());
                                            item.setGasmeterExcessPrice(data.getData().getGasmeterExcessPrice());
                                            item.setAmmeterOnOffState(data.getData().getAmmeterOnOffState());
                                            item.setWatermeterOnOffState(data.getData().getWatermeterOnOffState());
                                            item.setWatermeterOneOnOffState(data.getData().getWatermeterOneOnOffState());
                                            item.setGasmeterOnOffState(data.getData().getGasmeterOnOffState());
                                            item.setAmmeterUpdateTime(data.getData().getAmmeterUpdateTime());
                                            item.setWatermeterUpdateTime(data.getData().getWatermeterUpdateTime());
                                            item.setWatermeterOneUpdateTime(data.getData().getWatermeterOneUpdateTime());
                                            item.setGasmeterUpdateTime(data.getData().getGasmeterUpdateTime());
                                            item.setNowTime(data.getData().getNowTime());
                                            item.setRequest(true);
                                            item.setShow(true);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            // Clearing request lets the next tap send the request
                                            // again instead of expanding with no detail.
                                            item.setRequest(false);
                                            item.setShow(false);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Only request is cleared here; show is unchanged and the
                                        // adapter is not notified, so the card stays collapsed
                                        // until the next tap retries.
                                        throwable.printStackTrace();
                                        item.setRequest(false);
                                    }
                                });
                    }
                }
            });

            return view;
        }

        /**
         * Caches one card's child views so getView binds recycled cards without calling
         * findViewById again.
         */
        class ViewHolder {

            LinearLayout tv_item_box;
            TextView tv_room;
            TextView tv_pattern;
            TextView tv_state;
            TextView tv_realname;
            TextView tv_mobile;
            TextView tv_expire;
            TextView tv_unit_price;
            TextView tv_sum_excess_price;
            TextView tv_ammeter_excess_price;
            TextView tv_watermeter_excess_price;
            TextView tv_watermeter_one_excess_price;
            TextView tv_gasmeter_excess_price;
            TextView tv_more_txt;

            ImageView tv_ammeter_state_img;
            ImageView tv_watermeter_state_img;
            ImageView tv_watermeter_one_state_img;
            ImageView tv_gasmeter_state_img;
            ImageView tv_ammeter_network_img;
            ImageView tv_watermeter_network_img;
            ImageView tv_watermeter_one_network_img;
            ImageView tv_gasmeter_network_img;

            LinearLayout tv_unify;
            LinearLayout tv_meter;
            LinearLayout tv_ammeter_excess;
            LinearLayout tv_watermeter_excess;
            LinearLayout tv_watermeter_one_excess;
            LinearLayout tv_gasmeter_excess;
            LinearLayout tv_more;

        }

    }

    /**
     * Shared by onClick and the adapter's row listener; each use overwrites it with a new Intent
     * before starting an activity.
     */
    Intent intent = null;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                page = 1;
                tabIndex = 0;
                dataList.clear();
                getStatusList();
                break;
            case 1:
                page = 1;
                tabIndex = 1;
                dataList.clear();
                getStatusList();
                break;
            case 2:
                page = 1;
                tabIndex = 2;
                dataList.clear();
                getStatusList();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker reports a choice with result code 1 and a "villageId" extra; the request code
        // is not checked. Choosing "0" hides the chip and any other id shows it. Either way
        // paging is reset and both counts and list are reloaded.
        if (resultCode == 1) {
            villageId = data.getStringExtra("villageId");
            if ("0".equals(villageId)) {
                tvFilter1.setVisibility(View.GONE);
            } else {
                tvFilter1.setVisibility(View.VISIBLE);
            }
            page = 1;
            dataList.clear();
            getStatistices();
            getStatusList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
