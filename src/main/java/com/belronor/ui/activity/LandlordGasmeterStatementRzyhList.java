/*
 * Pages through a searchable list of people, each with an id number, real name and mobile, shown
 * in a pull-to-refresh grid. initData sends the current page, the page size and the keyword to the
 * presenter. onSuccess appends the returned rows to dataList, which the Adapter reads directly,
 * and writes the overall total into the bar. Pulling down and searching restart at page 1, pulling
 * up moves to the next page, and a failed response steps page back. Each row can open the dialer
 * with its mobile number or open LandlordGasmeterDetail for its device.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.belronor.ui.bean.GasmeterStatementRzyhBean;
import com.belronor.ui.mvp.LandlordGasmeterStatementRzyhListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterStatementRzyhListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordGasmeterStatementRzyhList extends BaseActivity<LandlordGasmeterStatementRzyhListPresenter> implements LandlordGasmeterStatementRzyhListView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /* 声明对象*/
    private Adapter adapter;
    /**
     * page is 1-based; only a pull-up raises it, and initData sends whatever value it holds.
     */
    private int page = 1;
    /**
     * pagesize is both the row count requested and the threshold onSuccess uses to detect the last
     * page.
     */
    private int pagesize = 20;
    /**
     * keyword changes only when the search button is pressed, so text that is typed but not
     * submitted is not sent, even on a refresh.
     */
    private String keyword = "";
    /**
     * The Adapter reads this same list object, so the grid reflects a clear or append only once
     * notifyDataSetChanged has run.
     */
    private ArrayList<GasmeterStatementRzyhBean.ListBean> dataList = new ArrayList<>();
    /**
     * The dial and detail listeners share this field, and each click overwrites it with a fresh
     * intent before starting it.
     */
    Intent intent = null;

    @Override
    protected LandlordGasmeterStatementRzyhListPresenter createPresenter() {
        return new LandlordGasmeterStatementRzyhListPresenter(this);
    }
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The adapter is given dataList itself rather than a copy, so later changes made in this
        // activity are what the grid shows.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // nodata is displayed in place of the grid while the adapter reports zero rows.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                // The refresh spinner is dismissed at once, then the loaded rows are dropped and
                // page 1 is requested again.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                // Pull-up asks for the following page; for example, after pages 1 and 2 have
                // loaded, page becomes 3.
                page++;
                initData();
            }
        });
    }
    @OnClick({
            R.id.rlt_back,
            R.id.tv_search,

    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // A new search discards the loaded rows and restarts paging from page 1 using the
                // keyword just typed.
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
        HashMap<String, String> map = new HashMap<>();
        // The keyword sent is the last one submitted, on every page of the same search.
        map.put("do", "landlordGasmeterStatementRzyhList");
        map.put("page", String.valueOf(page));
        map.put("pagesize",String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordGasmeterStatementRzyhList(map);
    }

    @Override
    public void onSuccess(BaseModel<GasmeterStatementRzyhBean> model) {
        if ("1".equals(model.getResult())) {
            // The bar shows the total from the response between two string resources, whatever the
            // number of rows loaded so far.
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unitge));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            //控件加载完毕
            pullone.onRefreshComplete();
            // Fewer rows than pagesize means this was the last page: with 20 requested, a reply of
            // 7 ends paging. If no rows have loaded at all, a no-data toast is shown instead of
            // the no-more toast.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Step back the page that a failed pull-up advanced, so the next one asks for it again.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(model.getMsg());
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_statement_rzyh_list;
    }
    @Override
    public int[] hideSoftByEditViewIds() {
        // tv_keyword is the only edit view id this screen hands to BaseActivity.
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Adapter keeps the list passed to it by reference, so getCount and getView follow dataList as
     * it stood at the last notify.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<GasmeterStatementRzyhBean.ListBean> data;

        public Adapter(Context context, ArrayList<GasmeterStatementRzyhBean.ListBean> alitems) {
            this.context = context;
            data = alitems;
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
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;
            // Row views are inflated once and then recycled; the ViewHolder stored as the tag
            // avoids repeating the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_statement_rzyh_item, null);
                holder = new ViewHolder();

                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                holder.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);
                holder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                holder.tv_call = (TextView) convertView.findViewById(R.id.tv_call);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Declared final so the two click listeners below can capture this row's bean.
            final GasmeterStatementRzyhBean.ListBean o = data.get(i);

            // Village title and title are joined with no separator between them.
            holder.tv_title.setText(o.getVillageTitle()+o.getTitle());
            holder.tv_idno.setText(o.getIdno());
            holder.tv_realname.setText(o.getRealname());
            holder.tv_mobile.setText(o.getMobile());

            //拨打电话
            holder.tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in; placing the call is
                    // left to the user.
                    intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + o.getMobile());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            //点击进页面
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners are replaced on every getView call, so a recycled row always
                    // acts on the bean it currently shows; the detail screen receives this row's
                    // device as the "device" extra.
                    intent = new Intent(mContext, LandlordGasmeterDetail.class);
                    intent.putExtra("device", o.getDevice());
                    startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
            TextView tv_realname;
            TextView tv_mobile;
            TextView tv_call;
        }

    }
}
