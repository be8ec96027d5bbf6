/*
 * Shows a searchable, paged list of water-meter records for one month chosen from the last twelve.
 * Each row shows a type-tagged title, a note, a nickname with mobile number, and an amount.
 * intMonth builds the month strings and wires the month picker. Choosing a month resets paging and
 * calls initData. No request is sent until a month has been chosen. Results accumulate in
 * dataList, which the inner Adapter reads, as pages arrive through onSuccess.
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.WatermeterStatementYsrBean;
import com.belronor.ui.mvp.LandlordWatermeterStatementYsrListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterStatementYsrListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class LandlordWatermeterStatementYsrList extends BaseActivity<LandlordWatermeterStatementYsrListPresenter> implements LandlordWatermeterStatementYsrListView,View.OnClickListener{
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * Two-digit month numbers shown by the picker. They are parallel by index to last12Months, so
     * picker position i stands for last12Months[i].
     */
    String[] monthNumbers;
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    private ArrayList<WatermeterStatementYsrBean.ListBean> dataList=new ArrayList<>();
    private Adapter adapter;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_chose_month)
    MyChooseMonth tvChoseMonth;

    @Override
    protected LandlordWatermeterStatementYsrListPresenter createPresenter() {
        return new LandlordWatermeterStatementYsrListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_statement_ysr_list;
    }
    /**
     * "year-month" strings sent to the server, ordered from oldest (index 0) to the current month
     * (index 11).
     */
    String[] last12Months = new String[12];
    @Override
    protected void initView() {
        // Must run before the listener below can fire, because the listener reads last12Months and
        // adapter. It runs before the adapter is created, but a selection only arrives later,
        // after the user acts.
        intMonth();
        rltBack.setVisibility(View.VISIBLE);
        adapter=new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                page++;
                initData();
            }
        });
    }
    @OnClick({R.id.rlt_back,R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlt_back:
                this.finish();
                break;
            case R.id.tv_search:
                page = 1;
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }
    /**
     * Stays empty until the picker reports a selection, and initData sends nothing while it is
     * empty.
     */
    private String month="";
    private void intMonth() {
        Calendar cal = Calendar.getInstance();
        // Pinning the day to the 1st stops month steps from overflowing. From the 31st, stepping
        // back into a 30-day month would otherwise roll forward into the next month and skip one.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        monthNumbers = new String[12];
        // Oldest month first, current month last
        for (int i = 1; i <= 12; i++) {
            // Filled from the back while stepping back one month at a time. If the current month
            // is 03, index 11 gets 03, index 10 gets 02 and index 9 gets 01. The lenient Calendar
            // then turns month −1 into 12 of the previous year, so index 8 gets 12 with the year
            // lowered.
            last12Months[12-i] = String.format("%d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1);
            monthNumbers[12-i] = String.format("%02d", cal.get(Calendar.MONTH)+1);
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        }
        tvChoseMonth.setMonthData(monthNumbers);
        // Highlights the last entry, the current month, in the picker; month is set only once the
        // listener reports a selection.
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int position, boolean isSelected) {
                // Only a selection reloads. The list is cleared and redrawn before page 1 of the
                // new month is requested, so months never mix.
                if (isSelected) {
                    month = last12Months[position];
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    page=1;
                    initData();
                }
            }
        });
    }
    @Override
    protected void initData() {
        // Blocks every request path, including pull-down, pull-up and search, until a month
        // exists. A pull-up done before a month is chosen still raises page with no request sent,
        // but choosing a month resets page to 1.
        if (!MyCheck.isNull(month)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordWatermeterStatementYsrList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("month", month);
            mPresenter.landlordWatermeterStatementYsrList(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterStatementYsrBean> model) {
        if ("1".equals(model.getResult())) {
            // The summary bar puts the amount after both string resources, unlike the row amounts,
            // which put the zb_unityuan_1 prefix directly before the value.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1)+ model.getData().getAmount());
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Same end-of-data rule as the other list screens. For example, with pagesize 20, a
            // 12-row reply ends paging, and the toast depends on whether any rows have built up.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Reverts a failed pull-up so that the next pull-up asks for the same page again.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }
    /**
     * Binds rows straight from the activity's dataList. It has no click handling, so rows here are
     * display only.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterStatementYsrBean.ListBean> data;

        public Adapter(Context context, ArrayList<WatermeterStatementYsrBean.ListBean> data) {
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
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.list_watermeter_statement_ysr_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_title = (TextView) convertView
                        .findViewById(R.id.tv_title);

                holder.tv_note = (TextView) convertView
                        .findViewById(R.id.tv_note);

                holder.tv_nickname = (TextView) convertView
                        .findViewById(R.id.tv_nickname);
                holder.tv_money = (TextView) convertView
                        .findViewById(R.id.tv_money);

                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            WatermeterStatementYsrBean.ListBean item = data.get(position);
            // The type is wrapped in square brackets, followed directly by the village title and
            // the row title.
            holder.tv_title.setText("["+item.getType()+"]"+item.getVillageTitle()+item.getTitle());
            holder.tv_note.setText(item.getNote());
            holder.tv_nickname.setText(item.getNickname()+"("+item.getMobile()+")");
            // getString resolves through the enclosing activity, because this adapter is a
            // non-static inner class.
            holder.tv_money.setText(getString(R.string.zb_unityuan_1)+item.getMoney());
            return convertView;
        }

        class ViewHolder {
            TextView tv_title, tv_note, tv_nickname, tv_money;
        }
    }
}
