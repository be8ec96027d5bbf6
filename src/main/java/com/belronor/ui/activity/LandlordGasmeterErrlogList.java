/*
 * Shows a paged, keyword-searchable grid of abnormal gas meter records loaded through
 * GasmeterErrlogPresenter. Pull-down, pull-up and the search button change the shared page,
 * keyword and dataList fields and then call initData, which sends those fields as the request.
 * onSuccess appends each returned page to dataList and refreshes the inner Adapter, which reads
 * that same list. When a load fails, page is stepped back so that the next pull-up asks for the
 * same page again.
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
import com.belronor.ui.bean.GasmeterErrlogBean;
import com.belronor.ui.mvp.GasmeterErrlogPresenter;
import com.belronor.ui.mvp.GasmeterErrlogView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 异常气表列表
 */
public class LandlordGasmeterErrlogList extends BaseActivity<GasmeterErrlogPresenter> implements GasmeterErrlogView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_bar)
    TextView tvBar;

    private Adapter adapter;
    /**
     * page is the 1-based page requested next; pagesize (20) is sent with every request and is
     * also used in onSuccess to detect the last page.
     */
    private int page = 1, pagesize = 20;
    private String keyword = "";
    /**
     * Holds every row loaded so far across pages; the Adapter keeps this same list object, so
     * changes here appear after notifyDataSetChanged.
     */
    private ArrayList<GasmeterErrlogBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected GasmeterErrlogPresenter createPresenter() {
        return new GasmeterErrlogPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A non-empty keyword extra pre-fills the search, so the first load is already filtered.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }

        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down restarts from page 1, and the list is emptied before the request so
                // old rows do not stay above the new results.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up asks for the next page; onSuccess appends it, or the failure branch
                // steps page back.
                page++;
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
                // A new search resets paging and drops earlier rows, then reads the keyword from
                // the text box before initData sends it.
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
    protected int getLayoutId() {
        return R.layout.gasmeter_errlog;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected void initData() {
        // Every request carries the current page, pagesize and keyword, so callers only set those
        // fields before calling.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordGasmeterErrlogList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);

        mPresenter.gasmeterErrlog(map);
    }

    @Override
    public void onSuccess(BaseModel<GasmeterErrlogBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Writes back the keyword these results belong to, so the box matches the list even if
            // it was edited while the request ran.
            tvKeyword.setText(keyword);
            tvBar.setText(getString(R.string.zb_gongji_1) + baseModel.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(baseModel.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // A page shorter than pagesize is the last one (for example 7 rows with pagesize 20);
            // if nothing is loaded at all the zb_zanwushuju toast shows, otherwise
            // zb_meiyougengduole.
            if (baseModel.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes the pull-up increment: if page 3 fails, page goes back to 2, so the next
            // pull-up requests 3 again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            showToast(baseModel.getMsg());
        }
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<GasmeterErrlogBean.ListBean> data;

        public Adapter(Context context, ArrayList<GasmeterErrlogBean.ListBean> data) {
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
            // Views are inflated and looked up only for a new row; recycled rows reuse the
            // ViewHolder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.gasmeter_errlog_item, null);

                viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);

                convertView.setTag(viewHolder);
            }
            viewHolder = (ViewHolder) convertView.getTag();
            GasmeterErrlogBean.ListBean item = data.get(position);
            viewHolder.tv_title.setText(item.getVillageTitle() + item.getTitle());
            // Builds the row message from the meter number and its regdate.
            viewHolder.tv_idno.setText("表号为 " + item.getIdno() + " 的房间气表于 " + item.getRegdate() + " 出现异常，自动断气。");

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
        }
    }
}
