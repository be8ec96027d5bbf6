/*
 * Shows staff a paged, searchable grid of gas-meter ladder records, with each record's monthly
 * usage, price tiers and tier limits. initView reads an optional keyword, puts the adapter over
 * the shared dataList and sets the pull listeners. initData sends the current page, pagesize and
 * keyword through the presenter, and onSuccess appends the returned rows to dataList. Pull-down
 * and search set page to 1 and clear the list before loading. Pull-up raises page, and a failed
 * response lowers it again when it is above 1.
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
import com.belronor.ui.bean.GasmeterLadderBean;
import com.belronor.ui.mvp.StaffGasmeterLadderListPresenter;
import com.belronor.ui.mvp.StaffGasmeterLadderListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffGasmeterLadderList extends BaseActivity<StaffGasmeterLadderListPresenter> implements
        StaffGasmeterLadderListView, View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    /**
     * The page is 1-based. When a load fails, page goes back one step, so after page 3 fails the
     * next pull-up asks for page 3 again.
     */
    private int page = 1;//初始页，列表刷新后初始为页1
    /**
     * Also the end-of-data test: any page that returns fewer rows than this shows a "no data" or
     * "no more" toast.
     */
    private int pagesize = 20;//每页显示20条
    private String keyword = "";//搜索关键词
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    /**
     * The adapter is given this same list object, so clearing or appending here and then calling
     * notifyDataSetChanged is how the grid updates.
     */
    private ArrayList<GasmeterLadderBean.ListBean> dataList = new ArrayList<>();
    private Adapter adapter;//列表适配器


    @Override
    protected StaffGasmeterLadderListPresenter createPresenter() {
        return new StaffGasmeterLadderListPresenter(this);
    }


    @Override
    protected void initView() {

        Intent intent = getIntent();

        // A non-null extra replaces the default empty keyword and pre-fills the search box.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }

        rltBack.setVisibility(View.VISIBLE);//显示返回按钮

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);


        MyPullToRefresh.init(pullone);


        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

                // Closes the pull indicator at once, without waiting for the reload. onSuccess
                // calls this again when the data arrives.
                pullone.onRefreshComplete();

                // Clear and notify before the request, so old rows are not shown and the adapter
                // count matches the list.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

                // Advances to the next page before the request. On failure, the else branch in
                // onSuccess steps it back.
                page += 1;
                initData();

            }
        });

    }


    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rlt_back://后退
                finish();
                break;

            case R.id.tv_search://搜索按钮
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();

                // The keyword field is read only here, so pull refreshes keep the last searched
                // keyword even if the box has been edited since.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);

                initData();
                break;

        }

    }

    @Override
    protected void initData() {

        // A fresh map is built on each call from the current page and keyword, so callers must set
        // those fields first.
        final HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffGasmeterLadderList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);

        mPresenter.staffGasmeterLadderList(map);
    }


    @Override
    public void onSuccess(BaseModel<GasmeterLadderBean> bean) {
        // Only a result of "1" counts as success; any other value shows the server message.
        if ("1".equals(bean.getResult())) {

            // Writes back the keyword that produced this list, which drops any edits that were not
            // searched.
            tvKeyword.setText(keyword);

            // Shows the server's total record count between two fixed strings.
            tvBar.setText(getString(R.string.zb_gongji_1) + bean.getData().getAmount() + getString(R.string.zb_unittiao));

            dataList.addAll(bean.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // With pagesize 20, if page 2 returns 7 rows, dataList holds 27 and the "no more"
            // toast shows. If page 1 returns 0 rows, the list is empty and the "no data" toast
            // shows.
            if (bean.getData().getList().size() < pagesize) {
                if (dataList.isEmpty())
                    showToast(getString(R.string.zb_zanwushuju));
                else
                    showToast(getString(R.string.zb_meiyougengduole));
            }

        } else {

            pullone.onRefreshComplete();
            // This guard keeps page from dropping below 1.
            if (page > 1) {
                page--;
            }
            showToast(bean.getMsg());

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ladder_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {//按ID隐藏软键盘
        return new int[]{R.id.tv_keyword,};
    }

    /**
     * 燃气表阶梯列表adapter
     */
    public class Adapter extends BaseAdapter {

        /**
         * Holds the activity's dataList reference, so it sees every change the activity makes.
         */
        private ArrayList<GasmeterLadderBean.ListBean> data;
        private Context context;

        public Adapter(Context context, ArrayList<GasmeterLadderBean.ListBean> data) {

            this.context = context;
            this.data = data;

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public long getItemId(int position) {
            // Positions are used as ids, so an id is not stable across a clear and reload.
            return position;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Adapter.ViewHolder holder;
            // Views are inflated only when there is none to recycle. Recycled views reuse the
            // cached holder instead of calling findViewById again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ladder_item, null);
                holder = new Adapter.ViewHolder();
                holder.tv_yuefen = (TextView) convertView.findViewById(R.id.tv_yuefen);
                holder.tv_yuejiesuanshijian = (TextView) convertView.findViewById(R.id.tv_yuejiesuanshijian);
                holder.tv_yuejiesuanliang = (TextView) convertView.findViewById(R.id.tv_yuejiesuanliang);
                holder.tv_yueyongliang = (TextView) convertView.findViewById(R.id.tv_yueyongliang);
                holder.tv_yueyongjiner = (TextView) convertView.findViewById(R.id.tv_yueyongjiner);
                holder.tv_jiage = (TextView) convertView.findViewById(R.id.tv_jiage);
                holder.tv_jieti = (TextView) convertView.findViewById(R.id.tv_jieti);
                convertView.setTag(holder);
            } else {
                holder = (Adapter.ViewHolder) convertView.getTag();
            }

            GasmeterLadderBean.ListBean bean = data.get(position);

            holder.tv_yuefen.setText("月份/" + bean.getMonth());
            holder.tv_yuejiesuanshijian.setText("月结算时间：" + bean.getStartTime() + " ~ " + bean.getEndTime());
            holder.tv_yuejiesuanliang.setText("月结算气量：" + bean.getStartStere() + "方 ~ " + bean.getEndStere() + "方");
            holder.tv_yueyongliang.setText("月使用气量：" + bean.getUseStere() + "方");
            holder.tv_yueyongjiner.setText("月使用金额：￥" + bean.getUsePrice());
            holder.tv_jiage.setText("气价：￥" + bean.getUnitPrice() + "/方");
            // Each tier text starts at the 0.00 base tier, and any tier with a positive price is
            // appended to it.
            holder.tv_jieti.setText("阶梯：0.00方");


            // getUnitPrice1 must be a numeric string, because Float.parseFloat throws on null or
            // non-numeric text. With unit price 2.5, unitPrice1 3.0 and stage1 200, the price line
            // becomes "气价：￥2.5/方 | ￥3.0/方" and the tier line becomes "阶梯：0.00方 | 200方".
            if (Float.parseFloat(bean.getUnitPrice1()) > 0) {
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | ￥" + bean.getUnitPrice1() + "/方");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + bean.getStage1() + "方");
            }

            // Checked on its own, so tier 2 is appended even when tier 1's price is zero.
            if (Float.parseFloat(bean.getUnitPrice2()) > 0) {
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | ￥" + bean.getUnitPrice2() + "/方");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + bean.getStage2() + "方");
            }


            return convertView;
        }

        /**
         * Caches the seven row TextViews once per inflated view, stored as the view's tag.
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
