/*
 * Shows a searchable, paged grid of records, each with a room, address, name and phone, plus a
 * total from the server in the bar above. Every load goes through initData, which builds a request
 * from the shared page, pagesize and keyword fields and passes it to the presenter. A reply is
 * handled in onSuccess, which appends the returned rows to dataList; the inner Adapter reads that
 * same list directly. Pull-down and search both reset page to 1 and clear the list before loading,
 * while pull-up advances page and appends. Tapping a row opens LandlordLockDetail for its houseId,
 * and the row's call button opens the dialer.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.belronor.ui.bean.LockStatementRzyhBean;
import com.belronor.ui.mvp.LandlordLockStatementRzyhListPresenter;
import com.belronor.ui.mvp.LandlordLockStatementRzyhListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordLockStatementRzyhList extends BaseActivity<LandlordLockStatementRzyhListPresenter> implements LandlordLockStatementRzyhListView, View.OnClickListener {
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
    private Adapter adapter;
    /**
     * 1-based page number sent with every request. Pull-up increments it, and a failed reply steps
     * it back, but never below 1.
     */
    private int page = 1;
    /**
     * Rows asked for per page. A reply with fewer rows than this is treated as the last page.
     */
    private int pagesize = 20;
    private String keyword = "";
    /**
     * The Adapter is given this same list object, so the grid shows whatever is added or cleared
     * here once notifyDataSetChanged runs.
     */
    private ArrayList<LockStatementRzyhBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordLockStatementRzyhListPresenter createPresenter() {
        return new LandlordLockStatementRzyhListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is ended at once; the rows are then emptied and reloaded
                // from page 1.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Asks for the next page. On success onSuccess appends it; on any other result the
                // page step is undone.
                page++;
                initData();
            }
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

    /**
     * Bound to back and search by the annotation. Search starts a fresh query: it resets to page
     * 1, clears the shown rows, takes the keyword as typed (an empty field sends an empty keyword)
     * and loads.
     */
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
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

    @Override
    protected void initData() {
        // Built fresh on each call from the current page, pagesize and keyword fields, so callers
        // must set those before calling.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordLockStatementRzyhList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordLockStatementRzyhList(map);
    }

    @Override
    public void onSuccess(BaseModel<LockStatementRzyhBean> data) {

        // Success is signalled only by a result of exactly "1". Any other value ends the refresh,
        // undoes a pull-up page step and shows the server's message, leaving the rows already
        // loaded in place.
        if ("1".equals(data.getResult())) {
            // The bar text is one string resource, then the amount from the reply, then a second
            // string resource.
            tvBar.setText(getString(R.string.zb_gongji_1) + data.getData().getAmount() + getString(R.string.zb_unitge));
            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page ends paging. With 45 rows in total, the pages return 20, 20 and 5 rows,
            // so the third reply shows a toast. An empty list overall gets the first message; a
            // non-empty list gets the second.
            if (data.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            if (page > 1) {
                page--;
            }
            showToast(data.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_statement_rzyh_list;
    }

    /**
     * Builds one grid row per entry of the activity's dataList, which it holds by reference, and
     * reuses recycled row views.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<LockStatementRzyhBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockStatementRzyhBean.ListBean> data) {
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
            // The position is used as the id.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Only a newly inflated row looks up its child views. The holder is stored as the
            // view's tag, so recycled rows skip the lookups.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_lock_statement_rzyh_item, null);
                holder = new ViewHolder();
                holder.tv_room = view.findViewById(R.id.tv_room);
                holder.tv_address = view.findViewById(R.id.tv_address);
                holder.tv_realname = view.findViewById(R.id.tv_realname);
                holder.tv_mobile = view.findViewById(R.id.tv_mobile);
                holder.tv_call = view.findViewById(R.id.tv_call);
                view.setTag(holder);
            }
            holder = (ViewHolder) view.getTag();
            final LockStatementRzyhBean.ListBean bean = data.get(i);
            holder.tv_room.setText(bean.getRoom());
            // The address is the first three entries of the city list followed by the street
            // address, joined with no separator.
            holder.tv_address.setText(bean.getCity().get(0) + bean.getCity().get(1) + bean.getCity().get(2) + bean.getAddress());
            holder.tv_realname.setText(bean.getRealname());
            holder.tv_mobile.setText(bean.getMobile());
            // Both listeners are set again on every bind, so a recycled row acts on the bean it
            // now shows, not the one it was first created for.
            holder.tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + bean.getMobile());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordLockDetail.class);
                    // The detail screen receives the row's houseId under the "houseId" key.
                    intent.putExtra("houseId", bean.getHouseId());
                    startActivity(intent);
                }
            });
            return view;
        }

        class ViewHolder {
            TextView tv_room;
            TextView tv_address;
            TextView tv_realname;
            TextView tv_mobile;
            TextView tv_call;
        }
    }

    /**
     * Shared by both row click listeners; each one replaces it before starting an activity.
     */
    Intent intent = null;
}
