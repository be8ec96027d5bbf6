/*
 * Shows a paged, keyword-filtered grid of past guests for water meters, each row with place, name,
 * mobile, stay period, tonnage used, an optional pooled tonnage line and a refund amount. Paging
 * follows the lock list: pull-down and search clear dataList and reset page to 1, pull-up raises
 * page, and initData sends a single request through the presenter. onSuccess then appends the
 * result and refreshes the Adapter, which shares dataList. Button clicks arrive through the
 * activity's own onClick, which the view binding attaches to the back and search views.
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
import com.belronor.ui.bean.WatermeterHistoryGuestBean;
import com.belronor.ui.mvp.LandlordWatermeterHistoryGuestListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterHistoryGuestListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener; the binding's debouncing wrappers call onClick for the
 * back and search ids.
 */
public class landlordWatermeterHistoryGuestList extends BaseActivity<LandlordWatermeterHistoryGuestListPresenter> implements LandlordWatermeterHistoryGuestListView, View.OnClickListener {


    /**
     * One-based page sent with each request. It is raised on pull-up, reset to 1 by pull-down and
     * search, and lowered after a failed result when above 1.
     */
    private int page = 1;
    private int pagesize = 20;

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    private Adapter adapter;

    private ArrayList<WatermeterHistoryGuestBean> dataList = new ArrayList<>();
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Updated only when search is tapped, so later pull-down and pull-up requests reuse the last
     * searched text.
     */
    private String keyword = "";

    @Override
    protected LandlordWatermeterHistoryGuestListPresenter createPresenter() {
        return new LandlordWatermeterHistoryGuestListPresenter(this);
    }

    @Override
    protected void initView() {
        // No listeners are set here, because the binding already attached the debounced onClick to
        // both buttons.
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        // 下拉刷新 上拉加载更多
        MyPullToRefresh.init(pullone);
        // 设置刷新监听
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The list is cleared before page 1 is reloaded, since onSuccess only appends
                // rows.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Raised before the request, and lowered again by onSuccess if the server reports
                // a failure.
                page++;
                initData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_history_guest_list;
    }

    @Override
    protected void initData() {
        // Sends page and pagesize as strings together with the current keyword, for example page
        // "1", pagesize "20" and keyword "".
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordWatermeterHistoryGuestList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordWatermeterHistoryGuestList(map);
    }

    @Override
    public void onSuccess(BaseModel<List<WatermeterHistoryGuestBean>> model) {
        if ("1".equals(model.getResult())) {
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Fewer than 20 rows marks the end of the data: with an empty list one toast appears,
            // and with rows already shown the other one does.
            if (model.getData().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // A failed page 4 sets page back to 3, so the next pull-up asks for page 4 again; page
            // 1 stays unchanged.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterHistoryGuestBean> data;

        public Adapter(Context context, ArrayList<WatermeterHistoryGuestBean> data) {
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
                // A row is inflated only when no recycled view is offered, and its seven text
                // views are stored in the holder tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_history_guest_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_realname = convertView.findViewById(R.id.tv_realname);
                holder.tv_mobile = convertView.findViewById(R.id.tv_mobile);
                holder.tv_intime = convertView.findViewById(R.id.tv_intime);
                holder.tv_use_battery = convertView.findViewById(R.id.tv_use_battery);
                holder.tv_use_pooled_battery = convertView.findViewById(R.id.tv_use_pooled_battery);
                holder.tv_refund_price = convertView.findViewById(R.id.tv_refund_price);


                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            WatermeterHistoryGuestBean p = data.get(position);

            // Place and title are joined with no separator between them.
            holder.tv_title.setText(p.getVillageTitle() + p.getTitle());
            holder.tv_realname.setText(p.getRealname());
            holder.tv_mobile.setText(p.getMobile());
            holder.tv_intime.setText(p.getStartTime() + "~" + p.getEndTime());

            // The tonnage string is shown as it is, followed by a unit string.
            holder.tv_use_battery.setText(p.getUseTonnage() + getString(R.string.zb_unitdun));

            // getUsePooledTonnage must parse as a float, or NumberFormatException is thrown while
            // the row is drawn. The pooled line is made visible only for values above 0, for
            // example "1.5". A value of "0" hides it.
            if (Float.parseFloat(p.getUsePooledTonnage()) > 0) {
                holder.tv_use_pooled_battery.setVisibility(View.VISIBLE);
                // Visibility is set on both branches because recycled rows may still show the
                // pooled line from an earlier item.
                holder.tv_use_pooled_battery.setText(getString(R.string.zb_gongtan) + p.getUsePooledTonnage() + getString(R.string.zb_unitdun));
            } else {
                holder.tv_use_pooled_battery.setVisibility(View.GONE);
            }

            // The refund amount is shown as it is, followed by a unit string.
            holder.tv_refund_price.setText(p.getRefundPrice() + getString(R.string.zb_unityuan));


            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_realname;
            TextView tv_mobile;
            TextView tv_use_battery;
            TextView tv_use_pooled_battery;
            TextView tv_refund_price;
            TextView tv_intime;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Listener for the back button, which closes the activity, and the search button, which starts
     * a new first-page query with the box's text.
     */
    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
}
