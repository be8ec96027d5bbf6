/*
 * Shows the user's expense records in a pull-to-refresh grid, page by page, with an optional
 * keyword search. The fields page, pagesize and keyword make up each request: initData sends them
 * to the presenter's userExpendList. onSuccess appends the reply to dataList, which the adapter
 * shares, while showError and refused replies step page back. The first load waits until the
 * fragment becomes visible, through hand. Search and pull-down restart at page 1, and pull-up asks
 * for the next page.
 */
package com.belronor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseFragment;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.activity.UserCardnoFinanceList;
import com.belronor.ui.bean.UserMessageBean;
import com.belronor.ui.mvp.UserMessageListPresenter;
import com.belronor.ui.mvp.UserMessageListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageFragment extends BaseFragment<UserMessageListPresenter> implements UserMessageListView {

    private static final String TAG = "MessageFragment";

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
     * Pages count from 1. Pull-up increments before requesting, and a failed or refused request
     * steps it back, never below 1.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Sent with every request. Only the search button changes it, so later pulls keep the last
     * searched keyword.
     */
    private String keyword = "";

    /**
     * The same list instance the adapter reads. Pages are appended to it, and only search and
     * pull-down clear it.
     */
    private ArrayList<UserMessageBean.ListBean> dataList = new ArrayList<>();
    private Adapter adapter;
    private boolean isFirst = true;

    Intent intent = null;

    // 懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            hand.sendEmptyMessageDelayed(1, 100);
        }
    }

    /**
     * Unlike the landlord screen, this handler clears isFirst before calling initData; only
     * message 1 counts, and only the first time.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFirst) {
                if (msg.what == 1) {
                    isFirst = false;
                    initData();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.user_message_list;
    }

    @Override
    protected UserMessageListPresenter createPresenter() {
        return new UserMessageListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_search:
                    // Search reads the keyword fresh, drops earlier results and restarts at page
                    // 1. The empty view is set again so nodata shows if the new result is empty.
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    page = 1;
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }

    @Override
    protected void initView() {

        tvSearch.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed immediately rather than when the reply arrives.
                // The list is then emptied and page 1 is reloaded.
                pullone.onRefreshComplete();
                dataList.clear();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // For example, once page 2 is shown, page becomes 3 and that page is requested;
                // its rows are appended below the existing ones.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Page and pagesize are sent as strings along with the keyword; the reply arrives in
        // onSuccess or showError.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "userExpendList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);

        mPresenter.userExpendList(map);
    }

    @Override
    public void onSuccess(BaseModel<UserMessageBean> body) {

        if ("1".equals(body.getResult())) {
            // The bar shows the total amount from the reply, wrapped between two string resources.
            tvBar.setText(getString(R.string.zb_gongji_1) + body.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(body.getData().getList());
            adapter.notifyDataSetChanged();

            pullone.onRefreshComplete();

            // A page shorter than pagesize is treated as the last. With pagesize 20, a page 3
            // returning 7 rows gives the "no more" toast because dataList is not empty; a page 1
            // returning 0 rows leaves dataList empty and gives the "no data" toast.
            if (body.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // A rejected page is not counted, so the next pull-up asks for it again.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(body.getMsg());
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
        super.showError(msg);
    }

    /**
     * Reads from the ArrayList passed to the constructor, which here is dataList itself, so
     * changes to the fragment's list appear after notifyDataSetChanged.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<UserMessageBean.ListBean> data;

        public Adapter(Context context, ArrayList<UserMessageBean.ListBean> data) {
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
            // The position serves as the id, so ids shift whenever the list is cleared or
            // reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A row is inflated only when no recycled view is passed in. The ViewHolder kept in
            // the tag spares repeated findViewById calls when a view is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_message_item, null);
                ViewHolder vHolder = new ViewHolder();

                vHolder.tv_note = convertView.findViewById(R.id.tv_note);
                vHolder.tv_cardpay = convertView.findViewById(R.id.tv_cardpay);
                vHolder.tv_regdate = convertView.findViewById(R.id.tv_regdate);
                vHolder.tv_money = convertView.findViewById(R.id.tv_money);

                convertView.setTag(vHolder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();

            final UserMessageBean.ListBean item = data.get(position);

            holder.tv_note.setText(item.getNote());
            holder.tv_regdate.setText(item.getRegdate());
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + item.getMoney());
            // Only rows whose note equals this fixed text show the extra link, which opens
            // UserCardnoFinanceList.
            if ("流量卡续费".equals(item.getNote())) {
                holder.tv_cardpay.setVisibility(View.VISIBLE);
                holder.tv_cardpay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the fragment's shared intent field.
                        intent = new Intent(mContext, UserCardnoFinanceList.class);
                        startActivity(intent);
                    }
                });
            } else {
                // Must hide explicitly because a recycled view may still carry the visible link
                // from an earlier row.
                holder.tv_cardpay.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_note;
            TextView tv_cardpay;
            TextView tv_regdate;
            TextView tv_money;

        }
    }

}
