/*
 * Lists money records for one month, chosen from the last twelve, 20 rows per page, with a keyword
 * search. intMonth builds two-digit month labels and matching year-month values and hands the
 * labels to MyChooseMonth. Choosing a month sets month, clears the list and loads page 1. initData
 * sends a request only once month is set, so nothing is fetched until a month has been chosen.
 * Replies reach onSuccess, which appends rows to dataList (the list the Adapter reads); pull-down,
 * pull-up and search move page the same way as in the other list screens.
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AmmeterStatementYsrBean;
import com.belronor.ui.mvp.LandlordAmmeterStatementYsrListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterStatementYsrListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 描述:月收入
 */
public class LandlordAmmeterStatementYsrList extends BaseActivity<LandlordAmmeterStatementYsrListPresenter> implements LandlordAmmeterStatementYsrListView{

    /**
     * Paging starts at 1. Pull-up increments page before the request, and a failed reply steps it
     * back, never below 1.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Taken from the search box only when tv_search is clicked.
     */
    private String keyword = "";
    /**
     * Holds a year-month value from last12Months once chooseMonth has fired with isChecked true;
     * initData checks it before building any request.
     */
    private String month = "";

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_chose_month)
    MyChooseMonth tvChoseMonth;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    private Adapter adapter;
    private ArrayList<AmmeterStatementYsrBean.ListBean> dataList = new ArrayList<>();

    /**
     * monthNumbers holds the two-digit labels shown by the chooser, and last12Months holds the
     * matching year-month values sent to the server. In both arrays the current month is at index
     * 11.
     */
    String[] monthNumbers = new String[12];
    String[] last12Months = new String[12];

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_statement_ysr_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        //返回软键盘之外的其它控件，比如EditText的id，
        //返回的id中的控件，都不会在点击的时候隐藏软键盘
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected LandlordAmmeterStatementYsrListPresenter createPresenter() {
        return new LandlordAmmeterStatementYsrListPresenter(this);
    }

    @Override
    protected void initView() {
        // Fills the month arrays and wires the chooser before the list views below are set up.
        intMonth();
        rltBack.setVisibility(View.VISIBLE);
        // Two separate listener instances are created here; both run the same switch in
        // myOnClickListener.
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());


        adapter = new Adapter(mContext, dataList);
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

    private void intMonth() {

        Calendar calendar = Calendar.getInstance();
        // Fixing the day at 1 stops the month step from rolling over: on the 31st, moving back to
        // a 30-day month would otherwise land in the month after it.
        calendar.set(Calendar.DAY_OF_MONTH, 1);


        for (int i = 0; i < 12; i++) {
            // The arrays are filled from index 11 backwards, so index 11 is the current month and
            // index 0 is eleven months earlier. Example: run in month 3 of year Y, indexes 11, 10,
            // 9 and 8 get Y-03, Y-02, Y-01 and (Y-1)-12.
            last12Months[11 - i] = String.format("%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            monthNumbers[11 - i] = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
            // In January this sets the month to -1. The lenient Calendar turns that into December
            // of the previous year, which is why the year is read again on each pass.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }

        tvChoseMonth.setMonthData(monthNumbers);
        // Index 11 preselects the current month in the chooser.
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int position, boolean isChecked) {
                // Only a call with isChecked true changes the month and restarts from page 1 with an
                // empty list.
                if (isChecked) {
                    // position indexes the same order as the labels passed to setMonthData, so it
                    // maps the chosen label to its year-month value.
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

        // MyCheck.isNull decides whether a month has been chosen; the request is built only when
        // it has.
        if (!MyCheck.isNull(month)) {

            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordAmmeterStatementYsrList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("month", month);
            mPresenter.landlordAmmeterStatementYsrList(map);
        }
    }

    private class myOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // Search restarts at page 1 with the list cleared and the current box text as
                    // keyword; the chosen month is kept.
                    page = 1;
                    dataList.clear();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }



    @Override
    public void onSuccess(BaseModel<AmmeterStatementYsrBean> model) {
        if ("1".equals(model.getResult())) {


            // The bar shows the server's total amount after the currency-unit string, whatever
            // number of rows is loaded so far.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + model.getData().getAmount());

            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize ends paging. For example, 25 records arrive as 20 and
            // then 5, and the second reply shows the no-more toast. An empty first page shows the
            // no-data toast instead.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // The refresh indicator is closed on failure as well as on success.
            pullone.onRefreshComplete();
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterStatementYsrBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterStatementYsrBean.ListBean> data) {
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
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_statement_ysr_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_note = convertView.findViewById(R.id.tv_note);
                holder.tv_nickname = convertView.findViewById(R.id.tv_nickname);
                holder.tv_money = convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AmmeterStatementYsrBean.ListBean bean = data.get(position);
            // The title joins the record type in brackets with the village title and the title;
            // the line below shows the nickname with the mobile number in parentheses.
            holder.tv_title.setText("[" + bean.getType() + "]" + bean.getVillageTitle() + bean.getTitle());
            holder.tv_note.setText(bean.getNote());
            holder.tv_nickname.setText(bean.getNickname() + "(" + bean.getMobile() + ")");
            // The money value gets the same unit prefix that the bar uses for the total.
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + bean.getMoney());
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
