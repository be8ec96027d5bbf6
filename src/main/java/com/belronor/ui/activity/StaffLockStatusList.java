/*
 * Shows a paged, filterable grid of a staff member's rooms with lock and meter status, plus count
 * badges on the tabs and three labels. Requests go through the presenter as string maps built by
 * getStatusList and getStatistices, and the presenter's callbacks append rows to dataList, which
 * the inner Adapter reads directly because it holds the same list. Each filter change (tab,
 * village choice, keyword search, pull-down) resets page to 1 and clears dataList before
 * requesting, while pull-up raises page and appends. Each row can expand to show meter details,
 * fetched once per row through ApiRetrofit and kept in the row's bean through its request flag.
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
import com.belronor.ui.mvp.StaffLockStatusListPresenter;
import com.belronor.ui.mvp.StaffLockStatusListView;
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

/**
 * Serves as the presenter's view, receiving list and statistics results, and also as the click and
 * tab listener; the presenter comes from createPresenter and is reached as mPresenter.
 */
public class StaffLockStatusList extends BaseActivity<StaffLockStatusListPresenter> implements StaffLockStatusListView, View.OnClickListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    /**
     * Holds three tabs whose positions 0 to 2 are sent as the mytab parameter through tabIndex.
     */
    @BindView(R.id.tabs)
    TabLayout tabs;
    /**
     * Clear-village button: shown only while a village id other than "0" is selected, hidden again
     * when tapped or when "0" comes back from the picker.
     */
    @BindView(R.id.tv_filter1)
    ImageView tvFilter1;
    /**
     * Read only when the search button is tapped, so typing alone changes nothing until then.
     */
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * These three labels, like the tabs, carry a "(n)" count suffix that onStatisticsSuccess
     * rewrites.
     */
    @BindView(R.id.tv_wuren)
    TextView tvWuren;
    @BindView(R.id.tv_youren)
    TextView tvYouren;
    @BindView(R.id.tv_daoqi)
    TextView tvDaoqi;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_bar)
    LinearLayout tvBar;

    /**
     * getStatusList calls notifyDataSetChanged on this, so it must be created in initView before
     * any list request runs.
     */
    private Adapter adapter;

    @Override
    protected StaffLockStatusListPresenter createPresenter() {
        return new StaffLockStatusListPresenter(this);
    }

    /**
     * Page numbers start at 1; pull-up raises this before requesting, and a failed response lowers
     * it again so the same page is retried.
     */
    private int page = 1;
    /**
     * Also the end-of-data test in onSuccess: a page with fewer than 21 rows means no more pages
     * follow.
     */
    private int pagesize = 21;
    /**
     * Set only by the search button and sent with every list request, including pull-up pages and
     * tab switches, until the next search replaces it.
     */
    private String keyword = "";
    /**
     * The adapter keeps a reference to this same list, so clear and addAll here change what the
     * grid shows once it is notified.
     */
    private ArrayList<LockStatusBean> dataList = new ArrayList<LockStatusBean>();
    /**
     * Formats meter balances with two decimals before MyCheck.trimZero is applied, so 12.5 becomes
     * "12.50" first.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * "0" is the value that clearing the filter sets and for which the clear button is hidden; it
     * is sent to both list and statistics requests.
     */
    private String villageId = "0";

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The "(0)" suffix is needed: onStatisticsSuccess replaces text inside parentheses, and a
        // label without them would never show a count.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_quanbu) + "(0)"));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_gongxiangfang) + "(0)"));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_kongzhifang) + "(0)"));

        tvWuren.setText(tvWuren.getText() + "(0)");
        tvYouren.setText(tvYouren.getText() + "(0)");
        tvDaoqi.setText(tvDaoqi.getText() + "(0)");

        // Registering after the tabs exist keeps TabLayout's automatic selection of the first
        // added tab from firing onTabSelected, so the first load comes only from initData.
        tabs.addOnTabSelectedListener(this);

        // Passing dataList itself, not a copy, is what lets onSuccess update the grid by appending
        // to the activity's list.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The grid shows the nodata layout whenever the adapter's count is zero.
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);

        // 下拉刷新数据
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed at once instead of on response; onSuccess closes
                // it again when data arrives.
                pullone.onRefreshComplete();
                // Clearing and notifying before the request removes old rows right away, so
                // results for page 1 are not appended after stale ones.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getStatusList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Example: after page 2 loaded, a pull-up asks for page 3; if that response is not
                // "1", onSuccess sets page back to 2.
                page++;
                getStatusList();
            }
        });

    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_filter1, R.id.tv_filter2, R.id.tv_search})
    public void onClick(View v) {
        // Handles the four ButterKnife-bound ids; each list reload first sets page to 1 and clears
        // dataList so results start fresh.
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            // 取消小区选取
            case R.id.tv_filter1:
                // Clearing the village resets both the counts and the list, since statistics
                // depend only on villageId.
                villageId = "0";
                // 获取数据
                if ("0".equals(villageId)) {
                    page = 1;
                    dataList.clear();
                    tvFilter1.setVisibility(View.GONE);
                    getStatistices();
                    getStatusList();
                }
                break;

            // 跳转到小区选择
            case R.id.tv_filter2:
                // Opens the village picker with the current id; the answer comes back in
                // onActivityResult, which checks resultCode 1 rather than this request code.
                intent = new Intent(mContext, StaffVillageList.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;

            // 根据关键词搜索
            case R.id.tv_search:
                // Search keeps the current tab and village and only replaces the keyword; an empty
                // field sends an empty keyword.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                // The empty view is set again here, so nodata shows if the search returns nothing.
                pullone.setEmptyView(nodata);
                getStatusList();
                break;

        }
    }

    /**
     * Runs both requests with the initial state: page 1, empty keyword, tab 0 and village "0".
     */
    @Override
    protected void initData() {
        // 请求统计
        getStatistices();
        // 请求状态列表
        getStatusList();
    }

    // 请求员工的锁状列表数据
    private void getStatusList() {
        // Builds the request from the fields as they are at call time, so callers must set page,
        // keyword, tabIndex and villageId before calling.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("do", "staffLockStatusList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        map.put("mytab", String.valueOf(tabIndex));
        map.put("villageId", villageId);
        // Notifying here makes a dataList cleared by the caller show up as empty while the request
        // is pending.
        adapter.notifyDataSetChanged();
        mPresenter.staffLockStatusList(map);
    }

    // 请求统计数据
    private void getStatistices() {
        // Statistics take only villageId, so keyword and tab changes do not refresh the counts.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("do", "staffLockStatusStatistics");
        map.put("villageId", villageId);
        mPresenter.staffLockStatusStatistics(map);
    }

    // 返回统计数据
    @Override
    public void onStatisticsSuccess(BaseModel<LockStatusStatisticsBean> data) {
        // A result of "1" means success here; any other value shows the server message and leaves
        // the counts as they are.
        if ("1".equals(data.getResult())) {
            // The lazy pattern rewrites each parenthesised part, e.g. a tab text ending in "(0)"
            // with a zsAmount of 12 becomes "...(12)".
            tabs.getTabAt(0).setText(tabs.getTabAt(0).getText().toString().replaceAll("\\(.*?\\)", "(" + data.getData().getZsAmount() + ")"));
            tabs.getTabAt(1).setText(tabs.getTabAt(1).getText().toString().replaceAll("\\(.*?\\)", "(" + data.getData().getGxAmount() + ")"));
            // The third tab and tvWuren both take getWrAmount, so they always show the same
            // number.
            tabs.getTabAt(2).setText(tabs.getTabAt(2).getText().toString().replaceAll("\\(.*?\\)", "(" + data.getData().getWrAmount() + ")"));
            tvWuren.setText(tvWuren.getText().toString().replaceAll("\\(.*?\\)", "(" + data.getData().getWrAmount() + ")"));
            tvYouren.setText(tvYouren.getText().toString().replaceAll("\\(.*?\\)", "(" + data.getData().getYrAmount() + ")"));
            tvDaoqi.setText(tvDaoqi.getText().toString().replaceAll("\\(.*?\\)", "(" + data.getData().getDqAmount() + ")"));
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onSuccess(BaseModel<List<LockStatusBean>> data) {
        // On success the page is appended; on failure nothing is added and only the page counter
        // and refresh state change.
        if ("1".equals(data.getResult())) {
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Example with pagesize 21: a first page of 0 rows leaves dataList empty and shows the
            // no-data toast, while a later page of 5 rows shows the no-more toast.
            if (data.getData().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Page 1 is never lowered, so a failed first load still requests page 1 next time.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            super.showToast(data.getMsg());
        }
    }

    //    */*****************************Tab Start*****************************
    private int tabIndex = 0;

    /**
     * Tapping the tab already selected does not reload the list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keyword and villageId are kept across tab switches; only tabIndex, page and the rows
        // change.
        switch (tab.getPosition()) {
            case 0:
                // Each case resets paging and clears rows before requesting; getStatusList
                // notifies the grid before the request goes out.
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

    //    */*****************************Tab End*****************************


    Intent intent = null;

    //返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 is handled, whatever the request code; the picker is expected to
        // return the chosen id as the "villageId" extra.
        if (resultCode == 1) {
            villageId = data.getStringExtra("villageId");
            // Choosing "0" hides the clear button and any other id shows it; either way list and
            // counts are reloaded.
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
        // The base handler runs last, after the new village has already started both requests.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity; it must contain every id bound above.
        return R.layout.lock_status_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Lists the keyword input's id for the base activity's soft-keyboard hook.
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Adapter over the shared dataList; row views are recycled, so getView must set every view's
     * state each time or a recycled row keeps the previous room's values.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        /**
         * Same list object as the activity's dataList, never copied.
         */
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
            // Row ids are positions, so they change when dataList is cleared and refilled.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated without a parent and its views are looked up once into a
            // ViewHolder stored as the tag; recycled rows reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_stadus_item, null);
                holder = new ViewHolder();
                holder.tv_item_box = (LinearLayout) convertView.findViewById(R.id.tv_item_box);
                holder.tv_room = (TextView) convertView.findViewById(R.id.tv_room);
                holder.tv_pattern = (TextView) convertView.findViewById(R.id.tv_pattern);
                holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                holder.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);

                holder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                holder.tv_expire = (TextView) convertView.findViewById(R.id.tv_expire);
                holder.tv_unit_price = (TextView) convertView.findViewById(R.id.tv_unit_price);
                holder.tv_sum_excess_price = (TextView) convertView.findViewById(R.id.tv_sum_excess_price);

                holder.tv_ammeter_excess_price = (TextView) convertView.findViewById(R.id.tv_ammeter_excess_price);
                holder.tv_watermeter_excess_price = (TextView) convertView.findViewById(R.id.tv_watermeter_excess_price);
                holder.tv_watermeter_one_excess_price = (TextView) convertView.findViewById(R.id.tv_watermeter_one_excess_price);
                holder.tv_gasmeter_excess_price = (TextView) convertView.findViewById(R.id.tv_gasmeter_excess_price);

                holder.tv_more_txt = (TextView) convertView.findViewById(R.id.tv_more_txt);

                holder.tv_ammeter_state_img = (ImageView) convertView.findViewById(R.id.tv_ammeter_state_img);
                holder.tv_watermeter_state_img = (ImageView) convertView.findViewById(R.id.tv_watermeter_state_img);
                holder.tv_watermeter_one_state_img = (ImageView) convertView.findViewById(R.id.tv_watermeter_one_state_img);
                holder.tv_gasmeter_state_img = (ImageView) convertView.findViewById(R.id.tv_gasmeter_state_img);

                holder.tv_ammeter_network_img = (ImageView) convertView.findViewById(R.id.tv_ammeter_network_img);
                holder.tv_watermeter_network_img = (ImageView) convertView.findViewById(R.id.tv_watermeter_network_img);
                holder.tv_watermeter_one_network_img = (ImageView) convertView.findViewById(R.id.tv_watermeter_one_network_img);
                holder.tv_gasmeter_network_img = (ImageView) convertView.findViewById(R.id.tv_gasmeter_network_img);

                holder.tv_unify = (LinearLayout) convertView.findViewById(R.id.tv_unify);
                holder.tv_meter = (LinearLayout) convertView.findViewById(R.id.tv_meter);
                holder.tv_ammeter_excess = (LinearLayout) convertView.findViewById(R.id.tv_ammeter_excess);
                holder.tv_watermeter_excess = (LinearLayout) convertView.findViewById(R.id.tv_watermeter_excess);
                holder.tv_watermeter_one_excess = (LinearLayout) convertView.findViewById(R.id.tv_watermeter_one_excess);
                holder.tv_gasmeter_excess = (LinearLayout) convertView.findViewById(R.id.tv_gasmeter_excess);
                holder.tv_more = (LinearLayout) convertView.findViewById(R.id.tv_more);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // final so the click listeners below act on this row's bean, not on whatever bean a
            // recycled view later shows.
            final LockStatusBean item = data.get(position);

            // Card color: pattern above 0 and not expired gives orange, pattern above 0 and
            // expired gives goldenrod, and pattern 0 or below gives green whatever isExpire says.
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
            // For "GX" rows the state badge checks pause first, so a paused row shows the first
            // badge even if state is 1 or 2; any other state hides the badge.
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
                // Rows of other types never show the state badge; the pattern label depends on
                // "TF" versus any other type and on pattern being above 0.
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
                // reType 1 and 2 append different unit strings to the price; any other reType
                // shows the raw unit price with no currency prefix.
                if (item.getReType() == 1) {
                    holder.tv_unit_price.setText(getString(R.string.zb_unityuan_1) + item.getUnitPrice() + "/" + getString(R.string.zb_unityue));
                } else if (item.getReType() == 2) {
                    holder.tv_unit_price.setText(getString(R.string.zb_unityuan_1) + item.getUnitPrice() + "/" + getString(R.string.zb_unittian));
                } else {
                    holder.tv_unit_price.setText(item.getUnitPrice());
                }
            }

            // isShow decides whether the details block is expanded: "TF" rows toggle tv_unify, all
            // other rows toggle tv_meter, and the link text flips between its two strings.
            if (item.isShow()) {
                holder.tv_more_txt.setText(getString(R.string.zb_shouqi) + "▲");
                if ("TF".equals(item.getType())) {
                    holder.tv_unify.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_meter.setVisibility(View.VISIBLE);
                }

            } else {
                holder.tv_more_txt.setText(getString(R.string.zb_xianshigengduo) + "▼");
                if ("TF".equals(item.getType())) {
                    holder.tv_unify.setVisibility(View.GONE);
                } else {
                    holder.tv_meter.setVisibility(View.GONE);
                }

            }


            // The more link appears only when at least one meter id is non-empty; otherwise the
            // detail block cannot be opened for this row.
            if (item.getAmmeterIdno().length() > 0 || item.getWatermeterIdno().length() > 0 || item.getWatermeterOneIdno().length() > 0 || item.getGasmeterIdno().length() > 0) {
                holder.tv_more.setVisibility(View.VISIBLE);
                if ("TF".equals(item.getType())) {
                    // "TF" rows show one summed balance; e.g. 8.5 is formatted as "8.50", passed
                    // through trimZero, then wrapped in a colored font tag and parsed as HTML.
                    String _sum_excess_price = MyCheck.trimZero(df.format(item.getSumExcessPrice()));
                    holder.tv_sum_excess_price.setText(Html.fromHtml(getString(R.string.zb_yuerchi_1) + "<font color=\"#FF5B00\">" + _sum_excess_price + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    // Each meter section is shown only when that meter has an id, and hidden
                    // otherwise so a recycled row does not keep a section from an earlier room.
                    if (item.getAmmeterIdno().length() > 0) {
                        String _ammeter_excess_price = MyCheck.trimZero(df.format(item.getAmmeterExcessPrice()));
                        holder.tv_ammeter_excess_price.setText(Html.fromHtml(getString(R.string.zb_dianbiaoyuer_1) + "<font color=\"#FF5B00\">" + _ammeter_excess_price + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        holder.tv_ammeter_excess.setVisibility(View.VISIBLE);
                        // An on/off state below 1, such as 0, shows the error icon; 1 or more
                        // shows the ok icon.
                        if (item.getAmmeterOnOffState() < 1) {
                            holder.tv_ammeter_state_img.setImageResource(R.mipmap.ic_currents_err);
                        } else {
                            holder.tv_ammeter_state_img.setImageResource(R.mipmap.ic_currents_ok);
                        }
                        // Freshness test: with an update time of 400 and a window of 600, a now of
                        // 1000 still shows ok because the comparison is strict, while 1001 shows
                        // the error icon.
                        if (item.getNowTime() > item.getAmmeterUpdateTime() + BaseContent.netWorkTime) {
                            holder.tv_ammeter_network_img.setImageResource(R.mipmap.ic_network_err);
                        } else {
                            holder.tv_ammeter_network_img.setImageResource(R.mipmap.ic_network_ok);
                        }
                    } else {
                        holder.tv_ammeter_excess.setVisibility(View.GONE);
                    }

                    // Same pattern as the first meter, with water icons and its own balance, state
                    // and update time.
                    if (item.getWatermeterIdno().length() > 0) {
                        String _watermeter_excess_price = MyCheck.trimZero(df.format(item.getWatermeterExcessPrice()));
                        holder.tv_watermeter_excess_price.setText(Html.fromHtml(getString(R.string.zb_lengshuibiaoyuer_1) + "<font color=\"#FF5B00\">" + _watermeter_excess_price + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        holder.tv_watermeter_excess.setVisibility(View.VISIBLE);
                        if (item.getWatermeterOnOffState() < 1) {
                            holder.tv_watermeter_state_img.setImageResource(R.mipmap.ic_water_err);
                        } else {
                            holder.tv_watermeter_state_img.setImageResource(R.mipmap.ic_water_ok);
                        }
                        if (item.getNowTime() > item.getWatermeterUpdateTime() + BaseContent.netWorkTime) {
                            holder.tv_watermeter_network_img.setImageResource(R.mipmap.ic_network_err);
                        } else {
                            holder.tv_watermeter_network_img.setImageResource(R.mipmap.ic_network_ok);
                        }
                    } else {
                        holder.tv_watermeter_excess.setVisibility(View.GONE);
                    }

                    // Same pattern again for the second water meter, reusing the water icons.
                    if (item.getWatermeterOneIdno().length() > 0) {
                        String _watermeter_one_excess_price = MyCheck.trimZero(df.format(item.getWatermeterOneExcessPrice()));
                        holder.tv_watermeter_one_excess_price.setText(Html.fromHtml(getString(R.string.zb_reshuibiaoyuer_1) + "<font color=\"#FF5B00\">" + _watermeter_one_excess_price + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        holder.tv_watermeter_one_excess.setVisibility(View.VISIBLE);
                        if (item.getWatermeterOneOnOffState() < 1) {
                            holder.tv_watermeter_one_state_img.setImageResource(R.mipmap.ic_water_err);
                        } else {
                            holder.tv_watermeter_one_state_img.setImageResource(R.mipmap.ic_water_ok);
                        }
                        if (item.getNowTime() > item.getWatermeterOneUpdateTime() + BaseContent.netWorkTime) {
                            holder.tv_watermeter_one_network_img.setImageResource(R.mipmap.ic_network_err);
                        } else {
                            holder.tv_watermeter_one_network_img.setImageResource(R.mipmap.ic_network_ok);
                        }
                    } else {
                        holder.tv_watermeter_one_excess.setVisibility(View.GONE);
                    }

                    // Same pattern for the gas meter, with the gas icons.
                    if (item.getGasmeterIdno().length() > 0) {
                        String _gasmeter_excess_price = MyCheck.trimZero(df.format(item.getGasmeterExcessPrice()));
                        holder.tv_gasmeter_excess_price.setText(Html.fromHtml(getString(R.string.zb_qibiaoyuer_1) + "<font color=\"#FF5B00\">" + _gasmeter_excess_price + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        holder.tv_gasmeter_excess.setVisibility(View.VISIBLE);
                        if (item.getGasmeterOnOffState() < 1) {
                            holder.tv_gasmeter_state_img.setImageResource(R.mipmap.ic_gas_err);
                        } else {
                            holder.tv_gasmeter_state_img.setImageResource(R.mipmap.ic_gas_ok);
                        }
                        if (item.getNowTime() > item.getGasmeterUpdateTime() + BaseContent.netWorkTime) {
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


            // A new listener is set on every getView so the link always acts on the bean now bound
            // to this recycled view.
            holder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isShow()) {
                        item.setShow(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // isRequest marks that details were already fetched or are being fetched;
                        // a tap while a fetch is pending also takes this branch and expands with
                        // the fields the bean holds.
                        if (item.isRequest()) {
                            item.setShow(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Set before the call starts, so further taps do not start a second
                            // fetch for the same row.
                            item.setRequest(true);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("do", "landlordLockStatusDetail");
                            map.put("houseId", item.getHouseId());
                            // This call goes straight to the API service, not through the
                            // presenter; it runs on an io thread and delivers results on the main
                            // thread.
                            ApiRetrofit.getInstance().getApiService().landlordLockStatusDetail(map)
                                    .subscribeOn(Schedulers.io()) // 较耗时的操作放到子线程处理
                                    .unsubscribeOn(Schedulers.io()) // 取消较耗时的操作
                                    .observeOn(AndroidSchedulers.mainThread()) // 结果回调放在主线程处理
                                    .map(new Function<BaseModel<LockStatusBean>, BaseModel<LockStatusBean>>() {
                                        @Override
                                        public BaseModel<LockStatusBean> apply(BaseModel<LockStatusBean> data) {
                                            return data;
                                        }
                                    }).subscribe(new Consumer<BaseModel<LockStatusBean>>() {
                                @Override
                                public void accept(BaseModel<LockStatusBean> data) throws Exception {
                                    // On "1" the detail fields are copied and the row expands;
                                    // getView then draws them from the bean.
                                    if ("1".equals(data.getResult())) {
                                        // The response is written into the row's own bean.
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
                                        // Any other result clears both flags, so the row stays
                                        // collapsed and the next tap fetches again.
                                        item.setRequest(false);
                                        item.setShow(false);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(final Throwable throwable) throws Exception {
                                    // The trace is printed and isRequest cleared, so a later tap
                                    // fetches again.
                                    throwable.printStackTrace();
                                    item.setRequest(false);
                                }
                            });
                        }
                    }
                }
            });

            // Tapping anywhere else on the row opens StaffLockDetail for this row's houseId; the
            // intent is kept in the activity's intent field.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, StaffLockDetail.class);
                    intent.putExtra("houseId", item.getHouseId());
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Caches the row's views so recycled rows skip findViewById; each field is filled once,
         * when its row is first inflated.
         */
        class ViewHolder {
            LinearLayout tv_item_box;
            TextView tv_room, tv_pattern, tv_state, tv_realname, tv_mobile, tv_expire, tv_unit_price, tv_sum_excess_price, tv_ammeter_excess_price, tv_watermeter_excess_price, tv_watermeter_one_excess_price, tv_gasmeter_excess_price, tv_more_txt;
            LinearLayout tv_unify, tv_meter, tv_more, tv_ammeter_excess, tv_watermeter_excess, tv_watermeter_one_excess, tv_gasmeter_excess;
            ImageView tv_ammeter_state_img, tv_watermeter_state_img, tv_watermeter_one_state_img, tv_gasmeter_state_img, tv_ammeter_network_img, tv_watermeter_network_img, tv_watermeter_one_network_img, tv_gasmeter_network_img;
        }

    }


}
