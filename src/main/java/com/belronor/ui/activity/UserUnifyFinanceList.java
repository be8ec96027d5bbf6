/*
 * Shows a paged, keyword-searchable list of unified-payment records for one house in a
 * pull-to-refresh grid, with a running total in the bar above it. initView connects an Adapter to
 * the shared dataList and registers pull listeners. Pull-down, pull-up and the search button each
 * adjust page (and keyword) and then call initData, which builds the request map and hands it to
 * the presenter. onSuccess appends the returned rows, updates the total and ends the refresh
 * animation. page, keyword and dataList are the state every one of these steps reads or changes.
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
import com.belronor.ui.bean.UserUnifyFinanceBean;
import com.belronor.ui.mvp.UserUnifyFinanceListPresenter;
import com.belronor.ui.mvp.UserUnifyFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 统一缴费-流水列表
 */
public class UserUnifyFinanceList extends BaseActivity<UserUnifyFinanceListPresenter> implements UserUnifyFinanceListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * page is 1-based and is moved before each request. pagesize is sent to the server and is also
     * used in onSuccess to detect the last page.
     */
    int page = 1, pagesize = 20;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    Adapter adapter;
    String keyword = "";
    /**
     * This is the same list object the Adapter holds, so rows added or cleared here show in the
     * grid once notifyDataSetChanged runs.
     */
    private ArrayList<UserUnifyFinanceBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.tv_bar)
    TextView tvBar;

    /**
     * Re-read from the launching Intent on every initData call; no request is sent without it.
     */
    private String houseId="";

    @Override
    protected UserUnifyFinanceListPresenter createPresenter() {
        return new UserUnifyFinanceListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The adapter keeps a reference to dataList rather than a copy, so later clear and addAll
        // calls on dataList decide what the grid shows.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // Clearing before the reload makes onSuccess append page 1 to an empty list
                // instead of duplicating rows already shown.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // page advances before the request. If the reply fails, onSuccess steps it back,
                // so the next pull asks for the same page again.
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
                // A new search restarts at page 1 with an empty list, so rows for the old keyword
                // are not mixed with the new results.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // Stored in a field so later pull-up pages keep sending the same filter until the
                // next search.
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
        houseId = getIntent().getStringExtra("houseId");
        // Without a house id the screen closes instead of sending a request.
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            // For example, after two pull-ups from the first page this map carries page=3,
            // pagesize=20, the current keyword and the houseId.
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "userUnifyFinanceList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("houseId", houseId);
            mPresenter.userUnifyFinanceList(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<UserUnifyFinanceBean> results) {
        // Success is the literal "1". Any other result, including null, takes the failure branch,
        // because the comparison is made on the literal.
        if ("1".equals(results.getResult())) {
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + results.getData().getAmount());
            dataList.addAll(results.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page marks the end. With pagesize 20, a page 1 reply of 0 rows leaves
            // dataList empty and shows zb_zanwushuju. A page 2 reply of 7 rows after 20 earlier
            // ones shows zb_meiyougengduole.
            if (results.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes the pull-up increment so the failed page is retried, and never lets page fall
            // below 1. For example, a failure on page 3 sets page to 2, and the next pull-up asks
            // for 3 again.
            if (page > 1) {
                page--;
            }
            showToast(results.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.unify_finance_list;
    }

    /**
     * A non-static inner class, so getView can call the activity's getString for the row labels.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<UserUnifyFinanceBean.ListBean> data;

        public Adapter(Context ctx, ArrayList<UserUnifyFinanceBean.ListBean> objects) {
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
            // The position doubles as the id, so ids are not stable once dataList is cleared and
            // refilled.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder viewHolder;
            // Inflates and looks up child views only when no recycled row is offered. A recycled
            // row already carries its ViewHolder in its tag.
            if (view == null) {
                LayoutInflater vi = LayoutInflater.from(context);
                view = vi.inflate(R.layout.list_user_unify_finance_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_room = view.findViewById(R.id.tv_room);
                viewHolder.tv_note = view.findViewById(R.id.tv_note);
                viewHolder.tv_nickname = view.findViewById(R.id.tv_nickname);
                viewHolder.tv_money = view.findViewById(R.id.tv_money);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            UserUnifyFinanceBean.ListBean bean = data.get(position);
            // The type goes in brackets before the room, so type A and room 101 show as [A]101.
            viewHolder.tv_room.setText("[" + bean.getType() + "]" + bean.getRoom());
            viewHolder.tv_note.setText(bean.getNote());
            // The payer's nickname is followed by the mobile number in parentheses, after the
            // zb_chongzhiren_1 label.
            viewHolder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + bean.getNickname() + "(" + bean.getMobile() + ")");
            viewHolder.tv_money.setText(getString(R.string.zb_unityuan_1) + bean.getMoney());
            return view;
        }


        class ViewHolder {
            TextView tv_room;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }

    }
}
