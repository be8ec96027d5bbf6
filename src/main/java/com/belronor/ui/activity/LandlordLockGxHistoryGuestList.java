/*
 * Shows a paged, keyword-searchable grid of past guests for one house, whose id is read from the
 * launching intent's houseId extra on every request. Pull gestures and the search button change
 * page, keyword or the row list and then call initData. initData builds the request map and passes
 * it to the presenter. Replies arrive in onSuccess, which appends rows, and failures in showError,
 * which steps the page back. The adapter reads dataList itself, so every change to that list is
 * followed by notifyDataSetChanged.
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
import com.belronor.ui.bean.LockGxHistoryGuestBean;
import com.belronor.ui.mvp.LandlordLockGxHistoryGuestListPresenter;
import com.belronor.ui.mvp.LandlordLockGxHistoryGuestListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 共享锁历史住客列表
 */
public class LandlordLockGxHistoryGuestList extends BaseActivity<LandlordLockGxHistoryGuestListPresenter> implements LandlordLockGxHistoryGuestListView,View.OnClickListener {
    //起始页
    private int page=1;
    //每页条数
    private int pagesize=20;
    //关键词
    private String keyword="";
    //数据
    private ArrayList<LockGxHistoryGuestBean.ListBean>  dataList=new ArrayList<>();
    //传递房间ID
    private String houseId="";
    /**
     * Built once in initView over the same dataList instance, so clearing or appending to dataList
     * is what the grid shows after a notify.
     */
    private Adapter adapter;

    @BindView(R.id.tv_bar) TextView tvBar;
    @BindView(R.id.rlt_back) ImageView rltBack;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.tv_keyword) EditText tvKeyword;
    @BindView(R.id.pullone) PullToRefreshGridView pullone;
    @BindView(R.id.nodata) RelativeLayout nodata;

    //创建Persenter-----------------------------------------------------------------------------
    @Override
    protected LandlordLockGxHistoryGuestListPresenter createPresenter() {
        return new LandlordLockGxHistoryGuestListPresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_gx_history_guest_list;
    }
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The adapter keeps a reference to dataList rather than a snapshot; this is why the field
        // must never be reassigned to a new list.
        adapter=new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        // When the adapter reports zero rows, the grid shows the nodata layout instead.
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the pull spinner right away; the request started below has no spinner of
                // its own.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                // A pull-down always restarts from the first page with an empty list, so the reply
                // replaces everything rather than appending to old rows.
                page = 1;
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the request is sent. If the request fails,
                // onSuccess's failure branch or showError steps it back. For example, a request
                // for page 3 that fails leaves page at 2, so the next pull asks for 3 again.
                page++;
                initData();
            }
        });
    }
    @Override
    @OnClick({R.id.rlt_back,R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                page=1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The keyword is captured only here; text typed but not searched is ignored by
                // later pulls, which reuse the last searched keyword.
                keyword=tvKeyword.getText().toString();
                // The empty view is set again so that a search that returns nothing shows nodata.
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }
    @Override
    protected void initData() {
        // houseId is refetched from the intent on each call; if MyCheck.isNull rejects it, the
        // screen closes and no request is sent.
        if(MyCheck.isNull(houseId=getIntent().getStringExtra("houseId"))){
            finish();
        }else {
            HashMap<String,String> map=new HashMap<>();
            // The "do" entry names the server action; the other entries are its paging, search and
            // house parameters.
            map.put("do","landlordLockGxHistoryGuestList");
            map.put("page",String.valueOf(page));
            map.put("pagesize",String.valueOf(pagesize));
            map.put("keyword",keyword);
            map.put("houseId",houseId);
            mPresenter.landlordLockGxHistoryGuestList(map);
        }
    }
    @Override
    public void onSuccess(BaseModel<LockGxHistoryGuestBean> model) {
        // Only a result of "1" counts as success. Any other value ends the pull, steps the page
        // back and shows the server's message.
        if("1".equals(model.getResult())){
            // The header shows the total count from the reply's amount, set between two string
            // resources, and it is rewritten on every page.
            tvBar.setText(getString(R.string.zb_gongji_1)+ model.getData().getAmount()+getString(R.string.zb_unittiao));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // A page shorter than pagesize is taken as the last one. With pagesize 20, a page 2 of
            // 7 rows gives the zb_meiyougengduole toast, and an empty first page gives
            // zb_zanwushuju. A final page of exactly 20 rows shows no toast until the next pull
            // returns fewer.
            if(model.getData().getList().size()<pagesize){
                if(dataList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        }else{
            pullone.onRefreshComplete();
            // The page never drops below 1, so a failed first-page load retries page 1.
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
    //软键盘----------------------------------------------------------------------------------
    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the keyword box is returned from this override.
        int[] ids = {R.id.tv_keyword};
        return ids;
    }
    //适配器-------------------------------------------------------------------------------------
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockGxHistoryGuestBean.ListBean>  data;
        public Adapter(Context context, ArrayList<LockGxHistoryGuestBean.ListBean> data ) {
            this.context = context;
            this.data = data;
        }
        @Override
        public int getCount() {return data.size();}
        @Override
        public Object getItem(int position) {return data.get(position);}
        @Override
        public long getItemId(int position) {return position;}
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and looks up the row's views only for a new row; recycled rows reuse the
            // holder stored in the tag.
            if(convertView==null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_gx_history_guest_item, null);
                holder = new ViewHolder();
                holder.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);
                holder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                holder.tv_utype = (TextView) convertView.findViewById(R.id.tv_utype);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            //赋值开始
            LockGxHistoryGuestBean.ListBean o = data.get(position);
            // Each text is a string-resource prefix followed by the bean's value.
            holder.tv_realname.setText(getString(R.string.zb_xingming_1)+o.getRealname());
            holder.tv_mobile.setText(getString(R.string.zb_shouji_1)+o.getMobile());
            // The stay is shown as start and end times joined by " ~ ", exactly as the bean
            // returns them.
            holder.tv_time.setText(getString(R.string.zb_shijian_1)+o.getStartTime()+" ~ "+o.getEndTime());
            // Every row gets the same zb_yijieshu state text whatever its data.
            holder.tv_state.setText(getString(R.string.zb_yijieshu));
            // A label is shown only for utype "landlord" or "staff". Any other value hides it with
            // GONE, which a recycled row needs when it last showed a label.
            if("landlord".equals(o.getUtype())){
                holder.tv_utype.setVisibility(View.VISIBLE);
                holder.tv_utype.setText("【房东添加】");
            }else if("staff".equals(o.getUtype())){
                holder.tv_utype.setVisibility(View.VISIBLE);
                holder.tv_utype.setText("【管理员添加】");
            }else{
                holder.tv_utype.setVisibility(View.GONE);
            }
            //赋值结束
            return convertView;
        }
        class ViewHolder {
            TextView tv_realname;
            TextView tv_mobile;
            TextView tv_utype;
            TextView tv_time;
            TextView tv_state;
        }
    }
}
