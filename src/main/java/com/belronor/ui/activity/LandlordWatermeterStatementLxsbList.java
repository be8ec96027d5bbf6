/*
 * Lists meter records in a searchable, paged grid, twenty per page, loaded through the presenter.
 * Pull-down clears the list and restarts at page one, and pull-up requests the following page. The
 * search button resets paging and takes a new keyword. Every path ends in initData, and the
 * presenter replies through onSuccess, which appends to the dataList the adapter renders. Click
 * handling is wired in code through myOnClickListener, not by annotation, and a row tap opens
 * LandlordWatermeterDetail with that row's device.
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.WatermeterStatementLxsbBean;
import com.belronor.ui.mvp.LandlordWatermeterStatementLxsbListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterStatementLxsbListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordWatermeterStatementLxsbList extends BaseActivity<LandlordWatermeterStatementLxsbListPresenter> implements LandlordWatermeterStatementLxsbListView {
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
     * 1-based page number; increased before a pull-up fetch and decreased if that fetch reports
     * failure.
     */
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    /**
     * Same list object the adapter reads, so it must be mutated in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<WatermeterStatementLxsbBean.ListBean> dataList = new ArrayList<>();
    Intent intent = null;

    @Override
    protected LandlordWatermeterStatementLxsbListPresenter createPresenter() {
        return new LandlordWatermeterStatementLxsbListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_statement_lxsb_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Back and search each get their own listener instance; both delegate to the same id
        // switch.
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The pull indicator is ended immediately rather than when data arrives.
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
        // Gives the keyword field's id to the base activity for its soft keyboard handling.
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The keyword and page travel with the "do" action name, so a new search must reset page
        // to keep results starting at the first page.
        map.put("do", "landlordWatermeterStatementLxsbList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordWatermeterStatementLxsbList(map);
    }

    @Override
    public void onSuccess(BaseModel<WatermeterStatementLxsbBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Total comes from the server's amount field, so it can exceed the number of rows
            // loaded so far.
            tvBar.setText(getString(R.string.zb_gongji_1) + baseModel.getData().getAmount() + getString(R.string.zb_unitge));
            dataList.addAll(baseModel.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Fewer rows than pagesize marks the end. For example 25 records arrive as 20 then 5,
            // and the second fetch shows the "no more" toast. If the list is still empty, the "no
            // data" toast appears instead.
            if (baseModel.getData().getList().size() < pagesize){
                if (dataList.isEmpty())
                    showToast(getString(R.string.zb_zanwushuju));
                else
                    showToast(getString(R.string.zb_meiyougengduole));
            }
        } else {
            pullone.onRefreshComplete();
            // Restores the page so a failed pull-up can be retried; page 1 is left as is.
            if (page > 1)
                page--;
            showToast(baseModel.getMsg());
        }
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterStatementLxsbBean.ListBean> data;

        public Adapter(Context context, ArrayList<WatermeterStatementLxsbBean.ListBean> data) {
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
                // Inflated without a parent; the holder caches the two text views for recycled
                // cells.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_statement_lxsb_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final WatermeterStatementLxsbBean.ListBean o = data.get(position);
            // Village title and title are concatenated directly.
            viewHolder.tv_title.setText(o.getVillageTitle()+o.getTitle());
            viewHolder.tv_idno.setText(o.getIdno());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap overwrites the activity's intent field before starting the detail
                    // screen.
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

    /**
     * Handles the back and search clicks that initView attaches in code.
     */
    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    //查询
                    page = 1;
                    // The list is cleared but not redrawn here; the old rows leave the grid when
                    // the next onSuccess notifies the adapter.
                    dataList.clear();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }
}
