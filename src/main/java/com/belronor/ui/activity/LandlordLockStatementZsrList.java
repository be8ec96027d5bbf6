/*
 * Shows a paged, keyword-searchable list of statement records in a pull-to-refresh grid, with a
 * total in the top bar. initView wires the back and search clicks, the adapter and the refresh
 * listener. Pull-down, pull-up and search each adjust the page number or keyword and then call
 * initData, which sends the request through the presenter. The presenter answers through
 * onSuccess, which appends the returned items to dataList, the same list the inner Adapter
 * renders. page, keyword and dataList are shared by all these paths, so a new search must reset
 * page and clear the list before loading.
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
import com.belronor.ui.bean.LockStatementZsrBean;
import com.belronor.ui.mvp.LandlordLockStatementZsrListPresenter;
import com.belronor.ui.mvp.LandlordLockStatementZsrListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordLockStatementZsrList extends BaseActivity<LandlordLockStatementZsrListPresenter> implements LandlordLockStatementZsrListView {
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


    /**
     * 1-based page sent to the server; pull-up increments it and a failed load steps it back.
     */
    private int page = 1;
    /**
     * Page size sent with each request and also used to detect the last page: a response shorter
     * than this is treated as the end.
     */
    private int pagesize = 20;
    /**
     * Search text sent with every request; it changes only when search is tapped, so typing in
     * tvKeyword without tapping search does not affect pull-up or pull-down loads.
     */
    private String keyword = "";

    @Override
    protected LandlordLockStatementZsrListPresenter createPresenter() {
        return new LandlordLockStatementZsrListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());

        // The adapter holds the same dataList instance, so later clear and addAll calls change
        // what it shows once notifyDataSetChanged runs.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The grid shows nodata whenever the adapter reports zero items.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner is stopped at once; the list is then cleared and reloaded from page
                // 1 with the current keyword.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Advance to the next page; onSuccess appends its items, or steps page back by one
                // if the server reports failure.
                page++;
                initData();
            }

        });

    }

    @Override
    protected void initData() {

        // All request parameters are strings, so page and pagesize are concatenated with an empty
        // string; keyword is empty unless a search has been made.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("do", "landlordLockStatementZsrList");
        mHashMap.put("page", page + "");
        mHashMap.put("pagesize", pagesize + "");
        mHashMap.put("keyword", keyword);

        mPresenter.landlordLockStatementZsrList(mHashMap);

    }


    @Override
    public void onSuccess(BaseModel<LockStatementZsrBean> model) {
        // Only a result of "1" counts as success; anything else leaves dataList unchanged and
        // shows the server message.
        if ("1".equals(model.getResult())) {
            // The total is read from each response and replaces the bar text, so it reflects the
            // latest page received.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + model.getData().getAmount());
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Fewer items than pagesize marks the end. With 45 records, pages 1 and 2 return 20
            // each and page 3 returns 5, so the zb_meiyougengduole toast shows; with no records
            // page 1 returns 0, dataList stays empty and zb_zanwushuju shows instead.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }

            }

        } else {
            pullone.onRefreshComplete();
            // Undo the pull-up increment so the next pull-up asks for the same page again; page
            // never goes below 1.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }

    }

    /**
     * Handles the back arrow and the search button, both registered in initView.
     */
    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // Search restarts paging: reset to page 1 and clear the list before reading
                    // the keyword and loading, so new results are not appended to old ones.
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

    private Adapter adapter;
    /**
     * Backing list for the grid, grown by each successful page and emptied on refresh or search.
     */
    private ArrayList<LockStatementZsrBean.ListBean> dataList = new ArrayList<>();

    /**
     * Adapter over the shared list; each row shows type and title, two notes, the payer's nickname
     * with mobile, and the total price.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockStatementZsrBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockStatementZsrBean.ListBean> data) {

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
            // The position doubles as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Rows are inflated only when the grid has none to recycle; the holder is stored as
            // the tag so recycled rows skip the findViewById lookups.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_lock_statement_zsr_item, null);

                holder = new ViewHolder();
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_note1 = (TextView) view.findViewById(R.id.tv_note1);
                holder.tv_note = (TextView) view.findViewById(R.id.tv_note);
                holder.tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
                holder.tv_money = (TextView) view.findViewById(R.id.tv_money);

                view.setTag(holder);
            }
            holder = (ViewHolder) view.getTag();
            LockStatementZsrBean.ListBean listBean = data.get(i);

            // The type is bracketed in front of the title, so type A and title B show as "[A]B".
            holder.tv_title.setText("[" + listBean.getType() + "]" + listBean.getTitle());
            holder.tv_note1.setText(listBean.getNote1());
            holder.tv_note.setText(listBean.getNote());
            holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + listBean.getNickname() + "(" + listBean.getMobile() + ")");
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + listBean.getTotalPrice());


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

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_statement_zsr_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }
}
