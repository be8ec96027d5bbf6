/*
 * Shows a grid of staff rows fetched from the presenter for the current keyword, and lets the user
 * search, add, edit and delete staff. Each load goes through initData, which sends the keyword to
 * the presenter; the presenter answers through onSuccess. Deletes go through landlordStaffDel and
 * come back through onDelSuccess. The adapter and the activity share the same list object, so the
 * activity changes that list and then calls notifyDataSetChanged. The add and edit screens both
 * start with request code 1. A result code of 1 from either one triggers a full reload.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.belronor.ui.bean.StaffBean;
import com.belronor.ui.mvp.LandlordStaffListPresenter;
import com.belronor.ui.mvp.LandlordStaffListView;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists staff for the landlord, filtered by a keyword, with add, edit and delete per row. Results
 * from the presenter replace the contents of dataList, and every reload also clears the list first.
 */
public class LandlordStaffList extends BaseActivity<LandlordStaffListPresenter>implements LandlordStaffListView,
        View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    /**
     * Sent with every load. It stays empty until search is tapped and changes only there, so
     * pull-to-refresh and the reloads after add or edit reuse the last searched keyword.
     */
    private String keyword = "";
    /**
     * The adapter wraps this same list object rather than a copy, so a change here reaches the
     * grid once notifyDataSetChanged is called.
     */
    private ArrayList<StaffBean> dataList = new ArrayList<>();
    private Adapter adapter;
    CustomDialog customDialog;
    /**
     * Reused by both the add button and each row's edit button, and always launched with request
     * code 1.
     */
    Intent intent = null;
    /**
     * The ygId saved when delete is tapped; onDelSuccess removes the rows with this id once the
     * server confirms.
     */
    private String clickYgId;
    @Override
    protected LandlordStaffListPresenter createPresenter() {
        return new LandlordStaffListPresenter(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        // The nodata view appears whenever the adapter count is zero, including while a reload is
        // still pending after the list was cleared.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // In PULL_FROM_START mode only the pull-down gesture starts a refresh. The pull-up handler
        // below reloads without clearing the list first.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner stops as soon as the pull happens, not when the data arrives;
                // onSuccess calls onRefreshComplete again after a successful load.
                pullone.onRefreshComplete();
                // Cleared first so the grid empties while the reload is pending.
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                initData();
            }
        });

    }
    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_add})
    public void onClick(View view) {
        // 点击事件处理
        switch (view.getId()) {

            case R.id.tv_search: //点击搜索
                // Clearing and notifying before the request keeps old results from showing under
                // the new keyword while the load runs.
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword=tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_add:
                intent = new Intent(mContext, LandlordStaffAdd.class);
                // onActivityResult does not check the request code, so a result of 1 from this add
                // screen and from an edit screen are handled the same way.
                startActivityForResult(intent,1);
                break;
            case R.id.rlt_back: //返回
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_staff_list;
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordStaffList");
        params.put("keyword", keyword);
        mPresenter.landlordStaffList(params);
    }

    @Override
    public void onSuccess(BaseModel<List<StaffBean>> baseModel) {
        // Only a result of "1" counts as success. On success the list is replaced wholesale, so
        // repeated loads never stack duplicate rows.
        if("1".equals(baseModel.getResult())){
            dataList.clear();
            dataList.addAll(baseModel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        }else{
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onDelSuccess(BaseModel baseModel) {
        if("1".equals(baseModel.getResult())){
            // Walks from the end, so removing index i never shifts a row that has not been checked
            // yet. Every row whose ygId matches is removed, so duplicates go too. TextUtils.equals
            // treats two nulls as equal.
            for (int i = dataList.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(clickYgId, dataList.get(i).getYgId())) {
                    dataList.remove(i);
                }
            }
            adapter.notifyDataSetChanged();
        }else{
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads with the current keyword. The adapter is not notified here, but the load that
        // follows notifies it when it succeeds.
        if(resultCode == 1){
            dataList.clear();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class Adapter extends BaseAdapter {

        private ArrayList<StaffBean> data;
        private Context context;
        public Adapter(Context context, ArrayList<StaffBean> data) {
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
            // The row position doubles as the item id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled. A new row is inflated and its ViewHolder stored as the tag only
            // when no old view is offered; otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_staff_item, null);
                holder = new ViewHolder();
                holder.tv_realname = convertView.findViewById(R.id.tv_realname);
                holder.tv_mobile = convertView.findViewById(R.id.tv_mobile);
                holder.tv_type = convertView.findViewById(R.id.tv_type);
                holder.tv_edit = convertView.findViewById(R.id.tv_edit);
                holder.tv_del = convertView.findViewById(R.id.tv_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 给控件赋值
            StaffBean staff = data.get(position);
            holder.tv_realname.setText(staff.getRealname());
            holder.tv_mobile.setText(staff.getMobile());
            // Two specific type values map to their own labels. Any other value, null included,
            // falls through to the zb_guanliyuan label.
            if("财务员".equals(staff.getType())){
                holder.tv_type.setText(getString(R.string.zb_caiwuyuan));
            }else   if("保洁员".equals(staff.getType())){
                holder.tv_type.setText(getString(R.string.zb_baojieyuan));
            }else{
                holder.tv_type.setText(getString(R.string.zb_guanliyuan));
            }
            // Both click listeners are set again on every bind, because a recycled row would
            // otherwise still act on the staff member it showed before.
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, LandlordStaffEdit.class);
                    intent.putExtra("ygId", staff.getYgId());
                    startActivityForResult(intent,1);
                }
            });
            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved when delete is tapped, before the user confirms. If the dialog is
                    // cancelled, the value stays until the next delete tap overwrites it.
                    clickYgId = staff.getYgId();
                    customDialog = new CustomDialog(mContext)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_niquedingyaoshanchuma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("do", "landlordStaffDel");
                            // The request uses this row's own ygId. The row is removed from the
                            // grid only later, in onDelSuccess, once the server confirms.
                            params.put("ygId", staff.getYgId());
                            mPresenter.landlordStaffDel(params);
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

            return convertView;
        }

        // ViewHolder类
        class ViewHolder {
            TextView tv_realname;
            TextView tv_mobile;
            TextView tv_type;
            TextView tv_edit;
            TextView tv_del;

        }

    }
}
