/*
 * Lists a landlord's gas meter history records for guests page by page in a pull-to-refresh grid,
 * filtered by an optional keyword. The pull listener set in initView and the search branch of
 * onClick reset or advance page and then call initData, which sends page, pagesize and keyword to
 * the presenter. onSuccess appends each returned page to dataList, the list the inner Adapter
 * reads, and notifies the adapter. On a result other than "1" it steps page back so the failed
 * page is asked for again. Clicks reach onClick through the generated binding class, which
 * attaches listeners to the back and search views.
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
import com.belronor.ui.bean.GasmeterHistoryGuestBean;
import com.belronor.ui.mvp.LandlordGasmeterHistoryGuestListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterHistoryGuestListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class landlordGasmeterHistoryGuestList extends BaseActivity<LandlordGasmeterHistoryGuestListPresenter> implements LandlordGasmeterHistoryGuestListView, View.OnClickListener {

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
     * Starts at 1. Pull-down and search reset it to 1, and pull-up increments it before each
     * request.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Updated only by the search button, so later pulls keep filtering by the last searched text.
     */
    private String keyword = "";

    private Adapter adapter;
    /**
     * The adapter holds this same list, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the grid.
     */
    private ArrayList<GasmeterHistoryGuestBean> dataList = new ArrayList<>();

    @Override
    protected LandlordGasmeterHistoryGuestListPresenter createPresenter() {
        return new LandlordGasmeterHistoryGuestListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // The adapter is created before the listener is set, because pull and search handlers call
        // notifyDataSetChanged on it.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // Emptying the list before setting page to 1 keeps the fresh first page from being
                // appended after stale rows.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // onSuccess undoes this increment if the request fails.
                page++;
                initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View view) {
        // Any id other than back or search falls through and does nothing.
        int id = view.getId();
        if (id != R.id.rlt_back) {
            if (id == R.id.tv_search) {
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Builds the request from the current page and keyword fields, so those must be set before
        // this call.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordGasmeterHistoryGuestList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordGasmeterHistoryGuestList(map);
    }

    @Override
    public void onSuccess(BaseModel<List<GasmeterHistoryGuestBean>> model) {
        if ("1".equals(model.getResult())) {
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page means there is nothing more to load. With pagesize 20, an empty first
            // page shows zb_zanwushuju, while a second page of 5 rows, making 25 in total, shows
            // zb_meiyougengduole.
            if (model.getData().size() < pagesize) {
                if (dataList.isEmpty() == true) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // On any result other than "1", the server message is shown, the list is kept and the
            // page that did not load is requested again next time.
            pullone.onRefreshComplete();
            // page never drops below 1. A failed page 4 becomes 3, so the next pull-up requests 4
            // again.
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
        private ArrayList<GasmeterHistoryGuestBean> data;

        public Adapter(Context context, ArrayList<GasmeterHistoryGuestBean> data) {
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
            // A recycled row keeps the ViewHolder in its tag, so lookups happen only when a row is
            // first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_history_guest_item, null);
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
            GasmeterHistoryGuestBean item = data.get(position);
            // The village title and the title are concatenated without a separator.
            holder.tv_title.setText(item.getVillageTitle() + item.getTitle());
            holder.tv_realname.setText(item.getRealname());
            holder.tv_mobile.setText(item.getMobile());
            holder.tv_intime.setText(item.getStartTime() + "~" + item.getEndTime());
            // The stere value reuses the tv_use_battery view, with the zb_unitfang suffix.
            holder.tv_use_battery.setText(item.getUseStere() + getString(R.string.zb_unitfang));

            // This holds the pooled stere value. It must parse as a float, and
            // the line is shown only when it is above zero.
            float usePooledStere = Float.parseFloat(item.getUsePooledStere());
            if (usePooledStere > 0) {
                holder.tv_use_pooled_battery.setVisibility(View.VISIBLE);
                holder.tv_use_pooled_battery.setText(getString(R.string.zb_gongtan) + item.getUsePooledStere() + getString(R.string.zb_unitfang));
            } else {
                // recycled rows must not keep a previous item's pooled value
                holder.tv_use_pooled_battery.setVisibility(View.GONE);
            }

            // The refund price takes the zb_unityuan suffix.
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

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_history_guest_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Returns only the keyword field's id for this BaseActivity hook.
        return new int[]{R.id.tv_keyword};
    }
}
