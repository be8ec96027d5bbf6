/*
 * Pages through one month's list of rows, each with a type, note, nickname, mobile and money, in a
 * pull-to-refresh grid. The rows are filtered by a keyword and by a month picked from the last
 * twelve. intMonth fills the month picker, and month is set only in the picker's callback;
 * initData sends nothing while month is unset. Each successful response appends rows to dataList,
 * which the Adapter reads directly, and shows the total in the bar. Choosing a month, searching or
 * pulling down restarts at page 1, and pulling up loads the next page.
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
import com.belronor.ui.bean.GasmeterStatementYsrBean;
import com.belronor.ui.mvp.LandlordGasmeterStatementYsrListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterStatementYsrListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class LandlordGasmeterStatementYsrList extends BaseActivity<LandlordGasmeterStatementYsrListPresenter> implements LandlordGasmeterStatementYsrListView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /* 声明对象*/
    private LandlordGasmeterStatementYsrList.Adapter adapter;
    /**
     * page is 1-based; pull-up raises it, and a failed response lowers it again.
     */
    private int page = 1;
    /**
     * pagesize is both the row count requested and the threshold onSuccess uses to decide that no
     * more pages remain.
     */
    private int pagesize = 20;
    /**
     * keyword is updated only by the search button and is kept when the month changes.
     */
    private String keyword = "";
    /**
     * month holds a year-month string copied from last12Months; a keyword search keeps it
     * unchanged.
     */
    private String month = "";
    private ArrayList<GasmeterStatementYsrBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.tv_chose_month)
    MyChooseMonth tvChoseMonth;
    /**
     * Two-digit month labels for the picker, oldest first.
     */
    String[] monthNumbers = new String[12];
    /**
     * Year-month values at the same indexes as monthNumbers; these are what get sent as the month
     * parameter.
     */
    String[] last12Months = new String[12];

    @Override
    protected LandlordGasmeterStatementYsrListPresenter createPresenter() {
        return new LandlordGasmeterStatementYsrListPresenter(this);
    }
    @Override
    protected void initView() {
        intMonth();
        rltBack.setVisibility(View.VISIBLE);
        // The adapter is handed dataList itself, so clears and appends made here are what the grid
        // shows.
        adapter = new LandlordGasmeterStatementYsrList.Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                // The spinner is dismissed at once, then the rows are dropped and page 1 is
                // fetched for the same month and keyword.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                // Pull-up requests the next page of the current month.
                page++;
                initData();
            }
        });
    }
    @OnClick({
            R.id.rlt_back,
            R.id.tv_search,
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Search keeps the chosen month and restarts from page 1 with the new keyword.
                page = 1;
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }
    /**
     * 初始化月份
     */
    private void intMonth() {
        // Starting from the current month, the loop walks back one month per pass and fills both
        // arrays from the end.
        Calendar c = Calendar.getInstance();
        // Pinning the day to 1 stops the lenient Calendar from rolling over, since stepping back
        // from the 31st into a shorter month would otherwise land in the wrong month.
        c.set(Calendar.DATE, 1);

        // Index 11 receives the current month and index 0 the month eleven back; for example, in
        // March index 11 is that year's -03 and index 0 the previous year's -04. Setting MONTH to
        // -1 from January is normalized to December of the year before.
        for (int i = 0; i < 12; i++) {
            //获取最近12个月的年月
            last12Months[11 - i] = String.format("%d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            //获取月份
            monthNumbers[11 - i] = String.format("%02d", c.get(Calendar.MONTH) + 1);
            //时间回溯一个月
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) - 1);
        }
        // The picker shows only the two-digit labels, and its positions map back to last12Months;
        // the default position, last12Months.length - 1, is 11, the current month.
        tvChoseMonth.setMonthData(monthNumbers);
        //默认选择的月份
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        //月份选择回调接口
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int position, boolean selected) {
                //点击了某一个月份
                if (selected) {
                    // Choosing a month empties the loaded rows and refetches page 1 for that
                    // month.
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
        // No request goes out while MyCheck.isNull reports month unset, so the grid stays empty
        // until a month has been chosen.
        if (!MyCheck.isNull(month)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordGasmeterStatementYsrList");
            map.put("page", String.valueOf(page));
            map.put("pagesize",String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("month", month);
            mPresenter.landlordGasmeterStatementYsrList(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterStatementYsrBean> model) {
        if ("1".equals(model.getResult())) {
            // The bar shows the response's total amount after two string resources, not the number
            // of rows loaded.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + model.getData().getAmount());
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            //控件加载完毕
            pullone.onRefreshComplete();
            // Fewer rows than the 20 requested marks the last page, and the no-data toast is shown
            // only when nothing has loaded at all.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // A failed pull-up has already raised page, so it is stepped back: a failure while
            // loading page 3 leaves page at 2, and the next pull-up asks for 3 again. Page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_statement_ysr_list;
    }
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<GasmeterStatementYsrBean.ListBean> data;

        /**
         * The list is kept by reference rather than copied, so the adapter always reads the
         * activity's dataList.
         */
        public Adapter(Context context, ArrayList<GasmeterStatementYsrBean.ListBean> alitems) {
            this.context = context;
            data = alitems;
        }
        @Override
        public int getCount() {
            return data.size();
        }
        @Override
        public Object getItem(int i) {
            return data.get(i);
        }
        @Override
        public long getItemId(int i) {
            return i;
        }
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            LandlordGasmeterStatementYsrList.Adapter.ViewHolder holder;
            // Rows are inflated once and recycled, and the ViewHolder kept as the tag spares the
            // repeated lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_statement_ysr_item, null);
                holder = new LandlordGasmeterStatementYsrList.Adapter.ViewHolder();

                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
                holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (LandlordGasmeterStatementYsrList.Adapter.ViewHolder) convertView.getTag();
            }

            GasmeterStatementYsrBean.ListBean o = data.get(i);

            // Type is shown in brackets ahead of the village title and title; a type of A gives
            // "[A]" followed by the two titles joined together.
            holder.tv_title.setText("[" + o.getType() + "]" + o.getVillageTitle() + o.getTitle());
            holder.tv_note.setText(o.getNote());
            // The nickname is followed by the mobile number in parentheses.
            holder.tv_nickname.setText(o.getNickname()+"("+o.getMobile()+")");
            // Money carries the same string resource prefix that the bar uses for the total.
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + o.getMoney());

            return convertView;
        }



        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }

    }
}
