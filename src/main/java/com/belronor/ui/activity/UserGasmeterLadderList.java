/*
 * Shows a searchable, paged grid of monthly gas settlement records for one device, each row giving
 * the period, meter readings, usage, cost and up to three price tiers. initView binds the grid to
 * the shared dataList through Adapter. Pull-down, pull-up and the search button each set page and
 * keyword and then call initData, which sends the request through the presenter. onSuccess appends
 * the returned rows to dataList and notifies the adapter, and on failure moves page back.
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
import com.belronor.ui.bean.GasmeterLadderBean;
import com.belronor.ui.mvp.UserGasmeterLadderListPresenter;
import com.belronor.ui.mvp.UserGasmeterLadderListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 燃气梯度信息
 */
public class UserGasmeterLadderList extends BaseActivity<UserGasmeterLadderListPresenter> implements UserGasmeterLadderListView, View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * Page numbers start at 1: pull-up advances it, while pull-down and search reset it to 1.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold: a page with fewer than 20 rows is treated as the last one.
     */
    private int pagesize = 20;
    private String keyword = "";
    private Adapter adapter;
    /**
     * The adapter holds this same list instance, so clearing or appending here changes the grid
     * after notifyDataSetChanged.
     */
    private ArrayList<GasmeterLadderBean.ListBean> dataList = new ArrayList<>();

    private String device = "";


    @Override
    protected UserGasmeterLadderListPresenter createPresenter() {
        return new UserGasmeterLadderListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ladder_list;
    }

    @Override
    protected void initView() {


        rltBack.setVisibility(View.VISIBLE);

        // The adapter keeps a reference to dataList rather than its own list, so later additions
        // in onSuccess reach the grid.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // 设置空列表提示文本
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);

        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<GridView> refreshView) {
                // The list is emptied and notified before the reload, so old rows disappear at
                // once and new ones appear only when onSuccess runs.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                UserGasmeterLadderList.this.initData();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the request and is moved back if the server
                // returns a non-success result.
                page++;
                UserGasmeterLadderList.this.initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back://返回
                UserGasmeterLadderList.this.finish();
                break;
            case R.id.tv_search:
                // The cleared list is not notified here, so the grid keeps its old rows until
                // onSuccess calls notifyDataSetChanged.
                page = 1;
                dataList.clear();
                // The keyword captured here is sent with every later page request until the next
                // search.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                UserGasmeterLadderList.this.initData();
                break;
        }
    }

    @Override
    protected void initData() {

        // The extra is read again on every request, and without a device the activity finishes
        // without sending anything.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
            return;
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("do", "userGasmeterLadderList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        map.put("device", device);
        mPresenter
                .userGasmeterLadderList(map);
    }

    @Override
    public void onSuccess(BaseModel<GasmeterLadderBean> model) {
        // Only a result of "1" is treated as success; anything else takes the failure branch.
        if ("1".equals(model.getResult())
        ) {
            tvKeyword.setText(keyword);
            // The count shown comes from the server's total amount, not from the size of dataList.
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unittiao));

            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();

            pullone.onRefreshComplete();

            // With pagesize 20, a third page of 7 rows shows the no-more-data toast. A first page
            // of 0 rows leaves the list empty and shows the no-data toast instead. If the last
            // page holds exactly 20 rows, no toast appears until the next pull-up returns fewer.
            if ( model.getData().getList().size()<pagesize ) {

                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // The page never drops below 1. For example, a failed pull-up from page 2 to page 3
            // puts it back to 2, so the same page is asked for again.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(model.getMsg());
        }
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<GasmeterLadderBean.ListBean> data;

        public Adapter(Context context, ArrayList<GasmeterLadderBean.ListBean> data) {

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
            // Views are inflated once, and their child lookups are cached in the tag so that
            // recycled views skip findViewById.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.ladder_item, null);
                ViewHolder _ViewHolder = new ViewHolder();
                _ViewHolder.tv_yuefen = convertView.findViewById(R.id.tv_yuefen);
                _ViewHolder.tv_yuejiesuanshijian = convertView.findViewById(R.id.tv_yuejiesuanshijian);
                _ViewHolder.tv_yuejiesuanliang = convertView.findViewById(R.id.tv_yuejiesuanliang);
                _ViewHolder.tv_yueyongliang = convertView.findViewById(R.id.tv_yueyongliang);
                _ViewHolder.tv_yueyongjiner = convertView.findViewById(R.id.tv_yueyongjiner);
                _ViewHolder.tv_jiage = convertView.findViewById(R.id.tv_jiage);
                _ViewHolder.tv_jieti = convertView.findViewById(R.id.tv_jieti);
                convertView.setTag(_ViewHolder);
            }
            ViewHolder mViewHolder = (ViewHolder) convertView.getTag();

            GasmeterLadderBean.ListBean itemBean = data.get(position);

            mViewHolder.tv_yuefen.setText("月份/" + itemBean.getMonth());
            mViewHolder.tv_yuejiesuanshijian.setText("月结算时间：" + itemBean.getStartTime() + " ~ " + itemBean.getEndTime());
            mViewHolder.tv_yuejiesuanliang.setText("月结算气量：" + itemBean.getStartStere() + "方 ~ " + itemBean.getEndStere() + "方");
            mViewHolder.tv_yueyongliang.setText("月使用气量：" + itemBean.getUseStere() + "方");
            mViewHolder.tv_yueyongjiner.setText("月使用金额：￥" + itemBean.getUsePrice());

            mViewHolder.tv_jiage.setText("气价：￥"+itemBean.getUnitPrice()+"/方");
            // Both tier fields are reset on every bind before tiers are appended, because a
            // recycled view would otherwise keep the previous row's appended text.
            mViewHolder.tv_jieti.setText("阶梯：0.00方");

            // Each extra tier is appended only when its price parses above zero, and the two
            // checks are independent. For example, UnitPrice "2.5", UnitPrice1 "3.0" and
            // UnitPrice2 "0" give "气价：￥2.5/方 | ￥3.0/方". A price string that Float.parseFloat
            // cannot parse throws here.
            if (Float.parseFloat(itemBean.getUnitPrice1())>0f) {

                mViewHolder.tv_jiage.setText(mViewHolder.tv_jiage.getText()+" | ￥"+itemBean.getUnitPrice1()+"/方");
                mViewHolder.tv_jieti.setText(mViewHolder.tv_jieti.getText()+" | "+itemBean.getStage1()+"方");
            }
            if (Float.parseFloat(itemBean.getUnitPrice2())>0f) {

                mViewHolder.tv_jiage.setText(mViewHolder.tv_jiage.getText()+" | ￥"+itemBean.getUnitPrice2()+"/方");
                mViewHolder.tv_jieti.setText(mViewHolder.tv_jieti.getText()+" | "+itemBean.getStage2()+"方");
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
    public int[] hideSoftByEditViewIds() {
        // Only the keyword field's id is returned, for the base activity's soft-keyboard hiding.
        return new int[]{R.id.tv_keyword};
    }

}
