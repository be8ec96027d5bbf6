/*
 * Shows a searchable, pull-to-refresh grid of floors and either manages them (add, edit, delete,
 * open detail) or, when launched with a "floorId" extra, lets the user pick one and return it.
 * initData reads the launch extras and asks the presenter to load the list. The presenter answers
 * through onSuccess, which refills dataList, the same list object the inner Adapter draws from, so
 * every reload clears that list and notifies the adapter. A delete stores the confirmed row in
 * clickBean before the request, so that onDelSuccess can remove it. Add and edit screens are
 * started for result, and a result code of 1 triggers a full reload.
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
import com.belronor.ui.mvp.LandlordFloorListPresenter;
import com.belronor.ui.mvp.LandlordFloorListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandlordFloorList extends BaseActivity<LandlordFloorListPresenter> implements LandlordFloorListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;

    /**
     * Search text sent with every load; only the search button changes it, so a pull-down refresh
     * repeats the last search.
     */
    private String keyword = "";
    /**
     * Sent as "pid"; falls back to "" when the launch intent carries no "buildId".
     */
    private String buildId = "";
    /**
     * Null selects management mode in the adapter; any other value selects pick mode and marks the
     * row with that id.
     */
    private String floorId = "";
    /**
     * Shared by reference with the Adapter, so changes here appear in the grid once
     * notifyDataSetChanged is called.
     */
    private ArrayList<FloorBean> dataList = new ArrayList<FloorBean>();
    private Adapter adapter;
    /**
     * Row whose delete was confirmed; onDelSuccess removes this row.
     */
    private FloorBean clickBean;
    /**
     * Reused for every screen this activity starts and, in pick mode, for the result sent back;
     * initData resets it to the launch intent.
     */
    private Intent intent = null;
    CustomDialog customDialog;

    @Override
    protected LandlordFloorListPresenter createPresenter() {
        return new LandlordFloorListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The adapter receives dataList itself, not a copy.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is stopped before the request is sent. Clearing the list
                // makes the grid show the empty view until onSuccess refills it.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_add, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back: //end
                finish();
                break;
            case R.id.tv_search:
                // The keyword is captured only here, at the moment search is pressed.
                this.keyword = tvKeyword.getText().toString();
                this.dataList.clear();
                adapter.notifyDataSetChanged();
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_add:
                intent = new Intent(mContext, LandlordFloorAdd.class);
                // Request code 1; onActivityResult checks only the result code, so any screen
                // returning 1 causes a reload.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initData() {
        // Extras are re-read on every load, so buildId and floorId always match what the screen
        // was launched with.
        intent = getIntent();
        this.buildId = intent.getStringExtra("buildId");
        this.floorId = intent.getStringExtra("floorId");

        if (MyCheck.isNull(this.buildId)) {
            this.buildId = "";
        }

        // Example: buildId "7" and keyword "" give {do=landlordFloorList, pid=7, keyword=}.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("do", "landlordFloorList");
        params.put("pid", this.buildId);
        params.put("keyword", this.keyword);

        mPresenter.landlordFloorList(params);
    }

    @Override
    public void onSuccess(BaseModel<List<FloorBean>> model) {
        // Only result "1" counts as success. The items replace the list.
        if ("1".equals(model.getResult())) {
            dataList.clear();
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            // On failure only a toast is shown, and the list stays as the caller cleared it, so
            // the empty view remains.
            pullone.onRefreshComplete();
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onDelSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // Removes the row locally instead of reloading, using the row saved when the delete
            // was confirmed.
            dataList.remove(clickBean);
            adapter.notifyDataSetChanged();
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the add and edit screens use request code 1, so a result code of 1 from either
        // reloads from scratch; super still runs afterwards.
        if (resultCode == 1) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_floor_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{
                R.id.tv_keyword};
    }

    /**
     * Backs the grid with the activity's dataList. As an inner class it reads and writes the
     * activity's floorId, clickBean, intent, customDialog and mPresenter.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<FloorBean> data;

        public Adapter(Context context, ArrayList<FloorBean> data) {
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
            // The position serves as the id, so ids shift when a row is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row view is inflated, and its children cached in a ViewHolder tag, only when no
            // recycled view is offered. Because views are reused, each branch below must reset
            // visibility and listeners.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_floor_item, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
                holder.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
                holder.tv_ok = (ImageView) convertView.findViewById(R.id.tv_ok);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final FloorBean floor = data.get(position);
            // Village, building and floor titles are joined with no separator.
            holder.tv_title.setText(floor.getVillageTitle() + floor.getBuildTitle() + floor.getTitle());

            // getCity() must hold at least three entries; the first three are joined, without
            // separators, before the street address.
            holder.tv_address.setText(floor.getCity().get(0)
                    + floor.getCity().get(1)
                    + floor.getCity().get(2)
                    + floor.getAddress());

            //非内部调用
            if (floorId == null) {
                // Management mode: edit and delete are shown and the check icon is hidden on every
                // row.
                holder.tv_edit.setVisibility(View.VISIBLE);
                holder.tv_del.setVisibility(View.VISIBLE);
                holder.tv_ok.setVisibility(View.GONE); //隐藏已选择图标

                //编辑
                holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(mContext, LandlordFloorEdit.class);
                        intent.putExtra("floorId", floor.getFloorId());
                        // Edit uses request code 1, so a result code of 1 from the edit screen
                        // reloads the list.
                        startActivityForResult(intent, 1);
                    }
                });

                //删除
                holder.tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A fresh dialog is built on each delete tap and kept in customDialog so
                        // both buttons can dismiss it.
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_niquedingyaoshanchuma));
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("do", "landlordFloorDel");
                                params.put("floorId", floor.getFloorId());

                                // Saved before the request so onDelSuccess removes this row; a
                                // second confirmed delete before the first reply overwrites it.
                                clickBean = floor;
                                mPresenter.landlordFloorDel(params);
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

                //详情页
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen is started without a result, so the list is not
                        // refreshed on return.
                        intent = new Intent(mContext, LandlordFloorDetail.class);
                        intent.putExtra("floorId", floor.getFloorId());
                        startActivity(intent);
                    }
                });

            } else { //内部调用
                // Pick mode: everything is hidden first, so a recycled row never keeps an old
                // check, and only the row whose id equals floorId shows it.
                holder.tv_edit.setVisibility(View.GONE);
                holder.tv_del.setVisibility(View.GONE);
                holder.tv_ok.setVisibility(View.GONE);

                if (floorId.equals(floor.getFloorId())) {
                    holder.tv_ok.setVisibility(View.VISIBLE); //显示已选择图标
                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen id and title are added to the stored intent (the launch
                        // intent from initData unless add was tapped meanwhile), returned with
                        // result code 3, and the screen closes.
                        intent.putExtra("floorId", floor.getFloorId());
                        intent.putExtra("floorTitle", floor.getTitle());
                        setResult(3, intent);
                        finish();
                    }
                });
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_title, tv_address, tv_edit, tv_del;
            ImageView  tv_ok;
        }
    }

}
