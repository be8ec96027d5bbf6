/*
 * Shows a searchable, paged grid of monthly water-billing records with their tiered prices,
 * fetched one page at a time through the presenter. The page, pagesize and keyword fields form the
 * request state: the pull handlers and the search button each set them first, then call initData.
 * initData sends that state to the presenter, whose result comes back through onSuccess or
 * showError. Results are appended to dataList, which the inner Adapter reads directly. Because the
 * adapter holds that same list, clearing it or adding to it and then notifying the adapter is
 * enough to redraw the grid.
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
import com.belronor.ui.bean.WatermeterLadderBean;
import com.belronor.ui.mvp.LandlordWatermeterLadderListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterLadderListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 房东-抄表-阶梯水费-列表
 */
public class LandlordWatermeterLadderList extends BaseActivity<LandlordWatermeterLadderListPresenter>
    implements LandlordWatermeterLadderListView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_search)
    TextView  tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_keyword)
    EditText  tvKeyword;
    @BindView(R.id.tv_bar)
    TextView  tvBar;

    private Adapter adapter;
    /**
     * One-based number of the page to request next; a pull-up raises it before asking, and a
     * refused or failed request lowers it again.
     */
    private int     page     = 1;
    private int     pagesize = 20;
    private String  keyword  = "";    //搜索关键字

    /**
     * Holds every row loaded so far across pages; the adapter holds this same list instance, so it
     * must be changed in place and never replaced.
     */
    private ArrayList<WatermeterLadderBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordWatermeterLadderListPresenter createPresenter() {
        return new LandlordWatermeterLadderListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ladder_list;
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        // A keyword passed in the launching intent becomes the first search term, unless
        // MyCheck.isNull reports it as empty.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))){
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down starts over: it empties the grid and goes back to page 1 before
                // fetching, so the new rows are not appended after stale ones.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up asks for the next page; onSuccess appends it to the rows already shown.
                page++;
                initData();
            }
        });

    }

    @OnClick({R.id.rlt_back,R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // A new search resets paging and clears the old results before the typed keyword
                // is sent.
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
        HashMap<String, String> maps = new HashMap<>();
        maps.put("do", "landlordWatermeterLadderList");
        maps.put("page", String.valueOf(page));
        maps.put("pagesize", String.valueOf(pagesize));
        maps.put("keyword", keyword);
        mPresenter.landlordWatermeterLadderList(maps);
    }

    @Override
    public void onSuccess(BaseModel<WatermeterLadderBean> model) {
        // Only a result of "1" counts as success; any other result leaves the list as it was.
        if ("1".equals(model.getResult())) {
            tvKeyword.setText(keyword);
            tvBar.setText(getString(R.string.zb_gongji_1)+model.getData().getAmount()+getString(R.string.zb_unittiao));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize is the last one. For example, with 45 records in total,
            // page 3 returns 5 rows, so the "no more" toast shows; if page 1 returns 0 rows,
            // dataList is empty and the "no data" toast shows instead.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes the pull-up's increment so the next pull-up asks for the same page again;
            // page never drops below 1.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        // A request that fails ends the pull as a refused one does, so a pull-up asks for the
        // same page again.
        pullone.onRefreshComplete();
        if (page > 1) {
            page--;
        }
        super.showError(msg);
    }

    /**
     * Reads rows straight from the list it is given, which is the activity's dataList. getItemId
     * is simply the row position.
     */
    public class Adapter extends BaseAdapter {


        private ArrayList<WatermeterLadderBean.ListBean> data;
        private Context context;

        public Adapter(Context context, ArrayList<WatermeterLadderBean.ListBean> data) {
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
            // A recycled row keeps its ViewHolder in its tag, so the child views are looked up
            // only when a row is first inflated.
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
            WatermeterLadderBean.ListBean item = data.get(position);
            holder.tv_yuefen.setText("月份/"+item.getMonth());
            holder.tv_yuejiesuanshijian.setText("月结算时间：" + item.getStartTime() + " ~ " + item.getEndTime());
            holder.tv_yuejiesuanliang.setText("月结算水量："+item.getStartTonnage() + "吨" + " ~ " + item.getEndTonnage() + "吨");
            holder.tv_yueyongliang.setText("月使用水量："+item.getUseTonnage() + "吨");

            holder.tv_yueyongjiner.setText("月使用金额：￥" + item.getUsePrice());

            // The price and tier texts are reset before the optional tiers are appended; without
            // this, a recycled row would keep adding to its previous text.
            holder.tv_jiage.setText("水价：￥" + item.getUnitPrice() + "/吨");
            holder.tv_jieti.setText("阶梯：0.00吨");
            // Each extra tier is shown only if its price parses to more than zero, so the price
            // strings must be numeric. For example, prices 3.5, 4.0 and 0 with stage1 10 give
            // "水价：￥3.5/吨 | ￥4.0/吨" and "阶梯：0.00吨 | 10吨".
            if (Float.parseFloat(item.getUnitPrice1())>0){
                holder.tv_jiage.setText(holder.tv_jiage.getText()+" | ￥" + item.getUnitPrice1() + "/吨");
                holder.tv_jieti.setText(holder.tv_jieti.getText()+" | " + item.getStage1() + "吨");
            }
            // The second tier is checked on its own, so it is appended even when the first tier's
            // price is zero.
            if (Float.parseFloat(item.getUnitPrice2())>0){
                holder.tv_jiage.setText(holder.tv_jiage.getText()+" | ￥" + item.getUnitPrice2() + "/吨");
                holder.tv_jieti.setText(holder.tv_jieti.getText()+" | " + item.getStage2() + "吨");
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_yuefen;       //月份
            TextView tv_yuejiesuanshijian;  //月结算时间
            TextView tv_yuejiesuanliang;    //月结算量
            TextView tv_yueyongliang;       //月用量
            TextView tv_yueyongjiner;       //月用金额
            TextView tv_jiage;              //阶梯价格
            TextView tv_jieti;              //阶梯阶梯
        }

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }
}
