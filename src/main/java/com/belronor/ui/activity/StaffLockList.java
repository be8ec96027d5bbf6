/*
 * Shows a staff user's locks in two pull-to-refresh grids that the tabs switch between: a list
 * view of lock entries (tab 0) and a house view (tab 1). initData builds a paged query from the
 * current tab's page, the fixed page size, the keyword and villageId, and sends it through the
 * presenter. Results come back through onLockSuccess or onLockHouseSuccess, which append rows to
 * the lists the adapters read by reference. pages, loads and tabIndex are per-tab state indexed by
 * tab position, so tabIndex must be right before initData runs or a response arrives. Search, a
 * village filter returned from a picker screen, and a cached flag checked in onResume each reset
 * paging and reload.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belronor.ui.bean.LockAllBean;
import com.belronor.ui.bean.LockHouseBean;
import com.belronor.ui.mvp.StaffLockListPresenter;
import com.belronor.ui.mvp.StaffLockListView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StaffLockList extends BaseActivity<StaffLockListPresenter> implements StaffLockListView, View.OnClickListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_filter1)
    ImageView tvFilter1;
    @BindView(R.id.tv_house_bar)
    LinearLayout tvHouseBar;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.pulltwo)
    PullToRefreshGridView pulltwo;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tabs)
    TabLayout tabs;
    /**
     * Current page per tab, index 0 for the list grid and 1 for the house grid. Pull-up adds one,
     * while pull-down, search and filter changes reset it to 1. A failed response steps it back by
     * one, but never below 1.
     */
    int[] pages = {1, 1};
    /**
     * Slot 0 starts true and slot 1 false, so the house view fetches its first page the first time
     * its tab is selected. A slot becomes true only on a response whose result is "1", and false
     * again when the village filter changes on the other tab.
     */
    boolean[] loads = {true, false};

    /**
     * Sent as the page size on every request. A response with fewer rows than this is taken as the
     * last page and produces a toast instead of silently ending.
     */
    private int pagesize = 21;
    /**
     * Only updated when search is tapped, so text typed but not submitted is not sent with
     * pull-to-refresh requests.
     */
    private String keyword = "";
    private LockAdapter lockAdapter;
    /**
     * The same instance is given to LockAdapter, so clearing or appending here changes what the
     * grid shows once notifyDataSetChanged is called.
     */
    private ArrayList<LockAllBean> dataLockList = new ArrayList<>();

    private LockHouseAdapter lockHouseAdapter;
    private ArrayList<LockHouseBean> dataHouseList = new ArrayList<>();

    /**
     * Sent unchanged in every request for both tabs. The value "0" is the unfiltered state, in
     * which the clear-filter button is hidden.
     */
    private String villageId ="0";

    /**
     * Decides which page slot, which request and which backing list a call uses. The callbacks
     * write loads[tabIndex] using the tab that is current when the response arrives.
     */
    private int tabIndex = 0;

    @Override
    protected StaffLockListPresenter createPresenter() {
        return new StaffLockListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Tabs are added in this order so that tab position 0 matches slot 0 (list) and position 1
        // matches slot 1 (house) in pages and loads.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_liebiaoxianshi)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_fangtaixianshi)));
        tabs.addOnTabSelectedListener(this);

        lockAdapter = new LockAdapter(mContext, dataLockList);
        pullone.setAdapter(lockAdapter);
        // Both grids share the nodata view as their empty view; only the visible grid's list
        // affects what the user sees.
        pullone.setEmptyView(nodata);

        lockHouseAdapter = new LockHouseAdapter(mContext, dataHouseList);
        pulltwo.setAdapter(lockHouseAdapter);
        pulltwo.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The pull header is dismissed at once. The list is emptied before the request so
                // page 1 replaces the old rows rather than being appended after them.
                pullone.onRefreshComplete();
                dataLockList.clear();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The next page is requested and its rows are appended in onLockSuccess. On
                // failure that callback steps the page back, so pulling again retries the same
                // page.
                ++pages[tabIndex];
                initData();
            }

        });

        // Mirrors the list grid's setup for the house grid, clearing dataHouseList instead.
        // Because it uses pages[tabIndex], it relies on this grid being visible only while
        // tabIndex is 1.
        MyPullToRefresh.init(pulltwo);
        pulltwo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pulltwo.onRefreshComplete();
                dataHouseList.clear();
                pages[tabIndex] = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                ++pages[tabIndex];
                initData();
            }

        });

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_add, R.id.tv_search, R.id.tv_filter1, R.id.tv_filter2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                tabIndex = 0;
                finish();
                break;
            case R.id.tv_add:
                // Nothing here reloads the grids. A refresh after this screen returns comes only
                // from onActivityResult with result code 1, or from the cached flag that onResume
                // checks.
                intent = new Intent(mContext, StaffLockAdd.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_search:
                // Both tabs are reset. The other tab is fetched again when it is next selected.
                pages[0] = 1;
                pages[1] = 1;
                loads[1 - tabIndex] = false;
                dataLockList.clear();
                dataHouseList.clear();
                // The adapters are notified now so both grids show empty while the new request is
                // in flight, not stale rows from the old keyword.
                lockAdapter.notifyDataSetChanged();
                lockHouseAdapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                initData();
                break;
            case R.id.tv_filter1:
                // Clears the village filter. Because villageId is set to "0" just above, the block
                // below always runs: reset to page 1, clear the current tab's rows, hide the clear
                // button, mark the other tab not loaded, reload.
                villageId ="0";
                if ("0".equals(villageId)) {
                    pages[tabIndex] = 1;
                    if (tabIndex == 0) {
                        dataLockList.clear();
                    }
                    if (tabIndex == 1) {
                        dataHouseList.clear();
                    }
                    tvFilter1.setVisibility(View.GONE);
                    loads[1 - tabIndex] = false;
                    initData();
                }
                break;
            case R.id.tv_filter2:
                // The picker receives the current villageId. Its choice comes back as the
                // villageId extra in onActivityResult.
                intent = new Intent(mContext, StaffVillageList.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initData() {
        if (tabIndex == 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffLockList");
            map.put("page", String.valueOf(pages[tabIndex]));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("villageId", villageId);
            mPresenter.staffLockList(map);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffLockHouseList");
            map.put("page", String.valueOf(pages[tabIndex]));
            map.put("pagesize", String.valueOf(pagesize));
            map.put("keyword", keyword);
            map.put("villageId", villageId);
            mPresenter.staffLockHouseList(map);
        }
    }

    @Override
    public void onLockSuccess(BaseModel<List<LockAllBean>> result) {
        // Only a result of "1" counts as success. Any other value is handled as a failure, and its
        // message is shown as a toast.
        if ("1".equals(result.getResult())) {
            loads[tabIndex] = true;
            // Rows are always appended. Callers that restart at page 1 clear the list first, which
            // keeps pages from being duplicated.
            dataLockList.addAll(result.getData());
            lockAdapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Short-page check. Example: 21 rows means more may follow, so no toast. Page 1
            // returning 0 rows leaves the list empty and shows the no-data toast. Page 3 returning
            // 7 rows shows the no-more toast. A last page of exactly 21 rows gives no toast until
            // the next pull-up returns fewer.
            if (result.getData().size() < pagesize) {
                if (dataLockList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // The page is rolled back only above 1, so pages[0] stays at least 1. This slot is
            // fixed at 0 here rather than taken from tabIndex.
            if (pages[0] > 1) {
                pages[0]--;
            }
            super.showToast(result.getMsg());
        }
    }

    @Override
    public void onLockHouseSuccess(BaseModel<List<LockHouseBean>> result) {
        if ("1".equals(result.getResult())) {
            loads[tabIndex] = true;
            dataHouseList.addAll(result.getData());
            lockHouseAdapter.notifyDataSetChanged();
            pulltwo.onRefreshComplete();
            if (result.getData().size() < pagesize) {
                if (dataHouseList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pulltwo.onRefreshComplete();
            // Same rollback as the list callback, applied to the house slot so a retry asks for
            // the same page again.
            if (pages[1] > 1) {
                pages[1]--;
            }
            showToast(result.getMsg());
        }
    }

    /**
     * Reads the activity's dataLockList by reference and uses the row position as the item id, so
     * ids shift whenever the list is cleared or reordered.
     */
    public class LockAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<LockAllBean> data;

        public LockAdapter(Context context, ArrayList<LockAllBean> data) {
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
            // A row is inflated only when no recycled view is offered. Its holder is kept in the
            // view's tag, so later binds skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_room = convertView.findViewById(R.id.tv_room);
                holder.tv_pattern = convertView.findViewById(R.id.tv_pattern);
                holder.tv_lock_img = convertView.findViewById(R.id.tv_lock_img);
                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            final LockAllBean lock = data.get(position);
            // Hidden first on every bind because a recycled view may still show the label from a
            // different row. Only the fallback branch below makes it visible again.
            holder.tv_pattern.setVisibility(View.GONE);
            holder.tv_room.setText(lock.getRoom());
            // nfrom picks the icon. Any value other than the four names, null included, falls
            // through to the last branch, which also shows a type/pattern label.
            if ("general".equals(lock.getNfrom())) {
                holder.tv_lock_img.setImageResource(R.mipmap.ic_cat19);
            } else if ("village".equals(lock.getNfrom())) {
                holder.tv_lock_img.setImageResource(R.mipmap.ic_cat1);
            } else if ("build".equals(lock.getNfrom())) {
                holder.tv_lock_img.setImageResource(R.mipmap.ic_cat15);
            } else if ("floor".equals(lock.getNfrom())) {
                holder.tv_lock_img.setImageResource(R.mipmap.ic_cat16);
            } else {
                holder.tv_lock_img.setImageResource(R.mipmap.ic_cat17);
                holder.tv_pattern.setVisibility(View.VISIBLE);
                // GX shows the gongxiang label whatever the pattern. For TF and every other type,
                // a pattern above 0 adds the keyong text, and 0 or below adds the ziyong text.
                if ("GX".equals(lock.getType())) {
                    holder.tv_pattern.setText("【" + getString(R.string.zb_gongxiang_0) + "】");
                } else if ("TF".equals(lock.getType())) {
                    if (lock.getPattern() > 0) {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_keyong_0) + "】");
                    } else {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_ziyong_0) + "】");
                    }
                } else {
                    if (lock.getPattern() > 0) {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_keyong_0) + "】");
                    } else {
                        holder.tv_pattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_ziyong_0) + "】");
                    }
                }
            }

            // A fresh listener is attached on each bind and captures this row's bean, so a
            // recycled view opens the row it currently shows. The routing uses the same nfrom
            // branches as the icon, and each detail screen gets the matching id extra.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if ("general".equals(lock.getNfrom())) {
                        intent = new Intent(mContext, StaffLockGeneralDetail.class);
                        startActivity(intent);
                    } else if ("village".equals(lock.getNfrom())) {
                        intent = new Intent(mContext, StaffVillageDetail.class); 
                        intent.putExtra("villageId", lock.getVillageId());
                        startActivity(intent);
                    } else if ("build".equals(lock.getNfrom())) {
                        intent = new Intent(mContext, StaffBuildDetail.class); 
                        intent.putExtra("buildId", lock.getBuildId());
                        startActivity(intent);
                    } else if ("floor".equals(lock.getNfrom())) {
                        intent = new Intent(mContext, StaffFloorDetail.class); 
                        intent.putExtra("floorId", lock.getFloorId());
                        startActivity(intent);
                    } else {
                        intent = new Intent(mContext, StaffLockDetail.class);
                        intent.putExtra("houseId", lock.getHouseId());
                        startActivity(intent);
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_room;
            ImageView tv_lock_img;
            TextView tv_pattern;
            TextView tv_address;
        }
    }

    /**
     * Reads dataHouseList by reference. Every cell opens the lock detail screen for its houseId,
     * whatever its type or state.
     */
    public class LockHouseAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<LockHouseBean> data;

        public LockHouseAdapter(Context context, ArrayList<LockHouseBean> data) {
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
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_house_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_house = convertView.findViewById(R.id.tv_house);
                // Captured once at inflation, before any setBackgroundResource call, so GX cells
                // on recycled views can restore the layout's original background.
                holder.defaultBg = holder.tv_house.getBackground();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_realname = convertView.findViewById(R.id.tv_realname);
                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            final LockHouseBean lockHouse = data.get(position);
            holder.tv_title.setText(lockHouse.getRoom());
            // Background by state: GX gets the default background; a pattern above 0 gets
            // goldenrod when nowTime is past endTime and orange otherwise, with the realname
            // shown; any other pattern gets green with a self-use label. Example: nowTime 100 and
            // endTime 90 give goldenrod.
            if ("GX".equals(lockHouse.getType())) {
                holder.tv_house.setBackground(holder.defaultBg);
                holder.tv_realname.setText("【" + getString(R.string.zb_gongxiang_0) + "】");
            } else {
                if (lockHouse.getPattern() > 0) {
                    if (lockHouse.getNowTime() > lockHouse.getEndTime()) {
                        holder.tv_house.setBackgroundResource(R.drawable.house_radius_goldenrod);
                    } else {
                        holder.tv_house.setBackgroundResource(R.drawable.house_radius_orange);
                    }
                    holder.tv_realname.setText(lockHouse.getRealname());
                } else {
                    holder.tv_house.setBackgroundResource(R.drawable.house_radius_green);
                    if ("TF".equals(lockHouse.getType())) {
                        holder.tv_realname.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_ziyong_0) + "】");
                    } else {
                        holder.tv_realname.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_ziyong_0) + "】");
                    }
                }
            }

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reuses the activity's shared intent field, which is replaced on every
                    // launch.
                    intent = new Intent(mContext, StaffLockDetail.class);
                    intent.putExtra("houseId", lockHouse.getHouseId());
                    startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            Drawable defaultBg;
            LinearLayout tv_house;
            TextView tv_title;
            TextView tv_realname;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tabs swaps which grid is visible and shows the house bar only on tab 1. A
        // tab that has not loaded successfully since the last village change restarts at page 1.
        switch (tab.getPosition()) {
            case 0:
                tabIndex = 0;
                pulltwo.setVisibility(View.GONE);
                pullone.setVisibility(View.VISIBLE);
                tvHouseBar.setVisibility(View.GONE);
                if (!loads[tabIndex]) {
                    pages[tabIndex] = 1;
                    dataLockList.clear();
                    lockAdapter.notifyDataSetChanged();
                    initData();
                }
                break;
            case 1:
                tabIndex = 1;
                pullone.setVisibility(View.GONE);
                pulltwo.setVisibility(View.VISIBLE);
                tvHouseBar.setVisibility(View.VISIBLE);
                if (!loads[tabIndex]) {
                    pages[tabIndex] = 1;
                    dataHouseList.clear();
                    lockHouseAdapter.notifyDataSetChanged();
                    initData();
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onResume() {
        // When the cached "result" parameter equals "0x001", it is overwritten with "0x000" before
        // reloading, so the reload happens once rather than on every resume. Only the current tab
        // is reset. Its list is not notified here; the response callback does that.
        String result = MyCache.getParm(mContext, "result");
        if ("0x001".equals(result)) {
            MyCache.setParm(mContext, "result", "0x000");
            pages[tabIndex] = 1;
            if (tabIndex == 0) {
                dataLockList.clear();
            }
            if (tabIndex == 1) {
                dataHouseList.clear();
            }
            initData();
        }
        // super.onResume runs after the reload request is queued, not before.
        super.onResume();
    }

    /**
     * Shared by onClick and both adapters' click listeners, and overwritten on each launch.
     */
    Intent intent = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries the chosen villageId. A "0" means no village filter and hides the
        // clear button; any other id shows it. Either way the current tab restarts at page 1 with
        // that filter.
        if (resultCode == 1) {
            // Replaces the filter even when it equals the current one, so the current tab always
            // reloads from page 1 after a result code of 1.
            villageId = data.getStringExtra("villageId");
            // The current tab is reset here. The other tab is marked not loaded, so switching to
            // it restarts it at page 1 with the new filter.
            loads[1 - tabIndex] = false;
            pages[tabIndex] = 1;
            if (tabIndex == 0) {
                dataLockList.clear();
            }
            if (tabIndex == 1) {
                dataHouseList.clear();
            }
            if ("0".equals(villageId)) {
                tvFilter1.setVisibility(View.GONE);
            } else {
                tvFilter1.setVisibility(View.VISIBLE);
            }
            initData();
        }
        // super is called for every result, including those this method ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, in the same way as the back button in onClick.
        tabIndex = 0;
        finish();
    }
}
