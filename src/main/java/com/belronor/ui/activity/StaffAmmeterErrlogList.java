/*
 * Shows a paged, searchable grid of meter error log entries. initView binds the adapter to the
 * shared dataList and sets the pull-to-refresh callbacks. Those callbacks and the search button
 * adjust page and keyword, then call initData, which sends them with pagesize to the presenter.
 * The reply arrives in onSuccess, which appends rows, shows the total in tvBar and rolls page back
 * on failure. Every reset path clears dataList and sets page to 1 before requesting, so rows from
 * an old query never mix with new ones.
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

/**
 * 电表异常日志
 */

public class StaffAmmeterErrlogList extends BaseActivity<AmmeterErrlogPresenter> implements AmmeterErrlogView,View.OnClickListener {
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_bar)
    TextView tvBar;

    /**
     * 1-based number of the page to request next; pull-up raises it before the request, and
     * onSuccess lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Also the last-page threshold: a reply with fewer rows than this means the server has nothing
     * further.
     */
    private int pagesize = 20;
    private Adapter adapter;
    private String keyword = "";
    /**
     * The adapter holds this same list instance, so changing it here and calling
     * notifyDataSetChanged is how the grid is refreshed.
     */
    private ArrayList<AmmeterErrlogBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected AmmeterErrlogPresenter createPresenter() {
        return new AmmeterErrlogPresenter(this);
    }

    @Override
    protected void initView() {
        // A keyword passed in by the caller prefills both the search field and the first request.
        Intent intent = getIntent();
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }

        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // 设置无数据时显示的视图
        pullone.setEmptyView(nodata);
        // 初始化下拉刷新控件
        MyPullToRefresh.init(pullone);
        // 设置回调，实现下拉、上拉
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<GridView> refreshView) {
                // Pull-down stops the indicator at once, then empties the grid and restarts at
                // page 1 so fresh rows are not appended after stale ones.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<GridView> refreshView) {
                // Asks for the next page only; with pages 1 and 2 loaded, page becomes 3 and the
                // reply is appended.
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
                // A search restarts paging and reads the keyword from the text field only at click
                // time.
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
    protected void initData() {
        // Builds the request from the current field values; the do entry selects the server
        // action.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffAmmeterErrlogList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.ammeterErrlog(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ammeter_errlog;
    }

    @Override
    public void onSuccess(BaseModel<AmmeterErrlogBean> result) {
        if ("1".equals(result.getResult())) {
            // Puts the searched keyword back into the field, which discards any edit typed since
            // the last search.
            tvKeyword.setText(keyword);

            // Shows the total count from the reply between two string resources.
            tvBar.setText(getString(R.string.zb_gongji_1) + result.getData().getAmount() + getString(R.string.zb_unittiao));

            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page marks the end. For example, 7 rows with pagesize 20 is the last page.
            // An empty dataList then means nothing matched; otherwise a no-more-data message is
            // shown.
            if (result.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes the pull-up increment so the failed page is requested again next time; page
            // never drops below 1.
            if (page > 1) {
                page--;
            }
            showToast(result.getMsg());
        }
    }

    /**
     * Renders the activity's list, held by reference rather than copied, one cell per entry.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterErrlogBean.ListBean> data;

        public Adapter(Context context,
                       ArrayList<AmmeterErrlogBean.ListBean> data) {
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
            // 自定义视图
            if (convertView == null) {
                // Inflates only when no recycled view is supplied, and keeps the two text views in
                // the tag so recycled cells skip findViewById.
                convertView = LayoutInflater.from(context).inflate(R.layout.ammeter_errlog_item,
                        null);
                // 获取控件对象
                ViewHolder holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);

                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            AmmeterErrlogBean.ListBean model = data.get(position);

            // Title is the village title followed directly by the entry title, with no separator.
            holder.tv_title.setText(model.getVillageTitle() + model.getTitle());
            // Combines meter number, event time, measured current and current limit (both in
            // amperes) into one sentence.
            holder.tv_idno.setText("表号为 " + model.getIdno() + " 的房间电表于 " + model.getRegdate() + " 电流达到 " + model.getCurrents() + "A，超出限制电流 " + model.getLimitCurrents() + "A，自动断电。");

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Returns just the keyword field's id to the base activity.
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

}
