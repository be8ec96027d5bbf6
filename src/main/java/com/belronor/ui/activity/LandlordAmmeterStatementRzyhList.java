/*
 * Lists records with a title, ID number, name and mobile number, loading 20 rows at a time, with a
 * keyword search. initData sends the current page, page size and keyword to the presenter, which
 * answers through onSuccess. Results are appended to dataList, the same list the Adapter reads, so
 * every change to it is followed by notifyDataSetChanged. Pull-down and search go back to page 1
 * with an empty list, pull-up moves to the next page, and a failed reply steps the page back. Each
 * row dials its mobile number from a call button and opens LandlordAmmeterDetail for its device
 * when tapped.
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
import com.belronor.ui.bean.AmmeterStatementRzyhBean;
import com.belronor.ui.mvp.LandlordAmmeterStatementRzyhListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterStatementRzyhListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordAmmeterStatementRzyhList extends BaseActivity<LandlordAmmeterStatementRzyhListPresenter> implements LandlordAmmeterStatementRzyhListView, View.OnClickListener {

    /**
     * Paging starts at 1. Pull-up increments page before the request, and the failure branch of
     * onSuccess decrements it, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * This is also the end-of-data threshold in onSuccess: a reply with fewer than 20 rows is
     * treated as the last page.
     */
    private int pagesize = 20;
    /**
     * Read from the search box only when the search button is pressed, so text that was typed but
     * not searched is not sent on pull-down or pull-up.
     */
    private String keyword = "";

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

    private Adapter adapter;
    /**
     * The Adapter holds this same list by reference; it is never replaced, only cleared and
     * appended to.
     */
    private ArrayList<AmmeterStatementRzyhBean.ListBean> dataList = new ArrayList<>();

    /**
     * Written by both row listeners in the Adapter, which build a new Intent into it on each
     * click.
     */
    Intent intent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_statement_rzyh_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        //返回软键盘之外的其它控件，比如EditText的id，
        //返回的id中的控件，都不会在点击的时候隐藏软键盘
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected LandlordAmmeterStatementRzyhListPresenter createPresenter() {
        return new LandlordAmmeterStatementRzyhListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The grid shows nodata whenever the adapter has no rows.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed straight away rather than after the reply. The
                // list is emptied before page 1 is requested so the new rows do not land after the
                // old ones.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // No upper bound is checked here; past the last page the server returns a short or
                // empty page, and onSuccess shows a toast.
                page++;
                initData();
            }
        });
    }


    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterStatementRzyhList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordAmmeterStatementRzyhList(map);
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Search restarts paging: page 1, an emptied list, and the keyword taken from the
                // box at this moment.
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
    public void onSuccess(BaseModel<AmmeterStatementRzyhBean> model) {
        if ("1".equals(model.getResult())) {


            // The bar shows the server's total count between two string resources, whatever number
            // of rows is loaded so far.
            tvBar.setText(getString(R.string.zb_gongji_1)+model.getData().getAmount()+getString(R.string.zb_unitge));

            // Appending is correct for every path, because pull-down and search clear dataList
            // before their first request.
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Example: with 45 matching rows, pages return 20, 20 and then 5 rows. The third reply
            // is short, so a toast says there is no more. A first page with 0 rows leaves dataList
            // empty and shows the no-data toast instead.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Page 1 is never decremented, so page stays at least 1.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterStatementRzyhBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterStatementRzyhBean.ListBean> data) {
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
            // A row is inflated only when the grid offers no recycled view; the holder keeps the
            // five view lookups in the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_statement_rzyh_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_idno = convertView.findViewById(R.id.tv_idno);
                holder.tv_realname = convertView.findViewById(R.id.tv_realname);
                holder.tv_mobile = convertView.findViewById(R.id.tv_mobile);
                holder.tv_call = convertView.findViewById(R.id.tv_call);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The bean is final so the two listeners below capture this row's own data. They are
            // set again on every call because a recycled view may now show a different row.
            final AmmeterStatementRzyhBean.ListBean bean = data.get(position);
            holder.tv_title.setText(bean.getVillageTitle() + bean.getTitle());
            holder.tv_idno.setText(bean.getIdno());
            holder.tv_realname.setText(bean.getRealname());
            holder.tv_mobile.setText(bean.getMobile());

            holder.tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + bean.getMobile());
                    intent.setData(data);
                    startActivity(intent);
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's device value under the "device" extra.
                    intent = new Intent(mContext, LandlordAmmeterDetail.class);
                    intent.putExtra("device", bean.getDevice());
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
