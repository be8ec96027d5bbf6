/*
 * Shows a paged, keyword-filtered grid of past guests, each row with room, name, mobile, a
 * start~end stay and a refund amount followed by a unit string. Pull-down, pull-up and the search
 * button all change the shared page, dataList and keyword fields and then call initData, which
 * asks the presenter for one page. The presenter answers through onSuccess, which appends rows to
 * dataList and refreshes the Adapter, which holds that same list. Nothing here clears the list
 * when a page arrives, so every path that starts over must clear dataList and set page to 1 before
 * calling initData.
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockHistoryGuestBean;
import com.belronor.ui.mvp.LandlordLockHistoryGuestListPresenter;
import com.belronor.ui.mvp.LandlordLockHistoryGuestListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class landlordLockHistoryGuestList extends BaseActivity<LandlordLockHistoryGuestListPresenter> implements LandlordLockHistoryGuestListView {


    /**
     * One-based page number sent with each request: pull-up raises it, pull-down and search reset
     * it to 1, and a failed result steps it back.
     */
    private int page = 1;
    /**
     * Used both as the requested page size and as the end-of-data threshold in onSuccess, so the
     * two must stay equal.
     */
    private int pagesize = 20;

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    private Adapter adapter;

    /**
     * The Adapter keeps this exact list object, so clearing or appending here changes what the
     * grid shows once notifyDataSetChanged is called.
     */
    private ArrayList<LockHistoryGuestBean> dataList = new ArrayList<>();
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Changed only by the search button, so pull-down and pull-up reuse the last searched text
     * even if the box was edited since.
     */
    private String keyword = "";

    @Override
    protected LandlordLockHistoryGuestListPresenter createPresenter() {
        return new LandlordLockHistoryGuestListPresenter(this);
    }

    /**
     * Uses the bound views right away, so the view binding must have filled them before this runs.
     */
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        // 下拉刷新 上拉加载更多
        MyPullToRefresh.init(pullone);
        // 设置刷新监听
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The indicator is closed at once, and the list is cleared so that page 1 replaces
                // the old rows instead of being added after them.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is raised before the request, so a failed load must lower it again,
                // which onSuccess does.
                page++;
                initData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_history_guest_list;
    }

    @Override
    protected void initData() {
        // Every request sends the action name, page, pagesize and keyword as strings, for example
        // page "2", pagesize "20" and keyword "".
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordLockHistoryGuestList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordLockHistoryGuestList(map);
    }

    @Override
    public void onSuccess(BaseModel<List<LockHistoryGuestBean>> model) {
        if ("1".equals(model.getResult())) {
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page means the end has been reached: 0 rows on page 1 leaves the list empty
            // and shows one toast, while 7 rows on page 2 show the other.
            if (model.getData().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes the pull-up increment, so a failure while on page 3 sets page to 2 and the
            // next pull-up asks for page 3 again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    /**
     * Adapter over the activity's dataList; its position is used as the item id, so ids change
     * whenever the list is cleared.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockHistoryGuestBean> data;

        public Adapter(Context context, ArrayList<LockHistoryGuestBean> data) {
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
            ViewHolder holder;
            if (convertView == null) {
                // A new row is inflated only when no recycled view is offered, and its holder is
                // stored as the tag for later reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_history_guest_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_realname = convertView.findViewById(R.id.tv_realname);
                holder.tv_mobile = convertView.findViewById(R.id.tv_mobile);
                holder.tv_intime = convertView.findViewById(R.id.tv_intime);
                holder.tv_refund_price = convertView.findViewById(R.id.tv_refund_price);


                convertView.setTag(holder);
            }
            // Read back from the tag for both fresh and recycled views, so each setText below
            // overwrites whatever an earlier row left.
            holder = (ViewHolder) convertView.getTag();
            LockHistoryGuestBean p = data.get(position);

            holder.tv_title.setText(p.getRoom());
            holder.tv_realname.setText(p.getRealname());
            holder.tv_mobile.setText(p.getMobile());
            // Joins the two times with a tilde, for example a start of 10:00 and an end of 12:00
            // become "10:00~12:00".
            holder.tv_intime.setText(p.getStartTime() + "~" + p.getEndTime());
            holder.tv_refund_price.setText(p.getRefundPrice() + getString(R.string.zb_unityuan));


            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_realname;
            TextView tv_mobile;
            TextView tv_refund_price;
            TextView tv_intime;
        }
    }

    /**
     * Gives BaseActivity the keyword box as the only id in the array it asks for here.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    /**
     * One class serves both buttons and tells them apart by view id. A new instance is made for
     * each button in initView.
     */
    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                // Resets to page 1 and empties the grid before reading the keyword, so a new
                // search never mixes with rows from the previous query.
                case R.id.tv_search:
                    page = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }
}
