/*
 * Shows a paged, searchable grid of lock records for the "id" and "nfrom" extras the activity was
 * started with. initView binds the adapter to the shared dataList and wires pull-down (reload from
 * page 1) and pull-up (next page), and the search button reloads page 1 with the typed keyword.
 * Each load goes through initData, which builds the request map for the presenter. The presenter's
 * reply comes back in onSuccess, which appends rows, updates the total in the bar and, on failure,
 * steps the page back. The adapter reads the same list, so every change to it is followed by
 * notifyDataSetChanged.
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
import com.belronor.ui.bean.LockRecordBean;
import com.belronor.ui.mvp.UserLockRecordListPresenter;
import com.belronor.ui.mvp.UserLockRecordListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class UserLockRecordList extends BaseActivity<UserLockRecordListPresenter> implements UserLockRecordListView, View.OnClickListener {

    private Adapter adapter;
    /**
     * 1-based page number sent with each request; pull-up raises it before loading and a failed
     * reply lowers it again.
     */
    private int page = 1;
    /**
     * Sent as the page size and also compared with the returned row count to detect the last page.
     */
    private int pagesize = 20;
    /**
     * Only changes when search is tapped, so pull refreshes reuse the last searched keyword rather
     * than whatever is currently typed.
     */
    private String keyword = "";

    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.tv_bar)
    TextView tvBar;

    @BindView(R.id.tv_keyword)
    EditText tvKeyword;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * The same list object is handed to the adapter, so rows are changed by mutating it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<LockRecordBean.ListBean> dataList = new ArrayList<>();

    private String id = "";
    private String nfrom = "";

    Intent intent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.lock_record_list;
    }

    @Override
    protected UserLockRecordListPresenter createPresenter() {
        return new UserLockRecordListPresenter(this);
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
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the pull indicator at once, before the request is sent; onSuccess calls it
                // again when the reply arrives.
                pullone.onRefreshComplete();
                // Cleared first because onSuccess appends, so page 1 would otherwise be added
                // after the old rows.
                dataList.clear();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

                // The page is advanced before the request; if the reply fails, onSuccess
                // decrements it so the next pull asks for the same page again.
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
                // Search restarts from page 1 with an empty list and takes the keyword text as it
                // is at the moment of the tap.
                page = 1;
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = new int[]{R.id.tv_keyword};
        return ids;
    }

    @Override
    protected void initData() {


        // The extras are read again on every load, including paging and search, so each request
        // carries the values from the starting intent.
        intent = getIntent();
        id = intent.getStringExtra("id");
        nfrom = intent.getStringExtra("nfrom");

        // When MyCheck.isNull reports either extra, the activity closes without sending a request.
        if (MyCheck.isNull(id) || MyCheck.isNull(nfrom)) {

            finish();

        } else {

            HashMap<String, String> map = new HashMap<>();
            // The "do" entry names the server operation; the other entries are its paging, search
            // and target parameters.
            map.put("do", "userLockRecordList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("nfrom", nfrom);
            map.put("id", id);

            mPresenter.userLockRecordList(map);

        }


    }

    @Override
    public void onSuccess(BaseModel<LockRecordBean> model) {
        // Only a result of "1" counts as success; every other value takes the error branch and
        // shows the server's message.
        if ("1".equals(model.getResult())) {

            // The bar shows the server's total amount placed between the zb_gongji_1 and
            // zb_unittiao strings, independent of how many rows are loaded.
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // A short page marks the end. For example, page 3 returning 7 rows after 40 already
            // loaded gives the zb_meiyougengduole toast, while page 1 returning 0 rows leaves the
            // list empty and gives zb_zanwushuju.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }

        } else {
            // Keeps page at least 1 while undoing the increment from a failed pull-up.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(model.getMsg());
        }
    }

    /**
     * Renders the activity's dataList directly; it holds no copy of its own.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<LockRecordBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockRecordBean.ListBean> data) {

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and builds the holder only when no recycled view is offered; recycled views
            // already carry their holder in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_record_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_note = convertView.findViewById(R.id.tv_note);
                holder.tv_nickname = convertView.findViewById(R.id.tv_nickname);

                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            LockRecordBean.ListBean bean = data.get(position);
            // Builds the title as "[type]title", so type "A" with title "Gate" shows "[A]Gate".
            holder.tv_title.setText("[" + bean.getType() + "]" + bean.getTitle());
            // Removes carriage returns from the note, so "a\r\nb" is shown as "a\nb".
            holder.tv_note.setText(bean.getNote().replace("\r", ""));

            // The nickname line is hidden for open types "02" and "03"; the else branch must set
            // it visible again because a recycled view may still be hidden from an earlier row.
            if ("02".equals(bean.getOpenType()) || "03".equals(bean.getOpenType())) {
                // 开门成员隐藏
                holder.tv_nickname.setVisibility(View.GONE);
            } else {
                holder.tv_nickname.setVisibility(View.VISIBLE);

                // A qrcode type of "60" picks the zb_fenxiangren_1 prefix and any other picks
                // zb_kaimenren_1; both then append the nickname and the mobile in parentheses.
                if("60".equals(bean.getQrcodeType())) {
                    // 分享人
                    holder.tv_nickname.setText(getString(R.string.zb_fenxiangren_1) + bean.getNickname() + "(" + bean.getMobile() + ")");
                } else {
                    holder.tv_nickname.setText(getString(R.string.zb_kaimenren_1) + bean.getNickname() + "(" + bean.getMobile() + ")");
                }


            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_title, tv_note, tv_nickname;
        }

    }

}
