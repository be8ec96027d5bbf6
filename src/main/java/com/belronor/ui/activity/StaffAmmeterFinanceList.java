/*
 * Lists meter finance records page by page with keyword search, and shows the total money in
 * tvBar. initView connects the adapter to dataList and sets the pull-down and pull-up handlers.
 * Those handlers, and the search button, set page and keyword and then call initData, which sends
 * the request through the presenter. The presenter returns through onSuccess, which appends rows
 * on success or undoes a page increment on failure. Because the adapter reads dataList directly,
 * each change to the list is followed by notifyDataSetChanged.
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
import com.belronor.ui.bean.AmmeterFinanceBean;
import com.belronor.ui.mvp.StaffAmmeterFinanceListPresenter;
import com.belronor.ui.mvp.StaffAmmeterFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 电表财务
 */

public class StaffAmmeterFinanceList extends BaseActivity<StaffAmmeterFinanceListPresenter> implements StaffAmmeterFinanceListView,View.OnClickListener {
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_bar)
    TextView tvBar;

    /**
     * Next page to request, starting at 1; a failed request moves it back so the same page is
     * retried.
     */
    private int page = 1;
    /**
     * Rows per request, and the size below which a reply counts as the final page.
     */
    private int pagesize = 20;
    private Adapter adapter;
    private String keyword = "";
    /**
     * Shared with the adapter by reference; it grows one page at a time and is cleared only by
     * pull-down or search.
     */
    private ArrayList<AmmeterFinanceBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected StaffAmmeterFinanceListPresenter createPresenter() {
        return new StaffAmmeterFinanceListPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Uses a keyword supplied by the starting intent, if present, for the field and the first
        // request.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }

        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // 设置无数据时显示的视图
        pullone.setEmptyView(nodata);
        // 初始化下拉刷新控件
        MyPullToRefresh.init(pullone);
        // 设置回调，实现下拉、上拉
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<GridView> refreshView) {
                // Ends the pull-down indicator right away, then clears the rows and resets to page
                // 1 before reloading.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<GridView> refreshView) {
                // Loads the following page and appends it; page 2 becomes 3 before the request
                // goes out.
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
            case R.id.tv_search:
                // Searching resets paging and takes the keyword from the text field at the moment
                // of the click.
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
        // The do entry names the server action; page, pagesize and keyword are read from the
        // fields when the call is made.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffAmmeterFinanceList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.staffAmmeterFinanceList(map);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ammeter_finance_list;
    }

    @Override
    public void onSuccess(BaseModel<AmmeterFinanceBean> result) {
        if ("1".equals(result.getResult())) {
            // Shows two string resources followed by the total amount from the reply; unlike the
            // error-log list, the keyword field is not rewritten here.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + result.getData().getAmount());

            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // A reply shorter than pagesize ends paging. For example, 12 of 20 rows triggers a
            // message: the empty-data message if nothing is loaded at all, otherwise the no-more
            // message.
            if (result.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Reverts the increment from pull-up; page 1 stays at 1, so a failed first load is
            // simply retried from the start.
            if (page > 1) {
                page--;
            }
            showToast(result.getMsg());
        }
    }

    /**
     * Draws one grid cell per finance record from the list passed in, which is the activity's own
     * dataList.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterFinanceBean.ListBean> data;

        public Adapter(Context context,
                       ArrayList<AmmeterFinanceBean.ListBean> data) {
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
            // 自定义视图
            if (convertView == null) {
                // A new cell is inflated only when the grid supplies no recycled view; its four
                // text views are cached in the tag for reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_finance_item,
                        null);
                // 获取控件对象
                ViewHolder holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
                holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            AmmeterFinanceBean.ListBean model = data.get(position);

            // Type in brackets, then village title and record title joined without a separator.
            holder.tv_title.setText("[" + model.getType() + "]" + model.getVillageTitle() + model.getTitle());
            holder.tv_note.setText(model.getNote());
            // Nickname with the mobile number in parentheses after a string-resource label.
            holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + model.getNickname() + "(" + model.getMobile() + ")");
            // Amount shown after the unit string resource.
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + model.getMoney());

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the keyword input is reported to the base activity.
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

}
