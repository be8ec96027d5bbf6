/*
 * Shows a searchable, paged grid of meter records fetched through the presenter, twenty per page.
 * Pull-down clears the list and returns to page one, pull-up moves to the next page, and search
 * resets the page and reads a new keyword. Each of these paths calls initData, and the presenter
 * answers through onSuccess. That callback appends the page to dataList, which the adapter reads
 * directly. Tapping a row opens LandlordWatermeterDetail for that row's device.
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
import com.belronor.ui.bean.WatermeterStatementSbzsBean;
import com.belronor.ui.mvp.LandlordWatermeterStatementSbzsListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterStatementSbzsListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordWatermeterStatemenSbzsList extends BaseActivity<LandlordWatermeterStatementSbzsListPresenter>implements LandlordWatermeterStatementSbzsListView,View.OnClickListener{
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
     * 1-based page sent to the server; raised before a pull-up fetch and lowered again if that
     * fetch fails.
     */
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    /**
     * Shared by reference with the adapter, so it is only cleared or appended to and never
     * replaced.
     */
    private ArrayList<WatermeterStatementSbzsBean.ListBean> dataList = new ArrayList<>();
    Intent intent = null;
    @Override
    protected LandlordWatermeterStatementSbzsListPresenter createPresenter() {
        return new LandlordWatermeterStatementSbzsListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_statement_sbzs_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The adapter holds this same list instance, so changes made here appear after
        // notifyDataSetChanged.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is stopped at once, before the new page arrives.
                pullone.onRefreshComplete();
                dataList.clear();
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

    @Override
    public int[] hideSoftByEditViewIds() {
        // Names the keyword field as the edit view whose soft keyboard the base activity manages.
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
                dataList.clear();
                // The keyword is read only here; later pull-up pages reuse it until the next
                // search.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordWatermeterStatementSbzsList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        // The presenter reports back through onSuccess.
        mPresenter.landlordWatermeterStatementSbzsList(map);
    }

    @Override
    public void onSuccess(BaseModel<WatermeterStatementSbzsBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // The header shows the server's total count between the prefix and unit strings,
            // independent of how many rows are loaded.
            tvBar.setText(getString(R.string.zb_gongji_1) + baseModel.getData().getAmount() + getString(R.string.zb_unitge));
            dataList.addAll(baseModel.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize is taken as the last one. With 45 records the fetches
            // return 20, 20 and 5, and the toast appears on the third. With no records at all, the
            // empty-data message is shown instead.
            if (baseModel.getData().getList().size() < pagesize){
                if (dataList.isEmpty())
                    showToast(getString(R.string.zb_zanwushuju));
                else
                    showToast(getString(R.string.zb_meiyougengduole));
            }
        } else {
            pullone.onRefreshComplete();
            // Undoing the increment lets the next pull-up retry the same page; page never drops
            // below 1.
            if (page > 1)
                page--;
            showToast(baseModel.getMsg());
        }
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterStatementSbzsBean.ListBean> data;

        public Adapter(Context context, ArrayList<WatermeterStatementSbzsBean.ListBean> data) {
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
                convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_statement_sbzs_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final WatermeterStatementSbzsBean.ListBean o = data.get(position);
            // Village title and title are joined with no separator.
            viewHolder.tv_title.setText(o.getVillageTitle()+o.getTitle());
            viewHolder.tv_idno.setText(o.getIdno());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the activity's intent field for the navigation.
                    intent = new Intent(mContext, LandlordWatermeterDetail.class);
                    intent.putExtra("device", o.getDevice());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
        }
    }
}
