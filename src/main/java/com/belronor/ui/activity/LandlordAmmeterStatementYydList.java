/*
 * Lists per-device readings for one month chosen from the last twelve, each row showing the usage
 * figure with a unit suffix, and opens a detail screen when a row is tapped. The month picker,
 * pull-down refresh and the search button all clear the shared list and call initData, which sends
 * a request with the keyword and month through the presenter. The presenter answers in onSuccess,
 * which replaces the list contents and the total shown in the bar. A request is sent only once a
 * month has been picked, because month is set nowhere but the picker callback.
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
import com.belronor.ui.bean.AmmeterStatementYydBean;
import com.belronor.ui.mvp.LandlordAmmeterStatementYydListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterStatementYydListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class LandlordAmmeterStatementYydList extends BaseActivity<LandlordAmmeterStatementYydListPresenter> implements View.OnClickListener, LandlordAmmeterStatementYydListView {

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
     * The adapter holds the same dataList object, so any clear or addAll on it shows after
     * notifyDataSetChanged.
     */
    private Adapter adapter;
    /**
     * Sent as typed when the search button was last pressed; an empty string until then.
     */
    private String keyword = "";
    /**
     * Holds a "yyyy-MM" value taken from last12Months; set only when the picker reports a checked
     * month.
     */
    private String month = "";
    private ArrayList<AmmeterStatementYydBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordAmmeterStatementYydListPresenter createPresenter() {
        return new LandlordAmmeterStatementYydListPresenter(this);
    }

    @Override
    protected void initView() {
        intMonth();
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, so the empty pull-up handler is never used and there is no
        // paging.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed at once instead of waiting for the reply.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });
    }


    /**
     * Both arrays are filled oldest first: index 0 is eleven months back, index 11 is the current
     * month.
     */
    String monthNumbers[] = new String[12];
    String last12Months[] = new String[12];

    private void intMonth() {
        // 获取最近12个月的年份和月份
        Calendar cal = Calendar.getInstance();
        // Fixing the day at 1 keeps month stepping exact; from the 31st, moving back into a 30-day
        // month would spill into the next month and list that month twice.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 12; i++) {
            // Writing at 11 - i puts the first pass, the current month, at index 11 and each
            // earlier month one slot lower.
            last12Months[11 - i] = String.format("%d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
            monthNumbers[11 - i] = String.format("%02d", cal.get(Calendar.MONTH) + 1);

            // Setting the month to -1 from January makes the lenient calendar roll to December of
            // the year before, so the year column follows across the boundary.
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        }
        // The picker shows only the two-digit month numbers; the matching year-month string is
        // looked up by the same position when a month is chosen.
        tvChoseMonth.setMonthData(monthNumbers);
        // Index 11 marks the current month as the default.
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int pos, boolean isChecked) {
                // Only an isChecked callback sets the "yyyy-MM" month and reloads.
                if (isChecked) {
                    month = last12Months[pos];
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    initData();
                }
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
                // The list is emptied before the keyword is read, so old rows vanish even if the
                // reply later fails.
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        // Without a chosen month the call does nothing, so pull-down or search before a pick sends
        // no request.
        if (!MyCheck.isNull(month)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordAmmeterStatementYydList");
            map.put("keyword", keyword);
            map.put("month", month);
            mPresenter.landlordAmmeterStatementYydList(map);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_statement_yyd_list;
    }

    @Override
    public void onSuccess(BaseModel<AmmeterStatementYydBean> modal) {
        // Only result "1" counts as success; any other result shows the server message and leaves
        // the list as it was emptied before the request.
        if ("1".equals(modal.getResult())) {
            // The bar shows the reply's total amount between two string resources, the second
            // being the unit also used on each row.
            tvBar.setText(getString(R.string.zb_gongji_1) + modal.getData().getAmount() + getString(R.string.zb_unitdu));
            // Clearing again discards anything added since the request went out, so the list
            // always holds exactly one reply.
            dataList.clear();
            dataList.addAll(modal.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(modal.getMsg());
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

    /**
     * Shared by all rows; each tap builds a fresh Intent and stores it here before starting it.
     */
    Intent intent = null;

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterStatementYydBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterStatementYydBean.ListBean> mList) {
            this.context = context;
            this.data = mList;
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
        public View getView(int i, View convertView, final ViewGroup viewGroup) {
            ViewHolder holder;
            // A row view is inflated only when none is recycled; the holder stored in its tag
            // saves repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_statement_yyd_item, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                holder.tv_use_battery = (TextView) convertView.findViewById(R.id.tv_use_battery);
                convertView.setTag(holder);
            }

            holder = (ViewHolder) convertView.getTag();
            final AmmeterStatementYydBean.ListBean bean = data.get(i);
            // The title joins the village title and the item title with no separator between them.
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            holder.tv_use_battery.setText(bean.getBattery() + getString(R.string.zb_unitdu));
            holder.tv_idno.setText(bean.getIdno());

            // The listener is set on every bind, so a recycled row opens the device of its current
            // item and not of the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordAmmeterDetail.class);
                    intent.putExtra("device", bean.getDevice());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
            TextView tv_use_battery;
        }
    }
}
