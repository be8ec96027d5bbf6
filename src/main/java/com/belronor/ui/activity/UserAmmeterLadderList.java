/*
 * Shows a paged, searchable grid of monthly tiered electricity billing records for one device,
 * which is named by the launching Intent's "device" extra. initData builds the request parameters
 * from the current page, page size, keyword and device and passes them to the presenter. onSuccess
 * appends the returned rows to dataList, and the inner Adapter reads that same list, so each
 * change is clearing or appending followed by notifyDataSetChanged. Pull-down and search go back
 * to page 1 with an empty list, pull-up asks for the next page, and a failed response steps the
 * page back.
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
import com.belronor.ui.bean.AmmeterLadderBean;
import com.belronor.ui.mvp.UserAmmeterLadderListPresenter;
import com.belronor.ui.mvp.UserAmmeterLadderListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 电表阶梯电价列表
 */
public class UserAmmeterLadderList extends BaseActivity<UserAmmeterLadderListPresenter> implements UserAmmeterLadderListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * page starts at 1 and is sent as-is. pagesize is also the threshold onSuccess uses to decide
     * that the last page has arrived.
     */
    private int page = 1, pagesize = 20;
    /**
     * The keyword is read from the input box only when search is tapped, and it stays in effect
     * for later pages and pull-down refreshes.
     */
    private String keyword = "";
    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned.
     */
    private ArrayList<AmmeterLadderBean.ListBean> dataList = new ArrayList<>();
    private Adapter adapter;
    /**
     * Refilled from the Intent on every initData call.
     */
    private String device = "";

    @Override
    protected UserAmmeterLadderListPresenter createPresenter() {
        return new UserAmmeterLadderListPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

        //设置适配器
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);

        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone); //格式同一设置

        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // Clearing before reloading page 1 stops the first page from being appended a
                // second time after rows that are already shown.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page moves forward before the request, and onSuccess undoes this if the
                // request fails.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Resets paging the same way pull-down does, then captures the typed keyword so
                // later page requests use it.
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
        device = getIntent().getStringExtra("device");
        // Without a device extra the screen closes instead of sending a request.
        if (MyCheck.isNull(device)) {
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The "do" entry names the server operation; the other entries are the paging, filter and
        // device parameters.
        map.put("do", "userAmmeterLadderList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        map.put("device", device);
        mPresenter.userAmmeterLadderList(map);
    }


    @Override
    public void onSuccess(BaseModel<AmmeterLadderBean> result) {
        if ("1".equals(result.getResult())) {
            // Puts back the keyword these results belong to, so the box matches the list even if
            // it was edited without searching.
            tvKeyword.setText(keyword);
            // The title is the total count from the response between two string resources.
            tvBar.setText(getString(R.string.zb_gongji_1) + result.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page marks the end, and the list is checked after appending. With pagesize
            // 20, seven rows on page 1 give the no-more-data toast, while zero rows on page 1
            // leave the list empty and give the no-data toast.
            if (result.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // If a pull-up moves page 3 to 4 and the request fails, page returns to 3, so the next
            // pull-up asks for 4 again. Page 1 stays 1.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(result.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ladder_list;
    }


    public int[] hideSoftByEditViewIds() {
        // The keyword input box is the only id returned.
        return new int[]{R.id.tv_keyword};
    }


    /**
     * Keeps the list it is given without copying it, so it shows whatever dataList holds when
     * notified.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterLadderBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterLadderBean.ListBean> data) {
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
            // The position serves as the id, so ids change when the list is cleared or reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Child views are looked up once per inflated view and cached in the tag. Recycled
            // views reuse that holder.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ladder_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_yuefen = convertView.findViewById(R.id.tv_yuefen);
                holder.tv_yuejiesuanshijian = convertView.findViewById(R.id.tv_yuejiesuanshijian);
                holder.tv_yuejiesuanliang = convertView.findViewById(R.id.tv_yuejiesuanliang);
                holder.tv_yueyongliang = convertView.findViewById(R.id.tv_yueyongliang);
                holder.tv_yueyongjiner = convertView.findViewById(R.id.tv_yueyongjiner);
                holder.tv_jiage = convertView.findViewById(R.id.tv_jiage);
                holder.tv_jieti = convertView.findViewById(R.id.tv_jieti);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            AmmeterLadderBean.ListBean listBean = data.get(position);
            holder.tv_yuefen.setText("月份/" + listBean.getMonth());
            holder.tv_yuejiesuanshijian.setText("月结算时间：" + listBean.getStartTime() + " ~ " + listBean.getEndTime());
            holder.tv_yuejiesuanliang.setText("月结算电量：" + listBean.getStartBattery() + "度 ~ " + listBean.getEndBattery() + "度");
            holder.tv_yueyongliang.setText("月使用电量：" + listBean.getUseBattery() + "度");
            holder.tv_yueyongjiner.setText("月使用金额：￥" + listBean.getUsePrice());
            // Every label is set again for each row, so recycled views never keep text from an
            // earlier row.
            holder.tv_jiage.setText("电价：￥" + listBean.getUnitPrice() + "/度");
            // Tier text always starts from the zero base. A tier's price and stage are appended
            // only when its price parses above zero; for example, prices "0.8" and "0" add only
            // the first tier.
            holder.tv_jieti.setText("阶梯：0.00度");
            if (Float.parseFloat(listBean.getUnitPrice1()) > 0) {
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | ￥" + listBean.getUnitPrice1() + "/度");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + listBean.getStage1() + "度");
            }
            // Checked separately from the first tier, so the second tier can be appended even when
            // the first is not.
            if (Float.parseFloat(listBean.getUnitPrice2()) > 0) {
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | ￥" + listBean.getUnitPrice2() + "/度");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + listBean.getStage2() + "度");
            }
            return convertView;
        }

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
