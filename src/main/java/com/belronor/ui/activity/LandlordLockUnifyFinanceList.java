/*
 * Lists unified finance records page by page in a pull-to-refresh grid, with keyword search and a
 * total in the top bar; the keyword can arrive pre-filled from the starting intent. initView
 * applies that keyword and wires the adapter and refresh listener, while back and search clicks
 * reach onClick through the generated binding class. Pull-down, pull-up and search each set page
 * or keyword and call initData, which hands the parameters to the presenter. The presenter calls
 * onSuccess, which appends to dataList, the list the inner Adapter displays, so a new search
 * resets page and clears the list first.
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
import com.belronor.ui.mvp.LandlordLockUnifyFinanceListPresenter;
import com.belronor.ui.mvp.LandlordLockUnifyFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordLockUnifyFinanceList extends BaseActivity<LandlordLockUnifyFinanceListPresenter> implements LandlordLockUnifyFinanceListView, View.OnClickListener {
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
     * 1-based page number; pull-up raises it and a failed load steps it back.
     */
    private int page = 1;
    /**
     * Sent as the page size and compared with each response's item count to detect the last page.
     */
    private int pagesize = 20;
    /**
     * Current search text, taken from the intent or from tvKeyword when search is tapped.
     */
    private String keyword = "";

    @Override
    protected LandlordLockUnifyFinanceListPresenter createPresenter() {
        return new LandlordLockUnifyFinanceListPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A keyword passed by the caller is applied to both the query and the search box, so the
        // first load is already filtered; otherwise keyword stays empty.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }

        rltBack.setVisibility(View.VISIBLE);

        // The adapter shares dataList, so changes to the list appear after notifyDataSetChanged.
        adapter = new Adapter(mContext, dataList);

        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Stop the spinner, then clear the list and reload from page 1 with the current
                // keyword.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Request the next page; onSuccess appends it or rolls page back on failure.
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
                // Reset to page 1 and clear the list before reading the new keyword, so the
                // results of this search replace the previous ones instead of being appended.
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

        // Parameters are strings, so the numbers are concatenated with an empty string before
        // being put in the map.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("do", "landlordLockUnifyFinanceList");
        mHashMap.put("page", page + "");
        mHashMap.put("pagesize", pagesize + "");
        mHashMap.put("keyword", keyword);

        mPresenter.landlordLockUnifyFinanceList(mHashMap);

    }

    @Override
    public void onSuccess(BaseModel<LockUnifyFinanceBean> model) {

        // Only a result of "1" is a success; otherwise the list is left as it is and the server
        // message is shown.
        if ("1".equals(model.getResult())) {
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + model.getData().getAmount());
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page marks the end. With exactly 20 records, page 1 returns 20 and shows no
            // toast; pull-up then gets 0, dataList is not empty, so zb_meiyougengduole shows.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }

            }

        } else {
            pullone.onRefreshComplete();
            // Roll back the pull-up increment so the same page is requested again; page stays at
            // least 1.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.unify_finance_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }


    private Adapter adapter;
    /**
     * Rows shown by the grid, appended to on success and cleared on refresh or search.
     */
    private ArrayList<LockUnifyFinanceBean.ListBean> dataList = new ArrayList<>();

    /**
     * Adapter over the shared list; each row shows type and title, a note, the nickname with
     * mobile, and the money value.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockUnifyFinanceBean.ListBean> data;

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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Inflate only when there is no recycled row; the holder kept in the tag saves the
            // findViewById calls on reuse.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_lock_unify_finance_item, null);

                holder = new ViewHolder();
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_note = (TextView) view.findViewById(R.id.tv_note);
                holder.tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
                holder.tv_money = (TextView) view.findViewById(R.id.tv_money);

                view.setTag(holder);
            }
            holder = (ViewHolder) view.getTag();
            LockUnifyFinanceBean.ListBean listBean = data.get(i);

            holder.tv_title.setText("[" + listBean.getType() + "]" + listBean.getTitle());
            holder.tv_note.setText(listBean.getNote());
            holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + listBean.getNickname() + "(" + listBean.getMobile() + ")");
            // The amount here comes from getMoney, prefixed by R.string.zb_unityuan_1.
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + listBean.getMoney());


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
