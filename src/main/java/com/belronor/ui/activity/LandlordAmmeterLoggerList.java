/*
 * Shows a paged, keyword-filtered list of meter log entries in a pull-to-refresh grid. initView
 * wires the adapter and listeners, and each load goes through initData, which sends the current
 * page, page size and keyword to the presenter. The presenter answers through onSuccess, which
 * appends rows and updates the total bar. The page counter, keyword and row list are shared by the
 * refresh listener, the search button and the result handler. The adapter reads the same list
 * instance, so every change must be made in place and followed by notifyDataSetChanged.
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
import com.belronor.ui.bean.AmmeterLoggerBean;
import com.belronor.ui.mvp.LandlordAmmeterLoggerListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterLoggerListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordAmmeterLoggerList extends BaseActivity<LandlordAmmeterLoggerListPresenter> implements LandlordAmmeterLoggerListView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_bar)
    TextView tvBar;


    /**
     * Holds a reference to dataList rather than a copy, so it reflects whatever the activity adds
     * or clears.
     */
    private Adapter adapter;
    /**
     * The page is 1-based and is sent to the server. The page size also decides in onSuccess when
     * the last page has been reached.
     */
    private int page = 1, pagesize = 20;
    /**
     * Stays empty until the search button copies the edit text into it; it is sent unchanged with
     * every later page request.
     */
    private String keyword = "";
    /**
     * The same instance is passed to the adapter, so it must only be cleared or appended to, never
     * reassigned, or the grid would stop updating.
     */
    private ArrayList<AmmeterLoggerBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordAmmeterLoggerListPresenter createPresenter() {
        return new LandlordAmmeterLoggerListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The nodata layout is shown whenever the adapter count is zero, including while a reload
        // is in flight after a clear.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the refresh indicator at once. onSuccess ends it again after the reload
                // returns.
                pullone.onRefreshComplete();
                // Pull-down discards all loaded rows and starts again from page 1 with the current
                // keyword.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Moves to the next page before requesting it; a failed response rolls this back
                // in onSuccess.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Every request carries the action name plus page, pagesize and keyword, which together
        // select one slice of the log.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterLoggerList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordAmmeterLoggerList(map);
    }

    @Override
    public void onSuccess(BaseModel<AmmeterLoggerBean> result) {
        // A result of "1" is treated as success; any other value is handled as a failure and its
        // message is shown.
        if ("1".equals(result.getResult())) {
            // The bar shows the server's total count between two string resources, not the number
            // of rows loaded so far.
            tvBar.setText(getString(R.string.zb_gongji_1) + result.getData().getAmount() + getString(R.string.zb_unittiao));
            // New rows are appended; page 1 starts from an empty list because the pull-down and
            // search paths clear it first.
            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();//更新数据
            pullone.onRefreshComplete();//下拉刷新完毕
            // A short page means nothing follows. With pagesize 20, a reply of 7 rows ends paging;
            // if the list is still empty a no-data toast appears instead of a no-more toast.
            if (result.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Undoes the pull-up increment so the next pull-up asks for the same page again; page
            // never drops below 1 here.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(result.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_logger_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Returns only the keyword field's id to the base class hook.
        return new int[]{R.id.tv_keyword};
    }


    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterLoggerBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterLoggerBean.ListBean> data) {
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
            ViewHolder vh;
            if (convertView == null) {
                // Inflates a new row only when there is no recycled view; its holder is stored as
                // the tag so recycled rows skip findViewById.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_logger_item, null);
                vh = new ViewHolder();
                vh.tv_note = convertView.findViewById(R.id.tv_note);
                vh.tv_regdate = convertView.findViewById(R.id.tv_regdate);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // Rows are bound by position straight from the shared list, so the position must be
            // below the list's current size.
            AmmeterLoggerBean.ListBean bean = data.get(position);
            vh.tv_note.setText(bean.getNote());
            vh.tv_regdate.setText(bean.getRegdate());
            return convertView;
        }

        class ViewHolder {
            TextView tv_note;
            TextView tv_regdate;
        }
    }


    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // A search resets to page 1, empties the list, reads the new keyword and
                    // reloads.
                    page = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    keyword = tvKeyword.getText().toString();
                    // Sets the same empty view that initView already set.
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }
}
