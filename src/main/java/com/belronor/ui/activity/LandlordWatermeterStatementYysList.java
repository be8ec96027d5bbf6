/*
 * Shows a grid of water meters and the tonnage each used, for one month chosen from the last
 * twelve, with the total in the top bar; tapping a meter opens its detail screen. initView first
 * builds the month labels and wires the month picker, then sets up a grid that only refreshes by
 * pulling down. Picking a month, searching or pulling down clears dataList and calls initData,
 * which asks the presenter for the list only once a month is set. The presenter answers through
 * onSuccess, which replaces the whole list in place; the adapter reads that same dataList object.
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.WatermeterStatementYysBean;
import com.belronor.ui.mvp.LandlordWatermeterStatementYysListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterStatementYysListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class LandlordWatermeterStatementYysList extends BaseActivity<LandlordWatermeterStatementYysListPresenter> implements LandlordWatermeterStatementYysListView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_chose_month)
    MyChooseMonth tvChoseMonth;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    private Adapter adapter;
    private String keyword = "";
    /**
     * Empty until the picker reports a checked month, and while empty initData sends nothing; once
     * set, it holds an entry from last12Months.
     */
    private String month = "";
    /**
     * The adapter holds this same object, so it is only ever cleared and refilled, never
     * reassigned; the grid sees each change after notifyDataSetChanged.
     */
    private ArrayList<WatermeterStatementYysBean.ListBean> dataList = new ArrayList<WatermeterStatementYysBean.ListBean>();

    @Override
    protected LandlordWatermeterStatementYysListPresenter createPresenter() {
        return new LandlordWatermeterStatementYysListPresenter(this);
    }

    /**
     * Two-digit month labels for the picker, oldest at index 0 and the current month at index 11,
     * filled by intMonth.
     */
    String monthNumbers[] = new String[12];

    @Override
    protected void initView() {
        // Must run first: the month picker it wires up is the only place month gets a value, and
        // without a month no request is ever sent.
        intMonth();
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);// 为GridView设置适配器
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled because each response replaces the whole list; there is no
        // paging on this screen.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                dataList.clear();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });
    }

    private void intMonth() {
        Calendar calendar = Calendar.getInstance();
        // Pinning the day to 1 keeps each one-month step from overflowing: stepping back from the
        // 31st into a 30-day month would otherwise roll forward and repeat a month.
        calendar.set(Calendar.DAY_OF_MONTH, 1); // 将日期设置为当月的第一天

        // Walks backward from the current month, filling both arrays from the end. Example: if the
        // current month is March, index 11 gets 03, index 10 gets 02, index 9 gets 01, and index 8
        // gets 12 with the year one lower.
        for (int i = 0; i < 12; i++) {
            last12Months[12 - 1 - i] = String.format("%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            monthNumbers[12 - 1 - i] = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
            // From January this sets MONTH to -1, which the lenient Calendar rolls over to
            // December of the previous year.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1); // 逐月递减
        }
        tvChoseMonth.setMonthData(monthNumbers);
        // Preselects index 11, the current month.
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @java.lang.Override
            public void chooseMonth(int position, boolean isChecked) {
                // Only a checked position loads data; an unchecked callback leaves month and the
                // list unchanged.
                if (isChecked) {
                    month = last12Months[position];
                    dataList.clear();
                    initData();
                }
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                dataList.clear();
                // The keyword is read only when search is pressed, so text typed without pressing
                // search is not sent by a later month change or pull-down.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    /**
     * Year and two-digit month joined by a dash, indexed like monthNumbers, so a picker position
     * maps straight to the month sent with the request.
     */
    String last12Months[] = new String[12];
    /**
     * Reused by each row's tap handler to build the detail-screen intent.
     */
    Intent intent = null;

    @Override
    protected void initData() {
        // With no month chosen, nothing is requested and the grid keeps whatever it already shows.
        if (!MyCheck.isNull(month)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("do", "landlordWatermeterStatementYysList");
            params.put("keyword", keyword);
            params.put("month", month);
            mPresenter.landlordWatermeterStatementYysList(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterStatementYysBean> baseModel) {
        // A result of "1" means success; any other result keeps the current list and shows the
        // server's message as a toast.
        if ("1".equals(baseModel.getResult())) {
            // Top bar text is the prefix string, then the total tonnage from the response, then
            // the ton unit string.
            tvBar.setText((getString(R.string.zb_gongji_1) + baseModel.getData().getAmount() + getString(R.string.zb_unitdun)));
            // Clearing again here makes every successful response replace the list, whichever path
            // sent the request.
            dataList.clear();
            dataList.addAll(baseModel.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_statement_yys_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Binds each meter row from the shared list; a row tap opens LandlordWatermeterDetail with
     * that row's device value under the key "device".
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterStatementYysBean.ListBean> data;

        class ViewHolder {
            TextView tv_title;
            TextView tv_use_tonnage;
            TextView tv_idno;
        }

        public Adapter(Context context, ArrayList<WatermeterStatementYysBean.ListBean> data) {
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
            // Row ids are list positions, so they change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when the grid offers no recycled view; its text views are
            // kept in a ViewHolder tag so recycled rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_statement_yys_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_idno = convertView.findViewById(R.id.tv_idno);
                holder.tv_use_tonnage = convertView.findViewById(R.id.tv_use_tonnage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            WatermeterStatementYysBean.ListBean bean = data.get(position);
            // Village title and meter title are joined with no separator.
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            holder.tv_use_tonnage.setText(bean.getTonnage() + getString(R.string.zb_unitdun));
            holder.tv_idno.setText(bean.getIdno());

            // The listener is set again on every bind, so a recycled view always opens the device
            // of the row it now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordWatermeterDetail.class);
                    intent.putExtra("device", bean.getDevice());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
