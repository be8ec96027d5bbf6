/*
 * Lists gas-meter usage records for one month picked from the last twelve, filtered by a keyword.
 * initView builds the grid and calls intMonth, which fills the month chooser. Picking a month,
 * pressing search or pulling down each clears dataList and calls initData, which posts the chosen
 * month and keyword to the presenter. onSuccess replaces dataList with the returned rows and shows
 * the total in tvBar. The inner Adapter renders rows straight from that same list and opens a
 * detail screen for a tapped row's device.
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
import com.belronor.ui.bean.GasmeterStatementYyqBean;
import com.belronor.ui.mvp.LandlordGasmeterStatementYyqListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterStatementYyqListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 燃气表按月用量对账单记录
 */
public class LandlordGasmeterStatementYyqList extends BaseActivity<LandlordGasmeterStatementYyqListPresenter> implements LandlordGasmeterStatementYyqListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_chose_month)
    MyChooseMonth tvChoseMonth;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    private Adapter adapter;
    /**
     * Search text, read from tvKeyword only when search is pressed, so typing without pressing
     * search does not change later reloads.
     */
    private String keyword = "";
    /**
     * Chosen month as "yyyy-MM" taken from last12Months; it is empty until the chooser reports a
     * choice, and while it is empty initData sends nothing.
     */
    private String month = "";
    /**
     * The adapter holds this same list by reference, so the grid is updated by clearing or filling
     * it and then calling notifyDataSetChanged.
     */
    private ArrayList<GasmeterStatementYyqBean.ListBean> dataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_statement_yyq_list;
    }

    @Override
    protected LandlordGasmeterStatementYyqListPresenter createPresenter() {
        return new LandlordGasmeterStatementYyqListPresenter(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

    @Override
    protected void initView() {
        intMonth();
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled; this screen sends no page parameters in initData.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //刷新
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner is closed at once, and old rows are removed now rather than when the
                // response arrives.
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
     * Parallel arrays ordered from oldest (index 0) to the current month (index 11): monthNumbers
     * holds the two-digit labels given to the chooser, and last12Months holds the matching
     * "yyyy-MM" values sent as month.
     */
    String[] monthNumbers = new String[12];
    String[] last12Months = new String[12];

    private void intMonth() {
        Calendar calstart = Calendar.getInstance();
        // Pinning day 1 stops a step back from, say, the 31st from spilling into the next month,
        // which lenient Calendar would do for shorter months.
        calstart.set(Calendar.DAY_OF_MONTH, 1);

        for (int i = 0; i < 12; i++) {
            // Fills from the end backwards. If the current month is March, index 11 gets that
            // year's "-03", index 10 gets "-02", and index 0 gets the previous year's "-04";
            // setting MONTH to -1 from January rolls into December of the prior year.
            last12Months[11 - i] = String.format("%d-%02d", calstart.get(Calendar.YEAR), calstart.get(Calendar.MONTH) + 1);
            monthNumbers[11 - i] = String.format("%02d", calstart.get(Calendar.MONTH) + 1);
            calstart.set(Calendar.MONTH, calstart.get(Calendar.MONTH) - 1); //逐次向前推1个月
        }

        tvChoseMonth.setMonthData(monthNumbers);
        // Preselects index 11, the current month.
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int position, boolean isChose) {
                // Only a report with isChose true changes month and reloads; position can index
                // last12Months because it shares its order with the labels in monthNumbers.
                if (isChose) {
                    month = last12Months[position];
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    initData();
                }
            }
        });
    }


    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search://搜索
                dataList.clear();
                adapter.notifyDataSetChanged();
                // Only the keyword is refreshed here; the month chosen earlier is kept.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }


    @Override
    protected void initData() {
        // Holds back the request until a month has been chosen.
        if (!MyCheck.isNull(month)) {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("do", "landlordGasmeterStatementYyqList");
            maps.put("keyword", keyword);
            maps.put("month", month);
            mPresenter.landlordGasmeterStatementYyqList(maps);
        }
    }


    @Override
    public void onSuccess(BaseModel<GasmeterStatementYyqBean> model) {
        // Result "1" means success: the rows replace dataList wholesale, and the getAmount total
        // is shown between the resources zb_gongji_1 and zb_unitfang. Any other result only shows
        // the server message.
        if ("1".equals(model.getResult())) {
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unitfang));
            dataList.clear();
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(model.getMsg());
        }
    }


    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<GasmeterStatementYyqBean.ListBean> data;

        public Adapter(Context context, ArrayList<GasmeterStatementYyqBean.ListBean> data) {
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
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_statement_yyq_item, null);
                viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                viewHolder.tv_idno = convertView.findViewById(R.id.tv_idno);
                viewHolder.tv_use_stere = convertView.findViewById(R.id.tv_use_stere);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Declared final so the click listener below captures this row's bean; the listener is
            // set again on every bind, so a recycled view opens the device of the row it now
            // shows.
            final GasmeterStatementYyqBean.ListBean bean = data.get(position);

            viewHolder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            viewHolder.tv_use_stere.setText(bean.getStere() + getString(R.string.zb_unitfang));
            viewHolder.tv_idno.setText(bean.getIdno());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, LandlordGasmeterDetail.class);
                    intent.putExtra("device", bean.getDevice());
                    startActivity(intent);
                }
            });


            return convertView;
        }

        class ViewHolder {
            TextView tv_title, tv_idno, tv_use_stere;
        }
    }


    /**
     * Shared by every row click; each click assigns a new Intent carrying that row's device before
     * starting LandlordGasmeterDetail.
     */
    Intent intent = null;
}
