/*
 * Lists the landlord's locks in two tabs, each backed by its own grid. Tab 0 uses pullone with
 * LockAdapter and shows one row per lock; tab 1 uses pulltwo with LockHouseAdapter and shows
 * coloured room tiles. tabIndex decides which request initData sends and which entry of pages it
 * uses, while keyword and villageId filter both tabs. Search, the filter chip, the village
 * picker's result, pulls, tab selection and a cached flag in onResume each reset or advance the
 * current page and then call initData. Replies come back through onLockSuccess or
 * onLockHouseSuccess, which append to that tab's list.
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
import com.belronor.ui.bean.LockBean;
import com.belronor.ui.bean.LockHouseBean;
import com.belronor.ui.mvp.LandlordLockListPresenter;
import com.belronor.ui.mvp.LandlordLockListView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 门锁列表
 */
public class LandlordLockList extends BaseActivity<LandlordLockListPresenter> implements LandlordLockListView,View.OnClickListener, TabLayout.OnTabSelectedListener {
    //各选项卡页码
    int [] pages={1,1};
    /**
     * Whether each tab has had a successful load. Tab 1 starts false so its first selection
     * triggers a fetch; tab 0 starts true. A village change on one tab sets the other's back to
     * false, so selecting it restarts it at page 1.
     */
    boolean [] loads={true,false};
    //每页条数
    private int pagesize=21;
    //关键词
    private String keyword="";
    //数据
    private ArrayList<LockBean>  dataLockList=new ArrayList<>();
    /**
     * Rows for tab 1; tab 0's rows are kept separately in dataLockList, so switching tabs does not
     * lose either list.
     */
    private ArrayList<LockHouseBean> dataHouseList=new ArrayList<>();
    //小区ID
    private String villageId="0";
    private LockAdapter lockAdapter;
    private LockHouseAdapter lockHouseAdapter;
    //选项卡
    private int tabIndex=0;
    /**
     * A single Intent field reused by the click handler and by both adapters' row listeners; each
     * use builds a new Intent before starting.
     */
    Intent intent=null;

    @BindView(R.id.rlt_back) ImageView rltBack;
    @BindView(R.id.tabs) TabLayout tabs;
    /**
     * The chip that clears the village filter; it is shown only while villageId is not "0".
     */
    @BindView(R.id.tv_filter1) ImageView tvFilter1;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.tv_keyword) EditText tvKeyword;
    /**
     * A bar shown only on tab 1; onTabSelected toggles it together with the grids.
     */
    @BindView(R.id.tv_house_bar) LinearLayout tvHouseBar;
    @BindView(R.id.pullone) PullToRefreshGridView pullone;
    @BindView(R.id.pulltwo) PullToRefreshGridView pulltwo;
    @BindView(R.id.nodata) RelativeLayout nodata;

    //创建Persenter-----------------------------------------------------------------------------
    @Override
    protected LandlordLockListPresenter createPresenter() {
        return new LandlordLockListPresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_list;
    }
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        //选项卡 start
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_liebiaoxianshi)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_fangtaixianshi)));
        // The listener is added after the tabs are created. TabLayout selects the first tab added
        // before any listener exists, so onTabSelected does not run for the starting tab 0, whose
        // loads entry already starts true.
        tabs.addOnTabSelectedListener(this);
        //选项卡 end

        //列表显示
        lockAdapter=new LockAdapter(mContext,dataLockList);
        pullone.setAdapter(lockAdapter);
        // Both grids share the nodata view as their empty view.
        pullone.setEmptyView(nodata);

        //房态显示
        lockHouseAdapter=new LockHouseAdapter(mContext,dataHouseList);
        pulltwo.setAdapter(lockHouseAdapter);
        // The hidden grid's empty view is not used while that grid is GONE.
        pulltwo.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // A pull-down restarts the current tab at page 1 with its list cleared. Here
                // tabIndex matches the visible grid because only that grid can be pulled.
                pullone.onRefreshComplete();
                dataLockList.clear();
                pages[tabIndex] = 1;
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the request; the reply's failure branch steps it
                // back, keeping it at 1 or more.
                pages[tabIndex]++;
                initData();
            }
        });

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
                pages[tabIndex]++;
                initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back,R.id.tv_add,R.id.tv_filter1,R.id.tv_search,R.id.tv_filter2})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rlt_back:
                // Resets the tab before closing, the same as onBackPressed does.
                tabIndex=0;
                finish();
                break;
            case R.id.tv_add:
                intent=new Intent(mContext,LandlordLockAdd.class);
                // Uses request code 1, as the village picker does. onActivityResult reacts only to
                // result code 1 and reads villageId from the returned data.
                startActivityForResult(intent,1);
                break;
            case R.id.tv_filter1:
                // Clears the village filter: the current tab restarts at page 1 with its rows
                // dropped, the filter chip is hidden and the other tab is marked not loaded.
                villageId="0";
                if("0".equals(villageId)){
                    pages[tabIndex] =1;
                    if(tabIndex==0)dataLockList.clear();
                    if(tabIndex==1)dataHouseList.clear();
                    tvFilter1.setVisibility(View.GONE);
                    loads[1-tabIndex]=false;
                    initData();
                }
                break;
            case R.id.tv_filter2:
                intent=new Intent(mContext,LandlordVillageList.class);
                // The current filter is passed so the picker receives the selected village; "0"
                // means no filter.
                intent.putExtra("villageId",villageId);
                startActivityForResult(intent,1);
                break;
            // The keyword is shared by both tabs, and both are reset; the other tab is fetched
            // again when it is next selected.
            case R.id.tv_search:
                pages[0]=1;
                pages[1]=1;
                // With tabIndex 0 or 1, 1 - tabIndex is the other tab's index.
                loads[1-tabIndex]=false;
                dataLockList.clear();
                dataHouseList.clear();
                // Both adapters are notified because both lists were just cleared, even though
                // only one grid is visible.
                lockAdapter.notifyDataSetChanged();
                lockHouseAdapter.notifyDataSetChanged();
                keyword=tvKeyword.getText().toString();
                initData();
                break;
        }
    }
    @Override
    protected void initData() {
        // Both requests carry the same paging, keyword and village parameters; only the "do"
        // action and the presenter method differ by tab.
        if(tabIndex==0){
            HashMap<String,String> map=new HashMap<>();
            map.put("do","landlordLockList");
            map.put("page",String.valueOf( pages[tabIndex]));
            map.put("pagesize",String.valueOf(pagesize));
            map.put("keyword",keyword);
            map.put("villageId",villageId);
            mPresenter.landlordLockList(map);
        }else{
            HashMap<String,String> map=new HashMap<>();
            map.put("do","landlordLockHouseList");
            map.put("page",String.valueOf( pages[tabIndex]));
            map.put("pagesize",String.valueOf(pagesize));
            map.put("keyword",keyword);
            map.put("villageId",villageId);
            mPresenter.landlordLockHouseList(map);
        }

    }
    @Override
    public void onLockSuccess(BaseModel<List<LockBean>> model) {
        if("1".equals(model.getResult())){
            // Marks the tab that is current when the reply arrives as loaded, so selecting it
            // again will not refetch.
            loads[tabIndex] =true;
            dataLockList.addAll(model.getData());
            lockAdapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page with fewer than pagesize rows, which is 21 here, ends the list. For example,
            // 21 rows on page 1 and then 4 on page 2 gives the zb_meiyougengduole toast, while 0
            // rows on page 1 gives zb_zanwushuju.
            if(model.getData().size()<pagesize){
                if(dataLockList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        }else{
            pullone.onRefreshComplete();
            // On failure the lock tab's page is stepped back, but not below 1. For example, a
            // pull-up to page 4 that is refused leaves page 3, so the next pull asks for 4 again.
            if(pages[0]>1)pages[0]--;
            super.showToast(model.getMsg());
        }
    }
    @Override
    public void onLockHouseSuccess(BaseModel<List<LockHouseBean >> model) {
        if("1".equals(model.getResult())){
            loads[tabIndex] =true;
            dataHouseList.addAll(model.getData());
            lockHouseAdapter.notifyDataSetChanged();
            pulltwo.onRefreshComplete();
            if(model.getData().size()<pagesize){
                if(dataHouseList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        }else{
            pulltwo.onRefreshComplete();
            // The same rollback for the room tab's page counter in pages[1].
            if(pages[1]>1)pages[1]--;
            showToast(model.getMsg());
        }
    }
    //软键盘----------------------------------------------------------------------------------
    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }
    //选项卡------------------------------------------------------------------------------------
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tabs swaps which grid and bar are visible; rows already loaded in a grid stay,
        // unless the village changed on the other tab, which restarts this one at page 1.
        switch (tab.getPosition()){
            case 0:
                tabIndex=0;
                pulltwo.setVisibility(View.GONE);
                pullone.setVisibility(View.VISIBLE);
                tvHouseBar.setVisibility(View.GONE);
                // Refetches only a tab whose loads entry is false. Otherwise the grid just becomes
                // visible again with its earlier rows and page.
                if(!loads[tabIndex]){
                    pages[tabIndex]=1;
                    dataLockList.clear();
                    lockAdapter.notifyDataSetChanged();
                    initData();
                }
                break;
            case 1:
                tabIndex=1;
                pullone.setVisibility(View.GONE);
                pulltwo.setVisibility(View.VISIBLE);
                tvHouseBar.setVisibility(View.VISIBLE);
                if(!loads[tabIndex]){
                    pages[tabIndex]=1;
                    dataHouseList.clear();
                    lockHouseAdapter.notifyDataSetChanged();
                    initData();
                }
                break;
        }
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
    @Override
    protected void onResume() {
        // A one-shot reload flag: when the cached result parameter is "0x001", it is set to
        // "0x000" before the current tab reloads from page 1, so later resumes do not reload
        // again.
        if("0x001".equals(MyCache.getParm(mContext, "result"))){
            MyCache.setParm(mContext,"result","0x000");
            pages[tabIndex] =1;
            if(tabIndex==0)dataLockList.clear();
            if(tabIndex==1)dataHouseList.clear();
            initData();
        }
        // The base class's onResume runs after any reload has been started.
        super.onResume();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // villageId "0" means no village filter and hides the chip; any other id shows it. Either
        // way the current tab is reset to page 1 and fetched with that filter.
        if(resultCode==1){

            //接收到的值
            villageId=data.getStringExtra("villageId");

            //回到第一页
            loads[1-tabIndex]=false;
            // Only the current tab is fetched now, while the other is marked not loaded so it
            // restarts when selected.
            pages[tabIndex] =1;
            if(tabIndex==0)dataLockList.clear();
            if(tabIndex==1)dataHouseList.clear();
            if("0".equals(villageId)){
                tvFilter1.setVisibility(View.GONE);
            }else{
                tvFilter1.setVisibility(View.VISIBLE);
            }
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        // Closes without calling super, after resetting the tab index as the back button in
        // onClick does.
        tabIndex=0;
        finish();
    }

    //适配器-------------------------------------------------------------------------------------
    public class LockHouseAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockHouseBean> data;
        public LockHouseAdapter(Context context, ArrayList<LockHouseBean> data ) {
            this.context = context;
            this.data = data;
        }
        @Override
        public int getCount() {return data.size();}
        @Override
        public Object getItem(int position) {return data.get(position);}
        @Override
        public long getItemId(int position) {return position;}
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView==null) {
                // Inflated only when no view is recycled; the tag holds the looked-up children for
                // reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_house_item, null);
                holder = new ViewHolder();
                holder.tv_house = (LinearLayout) convertView.findViewById(R.id.tv_house);
                // The layout's own background is saved before any setBackgroundResource call. A
                // recycled tile that was coloured can then be restored for a GX room.
                holder.defaultBg = holder.tv_house.getBackground();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            //赋值开始
            LockHouseBean o= data.get(position);
            holder.tv_title.setText(o.getRoom());
            // The tile colour is chosen in three cases. GX keeps the layout's default background.
            // A pattern above 0 is goldenrod when nowTime is past endTime and orange otherwise,
            // and shows the guest's name. For example, pattern 1, nowTime 100 and endTime 90 give
            // goldenrod. A pattern of 0 or less is green, labelled by whether the type is TF.
            if("GX".equals(o.getType())){
                holder.tv_house.setBackground(holder.defaultBg);
                holder.tv_realname.setText("【"+getString(R.string.zb_gongxiang_0)+"】");
            }else{
                if(o.getPattern()>0){
                    if(o.getNowTime()>o.getEndTime()){
                        //黄色-已超过结束时间
                        holder.tv_house.setBackgroundResource(R.drawable.house_radius_goldenrod);
                    }else{
                        //橙色
                        holder.tv_house.setBackgroundResource(R.drawable.house_radius_orange);
                    }
                    holder.tv_realname.setText(o.getRealname());
                }else{
                    //绿色
                    holder.tv_house.setBackgroundResource(R.drawable.house_radius_green);
                    if("TF".equals(o.getType())){
                        holder.tv_realname.setText("【"+getString(R.string.zb_tongfu_0)+getString(R.string.zb_ziyong_0)+"】");
                    }else{
                        holder.tv_realname.setText("【"+getString(R.string.zb_putong_0)+getString(R.string.zb_ziyong_0)+"】");
                    }
                }
            }
            //赋值结束

            //点击事件
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordLockDetail.class);
                    // The detail screen receives only the house id.
                    intent.putExtra("houseId", o.getHouseId());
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
    //适配器-------------------------------------------------------------------------------------
    public class LockAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockBean> data;
        public LockAdapter(Context context, ArrayList<LockBean> data ) {
            this.context = context;
            this.data = data;
        }
        @Override
        public int getCount() {return data.size();}
        @Override
        public Object getItem(int position) {return data.get(position);}
        @Override
        public long getItemId(int position) {return position;}
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView==null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_item, null);
                holder = new ViewHolder();
                holder.tv_room = (TextView) convertView.findViewById(R.id.tv_room);
                holder.tv_pattern = (TextView) convertView.findViewById(R.id.tv_pattern);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            //赋值开始
            LockBean o= data.get(position);
            holder.tv_room.setText(o.getRoom());
            // Visibility is set on every bind before the label is filled in.
            holder.tv_pattern.setVisibility(View.VISIBLE);
            // The label is chosen by type first. GX ignores pattern. For TF and every other type,
            // a pattern above 0 selects the zb_keyong_0 suffix and 0 or less selects zb_ziyong_0.
            if("GX".equals(o.getType())){
                holder.tv_pattern.setText("【"+getString(R.string.zb_gongxiang_0)+"】");
            }else if("TF".equals(o.getType())){
                if(o.getPattern()>0){
                    holder.tv_pattern.setText("【"+getString(R.string.zb_tongfu_0)+getString(R.string.zb_keyong_0)+"】");
                }else{
                    holder.tv_pattern.setText("【"+getString(R.string.zb_tongfu_0)+getString(R.string.zb_ziyong_0)+"】");
                }
            }else{
                if(o.getPattern()>0){
                    holder.tv_pattern.setText("【"+getString(R.string.zb_putong_0)+getString(R.string.zb_keyong_0)+"】");
                }else{
                    holder.tv_pattern.setText("【"+getString(R.string.zb_putong_0)+getString(R.string.zb_ziyong_0)+"】");
                }
            }
            //赋值结束

            //点击事件
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordLockDetail.class);
                    intent.putExtra("houseId", o.getHouseId());
                    startActivity(intent);
                }
            });
            return convertView;
        }
        class ViewHolder {
            TextView tv_room;
            TextView tv_pattern;
            TextView tv_address;
        }
    }
}
