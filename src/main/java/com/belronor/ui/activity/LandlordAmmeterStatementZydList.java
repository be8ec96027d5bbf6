/*
 * Shows a paged, keyword-searchable grid of ammeter statement rows and opens a device detail
 * screen when a row is tapped. Each request goes through the presenter with the current page,
 * pagesize and keyword, and the reply arrives in onSuccess, which appends the rows to dataList.
 * The grid's adapter holds that same dataList object, so every change to the list must be followed
 * by notifyDataSetChanged. Pull-down and search reset page to 1 and clear the list, pull-up moves
 * to the next page, and a failed reply steps page back so the next pull-up asks for the same page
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
import com.belronor.ui.bean.AmmeterStatementZydBean;
import com.belronor.ui.mvp.LandlordAmmeterStatementZydListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterStatementZydListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordAmmeterStatementZydList extends BaseActivity<LandlordAmmeterStatementZydListPresenter> implements LandlordAmmeterStatementZydListView,View.OnClickListener{
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;

    /**
     * Built in initView around dataList itself, not a copy, so the grid shows whatever that list
     * holds after each notifyDataSetChanged.
     */
    private Adapter adapter;
    /**
     * One-based page index sent to the server. It is only ever 1 or raised by pull-up, and lowered
     * by one on a failed reply.
     */
    private int page=1;
    /**
     * Also the end-of-data test: a reply with fewer rows than this is taken as the last page.
     */
    private int pagesize=20;
    /**
     * Updated only when the search button is tapped, so pull-to-refresh keeps using the last
     * searched text, not what is now typed in the box.
     */
    private String keyword="";
    private ArrayList<AmmeterStatementZydBean.ListBean> dataList=new ArrayList<>();
    /**
     * Shared with the adapter's row click handler, which replaces it on every tap.
     */
    Intent intent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_statement_zyd_list;
    }

    @Override
    protected com.belronor.ui.mvp.LandlordAmmeterStatementZydListPresenter createPresenter() {
        return new com.belronor.ui.mvp.LandlordAmmeterStatementZydListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        // The nodata view is shown in place of the grid while the adapter count is zero.
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed before the reload is sent, so it does not wait
                // for the response.
                pullone.onRefreshComplete();
                // Cleared and redrawn before page is reset, so rows from the old pages vanish at
                // once rather than when new rows arrive.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Advances before the request. If the reply fails, onSuccess steps it back.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back,R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // A new search starts again from page 1 and drops the rows of the previous
                // keyword.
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
        map.put("do","landlordAmmeterStatementZydList");
        map.put("page",String.valueOf(page));
        map.put("pagesize",String.valueOf(pagesize));
        map.put("keyword",keyword);
        // The reply comes back through onSuccess, which appends to dataList rather than replacing
        // it.
        mPresenter.landlordAmmeterStatementZydList(map);
    }

    @Override
    public void onSuccess(BaseModel<AmmeterStatementZydBean> model) {
        if ("1".equals(model.getResult())) {
            // The total in the bar is overwritten by each page's reply, so it reflects the latest
            // response.
            tvBar.setText(getString(R.string.zb_gongji_1)+model.getData().getAmount()+getString(R.string.zb_unitdu));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Example with pagesize 20: page 3 returns 7 rows, and 7 < 20 marks the end. One
            // message is shown if the whole list is still empty and another if earlier rows exist.
            if(model.getData().getList().size()<pagesize){
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                }else{
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Keeps page at 1 or more. Example: page 3 fails and becomes 2, so the next pull-up
            // requests 3 again.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }


    /**
     * Row adapter over a list it does not copy. Positions map straight to indexes in that list,
     * and each position doubles as the item id.
     */
    public class Adapter extends BaseAdapter {
        private  Context context;
        private  ArrayList<AmmeterStatementZydBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterStatementZydBean.ListBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return this.data.size();
        }

        @Override
        public Object getItem(int position) {
            return this.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            // A fresh row is inflated only when there is no recycled view, and its text views are
            // cached in a ViewHolder kept in the view's tag so later binds skip findViewById.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_ammeter_statement_zyd_item, null);
                holder = new ViewHolder();
                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.tv_idno = view.findViewById(R.id.tv_idno);
                holder.tv_use_battery = view.findViewById(R.id.tv_use_battery);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final AmmeterStatementZydBean.ListBean item = data.get(position);
            // The row title is the village title followed directly by the item title, with no
            // separator.
            holder.tv_title.setText(item.getVillageTitle()+item.getTitle());
            holder.tv_use_battery.setText(item.getBattery()+getString(R.string.zb_unitdu));
            holder.tv_idno.setText(item.getIdno());
            // The listener is set again on every bind, so a recycled view opens the item now at
            // this position, not the one it first showed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordAmmeterDetail.class);
                    // Only the item's device value is passed on to the detail screen.
                    intent.putExtra("device",item.getDevice());
                    startActivity(intent);
                }
            });
            return view;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
            TextView tv_use_battery;
        }
    }
}
