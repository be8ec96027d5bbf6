/*
 * Lists landlord gas-meter report entries from the landlordGasmeterStatementLxqbList request in a
 * paged, searchable grid and opens LandlordGasmeterDetail for a tapped entry. initData passes
 * page, page size and keyword to the presenter, and onSuccess appends each successful page to
 * dataList, which the adapter reads by reference. Search and pull-down restart at page 1 with an
 * empty list, pull-up requests the next page, and a failed reply steps the page back. Back and
 * search clicks are wired by hand in initView through myOnClickListener rather than by annotation.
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
import com.belronor.ui.bean.GasmeterStatementLxqbBean;
import com.belronor.ui.mvp.LandlordGasmeterStatementLxqbListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterStatementLxqbListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 房东 燃气表报表列表 页面
 */
public class LandlordGasmeterStatementLxqbList extends BaseActivity<LandlordGasmeterStatementLxqbListPresenter> implements LandlordGasmeterStatementLxqbListView {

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
    @BindView(R.id.tv_bar)
    TextView tvBar;
    private Adapter adapter;
    /**
     * Page requested next, starting at 1; raised by pull-up and lowered again by a failed reply
     * when above 1.
     */
    private int page = 1;
    /**
     * Rows asked for per request; fewer rows in a reply mark the end of the data.
     */
    private int pagesize = 20;
    /**
     * Set only when search is tapped; every later page request reuses it.
     */
    private String keyword = "";
    /**
     * The adapter holds this same list, so it is only changed in place.
     */
    private ArrayList<GasmeterStatementLxqbBean.ListBean> dataList = new ArrayList<>();

    Intent intent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_statement_lxqb_list;
    }

    @Override
    protected LandlordGasmeterStatementLxqbListPresenter createPresenter() {
        return new LandlordGasmeterStatementLxqbListPresenter(this);
    }


    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Each view gets its own myOnClickListener instance; both route through the same switch on
        // the view id.
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        adapter=new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Releases the pull indicator immediately; onSuccess releases it again after the
                // reply.
                pullone.onRefreshComplete();
                // Emptying the list before the request stops page-1 rows from being appended after
                // stale ones.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page=1;
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The reply is appended below existing rows; a failure makes onSuccess lower page
                // again.
                page++;
                initData();
            }
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }




    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordGasmeterStatementLxqbList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordGasmeterStatementLxqbList(map);

    }

    @Override
    public void onSuccess(BaseModel<GasmeterStatementLxqbBean> base) {
        if ("1".equals(base.getResult())) {
            // Shows the amount reported by the server, which can differ from the number of rows
            // loaded so far.
            tvBar.setText(getString(R.string.zb_gongji_1)+base.getData().getAmount()+getString(R.string.zb_unitge));
            dataList.addAll(base.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // For example, with pagesize 20 a reply of 12 rows ends paging: zb_meiyougengduole if
            // rows are already shown, zb_zanwushuju if the list is still empty.
            if (base.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                }else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Keeps page pointing at the last page that loaded, so the next pull-up retries the
            // failed one.
            if (page > 1) {
                page--;
            }
            showToast(base.getMsg());
        }
    }


    /**
     * Adapter over the activity's dataList; each row shows village title plus title, and the idno.
     */
    public class Adapter extends BaseAdapter {

        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
        }

        private Context context;
        private ArrayList<GasmeterStatementLxqbBean.ListBean> data;

        public Adapter(Context context, ArrayList<GasmeterStatementLxqbBean.ListBean> data) {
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
        public View getView(int position, View view, ViewGroup parent) {
            // Builds and tags a ViewHolder only for new rows; recycled rows reuse the one in their
            // tag.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_statement_lxqb_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                viewHolder.tv_idno = (TextView) view.findViewById(R.id.tv_idno);

                view.setTag(viewHolder);
            }
            Adapter.ViewHolder holder = (Adapter.ViewHolder) view.getTag();
            final GasmeterStatementLxqbBean.ListBean item = data.get(position);

            holder.tv_title.setText(item.getVillageTitle()+item.getTitle());
            holder.tv_idno.setText(item.getIdno());
            // Set again on every bind so a recycled row launches the detail page with the device
            // of its current entry.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent=new Intent(mContext,LandlordGasmeterDetail.class);
                    intent.putExtra("device",item.getDevice());
                    startActivity(intent);
                }
            });



            return view;
        }
    }

    /**
     * Handles both back and search; search resets page and list, reads the keyword and re-attaches
     * the empty view before requesting.
     */
    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    page = 1;
                    // Cleared without notifying the adapter; the grid redraws when onSuccess runs.
                    dataList.clear();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }
}
