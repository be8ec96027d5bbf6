/*
 * Shows a paged, searchable list of water meter error log entries. initView reads an optional
 * "keyword" extra and binds the inner Adapter to the pull-to-refresh grid. It wires pull-down to
 * reload page 1 and pull-up to load the next page. The search button does the same reset with the
 * typed keyword. initData sends page, pagesize and keyword to the presenter, and onSuccess appends
 * the returned entries to dataList, which the Adapter holds by reference. A refused page rolls the
 * page counter back so the next pull-up asks for it again.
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
import com.belronor.ui.bean.WatermeterErrlogBean;
import com.belronor.ui.mvp.WatermeterErrlogPresenter;
import com.belronor.ui.mvp.WatermeterErrlogView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description：员工水表异常记录列表
 */

public class StaffWatermeterErrlogList extends BaseActivity<WatermeterErrlogPresenter> implements WatermeterErrlogView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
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
     * Built once in initView over dataList; every list change below is followed by
     * notifyDataSetChanged on it.
     */
    private Adapter adapter;

    /**
     * One-based page number sent with each request: raised before a pull-up, reset to 1 on refresh
     * or search, and lowered again when a page is refused.
     */
    private int page = 1;
    /**
     * A reply with fewer than this many entries is treated as the last page.
     */
    private int pagesize = 20;
    /**
     * Sent as-is with every request; it changes only on search or from the starting intent, not
     * while the user types.
     */
    private String keyword = "";
    /**
     * The same list instance the Adapter reads, so it is cleared and filled in place and never
     * reassigned.
     */
    private ArrayList<WatermeterErrlogBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected WatermeterErrlogPresenter createPresenter() {
        return new WatermeterErrlogPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.watermeter_errlog;
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The text field is prefilled with the starting keyword, so a later search without edits
        // keeps the same filter.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);

        pullone.setEmptyView(nodata);
        //初始化上拉加载下拉刷新
        MyPullToRefresh.init(pullone);

        //上拉下拉加载回调
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator ends at once. The list is cleared and the adapter notified
                // before the request, so old rows never mix with the new page 1.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page advances before the request. For example, page 3 asks for 4, and if the
                // reply is refused onSuccess sets it back to 3.
                page = page + 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        //请求参数(列表显示)
        HashMap<String, String> map = new HashMap<>();
        // The "do" entry names the list operation; the other entries page and filter it.
        map.put("do", "staffWatermeterErrlogList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.watermeterErrlog(map);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View v) {
        // ButterKnife's OnClick routes only the back and search views here.
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Search starts over at page 1 with an empty list and takes the keyword from the
                // field only now.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{
                R.id.tv_keyword
        };
    }


    @Override
    public void onSuccess(BaseModel<WatermeterErrlogBean> data) {
        // Only a result of "1" counts as success; any other value takes the refusal branch.
        if ("1".equals(data.getResult())) {
            // Puts back the keyword these results belong to, dropping edits that were not
            // searched.
            tvKeyword.setText(keyword);
            // The bar shows the total amount reported by the server, not the number of rows loaded
            // so far.
            tvBar.setText(getString(R.string.zb_gongji_1) + data.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page ends the list. If page 1 returns 0 entries, dataList is empty and the
            // no-data toast shows. If page 3 returns 7 of 20, the no-more toast shows. An exactly
            // full last page shows neither, and the next pull-up returns 0.
            if (data.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Page 1 is never lowered, so a refused first page is simply asked for again.
            if (page > 1) {
                page--;
            }
            showToast(data.getMsg());
        }
    }

    //继承BaseAdapter
    public class Adapter extends BaseAdapter {

        /**
         * data is the activity's dataList, so getCount follows its clears and appends.
         */
        private Context context;
        private ArrayList<WatermeterErrlogBean.ListBean> data;

        public Adapter(Context context, ArrayList<WatermeterErrlogBean.ListBean> data) {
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
            // The id is the row position; rows have no stable id of their own.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The row layout is inflated only when no view is offered for reuse; the holder in its
            // tag saves the view lookups on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.watermeter_errlog_item, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final WatermeterErrlogBean.ListBean entry = data.get(position);
            // Village title and room title are joined with no separator.
            holder.tv_title.setText(entry.getVillageTitle() + entry.getTitle());
            // The sentence is built from the entry's meter number and its regdate.
            holder.tv_idno.setText("表号为 " + entry.getIdno() + " 的房间水表于 " + entry.getRegdate() + " 出现异常，自动断水。");
            return convertView;
        }

        class ViewHolder {
            TextView tv_idno;
            TextView tv_title;
        }
    }
}
