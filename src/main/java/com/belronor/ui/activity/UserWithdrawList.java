/*
 * Paged list of the user's withdrawal records with a keyword search and a header showing the total
 * amount. page, keyword and dataList are state shared by every path. Pull-down and search reset to
 * page 1 and clear the list, and pull-up moves to the next page. Each path then calls initData,
 * and its reply in onSuccess appends rows and updates the total. A failed reply steps page back so
 * the next pull-up asks for the same page again.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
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
import com.belronor.ui.bean.UserWithdrawBean;
import com.belronor.ui.mvp.UserWithdrawListPresenter;
import com.belronor.ui.mvp.UserWithdrawListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class UserWithdrawList extends BaseActivity<UserWithdrawListPresenter> implements UserWithdrawListView, View.OnClickListener {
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

    /**
     * Page number starting at 1 and sent to the server. It goes up only on pull-up and down only
     * after a failed reply.
     */
    private int page = 1;
    /**
     * A reply with fewer rows than this is treated as the last page.
     */
    private int pagesize = 20;
    /**
     * Search text in effect. It is read from the input only when search is tapped, so typing alone
     * does not change later page requests.
     */
    private String keyword = "";
    /**
     * The adapter holds this same list object, so the list is cleared and appended in place and
     * never replaced.
     */
    private ArrayList<UserWithdrawBean.ListBean> dataList = new ArrayList<>();
    private Adapter adapter;

    @Override
    protected UserWithdrawListPresenter createPresenter() {
        return new UserWithdrawListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);

        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                // The refresh indicator is closed at once rather than when the reply arrives. The
                // list is then emptied and redrawn before page 1 is reloaded.
                pullone.onRefreshComplete();

                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                // The page is advanced before the request, and onSuccess rolls it back if the
                // request fails.
                page += 1;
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
                page = 1;
                dataList.clear();
                // The new keyword and page 1 are set before initData so the request uses them.
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }

    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "userWithdrawList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.userWithdrawList(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_withdraw_list;
    }

    @Override
    public void onSuccess(BaseModel<UserWithdrawBean> model) {

        if ("1".equals(model.getResult())) {
            // The header total comes from each reply and is replaced on every page.
            tvBar.setText(getString(R.string.zb_gongji_1) + "￥" + model.getData().getAmount());

            // Rows are appended, so page 2 adds to page 1. The resets in pull-down and search keep
            // a reload from duplicating rows.
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // A short page ends the list. With pagesize 20, a reply of 7 rows shows
            // zb_meiyougengduole, or zb_zanwushuju if the list is still empty.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // A failed page is undone, for example page 3 goes back to 2, so the next pull-up asks
            // for page 3 again. Page 1 is never lowered.
            if (page > 1) {
                page -= 1;
            }
            showToast(model.getMsg());
        }

    }

    /**
     * Adapter over the activity's dataList. As an inner class it uses the activity's getString and
     * getResources for text and colors.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<UserWithdrawBean.ListBean> data;

        public Adapter(Context context, ArrayList<UserWithdrawBean.ListBean> data) {
            this.context = context;
            this.data = data;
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
        public View getView(int i, View v, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated and its three views cached in a ViewHolder tag
            // only when there is no old row to reuse.
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.list_withdraw_item, null);

                holder = new ViewHolder();
                holder.tv_note = v.findViewById(R.id.tv_note);
                holder.tv_state = v.findViewById(R.id.tv_state);
                holder.tv_money = v.findViewById(R.id.tv_money);

                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            UserWithdrawBean.ListBean dataBean = data.get(i);

            // The note names the payout type. Any type other than "alipay", "wechat" or "bank"
            // gets the zb_weizhi text.
            if ("alipay".equals(dataBean.getType())) {
                holder.tv_note.setText(getString(R.string.zb_zaiyu) + "[" + dataBean.getRegdate() + "]" + getString(R.string.zb_faqitixianshenqing) + getString(R.string.zb_zhifubao));
            } else if ("wechat".equals(dataBean.getType())) {
                holder.tv_note.setText(getString(R.string.zb_zaiyu) + "[" + dataBean.getRegdate() + "]" + getString(R.string.zb_faqitixianshenqing) + getString(R.string.zb_weixin));
            } else if ("bank".equals(dataBean.getType())) {
                holder.tv_note.setText(getString(R.string.zb_zaiyu) + "[" + dataBean.getRegdate() + "]" + getString(R.string.zb_faqitixianshenqing) + getString(R.string.zb_yinhangka));
            } else {
                holder.tv_note.setText(getString(R.string.zb_zaiyu) + "[" + dataBean.getRegdate() + "]" + getString(R.string.zb_faqitixianshenqing) + getString(R.string.zb_weizhi));
            }

            // Color, paint flags and typeface are set in both branches because a recycled row
            // keeps the look of the previous row. State 1 clears the strike-through flag; any
            // other state sets it and uses italic.
            if (dataBean.getState() == 1) {
                holder.tv_state.setText(getString(R.string.zb_chenggong));
                holder.tv_money.setTextColor(getResources().getColor(R.color.txt_orange));
                holder.tv_money.getPaint().setFlags(holder.tv_money.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_money.setTypeface(Typeface.DEFAULT);
            } else {
                holder.tv_state.setText(getString(R.string.zb_shibai));
                holder.tv_money.setTextColor(getResources().getColor(R.color.txt_gray));
                holder.tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                Typeface typefaceItalic = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                holder.tv_money.setTypeface(typefaceItalic);
            }

            holder.tv_money.setText("￥" + dataBean.getMoney());

            return v;
        }

        class ViewHolder {
            TextView tv_note;
            TextView tv_state;
            TextView tv_money;
        }
    }

    /**
     * Overrides a BaseActivity hook and lists only the search box id.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[] { R.id.tv_keyword };
    }

}
