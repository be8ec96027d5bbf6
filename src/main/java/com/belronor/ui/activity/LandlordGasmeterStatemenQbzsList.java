/*
 * Shows a searchable, paged grid of landlord gas-meter report entries and opens
 * LandlordGasmeterDetail for a tapped one. initData sends the page, page size and keyword to the
 * presenter, which answers through onSuccess. Each successful page is appended to dataList, a list
 * the adapter reads by reference. Search and pull-down clear the list and return to page 1,
 * pull-up moves to the next page, and a failed reply steps the page back. Back and search taps
 * come in through the @OnClick binding on onClick.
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
import com.belronor.ui.bean.GasmeterStatementQbzsBean;
import com.belronor.ui.mvp.LandlordGasmeterStatementQbzsListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterStatementQbzsListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 房东 燃气表报表列表 页面
 */
public class LandlordGasmeterStatemenQbzsList extends BaseActivity<LandlordGasmeterStatementQbzsListPresenter> implements LandlordGasmeterStatementQbzsListView,View.OnClickListener {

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
     * 1-based number of the page requested next.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a reply shorter than this is treated as the last page.
     */
    private int pagesize = 20;
    /**
     * Taken from the search box only when search is tapped, so later pages keep the last searched
     * keyword even if the box text has changed.
     */
    private String keyword = "";
    /**
     * Shared with the adapter by reference, so it is cleared and appended in place and never
     * replaced.
     */
    private ArrayList<GasmeterStatementQbzsBean.ListBean> dataList = new ArrayList<>();

    /**
     * Reused for each detail-page launch from the grid.
     */
    Intent intent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_statement_qbzs_list;
    }

    @Override
    protected LandlordGasmeterStatementQbzsListPresenter createPresenter() {
        return new LandlordGasmeterStatementQbzsListPresenter(this);
    }


    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter=new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The pull indicator is released at once; onSuccess releases it again when the
                // reply arrives.
                pullone.onRefreshComplete();
                // Clearing and notifying before the request empties the grid while page 1 loads.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page=1;
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The next page is appended to the rows already shown; if the reply fails,
                // onSuccess steps page back so the same page is asked for again.
                page++;
                initData();
            }
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                page = 1;
                // The list is cleared without notifying the adapter; the grid redraws when the
                // reply arrives and onSuccess calls notifyDataSetChanged.
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }

    }


    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordGasmeterStatementQbzsList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordGasmeterStatementQbzsList(map);

    }

    @Override
    public void onSuccess(BaseModel<GasmeterStatementQbzsBean> base) {
        if ("1".equals(base.getResult())) {
            // The bar shows the server's amount field between two string resources, not the count
            // of loaded rows.
            tvBar.setText(getString(R.string.zb_gongji_1)+base.getData().getAmount()+getString(R.string.zb_unitge));
            dataList.addAll(base.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page triggers a toast: zero rows on page 1 leave dataList empty and show
            // zb_zanwushuju, while for example 5 rows on page 3 show zb_meiyougengduole.
            if (base.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                }else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes a pull-up increment so the failed page is retried; page is never lowered
            // below 1.
            if (page > 1) {
                page--;
            }
            showToast(base.getMsg());
        }
    }


    /**
     * Grid adapter reading straight from the activity's dataList.
     */
    public class Adapter extends BaseAdapter {

        /**
         * Row views are cached in the row's tag so a recycled row skips findViewById.
         */
        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
        }

        private Context context;
        private ArrayList<GasmeterStatementQbzsBean.ListBean> data;

        public Adapter(Context context, ArrayList<GasmeterStatementQbzsBean.ListBean> data) {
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
            // Inflates only when the grid hands over no recycled row.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_statement_qbzs_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                viewHolder.tv_idno = (TextView) view.findViewById(R.id.tv_idno);

                view.setTag(viewHolder);
            }
            Adapter.ViewHolder holder = (Adapter.ViewHolder) view.getTag();
            final GasmeterStatementQbzsBean.ListBean item = data.get(position);

            // Village title and title are joined with no separator.
            holder.tv_title.setText(item.getVillageTitle()+item.getTitle());
            holder.tv_idno.setText(item.getIdno());
            // The listener is set on every bind so a recycled row opens the entry it now shows,
            // passing that entry's device under "device".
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

}
