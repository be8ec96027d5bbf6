/*
 * Lists water meters twenty per page, with the tonnage each used and the total tonnage in the top
 * bar; tapping a meter opens its detail screen. Pull-down and search reset page to 1 and empty
 * dataList before initData sends the page, page size and keyword to the presenter. Pull-up moves
 * to the next page. onSuccess appends each returned page to dataList, which the adapter shares; on
 * a failed result it steps page back so the same page is retried.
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
import com.belronor.ui.bean.WatermeterStatementZysBean;
import com.belronor.ui.mvp.LandlordWatermeterStatementZysListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterStatementZysListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordWatermeterStatementZysList extends BaseActivity<LandlordWatermeterStatementZysListPresenter> implements LandlordWatermeterStatementZysListView, View.OnClickListener {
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
     * 1-based; pull-up raises it before the request, and a failed response lowers it again, never
     * below 1.
     */
    private int page = 1;
    /**
     * Also the end-of-data test: any page with fewer rows than this means the last page has been
     * reached.
     */
    private int pagesize = 20;
    private String keyword = "";
    /**
     * The adapter holds this same object; each page is appended to it, so clearing it is the only
     * way to start over.
     */
    private ArrayList<WatermeterStatementZysBean.ListBean> dataList = new ArrayList<WatermeterStatementZysBean.ListBean>();

    @Override
    protected LandlordWatermeterStatementZysListPresenter createPresenter() {
        return new LandlordWatermeterStatementZysListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);// 为GridView设置适配器
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The list is cleared and the grid notified before the request, so old rows
                // disappear at once rather than staying until the response arrives.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The next page is requested with the same keyword as the earlier pages, so paging
                // stays within one search.
                page++;
                initData();
            }
        });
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
                // Notifying here empties the grid right away while the new search loads.
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    /**
     * Reused by every row's tap handler for the detail-screen intent.
     */
    Intent intent = null;

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("do", "landlordWatermeterStatementZysList");
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);
        mPresenter.landlordWatermeterStatementZysList(params);
    }

    @Override
    public void onSuccess(BaseModel<WatermeterStatementZysBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Top bar text is the prefix string, then the total tonnage from the response, then
            // the ton unit string.
            tvBar.setText((getString(R.string.zb_gongji_1) + baseModel.getData().getAmount() + getString(R.string.zb_unitdun)));
            dataList.addAll(baseModel.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize ends paging. Example: with 20 rows shown, a second page
            // of 5 gives 25 rows and the no-more message; an empty first page gives the no-data
            // message.
            if ((baseModel.getData().getList().size() < pagesize)) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Example: if page 2 fails, page returns to 1, so the next pull-up asks for page 2
            // again.
            if (page > 1) {
                page--;
            }
            showToast(baseModel.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_statement_zys_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    /**
     * A row tap opens LandlordWatermeterDetail and passes the row's device value under the key
     * "device".
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterStatementZysBean.ListBean> data;

        class ViewHolder {
            TextView tv_title;
            TextView tv_use_tonnage;
            TextView tv_idno;
        }

        public Adapter(Context context, ArrayList<WatermeterStatementZysBean.ListBean> data) {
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
            ViewHolder holder;
            if (convertView == null) {
                // A row is inflated only when no recycled view is given; the ViewHolder tag saves
                // the view lookups when a view is reused.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_statement_zys_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_idno = convertView.findViewById(R.id.tv_idno);
                holder.tv_use_tonnage = convertView.findViewById(R.id.tv_use_tonnage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            WatermeterStatementZysBean.ListBean bean = data.get(position);
            // Village and meter titles are joined with no separator, and the tonnage is followed
            // by the ton unit string.
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            holder.tv_use_tonnage.setText(bean.getTonnage() + getString(R.string.zb_unitdun));
            holder.tv_idno.setText(bean.getIdno());

            // Set on every bind, so a recycled row opens the device of the row it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordWatermeterDetail.class);
                    intent.putExtra("device", bean.getDevice());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
