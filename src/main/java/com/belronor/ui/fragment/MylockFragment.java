/*
 * Shows two paged grids of locks behind two tabs: the user's locks in pullone and landlord locks
 * in pulltwo. Both grids share one search keyword and one empty view. initData builds a request
 * for whichever tab tabIndex points at and hands it to the presenter. The presenter calls back
 * onUserLockSuccess or onLandlordLockSuccess, which append the page to the list the adapter reads
 * and refresh the grid. pages and loads are indexed by tab, and the first fetch happens once, 100
 * ms after the fragment first becomes visible.
 */
package com.belronor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.google.android.material.tabs.TabLayout;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseFragment;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.activity.LandlordBuildDetail;
import com.belronor.ui.activity.LandlordFloorDetail;
import com.belronor.ui.activity.LandlordLockDetail;
import com.belronor.ui.activity.LandlordLockGeneralDetail;
import com.belronor.ui.activity.LandlordVillageDetail;
import com.belronor.ui.activity.UserLockDetail;
import com.belronor.ui.bean.LockAllBean;
import com.belronor.ui.bean.UserLockListBean;
import com.belronor.ui.mvp.UserLockListPresenter;
import com.belronor.ui.mvp.UserLockListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MylockFragment extends BaseFragment<UserLockListPresenter> implements UserLockListView, TabLayout.OnTabSelectedListener {
    private static final String TAG = MylockFragment.class.getSimpleName();
    /**
     * Current page number per tab, with index 0 for user locks and 1 for landlord locks; pull-down
     * resets it to 1, pull-up adds 1, and a failed reply takes it back by one.
     */
    int[] pages = new int[]{1, 1};
    /**
     * Whether a tab has data for the current keyword. The user tab starts true because its first
     * page comes from the visibility handler. The landlord tab starts false, so its first
     * selection fetches.
     */
    boolean[] loads = new boolean[]{true, false};
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.pulltwo)
    PullToRefreshGridView pulltwo;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    UserLockAdapter userLockAdapter;
    LandlordLockAdapter landlordLockAdapter;

    /**
     * A reply with fewer rows than this is treated as the last page.
     */
    private int pagesize = 20;
    /**
     * Sent with every request, for both tabs, and replaced only when search is tapped.
     */
    private String keyword = "";
    /**
     * The same list object is handed to UserLockAdapter, so clearing or appending here changes
     * what the grid shows once it is notified.
     */
    private ArrayList<UserLockListBean> dataUserLockList = new ArrayList<>();
    private ArrayList<LockAllBean> dataLandlordLockList = new ArrayList<>();

    /**
     * Cleared before the first fetch, so later visibility changes do not fetch again.
     */
    private boolean isFirst = true;
    /**
     * Chooses which request initData sends and which page counter the pull listeners change.
     */
    private int tabIndex = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A message is posted every time the fragment becomes visible, and the handler ignores all
        // but the first.
        if (getUserVisibleHint()) {
            hand.sendEmptyMessageDelayed(1, 100);
        }
    }

    /**
     * Reused by every row click in both adapters to launch a detail screen.
     */
    Intent intent = null;
    // Loads the first page once, shortly after the fragment becomes visible
    Handler hand = new Handler() {
        // Only message 1 acts, and isFirst is set to false before initData, so only one initial
        // fetch is ever started.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (isFirst) {
                    if (isFirst) {
                        isFirst = false;
                        initData();
                    }
                }
            }
        }

        ;
    };

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Names the keyword field as the only edit view handed to the base class.
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected UserLockListPresenter createPresenter() {
        return new UserLockListPresenter(this);
    }

    @Override
    protected void initView() {
        // The order of the tabs fixes the indices: position 0 is the user list and pages[0],
        // position 1 is the landlord list and pages[1].
        tabs.addTab(tabs.newTab().setText(R.string.zb_yonghuyaoshi));
        tabs.addTab(tabs.newTab().setText(R.string.zb_fangdongyaoshi));
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab never reaches onTabSelected. The first user-tab load comes from the handler
        // instead.
        tabs.addOnTabSelectedListener(this);
        tvSearch.setOnClickListener(new myOnClickListener());
        userLockAdapter = new UserLockAdapter(mContext, dataUserLockList);
        pullone.setAdapter(userLockAdapter);
        // Both grids use the same nodata view as their empty view; only the visible grid shows it.
        pullone.setEmptyView(nodata);

        landlordLockAdapter = new LandlordLockAdapter(mContext, dataLandlordLockList);
        pulltwo.setAdapter(landlordLockAdapter);
        pulltwo.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner is stopped at once. The list is cleared and the page reset before
                // the fetch because the success callback appends rather than replaces.
                pullone.onRefreshComplete();
                dataUserLockList.clear();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // For example, page 2 becomes 3 and is requested. If that reply fails, the failure
                // branch puts the counter back to 2, so the next pull-up asks for page 3 again.
                pages[tabIndex] += 1;
                initData();
            }
        });

        MyPullToRefresh.init(pulltwo);
        pulltwo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pulltwo.onRefreshComplete();
                dataLandlordLockList.clear();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                pages[tabIndex] += 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Tab 0 sends userLockList and any other index sends landlordLockAllList, each with the
        // same page, pagesize and keyword fields.
        if (tabIndex == 0) {
            HashMap<String, String> mapdata = new HashMap<>();
            mapdata.put("do", "userLockList");
            // For example, after two pull-ups on the current tab, the request carries page "3" and
            // pagesize "20".
            mapdata.put("page", String.valueOf(pages[tabIndex]));
            mapdata.put("pagesize", String.valueOf(pagesize));
            mapdata.put("keyword", keyword);
            mPresenter.userLockList(mapdata);
        } else {
            HashMap<String, String> mapdata = new HashMap<>();
            mapdata.put("do", "landlordLockAllList");
            mapdata.put("page", String.valueOf(pages[tabIndex]));
            mapdata.put("pagesize", String.valueOf(pagesize));
            mapdata.put("keyword", keyword);
            mPresenter.landlordLockAllList(mapdata);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_lock_list;
    }

    @Override
    public void onUserLockSuccess(BaseModel<List<UserLockListBean>> model) {
        // Only a result of exactly "1" counts as success; any other value, null included, takes
        // the failure branch and shows the server message.
        if ("1".equals(model.getResult())) {
            loads[tabIndex] = true;
            // Rows are appended, so page 2 follows page 1 in the grid; a fresh list depends on the
            // caller clearing it first.
            dataUserLockList.addAll(model.getData());
            userLockAdapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // With pagesize 20, a reply of 7 rows shows the no-more toast. If nothing has been
            // gathered at all, the no-data toast shows instead. A full page of 20 shows no toast.
            if (model.getData().size() < pagesize) {
                if (dataUserLockList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            showToast(model.getMsg());
            pullone.onRefreshComplete();
            // Rolls back the user-tab page counter but never below 1, so a failed first page stays
            // at page 1.
            if (pages[0] > 1) pages[0] -= 1;
        }
    }

    @Override
    public void onLandlordLockSuccess(BaseModel<List<LockAllBean>> model) {
        if ("1".equals(model.getResult())) {
            loads[tabIndex] = true;
            dataLandlordLockList.addAll(model.getData());
            landlordLockAdapter.notifyDataSetChanged();
            pulltwo.onRefreshComplete();
            if (model.getData().size() < pagesize) {
                if (dataLandlordLockList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            showToast(model.getMsg());
            pulltwo.onRefreshComplete();
            // Same rollback for the landlord tab, which uses index 1.
            if (pages[1] > 1) pages[1] -= 1;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Sets tabIndex before initData runs, so the fetch and its page counter belong to the
        // newly shown grid.
        switch (tab.getPosition()) {
            case 0:
                tabIndex = 0;
                pullone.setVisibility(View.VISIBLE);
                pulltwo.setVisibility(View.GONE);
                // The tab fetches on its first selection and after a search on the other tab.
                // Otherwise refreshing is left to pull-down or search.
                if (!loads[tabIndex]) initData();
                break;
            case 1:
                tabIndex = 1;
                pulltwo.setVisibility(View.VISIBLE);
                pullone.setVisibility(View.GONE);
                if (!loads[tabIndex]) initData();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The search text view is the only view given this listener.
            switch (v.getId()) {
                case R.id.tv_search:
                    // Both tabs are reset. The other tab is fetched again when it is next selected.
                    pages[0] = 1;
                    pages[1] = 1;
                    // Marks only the other tab as stale. For example, searching on tab 0 sets
                    // loads[1] to false, while tab 0 is fetched right away at the end of this
                    // block.
                    loads[1 - tabIndex] = false;
                    dataUserLockList.clear();
                    dataLandlordLockList.clear();
                    // Both grids are notified because both lists were emptied, including the one
                    // that is currently hidden.
                    userLockAdapter.notifyDataSetChanged();
                    landlordLockAdapter.notifyDataSetChanged();
                    // The keyword is read here and then used by every later request on either tab
                    // until the next search.
                    keyword = tvKeyword.getText().toString();
                    initData();
                    break;
            }
        }
    }

    /**
     * Reads the fragment's user lock list directly and uses the row position as the item id.
     * Tapping a row opens that renter's detail screen.
     */
    public class UserLockAdapter extends BaseAdapter {
        private ArrayList<UserLockListBean> data;
        private Context context;

        public UserLockAdapter(Context context, ArrayList<UserLockListBean> data) {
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
            if (convertView == null) {
                // Inflated without a parent. The holder's views are looked up once per new row
                // view and then reached through the tag when the view is recycled.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_room = convertView.findViewById(R.id.tv_room);
                holder.tv_pattern = convertView.findViewById(R.id.tv_pattern);
                holder.tv_lock_img = convertView.findViewById(R.id.tv_lock_img);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final UserLockListBean item = data.get(position);
            holder.tv_room.setText(item.getRoom());
            // A lock counts as expired only when nowTime is strictly past endTime. For example,
            // now 100 and end 100 leave the label hidden, while now 101 shows it.
            if (item.getNowTime() > item.getEndTime()) {
                holder.tv_pattern.setText("【" + getString(R.string.zb_daoqi_0) + "】");
                holder.tv_pattern.setVisibility(View.VISIBLE);
            } else {
                // The label is hidden explicitly because a recycled row may still show it from an
                // expired item.
                holder.tv_pattern.setVisibility(View.GONE);
            }
            // A new listener is set on each bind and captures this row's item, so a recycled view
            // opens the lock it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, UserLockDetail.class);
                    intent.putExtra("renterId", item.getRenterId());
                    startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_address;
            TextView tv_room;
            TextView tv_pattern;
            ImageView tv_lock_img;
        }
    }

    /**
     * Picks the icon, the label and the detail screen for each landlord row from its nfrom value.
     */
    public class LandlordLockAdapter extends BaseAdapter {
        private ArrayList<LockAllBean> data;
        private Context context;

        public LandlordLockAdapter(Context context, ArrayList<LockAllBean> data) {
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
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_room = convertView.findViewById(R.id.tv_room);
                holder.tv_pattern = convertView.findViewById(R.id.tv_pattern);
                holder.tv_lock_img = convertView.findViewById(R.id.tv_lock_img);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final LockAllBean item = data.get(position);
            // Hidden first, because only the fallback house-level branch shows the label and rows
            // are recycled.
            holder.tv_pattern.setVisibility(View.GONE);
            holder.tv_room.setText(item.getRoom());
            // The values general, village, build and floor each get their own icon. Any other
            // nfrom, null included, falls to the ic_cat17 branch with a type label.
            if ("general".equals(item.getNfrom())) {
                holder.tv_lock_img.setImageResource(R.mipmap.ic_cat19);
            } else if ("village".equals(item.getNfrom())) {
                holder.tv_lock_img.setImageResource(R.mipmap.ic_cat1);
            } else if ("build".equals(item.getNfrom())) {
                holder.tv_lock_img.setImageResource(R.mipmap.ic_cat15);
            } else if ("floor".equals(item.getNfrom())) {
                holder.tv_lock_img.setImageResource(R.mipmap.ic_cat16);
            } else {
                holder.tv_lock_img.setImageResource(R.mipmap.ic_cat17);
                holder.tv_pattern.setVisibility(View.VISIBLE);
                // GX gets zb_gongxiang_0. TF and every other type get their base text plus
                // zb_keyong_0 when pattern is above 0, and zb_ziyong_0 when pattern is 0 or
                // negative. For example, type TF with pattern 1 gives zb_tongfu_0 followed by
                // zb_keyong_0.
                if ("GX".equals(item.getType())) {
                    holder.tv_pattern.setText("【" + getString(R.string.zb_gongxiang_0) + "】");
                } else if ("TF".equals(item.getType())) {
                    if (item.getPattern() > 0) {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_keyong_0) + "】");
                    } else {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_ziyong_0) + "】");
                    }
                } else {
                    if (item.getPattern() > 0) {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_keyong_0) + "】");
                    } else {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_ziyong_0) + "】");
                    }
                }
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follows the same nfrom branches as the icon. general opens its screen with
                    // no extra; village, build and floor pass the id for their level; the fallback
                    // passes houseId.
                    if ("general".equals(item.getNfrom())) {
                        intent = new Intent(mContext, LandlordLockGeneralDetail.class);
                        startActivity(intent);
                    } else if ("village".equals(item.getNfrom())) {
                        intent = new Intent(mContext, LandlordVillageDetail.class);
                        intent.putExtra("villageId", item.getVillageId());
                        startActivity(intent);
                    } else if ("build".equals(item.getNfrom())) {
                        intent = new Intent(mContext, LandlordBuildDetail.class);
                        intent.putExtra("buildId", item.getBuildId());
                        startActivity(intent);
                    } else if ("floor".equals(item.getNfrom())) {
                        intent = new Intent(mContext, LandlordFloorDetail.class);
                        intent.putExtra("floorId", item.getFloorId());
                        startActivity(intent);
                    } else {
                        intent = new Intent(mContext, LandlordLockDetail.class);
                        intent.putExtra("houseId", item.getHouseId());
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_address;
            TextView tv_room;
            TextView tv_pattern;
            ImageView tv_lock_img;
        }
    }
}
