/*
 * Shows a paged, searchable list of renewal records, each with its amount, duration, unit price,
 * total price, note and date, plus a nested grid of its devices. initData builds a request map
 * from page, pagesize and keyword and passes it to the presenter. The presenter's answer arrives
 * in onSuccess, which appends the returned rows to dataList. Adapter reads that same list by
 * reference, so every change to dataList must be followed by notifyDataSetChanged. A search or
 * pull-down resets page to 1 and clears the list first, while a pull-up advances page and appends.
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
import com.belronor.ui.bean.CardnoFinanceBean;
import com.belronor.ui.mvp.UserCardnoFinanceListPresenter;
import com.belronor.ui.mvp.UserCardnoFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class UserCardnoFinanceList extends BaseActivity<UserCardnoFinanceListPresenter> implements UserCardnoFinanceListView, View.OnClickListener {

    @BindView(R.id.rlt_back) ImageView rltBack;
    @BindView(R.id.tv_keyword) EditText tvKeyword;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.pullone) PullToRefreshGridView pullone;
    @BindView(R.id.tv_bar) TextView tvBar;
    @BindView(R.id.nodata) RelativeLayout nodata;


    /**
     * Built in initView over dataList itself, so it never holds a copy of the rows.
     */
    private Adapter adapter;
    /**
     * One-based page number. Pull-up advances it, search and pull-down reset it to 1, and
     * onSuccess steps it back when a request fails.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the end-of-data test: a page with fewer rows than
     * this is treated as the last one.
     */
    private int pagesize = 20;
    /**
     * Empty unless set from the launching intent or read from the search box when search is
     * tapped. It is sent as-is with every page request.
     */
    private String keyword = "";
    /**
     * Owned by the activity and shared with Adapter. onSuccess appends to it, and search and
     * pull-down clear it.
     */
    private ArrayList<CardnoFinanceBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected UserCardnoFinanceListPresenter createPresenter() {
        return new UserCardnoFinanceListPresenter(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        final int[] ids = new int[]{R.id.tv_keyword};
        return ids;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cardno_finance_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Only a value that MyCheck.isNull rejects as null replaces the empty default and fills
        // the search box, so later page requests reuse it.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The grid shows nodata in place of rows whenever the adapter reports zero items.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // OnRefreshListener2 gives separate callbacks for pulling down (reload from the start) and
        // pulling up (load the next page).
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // The list is cleared and the grid notified before the request, so the reload
                // replaces rows rather than appending to them.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Page is advanced before the request. If the server rejects it, onSuccess steps
                // it back, so a failed load of page 3 returns page to 2 and the next pull-up asks
                // for page 3 again.
                page += 1;
                initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // The keyword is taken from the box only here, so text typed without tapping
                // search does not affect later pull-up pages.
                page = 1;
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Every value is sent as a string. The action name goes under "do", next to the paging and
        // keyword entries.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "userCardnoFinanceList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.userCardnoFinanceList(map);
    }

    @Override
    public void onSuccess(BaseModel<CardnoFinanceBean> model) {
        // Only result "1" updates the list and header. Any other result shows the server message
        // and steps an advanced page back.
        if ("1".equals(model.getResult())) {
            // The header is two string resources followed by the total amount from the response.
            // It is rewritten on every successful page.
            String text = getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + model.getData().getAmount();
            tvBar.setText(text);

            // Rows are appended, not replaced, so pages build up until a search or pull-down
            // clears the list.
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Example: 20 rows are already shown and page 2 returns 7. The list grows to 27 and is
            // not empty, so the second message is shown. If a first page returns 0 rows, the list
            // stays empty and the first message is shown.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    // 暂无数据
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    // 没有更多了
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // The guard keeps page at 1 or above when a first-page request fails.
            if (page > 1) {
                page -= 1;
            }
            showToast(model.getMsg());
        }
    }

    /**
     * Row adapter for the outer grid. It reads the activity's dataList directly, so its count
     * follows every append and clear.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<CardnoFinanceBean.ListBean> data;
        private SubAdapter subAdapter;
        public Adapter(Context context, ArrayList<CardnoFinanceBean.ListBean> dataList) {
            this.context = context;
            this.data = dataList;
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
        public View getView(int i, View view, final ViewGroup viewGroup) {
            // Recycled row views carry their ViewHolder as the tag, so the lookups below run only
            // when a view is first inflated.
            ViewHolder viewHolder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_cardno_finance_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_title = view.findViewById(R.id.tv_title);
                viewHolder.tv_oid = view.findViewById(R.id.tv_oid);
                viewHolder.tv_detail = view.findViewById(R.id.tv_detail);
                viewHolder.tv_note = view.findViewById(R.id.tv_note);
                viewHolder.tv_regdate = view.findViewById(R.id.tv_regdate);
                viewHolder.tv_total_price = view.findViewById(R.id.tv_total_price);
                viewHolder.tv_parent_gridview = view.findViewById(R.id.tv_parent_gridview);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            CardnoFinanceBean.ListBean bean = data.get(i);
            viewHolder.tv_title.setText(bean.getTitle());
            viewHolder.tv_oid.setText(bean.getOid());
            // Example: amount 2, duration "1年" and unit price 30 give "共计2只, 续费时长1年, 30元/年/只".
            String detail = "共计" + bean.getAmount() + "只, 续费时长" + bean.getDuration()
                    + ", " + bean.getUnitPrice() + "元/年/只";
            viewHolder.tv_detail.setText(detail);
            viewHolder.tv_note.setText(bean.getNote());
            viewHolder.tv_regdate.setText(bean.getRegdate());
            viewHolder.tv_total_price.setText(getString(R.string.zb_unityuan_1) + bean.getTotalPrice());

            // 把子模块数组 传入 - 设配器
            ArrayList<CardnoFinanceBean.ListBean.CardnosBean> _data = (ArrayList<CardnoFinanceBean.ListBean.CardnosBean>) bean.getCardnos();
            // A new SubAdapter is set on every bind, so a recycled row shows the current record's
            // devices instead of those of the record it last showed.
            subAdapter = new SubAdapter(mContext, _data);
            viewHolder.tv_parent_gridview.setAdapter(subAdapter);
            return view;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_oid;
            TextView tv_detail;
            TextView tv_note;
            TextView tv_regdate;
            TextView tv_total_price;
            GridView tv_parent_gridview;
        }

    }

    /**
     * Adapter for the device grid inside one row, giving one title line per device.
     */
    public class SubAdapter extends BaseAdapter {
        public int parentPosition;
        private Context context;
        private ArrayList<CardnoFinanceBean.ListBean.CardnosBean> data;
        public SubAdapter(Context context, ArrayList<CardnoFinanceBean.ListBean.CardnosBean> dataList) {
            this.context = context;
            this.data = dataList;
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_cardno_finance_sub_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_title = view.findViewById(R.id.tv_title);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)view.getTag();
            }

            CardnoFinanceBean.ListBean.CardnosBean bean = data.get(i);
            // The village title and device title are joined with no separator after the fixed
            // label.
            String title = "设备：" + bean.getVillageTitle() + bean.getTitle();
            viewHolder.tv_title.setText(title);

            return view;
        }

        class ViewHolder {
            TextView tv_title;
        }
    }
}
