/*
 * Shows a paged, searchable grid of lock shares for staff, filtered by one of four tabs, and lets
 * the user cancel an active share after confirming in a dialog. Every load goes through initData,
 * which packs page, pagesize, keyword and the selected tab into a request map for the presenter.
 * The presenter answers through onSuccess, which appends the returned page to dataList. The
 * activity and its inner Adapter share the same dataList instance, so each clear or addAll is
 * followed by notifyDataSetChanged. A new search, a tab switch or a pull-down resets page to 1 and
 * clears the list before loading, while a pull-up increments page and appends.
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
import com.belronor.ui.mvp.StaffLockShareListPresenter;
import com.belronor.ui.mvp.StaffLockShareListView;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StaffLockShareList extends BaseActivity<StaffLockShareListPresenter> implements StaffLockShareListView,View.OnClickListener
        , TabLayout.OnTabSelectedListener{

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * page is one-based and holds the last page requested; pull-up increments it before the
     * request, and onSuccess steps it back on failure so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * pagesize also serves as the end-of-data test: a reply with fewer rows than this is treated
     * as the last page.
     */
    private int pagesize = 20;
    /**
     * keyword holds the text captured at the last search tap, not the live box contents, so paging
     * keeps using the same filter until search is tapped again.
     */
    private String keyword = "";
    private ArrayList<LockShareListBean> dataList = new ArrayList<>();
    private Adapter adapter;
    /**
     * tabIndex is the position of the selected tab, 0 to 3 in the order the tabs are added in
     * initView, and is sent as mytab with every request.
     */
    private int tabIndex = 0;

    @Override
    protected StaffLockShareListPresenter createPresenter() {
        return new StaffLockShareListPresenter(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }


    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Tabs are added before the selection listener is registered, so the automatic selection
        // of the first tab does not reach onTabSelected or start a load here.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_fangjian)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_louceng)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_louzhuang)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_xiaoqu)));
        tabs.addOnTabSelectedListener(this);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The pull indicator is closed at once rather than on reply, and the list is
                // emptied and redrawn before page is reset and page one requested.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Requests the next page; its rows are appended in onSuccess, and a failed reply
                // decrements page back.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Search resets paging and captures the keyword from the box, so later pull-ups
                // stay on this query.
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
        // The request is built from the current page, pagesize, keyword and tabIndex, so callers
        // must set these fields first. For example, after tapping the second tab the map holds
        // page 1, pagesize 20 and mytab 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffLockShareList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        map.put("mytab",String.valueOf(tabIndex));
        mPresenter.staffLockShareList(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_share_list;
    }

    @Override
    public void onSuccess(BaseModel<List<LockShareListBean>> baseModel) {
        // Result "1" marks success. A page shorter than pagesize ends paging with one of two
        // toasts: no-data if the whole list is still empty, otherwise no-more. For example, with
        // pagesize 20, a third page of 5 rows after 40 loaded rows leaves 45 rows and shows the
        // no-more toast.
        if ("1".equals(baseModel.getResult())) {
            dataList.addAll(baseModel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            if (baseModel.getData().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // On failure the page counter is stepped back, but never below 1, so the next pull-up
            // repeats the page that failed.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            super.showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onDelSuccess(BaseModel baseModel, LockShareListBean clickBean) {
        // Any result other than "1" leaves the row unchanged and shows the server's message.
        if ("1".equals(baseModel.getResult())) {
            // The row is marked cancelled locally so it redraws without a reload.
            clickBean.setCancel(1);
            adapter.notifyDataSetChanged();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of calling the superclass handler.
        tabIndex = 0;
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each of the four positions does the same reset: page to 1, tabIndex to the position, an
        // empty list, then a reload. The redraw after the switch shows the empty list until the
        // reply arrives. Any other position only redraws.
        int index = tab.getPosition();
        switch (index){
            case 0:
                page = 1;
                tabIndex = 0;
                dataList.clear();
                initData();
                break;
            case 1:
                page = 1;
                tabIndex = 1;
                dataList.clear();
                initData();
                break;
            case 2:
                page = 1;
                tabIndex = 2;
                dataList.clear();
                initData();
                break;
            case 3:
                page = 1;
                tabIndex = 3;
                dataList.clear();
                initData();
                break;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    public class Adapter extends BaseAdapter {
        private ArrayList<LockShareListBean> data;
        private Context context;

        public Adapter(Context context, ArrayList<LockShareListBean> data) {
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
            // Ids are just positions, so they change whenever the list is cleared and reloaded.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled: a view is inflated and its ViewHolder tagged only the first time,
            // and every later call rebinds the holder's fields from the bean at position i.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_lock_share_item, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
                holder.tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
                holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holder.tv_note = (TextView) view.findViewById(R.id.tv_note);
                holder.tv_sharer = (TextView) view.findViewById(R.id.tv_sharer);
                view.setTag(holder);
            }
            holder = (ViewHolder) view.getTag();
            final LockShareListBean bean = data.get(i);
            holder.tv_title.setText(bean.getRoom());

            // The address joins the first three city entries and the street address, so getCity
            // must return at least three elements or this line throws.
            holder.tv_address.setText(bean.getCity().get(0) + bean.getCity().get(1) + bean.getCity().get(2) + bean.getAddress());
            // The mobile row is set to GONE when the number is empty, so a recycled view that
            // showed a number is hidden again.
            if (bean.getMobile().length() > 0) {
                holder.tv_mobile.setVisibility(View.VISIBLE);
                holder.tv_mobile.setText("手机：" + bean.getMobile());
            } else {
                holder.tv_mobile.setVisibility(View.GONE);
            }

            holder.tv_time.setText("时间：" + bean.getStartTime() + "~" + bean.getEndTime());
            holder.tv_note.setText("备注：" + bean.getNote());
            holder.tv_sharer.setText("分享人：" + bean.getShareNickname() + "(" + bean.getShareMobile() + ")");

            // The listener is cleared first because the view may be recycled from an active row.
            // Only the third branch below installs a new one, so tapping an expired or cancelled
            // row does nothing.
            holder.tv_cancel.setOnClickListener(null);
            // The expired flag is checked before the cancel flag, so a share that is both shows
            // the expired label.
            if (bean.getFinish() > 0) {
                holder.tv_cancel.setText("已到期");
                holder.tv_cancel.setBackgroundColor(getColor(R.color.bg_lightgrey));
            } else if (bean.getCancel() > 0) {
                holder.tv_cancel.setText("已取消分享");
                holder.tv_cancel.setBackgroundColor(getColor(R.color.bg_lightgrey));
            } else {
                holder.tv_cancel.setText("取消分享");
                holder.tv_cancel.setBackgroundColor(getColor(R.color.bg_orange));
                holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirmed bean is marked after cancelling.
                        customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_niquedingyaoquxiaocifenxiangma));
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("do", "staffCancelLockShare");
                                // The share is identified by its shareId, and the bean is handed
                                // to the presenter together with the request.
                                map.put("shareId", bean.getShareId());
                                mPresenter.staffCancelLockShare(map, bean);
                                customDialog.dismiss();
                            }
                        });
                        customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    }
                });
            }
            return view;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_address;
            TextView tv_mobile;
            TextView tv_time;
            TextView tv_note;
            TextView tv_sharer;
            TextView tv_cancel;
        }


    }

    /**
     * customDialog holds the dialog opened by the latest cancel tap so its button listeners can
     * dismiss it; each tap replaces it with a new dialog.
     */
    CustomDialog customDialog;

}
