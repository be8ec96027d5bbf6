/*
 * Shows a searchable, paged grid of records for one month at a time, plus a total in the bar
 * above. Each row shows a bracketed type and title, two notes, a name with phone, and an amount. A
 * month picker is filled with the last twelve months, and picking one sets the month filter and
 * reloads from page 1. initData sends a request only once month is set, carrying page, pagesize,
 * keyword and month. onSuccess appends the results to dataList, which the inner Adapter reads
 * directly, while search and pull-down restart at page 1 and pull-up loads the next page.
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
import com.belronor.ui.bean.LockStatementYsrBean;
import com.belronor.ui.mvp.LandlordLockStatementYsrListPresenter;
import com.belronor.ui.mvp.LandlordLockStatementYsrListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class LandlordLockStatementYsrList extends BaseActivity<LandlordLockStatementYsrListPresenter> implements LandlordLockStatementYsrListView {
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
    private Adapter adapter;
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    /**
     * Holds the year and two-digit month joined by a dash, taken from last12Months. While it is
     * empty, initData sends nothing.
     */
    private String month = "";
    private ArrayList<LockStatementYsrBean.ListBean> dataList = new ArrayList<>();
    /**
     * Parallel arrays with the oldest month at index 0 and the current month at index 11.
     * monthNumbers holds only the two-digit month shown in the picker; last12Months holds the
     * year-month sent to the server for the same index.
     */
    String monthNumbers[] = new String[12], last12Months[] = new String[12];

    @Override
    protected LandlordLockStatementYsrListPresenter createPresenter() {
        return new LandlordLockStatementYsrListPresenter(this);
    }

    @Override
    protected void initView() {
        // Fills the month arrays and the picker before the list is set up.
        intMonth();
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the indicator at once, then empties the rows and reloads from page 1 for
                // the chosen month.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Next page for the same month and keyword; a failed reply steps page back.
                page++;
                initData();
            }
        });
    }

    private void intMonth() {
        Calendar calendar = Calendar.getInstance();
        // Pinning the day to 1 keeps each one-month step valid. From day 31, setting the month
        // back a step would otherwise overflow into the following month, so a month could be
        // skipped or repeated.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 12; i++) {
            // The arrays are filled from the end backwards. If the current month is 03, index 11
            // gets 03, index 10 gets 02, index 9 gets 01, and index 8 gets 12 of the previous
            // year.
            last12Months[11 - i] = String.format("%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            monthNumbers[11 - i] = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
            // One less than January gives -1, which the lenient calendar turns into December of
            // the prior year.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }
        tvChoseMonth.setMonthData(monthNumbers);
        // Starts the picker on index 11, the current month.
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int position, boolean isChose) {
                // Only a real pick changes the filter; it clears the rows and restarts at page 1.
                if (isChose) {
                    month = last12Months[position];
                    dataList.clear();
                    page = 1;
                    initData();
                }
            }
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

    @Override
    protected void initData() {
        // No request is sent until a month has been picked, since every request carries the month.
        if (!MyCheck.isNull(month)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordLockStatementYsrList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("month", month);
            mPresenter.landlordLockStatementYsrList(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockStatementYsrBean> data) {
        // Only a result of "1" counts as success; otherwise the message is shown, the refresh ends,
        // the page step is undone and the list is kept.
        if ("1".equals(data.getResult())) {
            // The bar shows one string resource, then a second string resource, then the amount
            // from the reply.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + data.getData().getAmount());
            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Fewer rows than pagesize ends paging. An empty list gets the first message;
            // otherwise the second is shown.
            if (data.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            if (page > 1) {
                page--;
            }
            showToast(data.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_statement_ysr_list;
    }

    /**
     * Reads dataList by reference and builds one row per entry. Recycled row views are reused
     * through the holder kept as each view's tag.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<LockStatementYsrBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockStatementYsrBean.ListBean> data) {
            this.context = context;
            this.data = data;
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_lock_statement_ysr_item, null);
                holder = new ViewHolder();
                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.tv_note1 = view.findViewById(R.id.tv_note1);
                holder.tv_note = view.findViewById(R.id.tv_note);
                holder.tv_nickname = view.findViewById(R.id.tv_nickname);
                holder.tv_money = view.findViewById(R.id.tv_money);
                view.setTag(holder);
            }
            holder = (ViewHolder) view.getTag();
            LockStatementYsrBean.ListBean bean = data.get(i);
            // The type is shown in square brackets before the title.
            holder.tv_title.setText("[" + bean.getType() + "]" + bean.getTitle());
            holder.tv_note1.setText(bean.getNote1());
            holder.tv_note.setText(bean.getNote());
            // The name line is a label string, then the nickname, then the mobile number in
            // parentheses.
            holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + bean.getNickname() + "(" + bean.getMobile() + ")");
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + bean.getTotalPrice());
            return view;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_note1;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }
    }

    /**
     * Handles both back and search, with one instance attached to each view in initView. Search
     * reads the keyword, clears the rows, restarts at page 1 and reloads, which still sends
     * nothing until a month is set.
     */
    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    page = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }
}
