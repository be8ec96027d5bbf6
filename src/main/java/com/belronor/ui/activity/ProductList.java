/*
 * Shows a searchable grid of products that loads twenty rows per page and opens UserProductPay for
 * a tapped product. initData builds the request from the page, pagesize and keyword fields and
 * hands it to the presenter. The presenter's answer arrives in onSuccess, which appends rows to
 * dataList, and the inner Adapter draws them from that same list. Pull-down and the search button
 * both clear the list and restart at page 1. Pull-up moves to the next page.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.ProductBean;
import com.belronor.ui.mvp.ProductListPresenter;
import com.belronor.ui.mvp.ProductListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产品列表
 */
public class ProductList extends BaseActivity<ProductListPresenter> implements ProductListView, View.OnClickListener {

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
    /**
     * 1-based page number sent with each request. Pull-up raises it, pull-down and search reset it
     * to 1, and onSuccess lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Rows asked for per page. A success reply shorter than this is treated as the last page.
     */
    private int pagesize = 20;
    /**
     * Search text sent with every request. It stays empty until the search button copies the input
     * box into it, and pull-down keeps the current value.
     */
    private String keyword = "";

    /**
     * Grid adapter that holds the activity's dataList by reference, so rows added to or cleared
     * from that list show up after notifyDataSetChanged.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<ProductBean> data;

        public Adapter(Context context, ArrayList<ProductBean> list) {
            this.context = context;
            this.data = list;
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
            // A row is inflated and its holder stored in the tag only when nothing is recycled. A
            // recycled convertView reuses its holder, so every field below is set again on each
            // call so no stale product shows.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_product_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_img = convertView.findViewById(R.id.tv_img);
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_summary = convertView.findViewById(R.id.tv_summary);
                holder.tv_price = convertView.findViewById(R.id.tv_price);
                holder.tv_buy = convertView.findViewById(R.id.tv_buy);
                convertView.setTag(holder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            final ProductBean item = data.get(position);

            viewHolder.tv_title.setText(item.getTitle());
            // The price text is the zb_unityuan_1 string followed directly by the price value,
            // with no separator.
            viewHolder.tv_price.setText(getString(R.string.zb_unityuan_1) + item.getPrice());

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            // The image URL is baseUrl, a slash, then the item's img path. ic_loader shows while
            // loading, and ic_nopic is used if the load fails or the model is null. Corners are
            // rounded with a radius of 10.
            Glide.with(context).load(BaseContent.baseUrl + "/" + item.getImg()).error(R.mipmap.ic_nopic).placeholder(R.mipmap.ic_loader)
                    .fallback(R.mipmap.ic_nopic).apply(options).into(viewHolder.tv_img);

            // The buy button and the whole row (below) both open UserProductPay with this row's
            // productId. The intent is kept in the activity's shared intent field.
            viewHolder.tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View buyView) {
                    intent = new Intent(mContext, UserProductPay.class);
                    intent.putExtra("productId", item.getProductId());
                    startActivity(intent);
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View buyView) {
                    intent = new Intent(mContext, UserProductPay.class);
                    intent.putExtra("productId", item.getProductId());
                    startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView tv_img;
            TextView tv_title;
            TextView tv_summary;
            TextView tv_price;
            TextView tv_buy;
        }
    }

    private Adapter adapter;
    private ArrayList<ProductBean> dataList = new ArrayList<>();
    private Intent intent = null;

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // The adapter and onSuccess share dataList, so onSuccess only needs to append to it and
        // notify.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // nodata is shown by the grid whenever the adapter reports zero rows.
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);

        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Restarting from page 1 empties the grid first, so the new first page replaces
                // the old rows instead of being added after them.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The next page is appended in onSuccess. A non-success result steps page back
                // there.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The keyword is read only here, so text typed but not searched does not affect
                // later pull-up or pull-down loads.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        // Every load sends the same four parameters. Only page and keyword change between calls.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("do", "productList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);

        mPresenter.productList(map);
    }

    @Override
    public void onSuccess(BaseModel<List<ProductBean>> data) {
        // A result of "1" means success. Any other value leaves the list unchanged and shows the
        // server's message.
        if ("1".equals(data.getResult())) {
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page ends paging. For example, if page 3 returns 7 rows (fewer than 20), a
            // toast says there is no more. If the list is still empty after appending, for example
            // page 1 returned 0 rows, the no-data toast is shown instead.
            if(data.getData().size() < pagesize) {
                if(dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // This keeps page pointing at the last page that loaded. If page 3 fails, page drops
            // back to 2, so the next pull-up asks for 3 again. A failed page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(data.getMsg());
        }
    }
}
