/*
 * Shows the landlord's lock shares as a paged, searchable grid filtered by four tabs, and lets a
 * share that is still active be cancelled. Tab selection, search and pull-down each reset page to
 * 1 and clear dataList before calling initData. initData sends page, pagesize, keyword and
 * tabIndex through the presenter. Replies come back through onSuccess, which appends rows, or
 * onDelSuccess, which marks one row as cancelled. The adapter renders straight from dataList, so
 * the list and the page counter are shared state that every path must keep in step.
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

import com.google.android.material.tabs.TabLayout;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockShareListBean;
import com.belronor.ui.mvp.LandlordLockShareListPresenter;
import com.belronor.ui.mvp.LandlordLockShareListView;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordLockShareList extends BaseActivity<LandlordLockShareListPresenter> implements LandlordLockShareListView, View.OnClickListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * Page number sent with the next request. Pull-up increments it before loading, and onSuccess
     * steps it back on a failed response. A failed load of page 3 leaves it at 2, so the next
     * pull-up asks for page 3 again.
     */
    private int page = 1;
    /**
     * Rows requested per page, and also the end-of-data threshold: a response shorter than this
     * means there are no further pages.
     */
    private int pagesize = 20;
    /**
     * Search text from the last press of the search button. Edits in the field are not sent until
     * it is pressed, and it stays in force across tab changes and refreshes.
     */
    private String keyword = "";
    private Adapter adapter;
    /**
     * Backing list for the grid. The adapter holds this same list object, so clearing or appending
     * here changes what the grid shows once notifyDataSetChanged is called.
     */
    private ArrayList<LockShareListBean> dataList = new ArrayList<LockShareListBean>();
    /**
     * Confirmation dialog for the most recent cancel tap. Each tap replaces it, and its button
     * handlers dismiss whatever this field holds at that moment.
     */
    CustomDialog customDialog;
    /**
     * Sent as the mytab parameter. It is set only by onTabSelected and reset by onBackPressed.
     */
    private int tabIndex=0;//0房间 1楼层 2楼栋 3小区

    @Override
    protected LandlordLockShareListPresenter createPresenter() {
        return new LandlordLockShareListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_share_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Tab order matters because onTabSelected copies the tab position straight into tabIndex,
        // so reordering or adding tabs changes the filter sent to the server.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_fangjian)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_louceng)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_louzhuang)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_xiaoqu)));
        // Registered after the tabs are added, so the automatic selection of the first tab does
        // not reach onTabSelected.
        tabs.addOnTabSelectedListener(this);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // With an empty view set, the nodata layout shows whenever the adapter has no rows,
        // including while a reload is pending after the list was cleared.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner is stopped at once rather than when the reply arrives. The list is
                // emptied before the request so that page 1 does not get appended after the old
                // rows.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Loads the next page and appends it. If the request fails, onSuccess undoes this
                // increment.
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
            // A search restarts from page 1 with the newly typed keyword, and the current tab
            // filter is kept.
            case R.id.tv_search:
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("do", "landlordLockShareList");
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);
        params.put("mytab",String.valueOf(tabIndex));
        mPresenter.landlordLockShareList(params);
    }

    @Override
    public void onSuccess(BaseModel<List<LockShareListBean>> data) {
        if ("1".equals(data.getResult())) {
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Example with pagesize 20: a reply of 7 rows ends paging. If dataList is still empty
            // afterwards, the no-data toast shows; otherwise the no-more toast shows. A full page
            // of 20 shows nothing, so a later pull-up may return 0 rows and only then show the
            // no-more toast.
            if (data.getData().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Rolls back the pull-up increment so the same page is requested again; page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            super.showToast(data.getMsg());
        }
    }

    @Override
    public void onDelSuccess(BaseModel data, LockShareListBean clickBean) {
        if ("1".equals(data.getResult())) {
            clickBean.setCancel(1);
            adapter.notifyDataSetChanged();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each case stores the tab position in tabIndex, restarts at page 1 and reloads. A
        // position outside 0 to 3 changes no state but still refreshes the grid.
        switch (tab.getPosition()) {
            case 0:
                page = 1;
                tabIndex=0;
                dataList.clear();
                initData();
                break;
            case 1:
                page = 1;
                tabIndex=1;
                dataList.clear();
                initData();
                break;
            case 2:
                page = 1;
                tabIndex=2;
                dataList.clear();
                initData();
                break;
            case 3:
                page = 1;
                tabIndex=3;
                dataList.clear();
                initData();
                break;
        }
        // Runs after initData has sent the request, so the cleared list is shown while the reply
        // is pending.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing; only a change of tab reloads the list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }





    /**
     * Grid adapter that reads directly from the list passed in. It keeps no copy, so the
     * activity's dataList is the only source of rows.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockShareListBean> data;

        public Adapter(Context context, ArrayList<LockShareListBean> data) {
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
            // The id is just the position, so ids shift whenever rows are cleared or appended.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is offered, and its child views are
            // cached in a ViewHolder tag. Recycled views keep their old content, so every field
            // below is set on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_share_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
                viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                viewHolder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
                viewHolder.tv_note = convertView.findViewById(R.id.tv_note);
                viewHolder.tv_sharer = convertView.findViewById(R.id.tv_sharer);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final LockShareListBean o = data.get(position);
            viewHolder.tv_title.setText(o.getRoom());
            // Expects getCity() to hold at least three entries, which are joined without
            // separators in front of the address.
            viewHolder.tv_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());
            // Visibility is set in both branches because a recycled row keeps whatever state it
            // had before.
            if (o.getMobile().length() > 0) {
                viewHolder.tv_mobile.setVisibility(View.VISIBLE);
                viewHolder.tv_mobile.setText("手机：" + o.getMobile());
            } else {
                viewHolder.tv_mobile.setVisibility(View.GONE);
            }
            viewHolder.tv_time.setText("时间："+o.getStartTime()+"~"+o.getEndTime());
            viewHolder.tv_note.setText("备注："+o.getNote());
            viewHolder.tv_sharer.setText("分享人："+o.getShareNickname()+"("+o.getShareMobile()+")");
            // Expiry takes priority over cancellation: a finished share shows the expired label
            // even if it was also cancelled. Only a share that is neither gets an active cancel
            // button.
            if(o.getFinish() > 0){
                viewHolder.tv_cancel.setText("已到期");
                viewHolder.tv_cancel.setBackgroundColor(getColor(R.color.bg_lightgrey));
                // 复用的视图可能带有旧的取消监听
                viewHolder.tv_cancel.setOnClickListener(null);
            }else if(o.getCancel() > 0){
                viewHolder.tv_cancel.setText("已取消分享");
                viewHolder.tv_cancel.setBackgroundColor(getColor(R.color.bg_lightgrey));
                viewHolder.tv_cancel.setOnClickListener(null);
            }else {
                viewHolder.tv_cancel.setText("取消分享");
                viewHolder.tv_cancel.setBackgroundColor(getColor(R.color.bg_orange));
                viewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The captured bean o supplies the shareId sent to the server and is
                        // marked after cancelling.
                        customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_niquedingyaoquxiaocifenxiangma));
                        // Confirming sends the cancel request with this bean and closes the dialog
                        // at once. The result arrives later through onDelSuccess, which either
                        // updates the row or shows the server message.
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("do", "landlordCancelLockShare");
                                params.put("shareId", o.getShareId());
                                mPresenter.landlordCancelLockShare(params, o);
                                customDialog.dismiss();
                            }
                        });
                        customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_cancel;
            TextView tv_address;
            TextView tv_mobile,tv_time,tv_note,tv_sharer;
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the tab filter before closing; the activity finishes in either case.
        tabIndex = 0;
        finish();
    }
}
