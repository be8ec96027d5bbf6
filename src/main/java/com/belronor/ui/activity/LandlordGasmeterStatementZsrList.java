/*
 * Shows a paged, keyword-filtered list of gas statement money records with a total in tvBar.
 * Pull-down and search reset page to 1 and clear dataList, while pull-up increments page. Each of
 * these paths then calls initData, which posts page, pagesize and keyword to the presenter.
 * onSuccess appends the returned rows to dataList, which the inner Adapter reads directly, and
 * steps page back when the server reports failure. Rows are display-only: no click handler is set
 * on them.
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
import com.belronor.ui.bean.GasmeterStatementZsrBean;
import com.belronor.ui.mvp.LandlordGasmeterStatementZsrListPresenter;
import com.belronor.ui.mvp.LandlordGasmeterStatementZsrListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 燃气对账单金额记录
 */
public class LandlordGasmeterStatementZsrList extends BaseActivity<LandlordGasmeterStatementZsrListPresenter> implements LandlordGasmeterStatementZsrListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    private Adapter adapter;
    /**
     * 1-based number of the last requested page; onSuccess decrements it after a failed load so it
     * points back at the last page that did load.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a page shorter than this is treated as the last one.
     */
    private int pagesize = 20;
    private String keyword = "";
    /**
     * The adapter holds this list by reference; rows build up across pages until a pull-down or
     * search clears it.
     */
    private ArrayList<GasmeterStatementZsrBean.ListBean> dataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_statement_zsr_list;
    }

    @Override
    protected LandlordGasmeterStatementZsrListPresenter createPresenter() {
        return new LandlordGasmeterStatementZsrListPresenter(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        //刷新
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Closes the spinner at once and clears the rows before page 1 is fetched again.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Moves to the next page before the request; if the load fails, onSuccess steps it
                // back so the next pull-up asks for the same page.
                page++;
                initData();
            }
        });
    }


    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search://搜索
                // A new search restarts from page 1 with the keyword exactly as typed at this
                // moment.
                page = 1;
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }


    @Override
    protected void initData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("do", "landlordGasmeterStatementZsrList");
        maps.put("page", String.valueOf(page));
        maps.put("pagesize", String.valueOf(pagesize));
        maps.put("keyword", keyword);
        mPresenter.landlordGasmeterStatementZsrList(maps);
    }


    @Override
    public void onSuccess(BaseModel<GasmeterStatementZsrBean> model) {
        // Result "1" means success: the getAmount total is shown after the resources zb_gongji_1
        // and zb_unityuan_1, and this page's rows are appended, not substituted.
        if ("1".equals(model.getResult())) {
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + model.getData().getAmount());
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            
            // A short page ends the list. With pagesize 20, a first page of 0 rows leaves dataList
            // empty and shows zb_zanwushuju, while a third page of 7 rows leaves 47 rows and shows
            // zb_meiyougengduole.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes the pull-up increment without going below page 1.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }


    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<GasmeterStatementZsrBean.ListBean> data;

        public Adapter(Context context, ArrayList<GasmeterStatementZsrBean.ListBean> data) {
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
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_statement_zsr_item, null);
                viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                viewHolder.tv_note = convertView.findViewById(R.id.tv_note);
                viewHolder.tv_nickname = convertView.findViewById(R.id.tv_nickname);
                viewHolder.tv_money = convertView.findViewById(R.id.tv_money);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            GasmeterStatementZsrBean.ListBean bean = data.get(position);

            // The title joins the bracketed type, the village title and the title; the nickname
            // line adds the mobile number in parentheses.
            viewHolder.tv_title.setText("[" + bean.getType() + "]" + bean.getVillageTitle() + bean.getTitle());
            viewHolder.tv_note.setText(bean.getNote());
            viewHolder.tv_nickname.setText(bean.getNickname() + "(" + bean.getMobile() + ")");
            viewHolder.tv_money.setText(getString(R.string.zb_unityuan_1) + bean.getMoney());


            return convertView;
        }

        class ViewHolder {
            TextView tv_title, tv_note, tv_nickname, tv_money;
        }
    }
}
