/*
 * Shows a paged, searchable grid of finance entries for staff with a total bar, optionally
 * starting with a keyword passed in the launching intent. initData sends page, pagesize and
 * keyword through the presenter, and onSuccess appends the returned list to dataList, which the
 * inner Adapter reads by reference. Search and pull-down reset page to 1 and clear the list before
 * loading, while pull-up increments page and appends.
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
import com.belronor.ui.bean.LockUnifyFinanceBean;
import com.belronor.ui.mvp.StaffLockUnifyFinanceListPresenter;
import com.belronor.ui.mvp.StaffLockUnifyFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffLockUnifyFinanceList extends BaseActivity<StaffLockUnifyFinanceListPresenter> implements StaffLockUnifyFinanceListView,View.OnClickListener {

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

    /**
     * page is one-based; onSuccess steps it back after a failed reply, so a pull-up retry repeats
     * the same page.
     */
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    private ArrayList<LockUnifyFinanceBean.ListBean> dataList = new ArrayList<>();
    private Adapter adapter;

    @Override
    protected StaffLockUnifyFinanceListPresenter createPresenter() {
        return new StaffLockUnifyFinanceListPresenter(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }


    @Override
    protected void initView() {
        Intent it_get = getIntent();
        // When MyCheck.isNull does not reject the keyword extra, it becomes both the query and the
        // search box text, so loads filter by it until search is tapped again.
        if (!MyCheck.isNull(it_get.getStringExtra("keyword"))){
            keyword = it_get.getStringExtra("keyword");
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
                // The indicator closes right away, and the list is cleared and redrawn before page
                // one is reloaded.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // A failed reply decrements page again, so the counter stays on the last loaded
                // page.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The keyword is captured at tap time, so later pull-ups keep this query even if
                // the box is edited.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        // No tab parameter is sent here. The request carries only action, page, pagesize and
        // keyword, read from the fields at call time.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffLockUnifyFinanceList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.staffLockUnifyFinanceList(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.unify_finance_list;
    }

    @Override
    public void onSuccess(BaseModel<LockUnifyFinanceBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // The total bar is rewritten from each reply's amount, so it shows the latest reply's
            // figure rather than a sum the activity computes.
            tvBar.setText(getString(R.string.zb_gongji_1)+getString(R.string.zb_unityuan_1)+baseModel.getData().getAmount());
            dataList.addAll(baseModel.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize ends paging: an empty list gets the no-data toast,
            // otherwise the no-more toast. For example, with pagesize 20, a first page of 0 rows
            // shows no-data, and a second page of 7 rows shows no-more.
            if (baseModel.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // On failure the refresh indicator is closed and page is stepped back, never below 1,
            // before the server message is shown.
            pullone.onRefreshComplete();
            if (page > 1) {
                page--;
            }
            showToast(baseModel.getMsg());
        }
    }


    public class Adapter extends BaseAdapter {
        private ArrayList<LockUnifyFinanceBean.ListBean> data;
        private Context context;

        public Adapter(Context context, ArrayList<LockUnifyFinanceBean.ListBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are just positions, so they change whenever the list is cleared and reloaded.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A view is inflated and its holder tagged only when none is recycled; every call then
            // rebinds all four fields from the bean.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_lock_unify_finance_item, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_note = (TextView)view.findViewById(R.id.tv_note);
                holder.tv_nickname = (TextView)view.findViewById(R.id.tv_nickname);
                holder.tv_money = (TextView)view.findViewById(R.id.tv_money);
                view.setTag(holder);
            }
            holder = (ViewHolder) view.getTag();
            final LockUnifyFinanceBean.ListBean bean = data.get(i);
            // The title is the bean's type in square brackets followed by its title; for example,
            // type A and title B give "[A]B".
            holder.tv_title.setText("["+bean.getType()+"]"+bean.getTitle());
            holder.tv_note.setText(bean.getNote());
            holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1)+bean.getNickname()+"("+bean.getMobile()+")");
            holder.tv_money.setText(getString(R.string.zb_unityuan_1)+bean.getMoney());

            return view;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_money;
            TextView tv_nickname;
            TextView tv_note;
        }


    }
}
