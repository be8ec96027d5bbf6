/*
 * Lists meter report entries page by page with keyword search, and opens the meter detail screen
 * for a tapped row. Each request carries page, pagesize and keyword and goes through the
 * presenter, whose onSuccess callback appends the page to dataList, the list the adapter renders.
 * A search or a pull-down refresh empties the list and starts again from page 1. A pull-up
 * increments page first, and a rejected reply decrements it so the same page can be requested
 * again.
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
import com.belronor.ui.bean.AmmeterStatementLxdbBean;
import com.belronor.ui.mvp.LandlordAmmeterStatementLxdbListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterStatementLxdbListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 房东-电表报表列表
 */
public class LandlordAmmeterStatementLxdbList extends BaseActivity<LandlordAmmeterStatementLxdbListPresenter> implements LandlordAmmeterStatementLxdbListView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    /**
     * One-based page counter, incremented before a pull-up request and rolled back only when the
     * reply is not a success.
     */
    private int page = 1;// 页数
    private int pagesize = 20;// 每页条数
    /**
     * Captured from the text field only on a search tap, and kept for every later page request.
     */
    private String keyword = "";// 搜索关键字
    // 适配器
    private Adapter adapter;
    // 集合
    private ArrayList<AmmeterStatementLxdbBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordAmmeterStatementLxdbListPresenter createPresenter() {
        return new LandlordAmmeterStatementLxdbListPresenter(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_statement_lxdb_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // 适配器
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);

        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Stops the refresh indicator at once, then resets the list and page so the
                // reloaded first page replaces the old rows.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The increment happens before the reply is known; onSuccess takes it back if the
                // server reports failure.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // Reading the field here means edits made without tapping search do not change
                // what later pages fetch.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterStatementLxdbList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordAmmeterStatementLxdbList(map);
    }

    @Override
    public void onSuccess(BaseModel<AmmeterStatementLxdbBean> model) {
        if ("1".equals(model.getResult())) {
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unitge));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Fewer rows than pagesize mark the end of the data: with 30 entries, page 2 returns
            // 10 and shows the no-more toast. An empty first page leaves dataList empty and shows
            // the no-data toast.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // The rollback keeps page on the last page that loaded; it never goes below 1.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    /**
     * Shared by all row click listeners for the detail-screen intent.
     */
    Intent intent = null;

    public class Adapter extends BaseAdapter {
        private ArrayList<AmmeterStatementLxdbBean.ListBean> data;
        private Context context;

        /**
         * Stores the list passed in by the activity, so the activity's changes to it appear after
         * notifyDataSetChanged.
         */
        public Adapter(Context context, ArrayList<AmmeterStatementLxdbBean.ListBean> contents) {
            this.context = context;
            this.data = contents;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return this.data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is given; the holder kept in the tag
            // avoids repeated view lookups.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_ammeter_statement_lxdb_item, null);
                holder = new ViewHolder();
                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.tv_idno = view.findViewById(R.id.tv_idno);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final AmmeterStatementLxdbBean.ListBean o = data.get(i);
            // Village title and entry title are concatenated directly.
            holder.tv_title.setText(o.getVillageTitle() + o.getTitle());
            holder.tv_idno.setText(o.getIdno());
            // The listener is reattached on each bind so a recycled row opens the device of its
            // current item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordAmmeterDetail.class);
                    intent.putExtra("device", o.getDevice());
                    startActivity(intent);
                }
            });
            return view;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
        }
    }
}
