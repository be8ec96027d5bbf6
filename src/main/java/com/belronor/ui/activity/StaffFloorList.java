/*
 * Lists the floors of one building in a pull-to-refresh grid and loads them through the presenter
 * with action "staffFloorList", the building id from the launch intent and the current search
 * keyword. The screen has two modes, chosen by whether the launch intent carries a floorId extra.
 * Without it, each row can be edited, deleted after a confirm dialog, or opened for details. With
 * it, the screen is a picker: tapping a row returns that floor with result code 3. Pull-down,
 * search, and a child returning result code 1 all clear dataList and call initData to reload it.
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
import com.belronor.ui.bean.FloorBean;
import com.belronor.ui.mvp.StaffFloorListPresenter;
import com.belronor.ui.mvp.StaffFloorListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 员工 楼层列表
 */

public class StaffFloorList extends BaseActivity<StaffFloorListPresenter> implements StaffFloorListView,
        View.OnClickListener {

    /* 头部控件 */
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /* 控件 */
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;

    /**
     * Only a search click changes this value. Every later load sends it, including pull refreshes,
     * so a refresh keeps the last search.
     */
    private String keyword = "";//搜索变量
    /**
     * Read from the launch intent on every initData call. It is replaced with an empty string when
     * MyCheck.isNull reports it, so the request always sends a pid.
     */
    private String buildId = "";//栋ID
    /**
     * A null value means management mode. A non-null value means picker mode, and the row whose
     * floorId equals it shows the tick icon.
     */
    private String floorId = "";//楼层ID
    /**
     * The adapter holds this same list instance. Every clear, addAll or remove must therefore be
     * followed by notifyDataSetChanged, or the grid shows stale rows.
     */
    private ArrayList<FloorBean> dataList = new ArrayList<>();//数据list
    private Adapter adapter = null;//适配器
    /**
     * Holds the launch intent after initData and the child intent after a navigation. Picker rows
     * put their result extras on this field and return it through setResult.
     */
    private Intent intent = null;
    /**
     * Row whose delete was confirmed; onDelSuccess removes this row.
     */
    private FloorBean clickBean;
    /**
     * * 提示框
     */
    CustomDialog customDialog;

    @Override
    protected StaffFloorListPresenter createPresenter() {
        return new StaffFloorListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_floor_list;
    }

    @Override
    protected void initView() {

        // The back icon is made visible here. Its click finishes the activity through onClick.
        rltBack.setVisibility(View.VISIBLE);

        /* 列表设置 */
        adapter = new Adapter(mContext, dataList);
        // The adapter is given dataList itself rather than a copy. That shared list is how
        // onSuccess and onDelSuccess update the grid.
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, so the pull-up callback below is never triggered and stays
        // empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //下拉刷新回调
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed at once, before the reload starts. onSuccess
                // closes it again on a successful response.
                pullone.onRefreshComplete();
                // Rows are cleared before the request so old rows vanish while it runs. If the
                // response fails, the list stays empty and the nodata view shows.
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // The keyword is taken from the field only at click time. Text typed without
                // pressing search is not used by later refreshes.
                keyword = tvKeyword.getText().toString();
                dataList.clear();
                adapter.notifyDataSetChanged();
                // Attaches the nodata view again as the grid's empty view before the list is
                // emptied and reloaded.
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_add:
                intent = new Intent(mContext, StaffFloorAdd.class);
                // Request code 1 is not checked on return. onActivityResult switches on the result
                // code only.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initData() {
        //获取页面带参
        intent = getIntent();
        buildId = intent.getStringExtra("buildId");
        floorId = intent.getStringExtra("floorId");
        //判断参数值
        if (MyCheck.isNull(buildId)) {
            buildId = "";
        }

        HashMap<String, String> map = new HashMap<>();
        //do 对应接口 action
        map.put("do", "staffFloorList");
        map.put("pid", buildId); //楼栋id
        map.put("keyword", keyword);//关键词
        // The response arrives in onSuccess, which replaces dataList with the returned data.
        mPresenter.staffFloorList(map);
    }

    @Override
    public void onSuccess(BaseModel<List<FloorBean>> result) {
        // Only result "1" counts as success. On success dataList is replaced with the returned
        // data. On failure the message is shown and the list stays as it was, which may be empty
        // after a clear.
        if ("1".equals(result.getResult())) {
            //成功

            dataList.clear();
            dataList.addAll(result.getData());
            adapter.notifyDataSetChanged();
            // The indicator is stopped only on success. On failure it was already closed by the
            // pull handler.
            pullone.onRefreshComplete();

        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onDelSuccess(BaseModel result) {
        if ("1".equals(result.getResult())) {
            //成功
            dataList.remove(clickBean);
            adapter.notifyDataSetChanged();
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child that finishes with result code 1 triggers a full reload, whether it was the
        // add screen or the edit screen. Other result codes are ignored.
        switch (resultCode) {
            case 1:
                //添加跳转回调
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();//初始化
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 列表适配器
     */
    public class Adapter extends BaseAdapter {

        /**
         * This is an inner class because getView reads the activity's floorId, intent
         * and presenter.
         */
        private Context context; //上下文
        /**
         * The same list instance as the activity's dataList, so getCount and getView always
         * reflect its current contents.
         */
        private ArrayList<FloorBean> data;//数据源

        public Adapter(Context context,
                       ArrayList<FloorBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {//有多少个item
            return data.size();
        }

        @Override
        public Object getItem(int position) {//item是什么样的数据源
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {//item的唯一标记
            // The position itself serves as the id, so ids shift after a row is deleted.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //convertView用来缓存view引用，每次加载时对convertView判空，
            // 如果无则加载，有则直接返回你的view
            if (convertView == null) {
                //加载模版
                convertView = LayoutInflater.from(context).inflate(R.layout.list_floor_item, null);
                //初始化ViewHolder
                ViewHolder holder = new ViewHolder();
                //绑定
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                // The child views are looked up once per inflated view and kept in the holder,
                // which recycled views reuse through the tag.
                holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
                holder.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
                holder.tv_ok = (ImageView) convertView.findViewById(R.id.tv_ok);

                convertView.setTag(holder);
            }

            //取存值用于赋值
            ViewHolder holder = (ViewHolder) convertView.getTag();
            //按位置取数据
            final FloorBean floor = data.get(position);//楼层

                    //绑定
                    holder.tv_title.setText(floor.getVillageTitle()+floor.getBuildTitle()+floor.getTitle());
                    // Builds the address from the first three city entries plus the street
                    // address. This relies on getCity holding at least three entries.
                    holder.tv_address.setText(floor.getCity().get(0)+floor.getCity().get(1)+floor.getCity().get(2)+floor.getAddress());

            // This branch is management mode. Listeners are set again on each call because a
            // recycled view would otherwise keep callbacks bound to a different floor.
            if (floorId == null) {

                holder.tv_edit.setVisibility(View.VISIBLE);
                holder.tv_del.setVisibility(View.VISIBLE);
                holder.tv_ok.setVisibility(View.GONE);

                holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到楼层编辑
                        intent = new Intent(mContext, StaffFloorEdit.class);
                        intent.putExtra("floorId", floor.getFloorId());
                        // Edit uses request code 1. When the edit screen returns result code 1,
                        // the list reloads.
                        startActivityForResult(intent, 1);
                    }
                });

                holder.tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The server call happens only on confirm.
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_niquedingyaoshanchuma));

                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, String> map = new HashMap<>();
                                //do 对应接口 action
                                map.put("do", "staffFloorDel");
                                map.put("floorId", floor.getFloorId());
                                // The row is saved before the request so that onDelSuccess knows
                                // which element to drop from dataList.
                                clickBean = floor;
                                mPresenter.staffFloorDel(map);
                                customDialog.dismiss();//消失
                            }
                        });
                        customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();//消失
                            }
                        });
                        customDialog.show();
                    }
                });

                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //跳转到楼层详情
                        intent = new Intent(mContext, StaffFloorDetail.class);
                        // The detail screen is started without expecting a result, so returning
                        // from it does not reload the list.
                        intent.putExtra("floorId", floor.getFloorId());
                        startActivity(intent);
                    }
                });
            } else {
                // All three views are reset on every call. Without this, a recycled view could
                // keep a tick that belongs to another floor.
                holder.tv_edit.setVisibility(View.GONE);
                holder.tv_del.setVisibility(View.GONE);
                holder.tv_ok.setVisibility(View.GONE);
                // floorId is non-null in this branch, so calling equals on it is safe. Only the
                // matching row shows the tick.
                if (floorId.equals(floor.getFloorId())) {
                    //选中
                    holder.tv_ok.setVisibility(View.VISIBLE);
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        intent.putExtra("floorId", floor.getFloorId());
                        intent.putExtra("floorTitle", floor.getTitle());
                        // Returns floorId and floorTitle to the caller with result code 3, then
                        // closes the picker.
                        setResult(3, intent);
                        finish();
                    }
                });
            }

            return convertView;
        }

        //内部类
        class ViewHolder {
            TextView tv_title;
            TextView tv_address;
            TextView tv_edit;
            TextView tv_del;
            ImageView tv_ok;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives BaseActivity's hideSoftByEditViewIds hook the id of the keyword field.
        return new int[]{R.id.tv_keyword};
    }

}
