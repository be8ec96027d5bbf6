/*
 * Shows the staff's villages in a pull-to-refresh grid that can be searched by keyword, in one of
 * two modes chosen by the villageId extra. Without that extra, each row offers edit, delete and a
 * detail view, and the add or edit screens are opened for a result, where result code 1 reloads
 * the whole list. With the extra, rows can only be picked: the current village is ticked, and
 * tapping a row returns its id and title with result 1. initData reads the extra and sends
 * staffVillageList with the current keyword, and onSuccess replaces dataList, which the adapter
 * reads directly.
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
import com.belronor.ui.bean.VillageBean;
import com.belronor.ui.mvp.StaffVillageListPresenter;
import com.belronor.ui.mvp.StaffVillageListView;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StaffVillageList extends BaseActivity<StaffVillageListPresenter> implements StaffVillageListView, View.OnClickListener {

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
     * Sent with every list request but changed only when search is tapped. A pull-to-refresh
     * therefore repeats the last searched term, not the text currently in the box.
     */
    private String keyword = "";
    /**
     * Null when the extra is absent, which makes getView use manage mode. Any value, even one
     * matching no row, makes it use pick mode.
     */
    private String villageId = "";
    /**
     * Row whose delete was confirmed. onDelSuccess drops that row locally instead of reloading.
     */
    private VillageBean clickBean;
    private Adapter adapter;
    /**
     * Shared by reference with the adapter. Each clear or refill is followed by
     * notifyDataSetChanged so the grid redraws.
     */
    private ArrayList<VillageBean> dataList = new ArrayList<>();
    /**
     * Row clicks in pick mode add their extras to whatever intent is stored here. That is normally
     * the launching intent, which initData stores again on every load.
     */
    private Intent intent = null;
    CustomDialog customDialog;

    @Override
    protected StaffVillageListPresenter createPresenter() {
        return new StaffVillageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_village_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, so the empty onPullUpToRefresh is never reached and there is
        // no paging.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed and the rows are cleared before the reload.
                // onSuccess closes the indicator again when data arrives.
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

    @Override
    protected void initData() {
        // Reading the intent again on every load, including refresh and search, restores the
        // launching intent that pick-mode clicks write into.
        intent = getIntent();
        villageId = intent.getStringExtra("villageId");

        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffVillageList");
        map.put("keyword", keyword);
        mPresenter.staffVillageList(map);
    }

    @OnClick({R.id.rlt_back, R.id.tv_add, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_add:
                intent = new Intent(mContext, StaffVillageAdd.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_search:
                keyword = tvKeyword.getText().toString();
                // The list is cleared before the request, so the empty view shows until results
                // arrive, or stays shown if none match.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<List<VillageBean>> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            dataList.clear();
            // The server's list replaces the whole list. An empty list leaves the nodata view
            // visible through setEmptyView.
            dataList.addAll(baseModel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onDelSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Removes the row stored when the delete was confirmed.
            dataList.remove(clickBean);
            adapter.notifyDataSetChanged();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1 comes from StaffVillageAdd or StaffVillageEdit after a successful change and
        // triggers a full reload with the current keyword.
        if (resultCode == 1) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<VillageBean> data;

        /**
         * Keeps the activity's list, not a copy, so changes to dataList show after
         * notifyDataSetChanged.
         */
        public Adapter(Context context, ArrayList<VillageBean> data) {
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
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // New rows are inflated and their children are found once and kept in a ViewHolder
            // tag. Recycled rows reuse that tag instead.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.list_village_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                viewHolder.tv_address = convertView.findViewById(R.id.tv_address);
                viewHolder.tv_edit = convertView.findViewById(R.id.tv_edit);
                viewHolder.tv_del = convertView.findViewById(R.id.tv_del);
                viewHolder.tv_ok = convertView.findViewById(R.id.tv_ok);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final VillageBean item = data.get(position);
            viewHolder.tv_title.setText(item.getTitle());
            // Joins the first three city names, which are province, city and area, and the street
            // address with no separators, so the city list needs at least three entries.
            viewHolder.tv_address.setText(item.getCity().get(0) + item.getCity().get(1) + item.getCity().get(2) + item.getAddress());
            // Without a villageId extra the list is managed; with one it is used to pick a village
            if (villageId == null) {
                viewHolder.tv_edit.setVisibility(View.VISIBLE);
                viewHolder.tv_del.setVisibility(View.VISIBLE);
                viewHolder.tv_ok.setVisibility(View.GONE);

                // Listeners are set on every bind because a recycled view may have belonged to
                // another item. The final item captured here decides which village each button
                // acts on.
                viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(mContext, StaffVillageEdit.class);
                        intent.putExtra("villageId", item.getVillageId());
                        startActivityForResult(intent, 1);
                    }
                });
                viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete asks for confirmation first. Cancel only dismisses the dialog,
                        // and no request is sent.
                        customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_niquedingyaoshanchuma));
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("do", "staffVillageDel");
                                map.put("villageId", item.getVillageId());
                                // The item is stored before the request so onDelSuccess can remove
                                // this exact object from dataList without reloading.
                                clickBean = item;
                                mPresenter.staffVillageDel(map);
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
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen is opened without a result, so coming back does not
                        // reload the list.
                        intent = new Intent(mContext, StaffVillageDetail.class);
                        intent.putExtra("villageId", item.getVillageId());
                        startActivity(intent);
                    }
                });
            } else {
                // All three controls are hidden first, so a recycled row never keeps a tick from a
                // different village. Then only the row matching villageId shows tv_ok.
                viewHolder.tv_edit.setVisibility(View.GONE);
                viewHolder.tv_del.setVisibility(View.GONE);
                viewHolder.tv_ok.setVisibility(View.GONE);
                if (villageId.equals(item.getVillageId())) {
                    viewHolder.tv_ok.setVisibility(View.VISIBLE);
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns the chosen id and title with result 1 to the screen that opened
                        // this list in pick mode.
                        intent.putExtra("villageId", item.getVillageId());
                        intent.putExtra("villageTitle", item.getTitle());
                        setResult(1, intent);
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
}
