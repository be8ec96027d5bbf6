/*
 * Lists paged records for the device id given in the intent, with keyword search and
 * pull-to-refresh. Pulling down or searching resets to page 1 and clears the list; pulling up asks
 * for the next page. Each request goes through initData to the presenter. onSuccess appends the
 * returned rows, writes the total amount into the header bar and says when the last page is
 * reached; on failure it rolls the page number back so the same page can be requested again.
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
import com.belronor.ui.mvp.UserAmmeterFinanceListPresenter;
import com.belronor.ui.mvp.UserAmmeterFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class UserAmmeterFinanceList extends BaseActivity<UserAmmeterFinanceListPresenter> implements UserAmmeterFinanceListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private Adapter adapter;
    /**
     * One-based page number. It is raised before a pull-up request and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * A reply shorter than this many rows is treated as the last page.
     */
    private int pagesize = 20;
    /**
     * Updated only when search is clicked, so refreshes reuse the last searched keyword rather
     * than whatever text is in the field.
     */
    private String keyword = "";
    private ArrayList<AmmeterFinanceBean.ListBean> dataList = new ArrayList<>();

    private String device = "";

    @Override
    protected UserAmmeterFinanceListPresenter createPresenter() {
        return new UserAmmeterFinanceListPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);//空数据布局
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the pull animation at once; onSuccess also calls this when the reply
                // arrives.
                pullone.onRefreshComplete();
                // Cleared because onSuccess appends rows; without this, a page-1 reload would
                // duplicate the existing rows.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Raises the page before the request; a failed reply lowers it again in onSuccess.
                page++;
                initData();
            }
        });

    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Page and list are reset so the search results start from the first page.
                page = 1;
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);//空数据布局
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        device = intent.getStringExtra("device");
        // A missing or empty device extra closes the screen and sends no request.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "userAmmeterFinanceList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("device", device);
            mPresenter.userAmmeterFinanceList(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<AmmeterFinanceBean> response) {
        if ("1".equals(response.getResult())) {
            // The header shows the two prefix strings followed by the reply's total amount, and it
            // is rewritten on every successful page.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + response.getData().getAmount());
            // Appends rather than replaces, which is why page-1 reloads clear the list first.
            dataList.addAll(response.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A full page of 20 shows no message. A page of 7 means the end: the no-data message
            // if the whole list is still empty, otherwise the no-more message.
            if (response.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // If page 3 fails, page goes back to 2, so the next pull-up requests page 3 again;
            // page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            showToast(response.getMsg());
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.ammeter_finance_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Returns the id of the keyword field to BaseActivity through this override.
        int[] ids = new int[]{R.id.tv_keyword};
        return ids;
    }

    /**
     * 充值记录列表adapter
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<AmmeterFinanceBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterFinanceBean.ListBean> data) {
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
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_finance_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(viewHolder);
            }
            viewHolder = (ViewHolder) convertView.getTag();
            AmmeterFinanceBean.ListBean item = data.get(position);

            // Joins the type in brackets with the village title and title, so type "X", village
            // "V" and title "T" give "[X]VT".
            viewHolder.tv_title.setText("[" + item.getType() + "]" + item.getVillageTitle() + item.getTitle());
            viewHolder.tv_note.setText(item.getNote());
            // Shows the label, then the nickname, then the mobile number in parentheses.
            viewHolder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + item.getNickname() + "(" + item.getMobile() + ")");
            viewHolder.tv_money.setText(getString(R.string.zb_unityuan_1) + item.getMoney());

            return convertView;
        }


        /**
         * Holds the four text views of one row so they are looked up once per inflated row.
         */
        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }
    }
}
