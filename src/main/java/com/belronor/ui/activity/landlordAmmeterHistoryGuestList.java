/*
 * Lists a landlord's ammeter history records for guests in a pull-to-refresh grid, loaded page by
 * page with an optional keyword. initView wires the back and search buttons and the pull listener.
 * Each pull or search resets or advances page and then calls initData, which sends page, pagesize
 * and keyword to the presenter. onSuccess appends a returned page to dataList, the same list the
 * inner Adapter renders, so every change to it is followed by notifyDataSetChanged. On a result
 * other than "1" it steps page back so that the failed page is retried.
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
import com.belronor.ui.bean.AmmeterHistoryGuestBean;
import com.belronor.ui.mvp.LandlordAmmeterHistoryGuestListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterHistoryGuestListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class landlordAmmeterHistoryGuestList extends BaseActivity<LandlordAmmeterHistoryGuestListPresenter> implements LandlordAmmeterHistoryGuestListView {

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
    /**
     * Current page number, starting at 1. Pull-down and search set it back to 1, and pull-up
     * increments it before the request.
     */
    private int page = 1;
    /**
     * Rows requested per page. onSuccess also compares the returned count against it to tell when
     * the last page was reached.
     */
    private int pagesize = 20;
    /**
     * Sent with every request. It changes only when the search button is pressed, so later pulls
     * keep the last searched text.
     */
    private String keyword = "";

    private Adapter adapter;
    /**
     * Shared with the adapter by reference, so the activity's add and clear calls change what the
     * grid shows once notifyDataSetChanged runs.
     */
    private ArrayList<AmmeterHistoryGuestBean> dataList = new ArrayList<>();

    @Override
    protected LandlordAmmeterHistoryGuestListPresenter createPresenter() {
        return new LandlordAmmeterHistoryGuestListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());

        // The adapter must exist before the refresh listener or search can fire, since both call
        // notifyDataSetChanged on it.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // Clearing the list and resetting page to 1 makes the reload start from the first
                // page instead of appending to the old rows.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Moves to the next page; onSuccess steps it back if the request fails.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the current page and keyword fields, so callers must update those before calling
        // this.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterHistoryGuestList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordAmmeterHistoryGuestList(map);
    }

    @Override
    public void onSuccess(BaseModel<List<AmmeterHistoryGuestBean>> model) {
        if ("1".equals(model.getResult())) {
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize ends the list. With pagesize 20, a first page with 0
            // rows leaves dataList empty and shows zb_zanwushuju. A third page with 7 rows leaves
            // 47 rows and shows zb_meiyougengduole. A final page of exactly 20 shows nothing until
            // the next pull returns fewer.
            if (model.getData().size() < pagesize) {
                if (dataList.isEmpty() == true) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // For any result other than "1", the server message is shown, the list stays as it was
            // and a page that failed to load is asked for again on the next pull.
            pullone.onRefreshComplete();
            // The guard keeps page at 1 or above. For example, a failed page 3 goes back to 2, so
            // the next pull-up asks for 3 again.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    /**
     * item 列表
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterHistoryGuestBean> data;

        public Adapter(Context context, ArrayList<AmmeterHistoryGuestBean> data) {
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

        /**
         * Reuses convertView when one is given. A new row is inflated once and its TextViews are
         * cached in a ViewHolder tag, so later binds skip findViewById.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_history_guest_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);
                viewHolder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                viewHolder.tv_intime = (TextView) convertView.findViewById(R.id.tv_intime);
                viewHolder.tv_use_battery = (TextView) convertView.findViewById(R.id.tv_use_battery);
                viewHolder.tv_use_pooled_battery = (TextView) convertView.findViewById(R.id.tv_use_pooled_battery);
                viewHolder.tv_refund_price = (TextView) convertView.findViewById(R.id.tv_refund_price);
                convertView.setTag(viewHolder);
            }
            final ViewHolder holder = (ViewHolder) convertView.getTag();
            AmmeterHistoryGuestBean item = data.get(position);
            // The village title and the title are joined with no separator.
            holder.tv_title.setText(item.getVillageTitle() + item.getTitle());
            holder.tv_realname.setText(item.getRealname());
            holder.tv_mobile.setText(item.getMobile());
            holder.tv_intime.setText(item.getStartTime() + "~" + item.getEndTime());
            holder.tv_use_battery.setText(item.getUseBattery() + getString(R.string.zb_unitdu));

            // The pooled value must be a numeric string, since Float.parseFloat throws on anything
            // else. The line shows only when the value is above zero.
            float usePooledBattery = Float.parseFloat(item.getUsePooledBattery());
            if (usePooledBattery > 0) {
                holder.tv_use_pooled_battery.setVisibility(View.VISIBLE);
                holder.tv_use_pooled_battery.setText(getString(R.string.zb_gongtan) + item.getUsePooledBattery() + getString(R.string.zb_unitdu));
            } else {
                // recycled rows must not keep a previous item's pooled value
                holder.tv_use_pooled_battery.setVisibility(View.GONE);
            }

            // The refund price takes the zb_unityuan suffix, while the usage lines above take
            // zb_unitdu.
            holder.tv_refund_price.setText(item.getRefundPrice() + getString(R.string.zb_unityuan));
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_realname;
            TextView tv_mobile;
            TextView tv_intime;
            TextView tv_use_battery;
            TextView tv_use_pooled_battery;
            TextView tv_refund_price;
        }
    }

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // One listener class serves both buttons and picks the action by view id.
            switch (view.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;

                case R.id.tv_search:
                    // Search starts again from page 1 with an empty list and reads the keyword
                    // text at click time.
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

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_history_guest_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Returns only the keyword EditText's id for this BaseActivity hook.
        return new int[]{R.id.tv_keyword};
    }
}
