/*
 * Shows a paged, keyword-filtered list of log entries in a pull-to-refresh grid. initData sends
 * page, pagesize and keyword to the presenter, and onSuccess appends the returned rows to
 * dataList. The inner Adapter reads that same list instance, so each notifyDataSetChanged redraws
 * from it. Pull-down and search reset to page 1 and clear the list, pull-up moves to the next
 * page, and a failed result steps the page back.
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
import com.belronor.ui.bean.GasmeterLoggerBean;
import com.belronor.ui.mvp.LandlordGasmeterLoggerListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterLoggerListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordGasmeterLoggerList extends BaseActivity<LandlordGasmeterLoggerListPresenter> implements LandlordGasmeterLoggerListView,View.OnClickListener {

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

    private Adapter adapter;
    /**
     * One-based page number sent with each request; pull-up raises it and a failed load lowers it
     * again.
     */
    private int page=1;
    /**
     * Rows asked for per request, and also the count below which a reply is treated as the last
     * page.
     */
    private int pagesize=20;
    private String keyword="";
    /**
     * The adapter holds this exact instance, so it must be changed in place (clear, addAll) and
     * never reassigned, or the grid would stop seeing new rows.
     */
    private ArrayList<GasmeterLoggerBean.ListBean> dataList=new ArrayList<>();

    @Override
    protected LandlordGasmeterLoggerListPresenter createPresenter() {
        return new LandlordGasmeterLoggerListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_logger_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter=new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        // The nodata layout is shown whenever the adapter reports zero rows.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The pull-down indicator is ended here before the reload starts, and the list is
                // emptied and redrawn so page 1 replaces the old rows instead of being added after
                // them.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page=1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Asks for the following page; its rows are appended in onSuccess.
                page++;
                initData();
            }
        });
    }

    @Override
    @OnClick({ R.id.rlt_back, R.id.tv_search })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // A new search starts again from page 1 with an empty list, using whatever text is
                // in the keyword field.
                page=1;
                dataList.clear();
                keyword=tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData(){
        // Example: the third pull-up with no keyword sends do=landlordGasmeterLoggerList, page=4,
        // pagesize=20, keyword empty.
        HashMap<String,String> map=new HashMap<>();
        map.put("do","landlordGasmeterLoggerList");
        map.put("page",String.valueOf(page));
        map.put("pagesize",String.valueOf(pagesize));
        map.put("keyword",keyword);
        mPresenter.landlordGasmeterLoggerList(map);
    }

    @Override
    public void onSuccess(BaseModel<GasmeterLoggerBean> result) {
        // The string "1" in result marks success; any other value shows the server message
        // instead.
        if("1".equals(result.getResult())){
            // The bar text is the total amount placed between two string resources.
            tvBar.setText(getString(R.string.zb_gongji_1)+result.getData().getAmount()+getString(R.string.zb_unittiao));
            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page ends paging. If the first page returns 0 rows, the list is empty and
            // zb_zanwushuju is shown. If page 2 returns 5 rows after 20, zb_meiyougengduole is
            // shown. A final page of exactly 20 rows shows neither.
            if(result.getData().getList().size()<pagesize){
                if(dataList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else{
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        }else{
            // Step back so the next pull-up asks for the page that was not loaded.
            if(page>1){
                // The guard keeps page at 1 or above; for example, a failed pull-up from 3 to 4
                // puts it back to 3.
                page--;
            }
            pullone.onRefreshComplete();
            showToast(result.getMsg());
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the keyword field is listed.
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Reads rows straight from the activity's shared list and uses the position as the item id.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<GasmeterLoggerBean.ListBean> data;

        public Adapter(Context context,ArrayList<GasmeterLoggerBean.ListBean> data) {
            this.context = context;
            this.data=data;
        }
        @Override
        public int getCount() {
            return data.size();
        }
        @Override
        public Object getItem(int i) {
            return data.get(i);
        }
        @Override
        public long getItemId(int i) {
            return i;
        }
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A row view is inflated only when none is recycled; its ViewHolder is stored in the
            // tag so findViewById runs once per row view, not on every bind.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_logger_item,null);
                ViewHolder h = new ViewHolder();
                h.tv_note = (TextView) view.findViewById(R.id.tv_note);
                h.tv_regdate= (TextView) view.findViewById(R.id.tv_regdate);
                view.setTag(h);
            }
            ViewHolder h = (ViewHolder) view.getTag();
            GasmeterLoggerBean.ListBean bean=data.get(i);
            h.tv_note.setText(bean.getNote());
            h.tv_regdate.setText(bean.getRegdate());
            return view;
        }

        class ViewHolder {
            TextView tv_note;
            TextView tv_regdate;
        }
    }
}
