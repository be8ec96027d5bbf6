/*
 * Shows a paged, keyword-filtered list of meter ladder records in a pull-to-refresh grid. initData
 * sends the current page, pagesize and keyword as a "landlordAmmeterLadderList" request. onSuccess
 * appends each returned page to dataList, which the adapter holds by reference, so
 * notifyDataSetChanged is enough to redraw. Pull-down and search reset page to 1 and clear the
 * list before requesting, and pull-up increments page. A failed response steps page back, and a
 * page shorter than pagesize is treated as the end of the data.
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
import com.belronor.ui.mvp.LandlordAmmeterLadderListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterLadderListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordAmmeterLadderList extends BaseActivity<LandlordAmmeterLadderListPresenter>
        implements LandlordAmmeterLadderListView, View.OnClickListener {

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
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * Built over the same dataList instance, so the adapter sees every clear and addAll without
     * being replaced.
     */
    private Adapter adapter;
    /**
     * page counts from 1; pagesize is sent with each request and also serves as the end-of-data
     * threshold in onSuccess.
     */
    private int page = 1, pagesize = 20;
    private String keyword = "";
    private ArrayList<AmmeterLadderBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ladder_list;
    }

    @Override
    protected LandlordAmmeterLadderListPresenter createPresenter() {
        return new LandlordAmmeterLadderListPresenter(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // An absent or empty "keyword" extra leaves keyword as "", so the first request is
        // unfiltered.
        if(!MyCheck.isNull(intent.getStringExtra("keyword"))){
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
                // The refresh indicator is dismissed at once, and the list is emptied and page
                // reset before reloading, so old rows are not mixed with the new first page.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // page is advanced before the request; if the response fails, onSuccess moves it
                // back so the next pull-up asks for the same page again.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The keyword is read from the box only here, so pulls keep using the last
                // searched keyword even after the box is edited.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("do", "landlordAmmeterLadderList");
        map.put("page", page + "");
        map.put("pagesize", pagesize + "");
        map.put("keyword", keyword);
        mPresenter.landlordAmmeterLadderList(map);
    }

    @Override
    public void onSuccess(BaseModel<AmmeterLadderBean> model) {
        if ("1".equals(model.getResult())) {
            // Writing the searched keyword back into the box discards any text typed but never
            // searched.
            tvKeyword.setText(keyword);
            // The count comes from the server's amount field, not from dataList.size(), so it can
            // exceed the rows loaded so far.
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // With pagesize 20, a page that returns 7 rows gives the "no more" toast, and a first
            // page with 0 rows gives the "no data" toast. A full page of exactly 20 shows no
            // toast, and the end is detected only when the next pull-up returns fewer rows.
            if (model.getData().getList().size() < pagesize) {
                if(dataList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // page is never lowered below 1, so a failed first-page load still requests page 1
            // next time.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(model.getMsg());
        }
    }

    /**
     * Caches the seven row TextViews so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_yuefen, tv_yuejiesuanshijian, tv_yuejiesuanliang,
                tv_yueyongliang, tv_yueyongjiner, tv_jiage, tv_jieti;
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
            // The list position serves as the id, so ids shift after the list is cleared and
            // reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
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
            // The holder is read back from the tag for both newly inflated and recycled rows, and
            // every field is set below, so no stale text from a recycled row remains.
            holder = (ViewHolder) convertView.getTag();
            AmmeterLadderBean.ListBean ladder = data.get(position);
            holder.tv_yuefen.setText("月份/" + ladder.getMonth());
            holder.tv_yuejiesuanshijian.setText("月结算时间：" + ladder.getStartTime() + " ~ " + ladder.getEndTime());
            holder.tv_yuejiesuanliang.setText("月结算电量：" + ladder.getStartBattery() + "度 ~ " + ladder.getEndBattery() + "度");
            holder.tv_yueyongliang.setText("月使用电量：" + ladder.getUseBattery() + "度");
            holder.tv_yueyongjiner.setText("月使用金额：￥" + ladder.getUsePrice());
            holder.tv_jiage.setText("电价：￥" + ladder.getUnitPrice() + "/度");
            // Each row starts with the base price and a 0.00 stage, and extra tiers are appended
            // to both. For example, unitPrice "0.60", unitPrice1 "0.80" with stage1 "200", and
            // unitPrice2 "0" show "电价：￥0.60/度 | ￥0.80/度" and "阶梯：0.00度 | 200度".
            holder.tv_jieti.setText("阶梯：0.00度");
            // Append the second and third price tiers when they are set
            if(Float.parseFloat(ladder.getUnitPrice1())>0){
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | ￥" + ladder.getUnitPrice1() + "/度");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + ladder.getStage1() + "度");
            }
            // The third tier is tested on its own, so it is appended even when unitPrice1 is 0.
            if(Float.parseFloat(ladder.getUnitPrice2())>0){
                holder.tv_jiage.setText(holder.tv_jiage.getText() + " | ￥" + ladder.getUnitPrice2() + "/度");
                holder.tv_jieti.setText(holder.tv_jieti.getText() + " | " + ladder.getStage2() + "度");
            }
            return convertView;
        }
    }
}
