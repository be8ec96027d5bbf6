/*
 * Shows monthly water billing records in a pull-to-refresh grid that can be searched by keyword
 * and is loaded one page at a time. initView binds an adapter to dataList and sets up the pull
 * listeners. Each pull or search changes page or keyword, then initData sends them to the
 * presenter. onSuccess appends the returned rows. onSuccess's refusal branch and showError end the
 * pull and step page back. The fields page, keyword and dataList are shared by the listeners, the
 * search click and the callbacks.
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
import com.belronor.ui.mvp.StaffWatermeterLadderListPresenter;
import com.belronor.ui.mvp.StaffWatermeterLadderListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffWatermeterLadderList extends BaseActivity<StaffWatermeterLadderListPresenter> implements StaffWatermeterLadderListView, View.OnClickListener {
    /**
     * Pages are counted from 1; pagesize also decides when a returned page counts as the last one.
     */
    private int page = 1, pagesize = 20;
    private String keyword = "";
    /**
     * The adapter holds this same list object, so clearing or appending here and then calling
     * notifyDataSetChanged redraws the grid.
     */
    private ArrayList<WatermeterLadderBean.ListBean> dataList = new ArrayList<>();
    private Adapter adapter;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_bar)
    TextView tvBar;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A keyword passed in the launching intent seeds both the search field and the first
        // request; otherwise the empty string is sent.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The nodata layout takes the grid's place whenever the adapter has no rows.
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {//下拉刷新
                // The list is cleared and page reset to 1 before reloading, so the fresh first
                // page replaces the old rows instead of being appended after them.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {//上拉加载更多
                // The page is advanced before the request is sent; both failure paths roll it back
                // so the next pull-up asks for the same page.
                page++;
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
                // The keyword is read from the field only here. Text typed but not searched is
                // ignored by later pulls, which keep using the last searched keyword.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword=tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        // The server operation is chosen by the "do" entry, and every value goes as a string.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffWatermeterLadderList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.staffWatermeterLadderList(map);
    }

    @Override
    protected StaffWatermeterLadderListPresenter createPresenter() {
        return new StaffWatermeterLadderListPresenter(this);
    }

    @Override
    public void onSuccess(BaseModel<WatermeterLadderBean> model) {
        // Only a result of "1" touches the list; any other result shows the server message, ends
        // the pull and steps a pull-up's page back.
        if ("1".equals(model.getResult())) {
            // Resets the field to the keyword that produced this result, discarding any unsearched
            // edits.
            tvKeyword.setText(keyword);
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page marks the end. With pagesize 20, a reply of 7 rows shows the no-more
            // toast. A first page of 0 rows leaves dataList empty and shows the no-data toast
            // instead. A final page of exactly 20 rows shows neither toast.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // The guard keeps page at 1 or above when a first-page request is refused.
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
     * Reads rows straight from the list it was given, which is the activity's dataList.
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
            ViewHolder holder = null;
            // A row view is inflated only when none is offered for reuse; a reused view brings
            // back its holder through its tag.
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
            WatermeterLadderBean.ListBean item = data.get(position);
            holder.tv_yuefen.setText("月份/" + item.getMonth());
            holder.tv_yuejiesuanshijian.setText("月结算时间：" + item.getStartTime() + " ~ " + item.getEndTime());
            holder.tv_yuejiesuanliang.setText("月结算水量：" + item.getStartTonnage() + "吨 ~ " + item.getEndTonnage() + "吨");
            holder.tv_yueyongliang.setText("月使用水量：" + item.getUseTonnage() + "吨");
            holder.tv_yueyongjiner.setText("月使用金额：￥" + item.getUsePrice());
            holder.tv_jiage.setText("水价：￥" + item.getUnitPrice() + "/吨");
            // The tier line starts from a base of 0.00 tons. Each tier with a positive price
            // appends its price and its stage. For example, unitPrice1 "3.00" with stage1 "10"
            // gives "阶梯：0.00吨 | 10吨" and adds " | ￥3.00/吨" to the price line. Both tier prices
            // must parse as floats, or parseFloat throws.
            holder.tv_jieti.setText("阶梯：0.00吨");
            if (Float.parseFloat(item.getUnitPrice1()) > 0) {
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | ￥" + item.getUnitPrice1() + "/吨");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + item.getStage1() + "吨");
            }
            // This check does not depend on tier 1, so tier 2 is appended even when tier 1's price
            // is zero.
            if (Float.parseFloat(item.getUnitPrice2()) > 0) {
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | ￥" + item.getUnitPrice2() + "/吨");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + item.getStage2() + "吨");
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
        // Names the search field for the base activity's soft-keyboard handling.
        return new int[]{R.id.tv_keyword};
    }
}
