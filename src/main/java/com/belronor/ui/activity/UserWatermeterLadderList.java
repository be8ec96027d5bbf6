/*
 * Shows a paged list of monthly tiered water-usage records for one meter device in a
 * pull-to-refresh grid, with the record count shown in the bar above it. Pull-down, pull-up and
 * the search button each set page (and for search, keyword) before calling initData. initData
 * reads the device id from the Intent and asks the presenter for that page. onSuccess appends the
 * rows to dataList, which the Adapter reads directly, and writes the current keyword back into the
 * search box. Each row lists the base water price and then one extra price and step per tier whose
 * price is above zero.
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
import com.belronor.ui.bean.WatermeterLadderBean;
import com.belronor.ui.mvp.UserWatermeterLadderListPresenter;
import com.belronor.ui.mvp.UserWatermeterLadderListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 水表-阶梯
 */
public class UserWatermeterLadderList extends BaseActivity<UserWatermeterLadderListPresenter> implements UserWatermeterLadderListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * page is 1-based and set before every request. pagesize is sent to the server and also
     * compared with each reply to detect the final page.
     */
    int page = 1, pagesize = 20;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    Adapter adapter;
    String keyword = "";
    /**
     * The Adapter holds this same list, so the grid reflects whatever is added or cleared here
     * after the adapter is notified.
     */
    private ArrayList<WatermeterLadderBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.tv_bar)
    TextView tvBar;

    /**
     * Taken from the Intent on each initData call. Without it the activity finishes.
     */
    private String device="";

    @Override
    protected UserWatermeterLadderListPresenter createPresenter() {
        return new UserWatermeterLadderListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The adapter gets the dataList reference itself, so later list changes reach the grid.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // Clearing before the reload keeps the page 1 reply from being appended after rows
                // already on screen.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Advanced before the request. onSuccess moves it back if the reply fails, so the
                // next pull retries the same page.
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
                // A search restarts at the first page with an empty list so that rows for
                // different keywords do not mix.
                page = 1;
                dataList.clear();
                // Saved in a field so later pages keep the filter, and onSuccess writes it back
                // into the box.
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
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            // For example, the second pull-up sends page=3, pagesize=20, the saved keyword and the
            // device id under the userWatermeterLadderList action.
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "userWatermeterLadderList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("device", device);
            mPresenter.userWatermeterLadderList(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterLadderBean> results) {
        if ("1".equals(results.getResult())) {
            // Resets the box to the keyword the results belong to, which discards any edit typed
            // since the last search.
            tvKeyword.setText(keyword);
            // Unlike the two finance lists, the amount comes before zb_unittiao and no currency
            // string is used.
            tvBar.setText(getString(R.string.zb_gongji_1) + results.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(results.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A reply shorter than pagesize ends paging. zb_zanwushuju is shown when nothing has
            // loaded at all; otherwise zb_meiyougengduole is shown.
            if (results.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Undoes the pull-up increment, never going below 1, so a failed page 4 is asked for
            // again on the next pull.
            if (page > 1) {
                page -= 1;
            }
            pullone.onRefreshComplete();
            showToast(results.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ladder_list;
    }

    /**
     * An inner class of the activity that renders one ladder record per grid cell from the shared
     * list.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterLadderBean.ListBean> data;

        public Adapter(Context ctx, ArrayList<WatermeterLadderBean.ListBean> objects) {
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
            // The position serves as the id, so ids change whenever the list is rebuilt.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder viewHolder;
            // New rows are inflated and their seven TextViews cached in a ViewHolder. Recycled
            // rows reuse the holder kept in their tag.
            if (view == null) {
                LayoutInflater vi = LayoutInflater.from(context);
                view = vi.inflate(R.layout.ladder_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_yuefen = view.findViewById(R.id.tv_yuefen);
                viewHolder.tv_yuejiesuanshijian = view.findViewById(R.id.tv_yuejiesuanshijian);
                viewHolder.tv_yuejiesuanliang = view.findViewById(R.id.tv_yuejiesuanliang);
                viewHolder.tv_yueyongliang = view.findViewById(R.id.tv_yueyongliang);
                viewHolder.tv_yueyongjiner = view.findViewById(R.id.tv_yueyongjiner);
                viewHolder.tv_jiage = view.findViewById(R.id.tv_jiage);
                viewHolder.tv_jieti = view.findViewById(R.id.tv_jieti);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            WatermeterLadderBean.ListBean bean = data.get(position);
            viewHolder.tv_yuefen.setText("月份/" + bean.getMonth());
            // The settlement period is shown as the start and end time joined by a tilde.
            viewHolder.tv_yuejiesuanshijian.setText("月结算时间：" + bean.getStartTime() + " ~ " + bean.getEndTime());
            // Meter readings at the start and end of the month are shown with the same unit
            // suffix.
            viewHolder.tv_yuejiesuanliang.setText("月结算水量：" + bean.getStartTonnage() + "吨 ~ " + bean.getEndTonnage() + "吨");
            viewHolder.tv_yueyongliang.setText("月使用水量：" + bean.getUseTonnage() + "吨");
            viewHolder.tv_yueyongjiner.setText("月使用金额：￥" + bean.getUsePrice());
            viewHolder.tv_jiage.setText("水价：￥" + bean.getUnitPrice() + "/吨");
            // The step line always starts from a zero-ton first step, and each active tier below
            // appends its own step.
            viewHolder.tv_jieti.setText("阶梯：0.00吨");
            // Tier prices arrive as strings and are parsed here. A tier is appended only when its
            // price is above zero. For example, base 3.5, unitPrice1 4.2 with stage1 10, and
            // unitPrice2 0 give "水价：￥3.5/吨 | ￥4.2/吨" and "阶梯：0.00吨 | 10吨".
            if (Float.parseFloat(bean.getUnitPrice1())>0) {
                viewHolder.tv_jiage.setText(viewHolder.tv_jiage.getText()+" | ￥" + bean.getUnitPrice1() + "/吨");
                viewHolder.tv_jieti.setText(viewHolder.tv_jieti.getText()+" | " + bean.getStage1() + "吨");
            }
            // Checked separately from the first tier, so a second tier with a positive price is
            // appended even when the first tier's price is zero.
            if (Float.parseFloat(bean.getUnitPrice2())>0) {
                viewHolder.tv_jiage.setText(viewHolder.tv_jiage.getText()+" | ￥" + bean.getUnitPrice2() + "/吨");
                viewHolder.tv_jieti.setText(viewHolder.tv_jieti.getText()+" | " + bean.getStage2() + "吨");
            }
            return view;
        }


        /**
         * Caches the seven label views of one row so that recycled rows skip the findViewById
         * lookups.
         */
        class ViewHolder {
            TextView tv_yuefen;
            TextView tv_yuejiesuanshijian;
            TextView tv_yuejiesuanliang;
            TextView tv_yueyongliang;
            TextView tv_yueyongjiner;
            TextView tv_jiage;
            TextView tv_jieti;
        }

    }
}
