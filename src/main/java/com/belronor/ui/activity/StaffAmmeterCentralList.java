/*
 * Shows a paged, searchable grid of daily electricity-meter records for staff, filtered by tab
 * (all, self-use, guest-use), keyword and month. initView builds the tabs, the adapter over the
 * shared dataList, the month picker and the pull-to-refresh handlers. Each trigger (search, tab
 * change, month choice, pull-down) resets page to 1, clears dataList and calls initData. initData
 * sends the current page, tab, keyword and month through the presenter. onSuccess appends the
 * returned rows, updates the total bar, and reports when the last page has been reached.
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
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AmmeterCentralBean;
import com.belronor.ui.mvp.StaffAmmeterCentralListPresenter;
import com.belronor.ui.mvp.StaffAmmeterCentralListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class StaffAmmeterCentralList extends BaseActivity<StaffAmmeterCentralListPresenter> implements StaffAmmeterCentralListView, View.OnClickListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_chose_month)
    MyChooseMonth tvChoseMonth;
    /**
     * 1-based page index sent with each request; pull-up raises it, every reset sets it back to 1,
     * and a failed response lowers it again.
     */
    private int page = 1;
    /**
     * Rows requested per page; a response with fewer rows than this is treated as the last page.
     */
    private int pagesize = 20;
    private Adapter adapter;
    private String keyword = "";
    /**
     * Empty until the user picks a month; after that it holds a value from last12Months in
     * "yyyy-MM" form.
     */
    private String month = "";
    private ArrayList<AmmeterCentralBean.ListBean> dataList = new ArrayList<>();
    // 显示的月份
    String[] monthNumbers = new String[12];
    // 月份value
    String[] last12Months = new String[12];
    /**
     * Sent as "mytab"; equals the selected tab position, 0 to 2.
     */
    private int tabIndex = 0;

    @Override
    protected StaffAmmeterCentralListPresenter createPresenter() {
        return new StaffAmmeterCentralListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.central_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A keyword passed in the launching intent is prefilled into the search box and used for
        // the first request.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }
        rltBack.setVisibility(View.VISIBLE);

        // Tab order matters: onTabSelected maps positions 0, 1, 2 directly to tabIndex values 0,
        // 1, 2.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_quanbu)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_ziyong_0)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_keyong_0)));

        tabs.addOnTabSelectedListener(this);

        // The adapter holds the same list object as dataList, so clearing or appending to dataList
        // and notifying the adapter is how the grid is refreshed.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);

        intMonth();

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // Pull-down starts over from page 1 with an empty list.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up requests the next page; onSuccess appends its rows to the existing list.
                page++;
                initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The keyword is read only when search is tapped, so typing alone does not change
                // the filter.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    /**
     * Fills the two 12-entry month arrays, oldest first, ending with the current month, and wires
     * the picker so a choice reloads page 1.
     */
    private void intMonth() {
        Calendar calendar = Calendar.getInstance();
        // Moving to day 1 keeps each month step exact; on the 31st, stepping back into a 30-day
        // month would otherwise roll forward into the wrong month.
        calendar.set(Calendar.DATE, 1);

        for (int i = 0; i < 12; i++) {
            // Filled from the end: i = 0 writes index 11 with the current month, so if it is
            // March, last12Months[11] is "yyyy-03" and monthNumbers[11] is "03"; index 0 ends up
            // as April of the previous year.
            last12Months[11 - i] = String.format("%d-%02d", calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
            monthNumbers[11 - i] = String.format("%02d", (calendar.get(Calendar.MONTH) + 1));

            // Setting MONTH to -1 in January relies on the lenient Calendar to roll over to
            // December of the previous year.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }

        tvChoseMonth.setMonthData(monthNumbers);
        // The picker opens on the newest entry (index 11, the current month).
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int position, boolean isChosed) {
                // Only a confirmed choice reloads; the position indexes last12Months, matching the
                // labels given to the picker.
                if (isChosed) {
                    month = last12Months[position];
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    initData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Request parameters; every value is sent as a string, including page, page size and tab.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffAmmeterCentralList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("mytab", String.valueOf(tabIndex));// 0=全部  1=自用表  2=可用表
        map.put("keyword", keyword);
        map.put("month", month);

        mPresenter.staffAmmeterCentralList(map);
    }

    @Override
    public void onSuccess(BaseModel<AmmeterCentralBean> data) {
        // A result of "1" marks success; any other value shows the server message.
        if ("1".equals(data.getResult())) {
            tvKeyword.setText(keyword);
            // The total amount is shown between two localized strings, with its trailing zeros
            // trimmed by MyCheck.
            tvBar.setText(getString(R.string.zb_gongji_1) + MyCheck.trimZero(data.getData().getAmount()) + getString(R.string.zb_unitdu));
            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // A short page means no more data: an empty list after it shows the "no data" toast,
            // otherwise the "no more" toast.
            if (data.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            showToast(data.getMsg());
            pullone.onRefreshComplete();
            // Undoes the pull-up increment so the next pull-up asks for the same page again; page
            // never drops below 1.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives the base class the keyword box as the only edit view id through this hook.
        return new int[] {
                R.id.tv_keyword,
        };
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any other position is ignored; each listed case resets paging, stores the tab and
        // reloads.
        switch (tab.getPosition()) {
            case 0:
                page = 1;
                tabIndex = 0;
                dataList.clear();
                initData();
                break;
            case 1:
                page = 1;
                tabIndex = 1;
                dataList.clear();
                initData();
                break;
            case 2:
                page = 1;
                tabIndex = 2;
                dataList.clear();
                initData();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Grid adapter that renders each ListBean as one card; it reads directly from the list handed
     * to it.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<AmmeterCentralBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterCentralBean.ListBean> data) {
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
            ViewHolder holder = null;
            if (convertView == null) {
                // A new row is inflated only when there is no recycled view; its ViewHolder is
                // stored as the view's tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.central_item, null);
                holder = new ViewHolder();
                holder.tv_riqi = convertView.findViewById(R.id.tv_riqi);
                holder.tv_dianbiaomoshi = convertView.findViewById(R.id.tv_dianbiaomoshi);
                holder.tv_ruzhuren = convertView.findViewById(R.id.tv_ruzhuren);
                holder.tv_shoujihuoyouxiang = convertView.findViewById(R.id.tv_shoujihuoyouxiang);
                holder.tv_rijiesuanshijian = convertView.findViewById(R.id.tv_rijiesuanshijian);
                holder.tv_rishiyongdianliang = convertView.findViewById(R.id.tv_rishiyongdianliang);
                holder.tv_rifentandianliang = convertView.findViewById(R.id.tv_rifentandianliang);
                holder.tv_rizongshiyongdianliang = convertView.findViewById(R.id.tv_rizongshiyongdianliang);
                holder.tv_rizongshiyongjiner = convertView.findViewById(R.id.tv_rizongshiyongjiner);
                convertView.setTag(holder);
            }
            // Both new and recycled views get their holder back from the tag.
            holder = (ViewHolder) convertView.getTag();

            AmmeterCentralBean.ListBean listBean = data.get(position);

            holder.tv_riqi.setText("日期/" + listBean.getDay());
            // A pattern above 0 is shown as a guest-use meter with occupant name and phone/email;
            // 0 or below is shown as self-use.
            if (listBean.getPattern() > 0) {
                holder.tv_ruzhuren.setVisibility(View.VISIBLE);
                holder.tv_shoujihuoyouxiang.setVisibility(View.VISIBLE);
                holder.tv_dianbiaomoshi.setText("电表模式：客用");
                holder.tv_ruzhuren.setText("入住人：" + listBean.getRealname());
                holder.tv_shoujihuoyouxiang.setText("手机/邮箱：" + listBean.getMobile());
            } else {
                // Recycled views may come from a guest-use row, so the occupant rows must be
                // hidden again explicitly.
                holder.tv_ruzhuren.setVisibility(View.GONE);
                holder.tv_shoujihuoyouxiang.setVisibility(View.GONE);
                holder.tv_dianbiaomoshi.setText("电表模式：自用");
            }
            holder.tv_rijiesuanshijian.setText("日结算时间：" + listBean.getStartTime() + " ~ " + listBean.getEndTime());
            holder.tv_rishiyongdianliang.setText("日使用电量：" + listBean.getUseBattery() + "度");
            holder.tv_rifentandianliang.setText("日分摊电量：" + listBean.getUsePooledBattery() + "度");
            holder.tv_rizongshiyongdianliang.setText("日总使用电量：" + listBean.getUseTotalBattery() + "度");
            holder.tv_rizongshiyongjiner.setText("日总使用金额：￥" + listBean.getUseTotalPrice());
            return convertView;
        }

        class ViewHolder {
            TextView tv_riqi;
            TextView tv_dianbiaomoshi;
            TextView tv_ruzhuren;
            TextView tv_shoujihuoyouxiang;
            TextView tv_rijiesuanshijian;
            TextView tv_rishiyongdianliang;
            TextView tv_rifentandianliang;
            TextView tv_rizongshiyongdianliang;
            TextView tv_rizongshiyongjiner;
        }
    }
}
