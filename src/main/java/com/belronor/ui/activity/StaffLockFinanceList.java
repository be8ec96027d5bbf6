/*
 * Lists lock finance records for staff in pages of 20 in a pull-to-refresh grid, filtered by a
 * keyword that can arrive as an intent extra or be typed and searched. initData sends page,
 * pagesize and keyword through StaffLockFinanceListPresenter. onSuccess appends each page to
 * dataList, which the inner Adapter shares, and shows the total amount in tvBar. Pull-down and
 * search reset to page 1 and clear the list, pull-up asks for the next page, and a failed reply
 * steps page back.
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
import com.belronor.ui.mvp.StaffLockFinanceListPresenter;
import com.belronor.ui.mvp.StaffLockFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffLockFinanceList extends BaseActivity<StaffLockFinanceListPresenter> implements StaffLockFinanceListView, View.OnClickListener {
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
     * One-based page sent with each request. Pull-up increments it before initData, and a failed
     * reply decrements it so the same page is asked for again.
     */
    private int page = 1;
    /**
     * A reply with fewer items than this is taken as the last page.
     */
    private int pagesize = 20;
    /**
     * Filled from the keyword extra in initView and from the search box on each search.
     */
    private String keyword = "";
    private Adapter adapter;
    /**
     * The same list object is handed to the adapter, so addAll and clear here change what the grid
     * shows once notifyDataSetChanged is called.
     */
    private ArrayList<LockFinanceBean.ListBean> dataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.lock_finance_list;
    }

    @Override
    protected StaffLockFinanceListPresenter createPresenter() {
        return new StaffLockFinanceListPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing or empty extra leaves the keyword empty. Otherwise it is also put in the
        // search box, so a later search keeps it unless edited.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // nodata is shown in place of the grid while the list is empty.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Clearing before reloading page 1 keeps the refreshed first page from being
                // appended after the old rows.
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
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffLockFinanceList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.staffLockFinanceList(map);
    }

    @Override
    public void onSuccess(BaseModel<LockFinanceBean> result) {
        if ("1".equals(result.getResult())) {
            // The label is rewritten on every page, so it always shows the amount from the latest
            // reply.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + result.getData().getAmount());
            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // For example, with 45 matching records pages 1 and 2 return 20 each and page 3
            // returns 5, so the no-more toast appears. If nothing has been loaded at all, the
            // no-data toast shows instead.
            if (result.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Page 1 is never decremented, so page stays at least 1.
            if (page > 1) {
                page--;
            }
            showToast(result.getMsg());
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // A new search starts from page 1 with the typed keyword; the grid is cleared
                // first so results for the old keyword don't stay above the new ones.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            default:

                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Lists the keyword box for the base class's soft-keyboard handling.
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

    /**
     * Binds each LockFinanceBean.ListBean to a list_lock_finance_item row, reading the list it was
     * given, which is dataList.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockFinanceBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockFinanceBean.ListBean> data) {
            this.context = context;
            this.data = data;
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            ViewHolder holder;
            // Rows are inflated only when no recycled view is passed; the ViewHolder stored as the
            // tag saves the findViewById lookups on reuse.
            if (convertView == null) {
                v = LayoutInflater.from(context).inflate(R.layout.list_lock_finance_item, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) v.findViewById(R.id.tv_title);
                holder.tv_note1 = (TextView) v.findViewById(R.id.tv_note1);
                holder.tv_note = (TextView) v.findViewById(R.id.tv_note);
                holder.tv_nickname = (TextView) v.findViewById(R.id.tv_nickname);
                holder.tv_money = (TextView) v.findViewById(R.id.tv_money);
                v.setTag(holder);
            } else {
                v = convertView;
            }
            holder = (ViewHolder) v.getTag();
            LockFinanceBean.ListBean listBean = data.get(position);
            holder.tv_title.setText("[" + listBean.getType() + "]" + listBean.getTitle());
            holder.tv_note1.setText(listBean.getNote1());
            holder.tv_note.setText(listBean.getNote());
            // Joins the recharge-person label, nickname and mobile in parentheses; for example,
            // nickname A with mobile 123 gives the label followed by "A(123)".
            holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + listBean.getNickname() + "(" + listBean.getMobile() + ")");
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + listBean.getTotalPrice());
            return v;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_note1;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;

        }
    }
}
