/*
 * Shows the landlord's villages in a pull-to-refresh grid and works in one of two modes, chosen by
 * whether the launching intent carries a villageId extra. initData sends the search keyword to the
 * presenter, and onSuccess swaps the reply into dataList, which is the same list the inner Adapter
 * draws from. Searching, pulling down and a result code of 1 from the add or edit screen all clear
 * that list and request it again. Without a villageId, each row offers edit, delete (after a
 * confirm dialog) and a detail view. With one, rows become a picker that returns the tapped
 * village to the caller.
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
import com.belronor.ui.mvp.LandlordVillageListPresenter;
import com.belronor.ui.mvp.LandlordVillageListView;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房源列表
 */
public class LandlordVillageList extends BaseActivity<LandlordVillageListPresenter> implements LandlordVillageListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * The dialog for the delete confirmation now on screen. It is replaced on each delete tap, and
     * its confirm and cancel listeners dismiss whatever this field holds at the time.
     */
    CustomDialog customDialog;
    private String keyword = "";
    /**
     * The Adapter reads this each time it binds a row: null selects management mode and non-null
     * selects picker mode. initData overwrites the "" start value with the launching intent's
     * extra, which may be null.
     */
    private String villageId = "";
    /**
     * Position of the row whose delete button was last tapped. onDelSuccess looks the row up again
     * by delVillageId before removing it from dataList.
     */
    private int clickPostion;
    /**
     * Village id sent with the last confirmed delete request.
     */
    private String delVillageId;
    /**
     * The Adapter is given this exact instance, so clearing or filling it and then calling
     * notifyDataSetChanged is how the grid is emptied or refilled.
     */
    private ArrayList<VillageBean> dataList = new ArrayList<>();
    private Adapter adapter;
    /**
     * Shared by several paths. initData sets it to the launching intent, the add and edit taps
     * replace it with outgoing intents, and the picker click puts its result extras on it.
     */
    private Intent intent = null;

    @Override
    protected LandlordVillageListPresenter createPresenter() {
        return new LandlordVillageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_village_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // Hands over the reference to dataList, not a copy, so later changes to the field's list
        // show up in the grid.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // 设置数据源为空时显示的视图
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        // 设置刷新模式
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                // The pull indicator is closed right away and the old rows are dropped before the
                // reload is sent. onSuccess calls onRefreshComplete again when a good reply
                // arrives.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {

            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_add, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_add:
                intent = new Intent(mContext, LandlordVillageAdd.class);
                // Request code 1, the same code the edit tap uses. onActivityResult reloads the
                // list only when the returned result code is 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_search:
                // The keyword stays in a field, so later pull refreshes and post-edit reloads
                // reuse the last search text. An untouched box sends "".
                keyword = tvKeyword.getText().toString();
                dataList.clear();
                adapter.notifyDataSetChanged();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        // villageId is read again on every load, so the mode always follows the launching intent.
        intent = getIntent();
        villageId = intent.getStringExtra("villageId");

        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("do", "landlordVillageList");
        mPresenter.landlordVillageList(map);
    }

    @Override
    public void onSuccess(BaseModel<List<VillageBean>> model) {
        // Only a result of "1" touches the list. Any other result shows the server message and
        // leaves the current rows and refresh state as they are.
        if ("1".equals(model.getResult())) {
            // Clearing before adding makes the reply replace the list, so two replies that overlap
            // cannot stack duplicate rows.
            dataList.clear();
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onDelSuccess(BaseModel model) {
        // On a good reply, the row whose id matches delVillageId is searched for. For example, if
        // the ids are [a, b, c] and b was deleted, the search stops at index 1 and [a, c] remains.
        // If no id matches, nothing is removed, but the adapter is still notified.
        if ("1".equals(model.getResult())) {
            // The row is removed locally instead of reloading, so it is found again by the
            // deleted village id.
            clickPostion = -1;
            for (int i = 0; i < dataList.size(); i++) {
                if (delVillageId != null && delVillageId.equals(dataList.get(i).getVillageId())) {
                    clickPostion = i;
                    break;
                }
            }
            if (clickPostion >= 0) {
                dataList.remove(clickPostion);
            }
            adapter.notifyDataSetChanged();
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any screen that returns result code 1 triggers a
        // full reload with the current keyword.
        if (resultCode == 1) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 房源列表适配器
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<VillageBean> data;

        /**
         * Keeps the caller's list reference, so getCount and getView always reflect the current
         * contents of dataList.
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
            // The row id is simply the position, so it does not stay tied to a village after rows
            // shift.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row is inflated only when there is no recycled view. Its child views are
            // looked up once and cached in a ViewHolder kept as the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_village_item, null);

                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
                holder.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
                holder.tv_ok = (ImageView) convertView.findViewById(R.id.tv_ok);
                convertView.setTag(holder);
            }
            // Read back from the tag whether the row was just inflated or recycled, so both paths
            // bind the same way.
            holder = (ViewHolder) convertView.getTag();

            final VillageBean bean = data.get(position);
            holder.tv_title.setText(bean.getTitle());
            // Joins the first three city entries and the address with no separator, so getCity()
            // must hold at least three items. For example, city [A, B, C] with address D shows
            // "ABCD".
            holder.tv_address.setText(bean.getCity().get(0) + bean.getCity().get(1) + bean.getCity().get(2) + bean.getAddress());

            // 未传入 villageId：可编辑、删除、查看详情
            if (villageId == null) {
                // Visibility and listeners are set on every bind because recycled rows keep
                // whatever the previous binding left.
                holder.tv_edit.setVisibility(View.VISIBLE);
                holder.tv_del.setVisibility(View.VISIBLE);
                holder.tv_ok.setVisibility(View.GONE);

                holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(mContext, LandlordVillageEdit.class);
                        intent.putExtra("villageId", bean.getVillageId());
                        startActivityForResult(intent, 1);
                    }
                });

                holder.tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a hint. onDelSuccess finds the row again by delVillageId, since
                        // positions can shift before the reply arrives.
                        clickPostion = position;
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_niquedingyaoshanchuma));

                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("do", "landlordVillageDel");
                                // Recorded only once the user confirms, so a cancelled dialog
                                // leaves the last confirmed id in place.
                                delVillageId = bean.getVillageId();
                                map.put("villageId", bean.getVillageId());
                                mPresenter.landlordVillageDel(map);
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
                // Tapping the row outside the buttons opens the detail screen. It is started
                // without a request code, so coming back does not reload the list.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(mContext, LandlordVillageDetail.class);
                        intent.putExtra("villageId", bean.getVillageId());
                        startActivity(intent);
                    }
                });
            }
            // 选择模式：标记当前项，点击后返回所选小区
            else {
                // All markers are hidden first, then the check mark is shown only on the row whose
                // id equals the preselected villageId. This resets recycled rows that were marked
                // before.
                holder.tv_edit.setVisibility(View.GONE);
                holder.tv_del.setVisibility(View.GONE);
                holder.tv_ok.setVisibility(View.GONE);

                if (villageId.equals(bean.getVillageId())) {
                    holder.tv_ok.setVisibility(View.VISIBLE);
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the chosen village's id and title back with result code 1 on the
                        // shared intent field, then closes the picker.
                        intent.putExtra("villageId", bean.getVillageId());
                        intent.putExtra("villageTitle", bean.getTitle());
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

    @Override
    public int[] hideSoftByEditViewIds() {
        // Passes the keyword box's id to the base activity's soft-keyboard handling.
        return new int[]{R.id.tv_keyword};
    }

}
