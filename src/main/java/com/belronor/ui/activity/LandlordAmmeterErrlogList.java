/*
 * Shows a paged, keyword-filtered list of meter error log entries in a pull-to-refresh grid. The
 * page, keyword and dataList fields are shared by the refresh listener, the search click and the
 * response handler. Each call to initData requests the current page, and onSuccess appends the
 * returned rows. The inner Adapter renders the same list object, so any change to dataList needs
 * notifyDataSetChanged to appear. A failed response steps page back so the same page can be
 * requested again.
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
import com.belronor.ui.bean.AmmeterErrlogBean;
import com.belronor.ui.mvp.AmmeterErrlogPresenter;
import com.belronor.ui.mvp.AmmeterErrlogView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordAmmeterErrlogList extends BaseActivity<AmmeterErrlogPresenter> implements AmmeterErrlogView,View.OnClickListener{
    /**
     * One-based page number. It is incremented before a pull-up request and decremented again if
     * that request fails.
     */
    private int page = 1;
    /**
     * Sent as the page size and also compared with the returned row count to detect the last page.
     */
    private int pagesize = 20;
    private String keyword ="";
    /**
     * Shared by reference with the adapter, so clear and addAll here change what the grid shows.
     */
    private ArrayList<AmmeterErrlogBean.ListBean> dataList = new ArrayList<>();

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

    @Override
    protected AmmeterErrlogPresenter createPresenter() {
        return new AmmeterErrlogPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Only a non-empty extra replaces the default empty keyword.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }

        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The grid shows the no-data layout whenever the adapter reports zero rows.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The pull indicator ends at once. The list is then cleared and reloaded from page
                // 1 with the last searched keyword.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // With page at 1, a pull-up sets it to 2 and initData sends page=2. The new rows
                // are appended after the existing ones.
                page++;
                initData();
            }
        });
    }


    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rlt_back:
            finish();
            break;
        case R.id.tv_search:
            page = 1;
            dataList.clear();
            adapter.notifyDataSetChanged();
            // The keyword is read from the box only here. Pull actions reuse the last searched
            // keyword even if the box text has changed since.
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
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordAmmeterErrlogList");
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);
        mPresenter.ammeterErrlog(params);
    }


    @Override
    public void onSuccess(BaseModel<AmmeterErrlogBean> result) {
        if ("1".equals(result.getResult())) {
            // Resets the box to the keyword actually used, so the box matches the displayed
            // results.
            tvKeyword.setText(keyword);
            // The total comes from the server's amount, not from dataList's size.
            tvBar.setText(getString(R.string.zb_gongji_1) + result.getData().getAmount() + getString(R.string.zb_unittiao));

            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page marks the end. With pagesize 20, a page of 7 rows shows "no more" if
            // rows exist, or the no-data message if the list is still empty. A full last page of
            // exactly 20 shows neither message.
            if (result.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Step back so the next pull-up asks for the same page again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            showToast(result.getMsg());
        }
    }

    /**
     * Reads the activity's list directly, so its count always equals dataList's current size.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterErrlogBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterErrlogBean.ListBean> data) {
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
            // Views are inflated only when none can be reused. The holder caches the child lookups
            // for recycled rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ammeter_errlog_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                convertView.setTag(viewHolder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();

            AmmeterErrlogBean.ListBean item = data.get(position);
            holder.tv_title.setText(item.getVillageTitle() + item.getTitle());
            // The message is built from the entry's number, time, measured current and limit, with
            // the Chinese wording written inline rather than taken from resources.
            holder.tv_idno.setText("表号为 " + item.getIdno() + " 的房间电表于 " + item.getRegdate() + " 电流达到 " + item.getCurrents() + "A，超出限制电流 " + item.getLimitCurrents() + "A，自动断电。");
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ammeter_errlog;
    }

    /**
     * Names the keyword box as the only edit view reported to the base class through this
     * override.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }
}
