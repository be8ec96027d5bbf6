/*
 * Shows a paged, searchable list of lock log entries in a pull-to-refresh grid. initData packs
 * page, pagesize and keyword into a request map for the presenter. onSuccess appends each returned
 * page to dataList, which the inner Adapter reads directly and renders as note and date rows.
 * Pull-down reloads from page 1, pull-up asks for the next page, and the search button resets the
 * list and takes a new keyword first. All three of these paths share page, keyword and dataList.
 */
package com.belronor.ui.activity;

import android.content.Context;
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockLoggerBean;
import com.belronor.ui.mvp.LandlordLockLoggerListPresenter;
import com.belronor.ui.mvp.LandlordLockLoggerListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordLockLoggerList extends BaseActivity<LandlordLockLoggerListPresenter> implements LandlordLockLoggerListView {

    /**
     * One-based page number sent with each request. Pull-up raises it before asking, and a refused
     * reply lowers it again: a refused page 3 leaves page at 2, so the next pull-up asks for 3
     * once more.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this is treated as the last page.
     */
    private int pagesize = 20;
    private String keyword = "";
    /**
     * The adapter holds this same list, so adding to or clearing it and then calling
     * notifyDataSetChanged is what changes the grid.
     */
    private ArrayList<LockLoggerBean.ListBean> dataList = new ArrayList<>();
    private Adapter adapter;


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
    @BindView(R.id.tv_bar)
    TextView tvBar;

    @Override
    protected LandlordLockLoggerListPresenter createPresenter() {
        return new LandlordLockLoggerListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The nodata layout appears whenever the adapter reports zero rows.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the pull gesture at once. The list is cleared and page reset before
                // loading, so the new page 1 replaces the old rows instead of being appended after
                // them.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // No upper bound is checked here; going past the last page is only signalled by
                // onSuccess when the reply is short.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // "do" names the server action. keyword stays empty until a search sets it, so the first
        // load is unfiltered.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("do", "landlordLockLoggerList");
        hashMap.put("page", String.valueOf(page));
        hashMap.put("pagesize", String.valueOf(pagesize));
        hashMap.put("keyword", keyword);
        mPresenter.landlordLockLoggerList(hashMap);
    }

    @Override
    public void onSuccess(BaseModel<LockLoggerBean> model) {
        if ("1".equals(model.getResult())) {
            // The count shown comes from the reply's amount, not from the rows loaded so far: with
            // amount 45 the bar reads zb_gongji_1, then 45, then zb_unittiao.
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount()+getString(R.string.zb_unittiao));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // With pagesize 20, a reply of 7 rows ends paging. If nothing has been loaded at all,
            // the zb_zanwushuju toast is shown; otherwise zb_meiyougengduole is shown.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Page 1 is never lowered, so a refused first load keeps page at 1.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(model.getMsg());
        }
    }

    /**
     * 点击事件处理
     */
    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // Resets the page and clears the list before reading the keyword, so results
                    // for the new keyword start from page 1 on an empty grid.
                    page = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_logger_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

    /**
     * Adapter over the activity's own list. Item ids are just positions, so they change when the
     * list is cleared.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockLoggerBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockLoggerBean.ListBean> data) {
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
            // A row is inflated only when no recycled view is offered. Its two text views are
            // cached in a ViewHolder tag so reused rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_logger_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_note = convertView.findViewById(R.id.tv_note);
                viewHolder.tv_regdate = convertView.findViewById(R.id.tv_regdate);
                convertView.setTag(viewHolder);
            }
            final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            final LockLoggerBean.ListBean listBean = data.get(position);
            viewHolder.tv_note.setText(listBean.getNote());
            viewHolder.tv_regdate.setText(listBean.getRegdate());
            return convertView;
        }

        class ViewHolder {

            TextView tv_note, tv_regdate;
        }

    }

}
