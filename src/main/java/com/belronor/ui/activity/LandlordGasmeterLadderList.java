/*
 * Shows a paged, searchable grid of gas meter ladder records. initView takes an optional keyword
 * from the launching Intent, attaches the adapter to dataList and registers the pull listeners.
 * initData sends the page, pagesize and keyword to the presenter, and onSuccess appends each
 * returned page to dataList. The adapter holds that same list, so the grid changes only when
 * dataList is cleared or appended to and notifyDataSetChanged is called. A new search or a
 * pull-down resets page to 1, a pull-up moves it forward, and a failed load moves it back.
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
import com.belronor.ui.mvp.LandlordGasmeterLadderListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterLadderListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordGasmeterLadderList extends BaseActivity<LandlordGasmeterLadderListPresenter> implements LandlordGasmeterLadderListView, View.OnClickListener {

    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    /**
     * 1-based page number sent with every request.
     */
    private int page = 1;
    /**
     * Rows asked for per page; a response with fewer rows than this is treated as the last page.
     */
    private int pagesize = 20;
    /**
     * Search term sent with every request; it stays empty unless the Intent or the search button
     * sets it.
     */
    private String keyword = "";
    private Adapter adapter;
    /**
     * Holds every page loaded so far, in order; the adapter reads this same list.
     */
    private ArrayList<GasmeterLadderBean.ListBean> dataList = new ArrayList<GasmeterLadderBean.ListBean>();

    @Override
    protected LandlordGasmeterLadderListPresenter createPresenter() {
        return new LandlordGasmeterLadderListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ladder_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The default empty keyword is replaced only when MyCheck.isNull rejects the extra.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // 下拉刷新，上拉加载更多
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the spinner at once, then empties the list before asking for page 1, so no
                // old rows remain while the response is pending.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the request; onSuccess appends the rows, and on
                // failure it steps page back so the next pull asks for the same page again.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:

                finish();
                break;

            case R.id.tv_search:

                // Page and list are reset first so the new results start on a blank grid instead
                // of being added to the old ones.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The keyword is read from the field only at click time; later pull-up pages reuse
                // it.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("do", "landlordGasmeterLadderList");
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);
        mPresenter.landlordGasmeterLadderList(params);
    }

    @Override
    public void onSuccess(BaseModel<GasmeterLadderBean> model) {
        // Only a result of "1" counts as success; the bar shows the total amount from the response
        // between two string resources.
        if ("1".equals(model.getResult())) { // 成功
            tvKeyword.setText(keyword);
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Example: with pagesize 20, a page 3 that returns 5 rows gives the "no more" toast,
            // and a page 1 that returns 0 rows leaves the list empty and gives the "no data"
            // toast. A last page of exactly 20 rows gives no toast until the next pull returns
            // fewer.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else { // 失败
            pullone.onRefreshComplete();
            // If loading page 3 fails, page goes back to 2, so the next pull-up asks for 3 again;
            // page never drops below 1.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives the base class the keyword field as the edit view for its soft-keyboard handling.
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Reads the list it is given directly, so getCount always matches the current size of
     * dataList.
     */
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
            ViewHolder holder = null;
            // A view and holder are inflated only when there is no recycled view; recycled views
            // reuse the holder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ladder_item, null);
                holder = new ViewHolder();
                holder.tv_yuefen = (TextView) convertView.findViewById(R.id.tv_yuefen);
                holder.tv_yuejiesuanshijian = (TextView) convertView.findViewById(R.id.tv_yuejiesuanshijian);
                holder.tv_yuejiesuanliang = (TextView) convertView.findViewById(R.id.tv_yuejiesuanliang);
                holder.tv_yueyongliang = (TextView) convertView.findViewById(R.id.tv_yueyongliang);
                holder.tv_yueyongjiner = (TextView) convertView.findViewById(R.id.tv_yueyongjiner);
                holder.tv_jiage = (TextView) convertView.findViewById(R.id.tv_jiage);
                holder.tv_jieti = (TextView) convertView.findViewById(R.id.tv_jieti);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            final GasmeterLadderBean.ListBean listBean = data.get(position);
            holder.tv_yuefen.setText("月份/" + listBean.getMonth());
            holder.tv_yuejiesuanshijian.setText("月结算时间：" + listBean.getStartTime() + " ~ " + listBean.getEndTime());
            holder.tv_yuejiesuanliang.setText("月结算气量：" + listBean.getStartStere() + "方 ~ " + listBean.getEndStere() + "方");
            holder.tv_yueyongliang.setText("月使用气量：" + listBean.getUseStere() + "方");
            holder.tv_yueyongjiner.setText("月使用金额：￥" + listBean.getUsePrice());
            holder.tv_jiage.setText("气价：￥" + listBean.getUnitPrice() + "/方");
            // Both lines are set from scratch each time before any tier is added, so recycled
            // views never pile up old tiers.
            holder.tv_jieti.setText("阶梯：0.00方");
            // Float.parseFloat throws on null or non-numeric text. Example: unitPrice "2.5",
            // unitPrice1 "3.2", stage1 "100", unitPrice2 "0" gives "气价：￥2.5/方 | ￥3.2/方" and
            // "阶梯：0.00方 | 100方".
            if (Float.parseFloat(listBean.getUnitPrice1()) > 0) {
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | ￥" + listBean.getUnitPrice1() + "/方");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + listBean.getStage1() + "方");
            }
            // The second tier is appended after the first, so the order of the tiers on screen
            // follows the order of these checks.
            if (Float.parseFloat(listBean.getUnitPrice2()) > 0) {
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | ￥" + listBean.getUnitPrice2() + "/方");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + listBean.getStage2() + "方");
            }
            return convertView;
        }

        /**
         * Holds the seven text fields of one grid item so findViewById runs only when the view is
         * first inflated.
         */
        class ViewHolder {
            TextView tv_yuefen, tv_yuejiesuanshijian, tv_yuejiesuanliang, tv_yueyongliang, tv_yueyongjiner, tv_jiage, tv_jieti;
        }
    }

}
