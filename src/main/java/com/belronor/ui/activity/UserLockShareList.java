/*
 * Shows a paged, searchable grid of the people a lock share was given to, for the "renterId" extra
 * the activity was started with. Paging works like the other lists here: pull-down or search
 * clears the list and loads page 1, pull-up loads the next page, and onSuccess appends rows and
 * rolls the page back on failure. Each row has a cancel button that sends its own bean along with
 * the cancel request. When the server confirms, onCancelSuccess removes that bean from the list
 * the adapter shares.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockShareBean;
import com.belronor.ui.mvp.UserLockShareListPresenter;
import com.belronor.ui.mvp.UserLockShareListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class UserLockShareList extends BaseActivity<UserLockShareListPresenter> implements UserLockShareListView, View.OnClickListener {

    private Adapter adapter;
    /**
     * 1-based page; incremented on pull-up and decremented again when the reply fails.
     */
    private int page = 1;
    /**
     * Updated only by the search button, so pull refreshes keep the last searched keyword.
     */
    private String keyword = "";
    /**
     * Sent as the page size and compared with the returned row count to detect the last page.
     */
    private int pagesize = 20;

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
     * The adapter holds this same list object, so rows are changed by mutating it in place and
     * then notifying the adapter.
     */
    private ArrayList<LockShareBean.ListBean> dataList = new ArrayList<>();
    /**
     * Set by initData and also read by the row cancel requests, which therefore use the value from
     * the most recent load.
     */
    private String renterId = "";

    Intent intent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.user_lock_share_list;
    }

    @Override
    protected UserLockShareListPresenter createPresenter() {
        return new UserLockShareListPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Pull down reloads from page one, and pull up loads the next page.
        pullone.setMode(PullToRefreshBase.Mode.BOTH);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the indicator first, then clears the rows because onSuccess appends.
                pullone.onRefreshComplete();
                dataList.clear();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

                // The page is advanced before requesting; a failed reply steps it back so the same
                // page is requested again.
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
                // Search restarts from page 1 with an empty list and takes the keyword as typed at
                // the moment of the tap.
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

        intent = getIntent();
        // Read again on every load, so paging, search and cancel all work against the starting
        // intent's renterId.
        renterId = intent.getStringExtra("renterId");

        // A missing renterId closes the activity instead of sending a request.
        if (MyCheck.isNull(renterId)) {

            finish();

        } else {

            HashMap<String, String> map = new HashMap<>();
            // The "do" entry names the server operation; the rest are its paging, search and
            // renter parameters.
            map.put("do", "userLockShareList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("renterId", renterId);

            mPresenter.userLockShareList(map);

        }


    }

    @Override
    public void onSuccess(BaseModel<LockShareBean> model) {
        // Only result "1" counts as success; every other value shows the server's message.
        if ("1".equals(model.getResult())) {
            // The bar shows the server's total amount between the zb_gongji_1 and zb_unittiao
            // strings, not the number of loaded rows.
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            // Fewer rows than pagesize marks the last page. For example, page 2 returning 5 rows
            // after 20 loaded gives zb_meiyougengduole, while page 1 returning nothing gives
            // zb_zanwushuju.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }

        } else {
            pullone.onRefreshComplete();
            // Undoes the pull-up increment but never goes below page 1.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    @Override
    public void onCancelSuccess(BaseModel model, LockShareBean.ListBean clickBean) {
        // On success, ArrayList.remove(Object) drops the first element equal to clickBean by its
        // equals method; on failure the list is left as it is.
        if ("1".equals(model.getResult())) {

            // Removes the row this cancel was sent for. A reload in the meantime has replaced the rows,
            // and then nothing is removed.
            dataList.remove(clickBean);
            adapter.notifyDataSetChanged();
            showToast(model.getMsg());

        } else {
            showToast(model.getMsg());
        }
    }

    /**
     * Renders the activity's dataList directly and sends cancel requests through the activity's
     * presenter.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<LockShareBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockShareBean.ListBean> data) {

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
            if (convertView == null) {
                // Inflation and holder lookup happen only when no recycled view is offered;
                // recycled views keep their holder in the tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_user_lock_share_item, null);
                holder = new ViewHolder();
                holder.tv_uimg = convertView.findViewById(R.id.tv_uimg);
                holder.tv_nickname = convertView.findViewById(R.id.tv_nickname);
                holder.tv_mobile = convertView.findViewById(R.id.tv_mobile);
                holder.tv_cancel = convertView.findViewById(R.id.tv_cancel);

                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            // Declared final so the cancel listener below can capture this row's bean.
            final LockShareBean.ListBean bean = data.get(position);
            holder.tv_nickname.setText(bean.getNickname());
            holder.tv_mobile.setText(bean.getMobile());

            // Avatars are drawn with rounded corners of radius 10.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            // The avatar URL is the base URL, a slash, then the stored image path; ic_loader shows
            // while loading and ic_nouser replaces a failed load.
            Glide.with(context).load(BaseContent.baseUrl + "/" + bean.getUimg()).error(R.mipmap.ic_nouser)
                    .placeholder(R.mipmap.ic_loader)
                    .fallback(R.mipmap.ic_nouser).apply(requestOptions).into(holder.tv_uimg);


            // A new listener is set on every bind, so a recycled view cancels the row it currently
            // shows rather than the one it was created for.
            holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HashMap<String, String> map = new HashMap<>();
                    // The share to cancel is identified by the row's mobile together with the
                    // activity's current renterId.
                    map.put("do", "userCancelLockShare");
                    map.put("mobile", bean.getMobile());
                    map.put("renterId", renterId);

                    // The row goes with the request so that it is removed once the server confirms.
                    mPresenter.userCancelLockShare(map, bean);
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView tv_uimg;
            TextView tv_nickname, tv_mobile, tv_cancel;
        }

    }

}
