/*
 * Lists gas usage statement rows page by page, filtered by keyword, with the total usage shown in
 * tvBar. Search and pull-down reset to page 1 and empty dataList, while pull-up moves to the next
 * page. All three then call initData to post page, pagesize and keyword to the presenter.
 * onSuccess appends each page to the list the inner Adapter reads, and tapping a row opens
 * LandlordGasmeterDetail for that row's device.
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
import com.belronor.ui.bean.GasmeterStatementZyqBean;
import com.belronor.ui.mvp.LandlordGasmeterStatementZyqListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterStatementZyqListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用气对账单记录
 */
public class LandlordGasmeterStatementZyqList extends BaseActivity<LandlordGasmeterStatementZyqListPresenter> implements LandlordGasmeterStatementZyqListView, View.OnClickListener {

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
    private Adapter adapter;
    /**
     * Current 1-based page; pull-up moves it forward and a failed response moves it back.
     */
    private int page = 1;
    /**
     * Page size sent to the server and used to detect the final page.
     */
    private int pagesize = 20;
    private String keyword = "";
    /**
     * The same ArrayList instance the adapter reads; changes reach the grid only after
     * notifyDataSetChanged.
     */
    private ArrayList<GasmeterStatementZyqBean.ListBean> dataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_statement_zyq_list;
    }

    @Override
    protected LandlordGasmeterStatementZyqListPresenter createPresenter() {
        return new LandlordGasmeterStatementZyqListPresenter(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        //刷新
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Stops the spinner immediately, then drops all loaded pages and reloads from page
                // 1.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Requests the next page; onSuccess reverts this if the server returns a result
                // other than "1".
                page++;
                initData();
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
                // Searching discards the loaded pages and restarts at page 1 using the text now in
                // tvKeyword.
                page = 1;
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }


    @Override
    protected void initData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("do", "landlordGasmeterStatementZyqList");
        maps.put("page", String.valueOf(page));
        maps.put("pagesize", String.valueOf(pagesize));
        maps.put("keyword", keyword);
        mPresenter.landlordGasmeterStatementZyqList(maps);
    }


    @Override
    public void onSuccess(BaseModel<GasmeterStatementZyqBean> model) {
        // On success the total is shown as zb_gongji_1, then the amount, then zb_unitfang, and the
        // page's rows are appended to dataList.
        if ("1".equals(model.getResult())) {
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unitfang));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // Fewer rows than pagesize means no page follows. For example, page 2 returning 12
            // rows gives 32 rows in all and the zb_meiyougengduole toast, while an empty first
            // page gives zb_zanwushuju.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Rolls back the pull-up increment, keeping page at least 1, so a retry asks for the
            // same page; the spinner is then closed and the server message shown.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(model.getMsg());
        }
    }


    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<GasmeterStatementZyqBean.ListBean> data;

        public Adapter(Context context, ArrayList<GasmeterStatementZyqBean.ListBean> data) {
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
                convertView = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_statement_zyq_item, null);
                viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                viewHolder.tv_idno = convertView.findViewById(R.id.tv_idno);
                viewHolder.tv_use_stere = convertView.findViewById(R.id.tv_use_stere);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Declared final for capture by the click listener, which is set again on each bind so
            // a recycled view points at its current row's device.
            final GasmeterStatementZyqBean.ListBean bean = data.get(position);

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
     * Shared by all row clicks; each click overwrites it with a fresh Intent holding the tapped
     * row's device.
     */
    Intent intent = null;
}
