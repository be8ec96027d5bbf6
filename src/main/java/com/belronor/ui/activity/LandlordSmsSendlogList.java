/*
 * Paged list of sent SMS records with a keyword search. getData sends the current page, page size
 * 20 and keyword through the presenter. onSuccess appends each returned page to dataList, which
 * the adapter reads directly, and updates the total-count bar. A pull-down or a search resets to
 * page 1 with an empty list. A pull-up advances the page, and a failed response moves it back.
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
import com.belronor.ui.bean.SmsSendlogBean;
import com.belronor.ui.mvp.LandlordSmsSendlogListPresenter;
import com.belronor.ui.mvp.LandlordSmsSendlogListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 房东 发送记录
 */
public class LandlordSmsSendlogList extends BaseActivity<LandlordSmsSendlogListPresenter> implements LandlordSmsSendlogListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView             rltBack;
    @BindView(R.id.tv_search)
    TextView              tvSearch;
    @BindView(R.id.tv_keyword)
    EditText              tvKeyword;
    @BindView(R.id.tv_bar)
    TextView              tvBar;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;

    @BindView(R.id.nodata)    RelativeLayout nodata;

    /**
     * Built in initView over the same dataList object, so changes to the list show after
     * notifyDataSetChanged.
     */
    private Adapter adapter;
    /**
     * 1-based page number, sent as a string.
     */
    private int                   page = 1;
    /**
     * Also used in onSuccess to detect the last page: a page shorter than this means no more data.
     */
    private int                   pagesize = 20;
    /**
     * Captured only when search is tapped, so later pulls keep using the last searched keyword
     * even if the text box changes.
     */
    private String                keyword = "";
    private ArrayList<SmsSendlogBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordSmsSendlogListPresenter createPresenter() {
        return new LandlordSmsSendlogListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_sms_sendlog_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // nodata is shown while the adapter reports zero rows.
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();//结束刷新
                // The list is cleared and redrawn before the request, so page 1 replaces the old
                // rows instead of being appended to them.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page number is advanced before the request; a non-"1" result in onSuccess
                // moves it back.
                page++;
                getData();
            }
        });
    }

    @OnClick({R.id.rlt_back,R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Search resets to page 1 and an empty list before fetching with the new keyword.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                getData();
                break;
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Sends the current state, e.g. page 3 with an empty keyword sends page "3", pagesize "20",
     * keyword "".
     */
    private void getData(){
        HashMap<String, String> parm = new HashMap<>();
        parm.put("do", "landlordSmsSendlogList");
        parm.put("page", String.valueOf(page));
        parm.put("pagesize", String.valueOf(pagesize));
        parm.put("keyword", keyword);
        mPresenter.landlordSmsSendlogList(parm);
    }

    @Override
    public void onSuccess(BaseModel<SmsSendlogBean> bean) {
        if ("1".equals(bean.getResult())) {
            // The bar shows the server's total amount for the query, not the number of rows
            // loaded.
            tvBar.setText(getString(R.string.zb_gongji_1)+bean.getData().getAmount()+getString(R.string.zb_unittiao));

            dataList.addAll(bean.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // For example, 7 rows on page 1 means a short page; with dataList non-empty the "no
            // more" toast is shown. Zero rows on page 1 shows the "no data" toast instead.
            if (bean.getData().getList().size() < pagesize){
                if(dataList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else{
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes the page++ from a failed pull-up so the next pull asks for the same page
            // again; page 1 is never reduced below 1.
            if (page > 1) {
                page--;
            }
            showToast(bean.getMsg());
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Returns the keyword field's id as the only entry.
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Adapter over the activity's dataList, reading it by reference; each row shows room, mobile
     * and send time.
     */
    public class Adapter extends BaseAdapter {

        private Context                            context;
        private ArrayList<SmsSendlogBean.ListBean> data;

        public Adapter(Context context, ArrayList<SmsSendlogBean.ListBean> data) {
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
            // The row position doubles as the item id, so ids are not stable across list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // Rows are inflated with a null parent, and the holder is attached as the tag so
                // recycled rows skip the findViewById calls.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_sms_sendlog_item, null);
                holder = new ViewHolder();
                holder.tv_send_room = convertView.findViewById(R.id.tv_send_room);
                holder.tv_send_mobile = convertView.findViewById(R.id.tv_send_mobile);
                holder.tv_send_time = convertView.findViewById(R.id.tv_send_time);

                convertView.setTag(holder);
            }
            // The holder is read back from the tag for both new and recycled rows.
            holder = (ViewHolder) convertView.getTag();

            SmsSendlogBean.ListBean bean = data.get(position);
            // The type codes "DB", "SB" and "QB" each add their own bracketed label before the
            // room. Any other type, including null, shows the room alone.
            if ("DB".equals(bean.getType())){
                holder.tv_send_room.setText("[电表]"+bean.getRoom());
            }else if ("SB".equals(bean.getType())){
                holder.tv_send_room.setText("[水表]"+bean.getRoom());
            }else if ("QB".equals(bean.getType())){
                holder.tv_send_room.setText("[气表]"+bean.getRoom());
            }else{
                holder.tv_send_room.setText(bean.getRoom());
            }
            // Mobile and registration date are shown after fixed label prefixes.
            holder.tv_send_mobile.setText("发送手机："+bean.getMobile());
            holder.tv_send_time.setText("发送时间："+bean.getRegdate());

            return convertView;
        }

        class ViewHolder {
            TextView tv_send_room;
            TextView tv_send_mobile;
            TextView tv_send_time;
        }
    }
}
