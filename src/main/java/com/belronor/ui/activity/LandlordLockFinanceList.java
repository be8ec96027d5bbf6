/*
 * Shows a paged list of lock finance records, filtered by a keyword, in a pull-to-refresh grid,
 * with a total amount in the title bar. `initView` links the adapter to the shared `dataList`, and
 * the refresh, pull-up and search paths change `page`, `keyword` and that list before calling
 * `initData`. `initData` turns that state into a request map for the presenter. `onSuccess` adds
 * each returned page to the list, or on failure moves `page` back one step. Because the adapter
 * holds the same list object, every clear or add must be followed by `notifyDataSetChanged` for
 * the grid to match.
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
import com.belronor.ui.bean.LockFinanceBean;
import com.belronor.ui.mvp.LandlordLockFinanceListPresenter;
import com.belronor.ui.mvp.LandlordLockFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordLockFinanceList extends BaseActivity<LandlordLockFinanceListPresenter> implements LandlordLockFinanceListView, View.OnClickListener {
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
    /**
     * Built over `dataList` itself, not a copy, so changes to the list show up in the grid once
     * the adapter is notified.
     */
    private Adapter adapter;
    /**
     * Page numbers start at 1. Pull-up raises the page before the request, and a failed response
     * lowers it again.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used to spot the last page: a response with fewer rows than
     * this means no more data.
     */
    private int pagesize = 20;
    /**
     * Sent with every request. It starts empty and only changes from the intent extra or when
     * search is tapped, so typing alone does not change what pull-to-refresh loads.
     */
    private String keyword = "";
    private ArrayList<LockFinanceBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordLockFinanceListPresenter createPresenter() {
        return new LandlordLockFinanceListPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The extra is taken only when `MyCheck.isNull` returns false for it; otherwise the empty
        // default stays.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }

        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The grid shows `nodata` in its place while the adapter count is zero.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The old rows are cleared and the grid redrawn before the request, so the
                // reloaded first page is not appended after stale data.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Example: at page 3, if this load fails, `onSuccess` sets the page back to 2, so
                // the next pull-up asks for page 3 again instead of skipping it.
                page++;
                initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_search://搜索
                // Search resets paging the same way as pull-down, and also reads the keyword from
                // the edit box.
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
        // All values go as strings; "do" names the operation.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordLockFinanceList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordLockFinanceList(map);
    }

    /**
     * 数据获取成功
     *
     * @param baseModel
     */
    @Override
    public void onSuccess(BaseModel<LockFinanceBean> baseModel) {
        String code = baseModel.getResult();
        // Only a result of "1" counts as success; anything else takes the error branch.
        if ("1".equals(code)) {
            // The header text is replaced with each response's amount, while the page rows are
            // added to the list.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + baseModel.getData().getAmount());
            dataList.addAll(baseModel.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // Example: with a page size of 20 and 7 rows returned, one toast shows. It is the
            // no-data message only if the list is still empty after adding, which means this was
            // an empty first page.
            if (baseModel.getData().getList().size() < pagesize) {//提示信息
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // The page never drops below 1, so a failed first-page load is retried as page 1.
            if (page > 1) {
                page--;
            }
            showToast(baseModel.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lock_finance_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    /**
     * An inner, non-static class, so it can call the activity's `getString` for its labels.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockFinanceBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockFinanceBean.ListBean> data) {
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
            // A recycled row reuses the views held in its tag. Only a new row is inflated and
            // looked up.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_finance_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_note1 = (TextView) convertView.findViewById(R.id.tv_note1);
                viewHolder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            LockFinanceBean.ListBean listBean = data.get(position);
            // Example: type "A" with title "B" is shown as "[A]B".
            viewHolder.tv_title.setText("[" + listBean.getType() + "]" + listBean.getTitle());
            viewHolder.tv_note1.setText(listBean.getNote1());
            viewHolder.tv_note.setText(listBean.getNote());
            // The nickname is shown after a label, with the mobile number in parentheses.
            viewHolder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + listBean.getNickname() + "(" + listBean.getMobile() + ")");
            viewHolder.tv_money.setText(getString(R.string.zb_unityuan_1) + listBean.getTotalPrice());
            return convertView;
        }


        class ViewHolder {
            TextView tv_title, tv_note1, tv_note, tv_nickname, tv_money;
        }
    }


}
