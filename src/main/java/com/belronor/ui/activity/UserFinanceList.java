/*
 * Shows the user's finance records as a paged pull-to-refresh grid, with three tabs, a keyword
 * search and a header showing the total amount. Tab changes, search and pull-down all reset to
 * page 1 and clear dataList before calling initData. initData adds the tab's money filter to the
 * request, and onSuccess appends the returned page, updates the total and rolls the page back on
 * failure. Rows whose note matches one fixed text show a link that opens UserCardnoFinanceList.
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
import com.belronor.ui.bean.UserFinanceBean;
import com.belronor.ui.mvp.UserFinanceListPresenter;
import com.belronor.ui.mvp.UserFinanceListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class UserFinanceList extends BaseActivity<UserFinanceListPresenter> implements UserFinanceListView,
        View.OnClickListener, TabLayout.OnTabSelectedListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;


    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.nodata)
    RelativeLayout nodata;


    /**
     * One-based page cursor. Every new query resets it to 1, pull-up increments it, and a failed
     * response decrements it again if above 1.
     */
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    private Adapter adapter;
    private ArrayList<UserFinanceBean.ListBean> dataList = new ArrayList<UserFinanceBean.ListBean>();


    /**
     * Selected tab, which initData maps to the money filter. It stays 0 until a tab is selected.
     */
    private int tabIndex = 0;

    /**
     * Reused by every row's card-pay click, and overwritten on each click.
     */
    Intent intent = null;


    @Override
    protected UserFinanceListPresenter createPresenter() {
        return new UserFinanceListPresenter(this);
    }

    @Override
    protected void initView() {


        rltBack.setVisibility(View.VISIBLE);

        // Tab positions 0, 1 and 2 match the tabIndex cases in onTabSelected and initData, so
        // their order must stay the same.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_quanbu)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_shouru)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_zhichu)));
        tabs.addOnTabSelectedListener(this);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);


        MyPullToRefresh.init(pullone);

        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                dataList.clear();
                // Unlike the feedback list, the grid is told the list is empty right away, before
                // the new page arrives.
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


    /**
     * ButterKnife routes clicks on both ids here through the generated binding. No listener is set
     * by hand in initView.
     */
    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The keyword is read only when search is tapped. Typing alone does not change the
                // query, and pull-down and tab changes reuse the last searched keyword.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();

                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("do", "userFinanceList");
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);
        // Maps the tab to the money filter: tab 0 sends "0", tab 1 sends "1" and tab 2 sends "-1".
        // Any other index sends no money parameter.
        if (tabIndex == 0) {
            params.put("money", "0");
        }
        if (tabIndex == 1) {
            params.put("money", "1");
        }
        if (tabIndex == 2) {
            params.put("money", "-1");
        }

        mPresenter.userFinanceList(params);
    }

    @Override
    public void onSuccess(BaseModel<UserFinanceBean> data) {
        if ("1".equals(data.getResult())) {

            // The header total is replaced from each successful page, so it reflects the latest
            // response.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + data.getData().getAmount());

            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();

            pullone.onRefreshComplete();
            // A page shorter than pagesize marks the end. An empty result toasts
            // R.string.zb_zanwushuju, and a short page after earlier data toasts
            // R.string.zb_meiyougengduole.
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
            super.showToast(data.getMsg());
        }

    }


    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<UserFinanceBean.ListBean> data;

        public Adapter(Context context, ArrayList<UserFinanceBean.ListBean> data) {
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
                view = LayoutInflater.from(context).inflate(R.layout.list_finance_item, null);
                holder = new ViewHolder();

                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.tv_balance = view.findViewById(R.id.tv_balance);
                holder.tv_note = view.findViewById(R.id.tv_note);
                holder.tv_cardpay = view.findViewById(R.id.tv_cardpay);
                holder.tv_regdate = view.findViewById(R.id.tv_regdate);
                holder.tv_money = view.findViewById(R.id.tv_money);


                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            UserFinanceBean.ListBean bean = data.get(i);

            holder.tv_title.setText(bean.getTitle());
            holder.tv_balance.setText(getString(R.string.zb_yuer_1) + getString(R.string.zb_unityuan_1) + bean.getBalance());
            holder.tv_note.setText(bean.getNote());
            holder.tv_regdate.setText(bean.getRegdate());
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + bean.getMoney());

            // Only rows whose note equals this exact text get the card-pay link. Other rows hide
            // it, which matters because recycled rows may still show it from an earlier bind.
            if ("流量卡续费".equals(bean.getNote())) {
                holder.tv_cardpay.setVisibility(View.VISIBLE);

                holder.tv_cardpay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(mContext, UserCardnoFinanceList.class);
                        startActivity(intent);
                    }
                });
            } else {
                holder.tv_cardpay.setVisibility(View.GONE);
            }


            return view;
        }


        class ViewHolder {
            TextView tv_title;
            TextView tv_money;
            TextView tv_balance;
            TextView tv_note;
            TextView tv_regdate;
            TextView tv_cardpay;
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                page = 1;
                tabIndex = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                break;
            case 1:
                page = 1;
                tabIndex = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                break;
            case 2:
                page = 1;
                tabIndex = 2;
                dataList.clear();
                adapter.notifyDataSetChanged();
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

    @Override
    protected int getLayoutId() {
        return R.layout.user_finance_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    public void onBackPressed() {
        tabIndex = 0;
        finish();
    }
}
