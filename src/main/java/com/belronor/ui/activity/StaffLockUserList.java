/*
 * Shows a paged, searchable grid of the users attached to a house's locks, with actions to add a
 * user or cancel one. initData builds a list request from the house id in the launching intent
 * plus the current page, page size and keyword. onSuccess appends each returned page to dataList,
 * which the inner Adapter renders directly. Pull down, search and a successful return from
 * StaffLockUserAdd reset to page 1 and clear the list first, while pull up moves to the next page.
 * Each row's cancel action sends its own request, and onCancelSuccess drops that row once the
 * server confirms.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockUserBean;
import com.belronor.ui.mvp.StaffLockUserListPresenter;
import com.belronor.ui.mvp.StaffLockUserListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffLockUserList extends BaseActivity<StaffLockUserListPresenter> implements StaffLockUserListView, View.OnClickListener {
    @Override
    protected StaffLockUserListPresenter createPresenter() {
        return new StaffLockUserListPresenter(this);
    }

    @BindView(R.id.rlt_back)
    ImageView rltBack;//返回按钮
    @BindView(R.id.tv_add)
    TextView tvAdd;//添加按钮
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    private Adapter adapter;

    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * Page number starting at 1, sent with every list request; onSuccess steps it back after a
     * failed load.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Last searched text. It stays in force for refreshes and later pages until the next search.
     */
    private String keyword = "";
    /**
     * The adapter uses this same list object rather than a copy, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private ArrayList<LockUserBean.ListBean> dataList = new ArrayList<LockUserBean.ListBean>();

    private String houseId = "";

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // BOTH turns on the pull-down and pull-up callbacks handled below.
        pullone.setMode(PullToRefreshBase.Mode.BOTH);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The indicator closes at once and the list is emptied before page 1 reloads, so
                // old rows never sit above fresh ones.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page moves forward before loading. If that load fails, onSuccess steps it
                // back so the next pull retries the same page.
                page++;
                initData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_user_list;
    }

    @Override
    protected void initData() {
        // The house id is read again from the launching intent on every load, not only the first.
        intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("do", "staffLockUserList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("houseId", houseId);
            mPresenter.staffLockUserList(map);
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_add, R.id.tv_search})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_add:
                intent = new Intent(mContext, StaffLockUserAdd.class);
                intent.putExtra("houseId", houseId);
                // Request code 1. onActivityResult reacts to result code 1, which StaffLockUserAdd
                // sets on success.
                startActivityForResult(intent,1);
                break;
            case R.id.tv_search:
                // A new search starts over at page 1 with an empty list. The keyword is captured
                // only here, so text typed without tapping search is not used.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    /**
     * Renders rows from the list it was given. getItemId is just the position, so ids shift when
     * rows are removed.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockUserBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockUserBean.ListBean> data) {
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
            // Each row view is inflated once and then recycled, and its ViewHolder tag avoids
            // repeated findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_landlord_lock_user_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_uimg = (ImageView) convertView.findViewById(R.id.tv_uimg);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                viewHolder.tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();

            // Looked up on every bind because convertView may be recycled from another position.
            // The cancel listener below is replaced each time for the same reason, so it always
            // captures this row.
            final LockUserBean.ListBean o = data.get(position);
            viewHolder.tv_nickname.setText(o.getNickname());
            viewHolder.tv_mobile.setText(o.getMobile());
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            // The avatar path is appended to BaseContent.baseUrl after a slash. Glide shows
            // ic_loader while loading and ic_nouser if the load fails, with corners rounded by 10.
            Glide.with(context).load(BaseContent.baseUrl +"/"+ o.getUimg())
                    .error(R.mipmap.ic_nouser)
                    .placeholder(R.mipmap.ic_loader)
                    .fallback(R.mipmap.ic_nouser)
                    .apply(options)
                    .into(viewHolder.tv_uimg);
            viewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffCancelLockUser");
                    map.put("mobile", o.getMobile());
                    map.put("houseId", houseId);
                    // The row goes with the request so onCancelSuccess knows which entry to drop.
                    mPresenter.staffCancelLockUser(map, o);
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView tv_uimg;
            TextView tv_nickname;
            TextView tv_mobile;
            TextView tv_cancel;
        }
    }

    @Override
    public void onSuccess(BaseModel<LockUserBean> data) {
        if ("1".equals(data.getResult())) {
            // The header total comes from the response's amount field, not from the number of rows
            // loaded.
            tvBar.setText(getString(R.string.zb_gongji_1) + data.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize is treated as the last one. For example, with pagesize
            // 20, a page of 7 rows shows one message, or a different one if dataList is still
            // empty.
            if (data.getData().getList().size() < pagesize) {
                if(dataList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes the increment from a failed pull up; for example, page 3 falls back to 2, and
            // page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            showToast(data.getMsg());
        }
    }

    @Override
    public void onCancelSuccess(BaseModel bean, LockUserBean.ListBean clickBean) {
        if ("1".equals(bean.getResult())) {
            // Removes the row whose cancel was tapped.
            dataList.remove(clickBean);
            adapter.notifyDataSetChanged();
            showToast(bean.getMsg());
        } else {
            showToast(bean.getMsg());
        }
    }
    /**
     * Reused both for the launching intent read in initData and for the intent that opens
     * StaffLockUserAdd.
     */
    Intent intent = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 triggers a fresh load from page 1, whatever the request code.
        if (resultCode == 1) {
            page = 1;
            dataList.clear();
            initData();
        }
        super.onActivityResult(requestCode,resultCode,data);
    }


}
