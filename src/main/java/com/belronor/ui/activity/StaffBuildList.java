/*
 * Lists a village's buildings in a grid and works in one of two modes, chosen by whether a buildId
 * extra is present. Without the extra, each row offers edit, delete behind a confirmation dialog,
 * and a tap that opens the detail screen. With the extra, the rows act as a picker that marks the
 * current building and returns the chosen one with result code 2. initData sends the village id
 * and the saved keyword to the presenter, onSuccess replaces the whole list, and onDelSuccess
 * drops the deleted row. Search, pull-down and any child returning result code 1 clear the grid
 * and reload.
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
import com.belronor.ui.bean.BuildBean;
import com.belronor.ui.mvp.StaffBuildListPresenter;
import com.belronor.ui.mvp.StaffBuildListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 楼栋列表页
 */
public class StaffBuildList extends BaseActivity<StaffBuildListPresenter> implements StaffBuildListView,View.OnClickListener {
    @BindView(R.id.rlt_back)ImageView rltBack;
    @BindView(R.id.nodata)RelativeLayout nodata;
    @BindView(R.id.pullone)PullToRefreshGridView pullone;
    private Adapter adapter;//注意这里是Adapter
    /**
     * Set only when search is tapped; pull-down and reloads after child screens reuse it, so one
     * search stays in force until the next one.
     */
    private String keyword="";
    private String villageId="";
    /**
     * Null when the screen was opened without a buildId extra, which selects management mode in
     * the adapter; any non-null value, even an empty one, selects picker mode.
     */
    private String buildId ="";
    /**
     * The adapter holds this same list, so changing it and then calling notifyDataSetChanged is
     * what updates the grid.
     */
    private ArrayList<BuildBean> dataList = new ArrayList<>();
    private Intent intent=null;
    @BindView(R.id.tv_search)TextView tvSearch;
    @BindView(R.id.tv_keyword)EditText tvKeyword;
    @BindView(R.id.tv_add)TextView tvAdd;
    /**
     * Row whose delete was confirmed; onDelSuccess removes this row.
     */
    private BuildBean clickBean;
    /**
     * Rebuilt on each delete tap; both dialog listeners dismiss it through this field.
     */
    CustomDialog customDialog;

    @Override protected StaffBuildListPresenter createPresenter() { return new StaffBuildListPresenter(this);}

    @Override protected int getLayoutId() { return R.layout.staff_build_list;}

    @Override protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter=new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The pull indicator closes at once, and the grid is emptied before the request so
                // old rows do not stay on screen while the new list loads.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
            @Override public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {}
        });
    }

    @Override @OnClick({R.id.rlt_back,R.id.tv_search,R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                keyword= tvKeyword.getText().toString();
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The empty view is set again before reloading, so the no-data layout shows while
                // the cleared grid waits for the reply.
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_add:
                intent= new Intent(mContext,StaffBuildAdd.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initData(){
        // The extras are read again on every load, so villageId and buildId always follow the
        // launching intent.
        intent=getIntent();
        villageId=intent.getStringExtra("villageId");
        buildId=intent.getStringExtra("buildId");
        if (MyCheck.isNull(villageId)){
            // A missing village id is sent as an empty pid instead of null.
            villageId="";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffBuildList");
        map.put("pid", villageId);
        map.put("keyword", keyword);
        mPresenter.staffBuildList(map);
    }

    @Override public int[] hideSoftByEditViewIds() { return new int[]{R.id.tv_keyword}; }

    @Override
    public void onSuccess(BaseModel<List<BuildBean>> result) {
        if("1".equals(result.getResult())) {
            dataList.clear();
            // The reply replaces the list instead of adding to it, so a repeated load never
            // duplicates rows; the returned data must not be null for addAll.
            dataList.addAll(result.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        }else{
            showToast(result.getMsg());
        }
    }

    @Override  public void onDelSuccess(BaseModel result) {
        // On any result other than "1" the row stays and the server message is shown;
        // ArrayList.remove drops only the first element equal to the saved row.
        if("1".equals(result.getResult())) {
            // Removes the row saved when the delete was confirmed.
            dataList.remove(clickBean);
            adapter.notifyDataSetChanged();
        }else{
            showToast(result.getMsg());
        }
    }

    /**
     * 适配器
     */
    public   class Adapter extends BaseAdapter {
        private ArrayList<BuildBean> data;
        private Context context;
        public Adapter(Context context, ArrayList<BuildBean> data) {
            this.context = context;
            this.data = data;
        }
        @Override
        public int getCount() {  return data.size();}
        @Override
        public Object getItem(int position) { return data.get(position);}
        @Override
        public long getItemId(int position) { return position;}

        @Override public View getView(final int position, View convertView, ViewGroup parent) {
            // A row is inflated and its holder stored as a tag only when no recycled row is given;
            // recycled rows reuse the holder they already carry.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.list_build_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
                holder.tv_address=(TextView)convertView.findViewById(R.id.tv_address);
                holder.tv_edit=(TextView)convertView.findViewById(R.id.tv_edit);
                holder.tv_del=(TextView)convertView.findViewById(R.id.tv_del);
                holder.tv_ok=(ImageView)convertView.findViewById(R.id.tv_ok);
                convertView.setTag(holder);
            }
            final ViewHolder holder = (ViewHolder) convertView.getTag(); // 重用ViewHolder
            final BuildBean o= data.get(position);
            // The village title and building title are joined with no separator; the address line
            // below needs at least three city entries.
            holder.tv_title.setText(o.getVillageTitle()+o.getTitle());
            holder.tv_address.setText(o.getCity().get(0) + o.getCity().get(1)+o.getCity().get(2)+ o.getAddress());
            if(buildId==null){//当前这个界面是楼栋列表界面，如果从其他界面进来。都用buildId接收
                // Every listener is set again on each call because a recycled row may now show a
                // different building.
                holder.tv_edit.setVisibility(View.VISIBLE);
                holder.tv_del.setVisibility(View.VISIBLE);
                holder.tv_ok.setVisibility(View.GONE);
                holder.tv_edit.setOnClickListener(new View.OnClickListener() { //修改楼栋信息
                    @Override
                    public void onClick(View view) {
                        intent= new Intent(mContext,StaffBuildEdit.class);
                        intent.putExtra("buildId",o.getBuildId());
                        startActivityForResult(intent, 1);
                    }
                });
                holder.tv_del.setOnClickListener(new View.OnClickListener() {//删除楼栋
                    @Override
                    public void onClick(View view) {
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_niquedingyaoshanchuma));
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("do", "staffBuildDel");
                                map.put("buildId", o.getBuildId());
                                // The row is saved before the request goes out, so onDelSuccess
                                // knows which row to remove when the reply arrives.
                                clickBean = o;
                                mPresenter.staffBuildDel(map);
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
                convertView.setOnClickListener(new View.OnClickListener() {//跳转到楼栋详情界面
                    @Override public void onClick(View v) {
                        // The detail screen is started without a result, so coming back from it
                        // does not reload this list.
                        intent = new Intent(mContext, StaffBuildDetail.class);
                        intent.putExtra("buildId", o.getBuildId());
                        startActivity(intent);
                    }
                });
            }else{
                // All three controls are hidden first, so a recycled row never keeps the check
                // mark from the building it showed before.
                holder.tv_edit.setVisibility(View.GONE);
                holder.tv_del.setVisibility(View.GONE);
                holder.tv_ok.setVisibility(View.GONE);
                if(buildId.equals(o.getBuildId())) {
                    holder.tv_ok.setVisibility(View.VISIBLE);
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The chosen building's id, village title and title are written onto the
                        // intent field that initData set from getIntent, and that intent is
                        // returned with result code 2.
                        intent.putExtra("buildId", o.getBuildId());
                        intent.putExtra("villageTitle", o.getVillageTitle());
                        intent.putExtra("buildTitle", o.getTitle());
                        setResult(2,intent);
                        finish();
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_address;
            TextView tv_edit;
            TextView tv_del;
            ImageView tv_ok;
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {//所有二级界面返回参数的情况处理
        // Result code 1 from a child, such as StaffBuildEdit after a save, clears and reloads the
        // whole list; other codes go only to the base handler.
        if(resultCode==1){
            dataList.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
