/*
 * Shows a paged, searchable list of finance entries, each with a type, note, person and money
 * amount. initView binds the inner Adapter over dataList and wires pull-down to reload page 1 and
 * pull-up to fetch the next page, and search restarts with the typed keyword. initData sends page,
 * pagesize and keyword to the presenter. onSuccess appends the returned entries and shows the
 * reported total. Both a refused reply in onSuccess and a failed request in showError end the pull
 * and roll the page back, so the next pull-up retries the same page.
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
import com.belronor.ui.bean.WatermeterFinanceBean;
import com.belronor.ui.mvp.StaffWatermeterFinanceListPresenter;
import com.belronor.ui.mvp.StaffWatermeterFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description：员工水表用户充值记录列表
 */

public class StaffWatermeterFinanceList extends BaseActivity<StaffWatermeterFinanceListPresenter> implements StaffWatermeterFinanceListView, View.OnClickListener {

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

    /**
     * Created once in initView; every list change is followed by notifyDataSetChanged on it.
     */
    private Adapter adapter;

    /**
     * One-based page sent with each request: raised before a pull-up, reset to 1 on refresh or
     * search, lowered after a refusal or failure.
     */
    private int page = 1;
    /**
     * A reply with fewer than this many entries is taken as the last page.
     */
    private int pagesize = 20;
    /**
     * Changed only by the starting intent or a search tap, then sent unchanged with every page
     * request.
     */
    private String keyword = "";
    /**
     * Shared by reference with the Adapter, so it is cleared and filled in place and never
     * replaced.
     */
    private ArrayList<WatermeterFinanceBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected StaffWatermeterFinanceListPresenter createPresenter() {
        return new StaffWatermeterFinanceListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.watermeter_finance_list;
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Only a keyword extra that MyCheck does not report as null replaces the empty default;
        // the field is prefilled to match it.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);

        pullone.setEmptyView(nodata);
        //初始化上拉加载下拉刷新
        MyPullToRefresh.init(pullone);

        //上拉下拉加载回调
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the indicator at once, then empties the rows before asking for page 1, so
                // old and new results do not mix.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Advanced before the request; onSuccess or showError turns it back on failure, so
                // page 4 that fails leaves page at 3.
                page = page + 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        //请求参数(列表显示)
        HashMap<String, String> map = new HashMap<>();
        // The "do" entry names the operation; page, pagesize and keyword select the slice and
        // filter.
        map.put("do", "staffWatermeterFinanceList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.staffWatermeterFinanceList(map);
    }


    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View v) {
        // ButterKnife binds just the back and search views to this handler.
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Search resets to page 1 with an empty list and reads the keyword from the field
                // only at this point.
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
    public int[] hideSoftByEditViewIds() {
        return new int[]{
                R.id.tv_keyword
        };
    }

    @Override
    public void onSuccess(BaseModel<WatermeterFinanceBean> data) {
        // Success is a result of exactly "1"; anything else is handled as a refusal.
        if ("1".equals(data.getResult())) {
            // The total comes from the server's amount field, not from the rows loaded.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + data.getData().getAmount());
            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // For example, page 1 with 0 entries gives the no-data toast, and page 2 with 5 of 20
            // gives the no-more toast. A last page holding exactly 20 entries shows no toast until
            // the following empty page.
            if (data.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // The guard keeps page at 1 or above, so a refused first page is retried as page 1.
            if (page > 1) {
                page--;
            }
            showToast(data.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        // A request that fails ends the pull as a refused one does, so a pull-up asks for the
        // same page again.
        pullone.onRefreshComplete();
        if (page > 1) {
            page--;
        }
        // After the pull state and page are restored, the message is shown by BaseActivity's own
        // showError.
        super.showError(msg);
    }

    //继承BaseAdapter
    public class Adapter extends BaseAdapter {

        private Context context;
        /**
         * The activity's dataList, so the grid's row count follows its clears and appends.
         */
        private ArrayList<WatermeterFinanceBean.ListBean> data;

        public Adapter(Context context, ArrayList<WatermeterFinanceBean.ListBean> data) {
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
            // The row position serves as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when no recycled view is given; the holder stored as its tag saves
            // four findViewById calls on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_finance_item, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
                holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final WatermeterFinanceBean.ListBean entry = data.get(position);
            // The type is shown in brackets ahead of the village and room titles, which are joined
            // with no separator.
            holder.tv_title.setText("[" + entry.getType() + "]" + entry.getVillageTitle() + entry.getTitle());
            holder.tv_note.setText(entry.getNote());
            // The mobile number is shown in parentheses after the nickname.
            holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + entry.getNickname() + "(" + entry.getMobile() + ")");
            // The zb_unityuan_1 string is placed before the money value, as in the total bar.
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + entry.getMoney());
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }
    }

}
