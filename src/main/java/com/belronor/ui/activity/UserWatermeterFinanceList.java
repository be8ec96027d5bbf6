/*
 * Shows a paged, keyword-searchable list of water-meter payment records for one device in a
 * pull-to-refresh grid, with a total in the bar above it. Pull-down refresh, pull-up paging and
 * the search button each adjust page (and for search, keyword) and then call initData. initData
 * reads the device id from the Intent, builds the request map and passes it to the presenter.
 * onSuccess appends rows to dataList, which the Adapter reads directly, updates the total and ends
 * the refresh. On failure it rolls page back so the same page can be requested again.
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
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.WatermeterFinanceBean;
import com.belronor.ui.mvp.UserWatermeterFinanceListPresenter;
import com.belronor.ui.mvp.UserWatermeterFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 水表-流水列表
 */
public class UserWatermeterFinanceList extends BaseActivity<UserWatermeterFinanceListPresenter> implements UserWatermeterFinanceListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * page starts at 1 and is changed before each request. pagesize is sent as a parameter and is
     * also compared with the reply size to tell when the last page has arrived.
     */
    int page = 1, pagesize = 20;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    Adapter adapter;
    String keyword = "";
    /**
     * This list is shared by reference with the Adapter, so every change here needs
     * notifyDataSetChanged before it shows.
     */
    private ArrayList<WatermeterFinanceBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.tv_bar)
    TextView tvBar;

    /**
     * Re-read from the Intent on each initData call. When it is missing the activity closes.
     */
    private String device="";

    @Override
    protected UserWatermeterFinanceListPresenter createPresenter() {
        return new UserWatermeterFinanceListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Passing dataList itself lets later clear and addAll calls on it control the grid
        // contents.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // Emptying the list first means the page 1 reply replaces what was shown rather
                // than being appended after it.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Increment first, then request. onSuccess undoes this if the server rejects the
                // page.
                page += 1;
                initData();
            }
        });

    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // A search resets paging and drops the old rows so that results for different
                // keywords never mix.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // Kept in a field so that following pull-up pages use the same filter.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected void initData() {
        device = getIntent().getStringExtra("device");
        // A missing device id ends the screen rather than sending a request without it.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            // For example, the first load sends page=1, pagesize=20, an empty keyword and the
            // device id under the userWatermeterFinanceList action.
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "userWatermeterFinanceList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("device", device);
            mPresenter.userWatermeterFinanceList(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterFinanceBean> results) {
        // Only the literal "1" counts as success, so a null result falls into the failure branch.
        if ("1".equals(results.getResult())) {
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + results.getData().getAmount());
            dataList.addAll(results.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Fewer rows than pagesize means no more pages. An empty list overall shows
            // zb_zanwushuju; otherwise zb_meiyougengduole is shown. With 20 per page, 45 records
            // arrive as 20, 20 and 5, and the toast appears on the third page.
            if (results.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Steps back the page the pull-up advanced, but not below 1, so a failed page 2 is
            // requested again on the next pull.
            if (page > 1) {
                page -= 1;
            }
            showToast(results.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.watermeter_finance_list;
    }

    /**
     * An inner class so row labels can come from the activity's getString.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterFinanceBean.ListBean> data;

        public Adapter(Context ctx, ArrayList<WatermeterFinanceBean.ListBean> objects) {
            context = ctx;
            data = objects;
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
            // The position is used as the id, so ids shift whenever the list is rebuilt.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder viewHolder;
            // New rows are inflated and their child views cached in a ViewHolder. Recycled rows
            // reuse the holder stored in their tag.
            if (view == null) {
                LayoutInflater vi = LayoutInflater.from(context);
                view = vi.inflate(R.layout.list_watermeter_finance_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_title = view.findViewById(R.id.tv_title);
                viewHolder.tv_note = view.findViewById(R.id.tv_note);
                viewHolder.tv_nickname = view.findViewById(R.id.tv_nickname);
                viewHolder.tv_money = view.findViewById(R.id.tv_money);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            WatermeterFinanceBean.ListBean bean = data.get(position);
            // Type in brackets, then village title and meter title joined with no separator, for
            // example [A]Block1Meter2.
            viewHolder.tv_title.setText("[" + bean.getType() + "]" + bean.getVillageTitle() + bean.getTitle());
            viewHolder.tv_note.setText(bean.getNote());
            // Nickname with the mobile number in parentheses, after the zb_chongzhiren_1 label.
            viewHolder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + bean.getNickname() + "(" + bean.getMobile() + ")");
            viewHolder.tv_money.setText(getString(R.string.zb_unityuan_1) + bean.getMoney());
            return view;
        }


        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }

    }
}
