/*
 * Shows a paged list of the users who hold lock access for one house, with keyword search, an add
 * screen and a cancel button on each row. initData reads "houseId" again on every call and
 * requests the current page, page size and keyword. onSuccess appends the rows to dataList, which
 * the Adapter shares by reference. Pull-down, search and a code-1 return from LandlordLockUserAdd
 * reset page to 1 and clear the list before reloading. Pull-up advances page, and a failed load
 * steps it back. A row's cancel passes its bean through the presenter, so the reply can remove
 * that exact row.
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
import com.belronor.ui.bean.LockUserBean;
import com.belronor.ui.mvp.LandlordLockUserListPresenter;
import com.belronor.ui.mvp.LandlordLockUserListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 房东门锁用户授权
 */
public class LandlordLockUserList extends BaseActivity<LandlordLockUserListPresenter> implements LandlordLockUserListView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used in onSuccess to detect the last page.
     */
    private int pagesize = 20;
    /**
     * Changes only on a search tap, so paging keeps using the last searched term even if the text
     * field was edited afterwards.
     */
    private String keyword = "";
    private Adapter adapter;
    /**
     * The same list object is handed to the Adapter, so clear and addAll here show on screen after
     * notifyDataSetChanged.
     */
    private ArrayList<LockUserBean.ListBean> dataList = new ArrayList<>();
    private String houseId = "";
    /**
     * The add branch stores a new intent here, but initData overwrites it with getIntent on every
     * call.
     */
    Intent intent = null;

    @Override
    protected LandlordLockUserListPresenter createPresenter() {
        return new LandlordLockUserListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_user_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The nodata layout is shown in place of the grid whenever the adapter count is 0.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Both the pull-down and pull-up gestures are enabled in this mode.
        pullone.setMode(PullToRefreshBase.Mode.BOTH);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed before the reload, and the list is emptied first
                // so page 1 is not appended after the old rows.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the request. A failed reply in onSuccess decrements
                // it again, so the next pull-up asks for the same page.
                page++;
                initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_add, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_add:
                intent = new Intent(mContext, LandlordLockUserAdd.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_search:
                // A search restarts from page 1 on an empty list, with the keyword read from the
                // text field at this moment.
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
        // With no houseId the screen closes and nothing is requested.
        intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordLockUserList");
            map.put("page", String.valueOf(page));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("houseId", houseId);
            mPresenter.landlordLockUserList(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockUserBean> value) {
        if ("1".equals(value.getResult())) {
            // The count shown is the server's amount field, not the number of rows loaded so far.
            tvBar.setText(getString(R.string.zb_gongji_1) + value.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(value.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize is treated as the last one. For example, 7 rows on page
            // 2 with pagesize 20 ends paging. zb_zanwushuju is shown if nothing has loaded at all,
            // and zb_meiyougengduole otherwise.
            if (value.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Page 1 is never decremented, so the next request can never ask for page 0.
            if (page > 1) {
                page--;
            }
            showToast(value.getMsg());
        }
    }

    /**
     * Removes the row whose cancel this reply answers.
     */
    @Override
    public void onCancelSuccess(BaseModel value, LockUserBean.ListBean clickBean) {
        if ("1".equals(value.getResult())) {
            // ArrayList.remove(Object) drops the first element equal to the bean sent with the
            // request.
            dataList.remove(clickBean);
            adapter.notifyDataSetChanged();
            showToast(value.getMsg());
        } else {
            showToast(value.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, only the result code 1 returned by LandlordLockUserAdd.
        // The cleared list appears once onSuccess notifies the adapter.
        if (resultCode == 1) {
            page = 1;
            dataList.clear();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the list shared with the activity directly, and uses the position as the item id.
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

            // A row layout is inflated only when no recycled view is offered. Its child views are
            // cached in a ViewHolder tag so recycled rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_landlord_lock_user_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_uimg = (ImageView) convertView.findViewById(R.id.tv_uimg);
                holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                holder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                holder.tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            final LockUserBean.ListBean listBean = data.get(position);

            holder.tv_nickname.setText(listBean.getNickname());
            holder.tv_mobile.setText(listBean.getMobile());
            // The avatar URL is baseUrl, a slash and the row's uimg. It is drawn with 10-pixel
            // rounded corners, shows ic_loader while loading and ic_nouser on error or a null
            // model.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(context).load(BaseContent.baseUrl + "/" + listBean.getUimg()).error(R.mipmap.ic_nouser)
                    .placeholder(R.mipmap.ic_loader).fallback(R.mipmap.ic_nouser).apply(options).into(holder.tv_uimg);


            // A new listener is set on every bind, so a recycled row cancels the user it currently
            // shows, identified by mobile and houseId.
            holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordCancelLockUser");
                    map.put("mobile", listBean.getMobile());
                    map.put("houseId", houseId);
                    // The row goes with the request so that onCancelSuccess knows which row to drop.
                    mPresenter.landlordCancelLockUser(map, listBean);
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
}
