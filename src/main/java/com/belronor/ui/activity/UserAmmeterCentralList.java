/*
 * Shows a paged grid of per-day electricity records for one device, filtered by month and keyword,
 * with the device id taken from the intent extra "device". initView wires the hidden tabs, the
 * adapter over the shared dataList, the month chooser and pull-to-refresh. The refresh, search,
 * month and tab handlers adjust page, keyword, month or stateType and then call initData, which
 * builds the request map and passes it to the presenter. onSuccess appends the returned rows to
 * dataList, so every fresh load must clear dataList and reset page to 1 before requesting, or old
 * and new rows mix.
 */
package com.belronor.ui.activity;

import android.content.Context;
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
import com.belronor.ui.mvp.UserAmmeterCentralListPresenter;
import com.belronor.ui.mvp.UserAmmeterCentralListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class UserAmmeterCentralList extends BaseActivity<UserAmmeterCentralListPresenter> implements UserAmmeterCentralListView, View.OnClickListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tabs)
    TabLayout tabs;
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
     * One-based page number sent with each request: pull-up raises it, every fresh load sets it
     * back to 1, and onSuccess steps it back after a failed response.
     */
    private int page = 1;
    /**
     * Sent to the server as the page size, and also used by onSuccess to tell when the last page
     * has arrived.
     */
    private int pagesize = 20;
    /**
     * Changes only when search is tapped, so paging keeps using the last searched text even after
     * the box is edited.
     */
    private String keyword = "";
    /**
     * Holds the "yyyy-MM" value of the chosen month and stays empty until the chooser reports a
     * checked month.
     */
    private String month = "";


    private Adapter adapter;
    /**
     * The adapter holds this same list, so every change to it needs notifyDataSetChanged before
     * the grid shows it.
     */
    private ArrayList<AmmeterCentralBean.ListBean> dataList = new ArrayList<>();


    @Override
    protected UserAmmeterCentralListPresenter createPresenter() {
        return new UserAmmeterCentralListPresenter(this);
    }


    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // The tabs are added and listened to, but the bar stays hidden.
        tabs.setVisibility(View.GONE);
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_quanbu)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_ziyong_0)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_keyong_0)));
        tabs.addOnTabSelectedListener(this);


        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);

        intMonth();

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the refresh animation at once rather than waiting for the response;
                // onSuccess ends it again when data arrives.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page goes up before the request; if the response is not "1", onSuccess steps
                // it back so the next pull asks for the same page.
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
                // The keyword is captured here only, and later pages reuse it.
                keyword = tvKeyword.getText().toString();
                // Re-attaches the empty view so "no data" shows if the new search returns nothing.
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }


    /**
     * Fills the two parallel arrays from oldest to newest month, ending with the current one. In
     * March, index 11 holds this year's "-03" and index 0 holds last year's "-04", while
     * monthNumbers holds only "03" and "04".
     */
    private void intMonth() {


        // Starting from day 1 stops the month step from overflowing: from the 31st, going back
        // into a 30-day month would roll forward into the following month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1); // 设置日期为当月1号

        for (int i = 0; i < last12Months.length; i++) {
            last12Months[last12Months.length - 1 - i] = String.format("%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            monthNumbers[monthNumbers.length - 1 - i] = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
            // In January the month becomes -1, which the lenient Calendar turns into December of
            // the year before.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1); // 向前推一个月
        }

        tvChoseMonth.setMonthData(monthNumbers);
        // Index 11 is the current month, the last entry written by the loop.
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int position, boolean isChecked) {
                // Only checked selections reload the list; unchecking leaves month and rows
                // unchanged.
                if (isChecked) {
                    // The chooser shows only the two-digit month, but the request needs the year,
                    // so position indexes the "yyyy-MM" array.
                    month = last12Months[position];
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    initData();
                }
            }
        });
    }


    /**
     * Both arrays are filled by intMonth and share indexes: position i is the same month in each.
     */
    String[] monthNumbers = new String[12];
    String[] last12Months = new String[12];


    @Override
    protected void initData() {
        // The device id is read again on every request; if MyCheck.isNull flags it, the screen
        // closes without sending anything.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
            return;
        }
        // "do" names the server action; the other keys carry the current paging and filter state.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "userAmmeterCentralList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        map.put("month", month);
        map.put("device", device);
        mPresenter.userAmmeterCentralList(map);
    }


    @Override
    public void onSuccess(BaseModel<AmmeterCentralBean> data) {
        // Only result "1" touches the list. Otherwise the message is shown, rows stay as they were
        // and an advanced page is stepped back.
        if ("1".equals(data.getResult())) {
            // Writes back the keyword that was actually sent, dropping any typing not yet
            // searched.
            tvKeyword.setText(keyword);
            // The bar shows the total amount from the response, passed through MyCheck.trimZero,
            // between two string resources.
            tvBar.setText(getString(R.string.zb_gongji_1) + MyCheck.trimZero(data.getData().getAmount()) + getString(R.string.zb_unitdu));
            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize is taken as the last one. With pagesize 20, a first
            // page of 7 rows shows "no more" and 0 rows shows "no data"; a last page of exactly 20
            // gives no message until the next pull returns fewer.
            if (data.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(data.getMsg());
        }

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }


    @Override
    protected int getLayoutId() {
        return R.layout.central_list;
    }


    /**
     * Each of the three tabs resets page, stores its index in stateType, clears the rows and
     * reloads.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        switch (tab.getPosition()) {
            case 0:
                page = 1;
                stateType = 0;
                dataList.clear();
                initData();
                break;
            case 1:
                page = 1;
                stateType = 1;
                dataList.clear();
                initData();
                break;
            case 2:
                page = 1;
                stateType = 2;
                dataList.clear();
                initData();
                break;
            default:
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
     * Holds the intent extra read by initData; empty until the first request.
     */
    private String device = "";
    /**
     * Tab index from 0 to 2 set by onTabSelected.
     */
    private int stateType = 0;

    /**
     * Renders the activity's shared row list, with the row position used as the item id.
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
            // Inflates and looks up the child views once per new cell, then caches them in a
            // ViewHolder stored in the view's tag so recycled cells skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.central_item, null);
                ViewHolder holder = new ViewHolder();

                holder.tv_riqi = (TextView) convertView.findViewById(R.id.tv_riqi);
                holder.tv_dianbiaomoshi = (TextView) convertView.findViewById(R.id.tv_dianbiaomoshi);
                holder.tv_ruzhuren = (TextView) convertView.findViewById(R.id.tv_ruzhuren);
                holder.tv_shoujihuoyouxiang = (TextView) convertView.findViewById(R.id.tv_shoujihuoyouxiang);
                holder.tv_rijiesuanshijian = (TextView) convertView.findViewById(R.id.tv_rijiesuanshijian);
                holder.tv_rishiyongdianliang = (TextView) convertView.findViewById(R.id.tv_rishiyongdianliang);
                holder.tv_rifentandianliang = (TextView) convertView.findViewById(R.id.tv_rifentandianliang);
                holder.tv_rizongshiyongdianliang = (TextView) convertView.findViewById(R.id.tv_rizongshiyongdianliang);
                holder.tv_rizongshiyongjiner = (TextView) convertView.findViewById(R.id.tv_rizongshiyongjiner);

                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();

            final AmmeterCentralBean.ListBean bean = data.get(position);
            holder.tv_riqi.setText("日期/" + bean.getDay());

            // A positive pattern means guest mode and shows the occupant and contact lines. The
            // else branch must hide them explicitly, because a recycled cell may still have them
            // visible from an earlier guest row.
            if (bean.getPattern() > 0) {
                holder.tv_ruzhuren.setVisibility(View.VISIBLE);
                holder.tv_shoujihuoyouxiang.setVisibility(View.VISIBLE);
                holder.tv_dianbiaomoshi.setText("电表模式：客用");
                holder.tv_ruzhuren.setText("入住人：" + bean.getRealname());
                holder.tv_shoujihuoyouxiang.setText("手机/邮箱：" + bean.getMobile());
            } else {
                holder.tv_ruzhuren.setVisibility(View.GONE);
                holder.tv_shoujihuoyouxiang.setVisibility(View.GONE);
                holder.tv_dianbiaomoshi.setText("电表模式：自用");
            }

            // Each text is a fixed label joined to the bean value, with no formatting or null
            // handling.
            holder.tv_rijiesuanshijian.setText("日结算时间：" + bean.getStartTime()+" ~ "+bean.getEndTime());
            holder.tv_rishiyongdianliang.setText("日使用电量：" + bean.getUseBattery() + "度");
            holder.tv_rifentandianliang.setText("日分摊电量：" + bean.getUsePooledBattery() + "度");
            holder.tv_rizongshiyongdianliang.setText("日总使用电量：" + bean.getUseTotalBattery() + "度");
            holder.tv_rizongshiyongjiner.setText("日总使用金额：￥" + bean.getUseTotalPrice());


            return convertView;
        }

        class ViewHolder {
            TextView tv_riqi;        //日期
            TextView tv_dianbiaomoshi;   //电表模式
            TextView tv_ruzhuren;  //入住人
            TextView tv_shoujihuoyouxiang;        //手机或邮箱
            TextView tv_rijiesuanshijian;      //日结算时间
            TextView tv_rishiyongdianliang;      //日使用电量
            TextView tv_rifentandianliang;      //日分摊电量
            TextView tv_rizongshiyongdianliang;      //日总使用电量
            TextView tv_rizongshiyongjiner;     //日总使用金额

        }
    }

}
