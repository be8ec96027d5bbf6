/*
 * Lists gas fee orders page by page with keyword search, through
 * LandlordGasmeterFinanceListPresenter. The back and search views share one myOnClickListener
 * routine. The search click, pull-down and pull-up each set page, keyword and dataList before
 * calling initData, which posts those fields. onSuccess appends the returned rows to dataList,
 * which the inner Adapter also reads, and shows the total amount in the bar. A failed load steps
 * page back so that the same page is asked for again.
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.GasmeterFinanceBean;
import com.belronor.ui.mvp.LandlordGasmeterFinanceListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 燃气费订单列表
 */
public class LandlordGasmeterFinanceList extends BaseActivity<LandlordGasmeterFinanceListPresenter> implements LandlordGasmeterFinanceListView {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_bar)
    TextView tvBar;

    private Adapter adapter;
    /**
     * page is the 1-based page to fetch next; pagesize (20) goes into each request and is the
     * threshold onSuccess uses to recognise the final page.
     */
    private int page = 1, pagesize = 20;
    private String keyword = "";
    /**
     * The one row store for the grid: the Adapter is built on this exact list, so clear and addAll
     * here show after notifyDataSetChanged.
     */
    private ArrayList<GasmeterFinanceBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordGasmeterFinanceListPresenter createPresenter() {
        return new LandlordGasmeterFinanceListPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // An incoming non-empty keyword extra becomes the starting filter and is shown in the
        // search box.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }

        rltBack.setVisibility(View.VISIBLE);
        // Two listener instances are created, but they share no state; both send the click by view
        // id to the same switch.
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down is a full reload: rows are cleared and page reset to 1 before
                // requesting, so results are not appended to stale data.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up moves to the next page; if that load fails, onSuccess puts page back.
                page++;
                initData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gasmeter_finance_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected void initData() {
        // The request is built only from the fields page, pagesize and keyword, so any change to
        // them takes effect on the next call.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordGasmeterFinanceList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);

        mPresenter.landlordGasmeterFinanceList(map);
    }

    @Override
    public void onSuccess(BaseModel<GasmeterFinanceBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // The bar shows the total amount from the response after the zb_gongji_1 and
            // zb_unityuan_1 text; each page's response resets it.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + baseModel.getData().getAmount());
            dataList.addAll(baseModel.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // Fewer rows than pagesize means no further pages, for example 12 rows with pagesize
            // 20; the toast is zb_zanwushuju when dataList is still empty, else
            // zb_meiyougengduole.
            if (baseModel.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Reverses the pull-up step: a failed page 4 sets page to 3, so the next pull-up
            // retries page 4; page is not lowered below 1.
            if (page > 1) {
                page--;
            }
            showToast(baseModel.getMsg());
        }
    }

    /**
     * Row adapter over the activity's dataList; it is an inner class so getString can build its
     * labels.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<GasmeterFinanceBean.ListBean> data;

        public Adapter(Context context, ArrayList<GasmeterFinanceBean.ListBean> data) {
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
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // Inflation and view lookups run only when there is no recycled view; otherwise
                // the cached ViewHolder in the tag is reused.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_finance_item, null);

                viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);

                convertView.setTag(viewHolder);
            }
            viewHolder = (ViewHolder) convertView.getTag();
            GasmeterFinanceBean.ListBean item = data.get(position);
            // The title puts the order type in brackets ahead of the village title and the room
            // title.
            viewHolder.tv_title.setText("[" + item.getType() + "]" + item.getVillageTitle() + item.getTitle());
            viewHolder.tv_note.setText(item.getNote());
            // Shows the payer's nickname with the mobile number in parentheses after the
            // zb_chongzhiren_1 label.
            viewHolder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + item.getNickname() + "(" + item.getMobile() + ")");
            viewHolder.tv_money.setText(getString(R.string.zb_unityuan_1) + item.getMoney());

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // Search restarts at page 1 with an empty list, and the keyword is read from
                    // the box before initData posts it.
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
