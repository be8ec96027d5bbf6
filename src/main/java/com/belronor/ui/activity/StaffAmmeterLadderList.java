/*
 * Shows a paged, searchable grid of monthly meter billing records, loaded through the presenter.
 * initView takes an optional starting keyword from the intent, binds the adapter to the shared
 * dataList and sets the pull-down and pull-up listeners. Search clicks and pull-down reset page to
 * 1 and clear the list before initData sends page, pagesize and keyword. onSuccess appends each
 * returned page to dataList, which the Adapter reads directly, and steps page back on a failed
 * result. The Adapter renders each record as a grid cell and adds extra price and stage entries
 * only for tiers with a positive price.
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
import com.belronor.ui.bean.AmmeterLadderBean;
import com.belronor.ui.mvp.StaffAmmeterLadderListPresenter;
import com.belronor.ui.mvp.StaffAmmeterLadderListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffAmmeterLadderList extends BaseActivity<StaffAmmeterLadderListPresenter> implements StaffAmmeterLadderListView,
        View.OnClickListener {

    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.nodata)
    RelativeLayout nodata;


    /**
     * Page numbers start at 1. Pull-up increments this, pull-down and search reset it to 1, and a
     * failed result in onSuccess decrements it, so a failed pull-up retries the same page.
     */
    private int page = 1;
    /**
     * A returned page with fewer than this many items is treated as the last one.
     */
    private int pagesize = 20;
    private String keyword = "";

    private Adapter adapter;

    /**
     * The Adapter is given this same list object and keeps no copy, so clearing or appending here
     * and then calling notifyDataSetChanged is how the grid changes.
     */
    private ArrayList<AmmeterLadderBean.ListBean> dataList = new ArrayList<>();


    @Override
    protected StaffAmmeterLadderListPresenter createPresenter() {
        return new StaffAmmeterLadderListPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The intent keyword replaces the empty default only when MyCheck.isNull rejects it, and
        // it is also shown in the search field.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))){
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }
        rltBack.setVisibility(View.VISIBLE);
        //设置适配器
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        //设置空状态
        pullone.setEmptyView(nodata);

        //下拉刷新设置
        MyPullToRefresh.init(pullone);

        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                                         @Override
                                         public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                                             // The refresh indicator is dismissed at once instead
                                             // of waiting for the response.
                                             pullone.onRefreshComplete();
                                             // Rows are cleared and page is reset before initData
                                             // runs because initData reads page. Otherwise page 1
                                             // would be appended after the stale rows.
                                             dataList.clear();
                                             adapter.notifyDataSetChanged();
                                             page = 1;
                                             initData();
                                         }

                                         @Override
                                         public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                                             // The page is advanced before the request. If the
                                             // result is not "1", onSuccess undoes this step.
                                             page++;
                                             initData();
                                         }
                                     }
        );
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // The keyword is read from the field only at click time. Clearing the list keeps
                // results for the new keyword from being appended to the old ones.
                this.page = 1;
                this.dataList.clear();
                this.adapter.notifyDataSetChanged();
                this.keyword = this.tvKeyword.getText().toString();
                this.pullone.setEmptyView(this.nodata);
                this.initData();
                break;
        }
    }

    @Override
    protected void initData() {
        // Request parameters are rebuilt from the current fields on each call. For example, after
        // two pull-ups from the start the map holds page "3", pagesize "20" and the current
        // keyword.
        HashMap<String, String> datas = new HashMap<>();
        datas.put("do", "staffAmmeterLadderList");
        datas.put("page", String.valueOf(page));
        datas.put("pagesize", String.valueOf(pagesize));
        datas.put("keyword", keyword);
        mPresenter.staffAmmeterLadderList(datas);
    }

    @Override
    public void onSuccess(BaseModel<AmmeterLadderBean> bean) {
        // A result of "1" is the only one treated as success. Any other result leaves dataList
        // unchanged and shows the server message.
        if ("1".equals(bean.getResult())) {
            // The field is reset to the keyword actually used for this request, which replaces any
            // text typed but not searched.
            tvKeyword.setText(keyword);
            tvBar.setText(getString(R.string.zb_gongji_1) + bean.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(bean.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // The page-size check decides the toast. With pagesize 20, a reply of 7 items ends the
            // list: an empty dataList gives the no-data toast, otherwise the no-more toast. A full
            // last page of exactly 20 shows neither.
            if (bean.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // The decrement only happens above 1, so page never drops below 1.
            if (page > 1) {
                page--;
            }
            showToast(bean.getMsg());
        }
    }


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
            // The row position doubles as the item id, so ids are not stable across clears.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A view is inflated only when no recycled one is given. The holder is stored in the
            // tag so the lookup below works for both cases.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ladder_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_yuefen = (TextView) convertView.findViewById(R.id.tv_yuefen);
                holder.tv_yuejiesuanshijian = (TextView) convertView.findViewById(R.id.tv_yuejiesuanshijian);
                holder.tv_yuejiesuanliang = (TextView) convertView.findViewById(R.id.tv_yuejiesuanliang);
                holder.tv_yueyongliang = (TextView) convertView.findViewById(R.id.tv_yueyongliang);
                holder.tv_yueyongjiner = (TextView) convertView.findViewById(R.id.tv_yueyongjiner);
                holder.tv_jiage = (TextView) convertView.findViewById(R.id.tv_jiage);
                holder.tv_jieti = (TextView) convertView.findViewById(R.id.tv_jieti);
                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            AmmeterLadderBean.ListBean bean = data.get(position);

            holder.tv_yuefen.setText("月份/" + bean.getMonth());
            holder.tv_yuejiesuanshijian.setText("月结算时间：" + bean.getStartTime() + " ~ " + bean.getEndTime());
            holder.tv_yuejiesuanliang.setText("月结算电量：" + bean.getStartBattery() + "度 ~ " + bean.getEndBattery() + "度");
            holder.tv_yueyongliang.setText("月使用电量：" + bean.getUseBattery() + "度");
            holder.tv_yueyongjiner.setText("月使用金额：￥" + bean.getUsePrice() );
            // Price and stage texts are fully rebuilt by setText here, so a recycled view never
            // keeps tiers from an earlier row.
            holder.tv_jiage.setText("电价：￥" + bean.getUnitPrice() + "/度");
            holder.tv_jieti.setText("阶梯：0.00度");
            // Each tier with a positive price appends its price and stage. For example, with
            // unitPrice1 "0.6" and unitPrice2 "0", only " | ￥0.6/度" and " | " plus stage1 and "度"
            // are added.
            if (Float.parseFloat(bean.getUnitPrice1()) > 0) {
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | " + "￥" + bean.getUnitPrice1() + "/度");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + bean.getStage1()   + "度");
            }
            // The second tier is checked on its own, so it can appear even when the first tier's
            // price is not positive.
            if (Float.parseFloat(bean.getUnitPrice2()) > 0) {
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | " + "￥" + bean.getUnitPrice2() + "/度");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + bean.getStage2()   + "度");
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

    @Override
    protected int getLayoutId() {
        return R.layout.ladder_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the keyword field is passed to the base class's hideSoftByEditViewIds hook.
        int[] ids = {R.id.tv_keyword};
        return ids;
    }
}
