/*
 * Lists ammeter accounts grouped under addresses, with a check mark on each group and each
 * account, and returns the checked account idnos to the caller. initData reads the preselected
 * idnos from the intent and requests the list. onSuccess marks the matching accounts and sets a
 * group's check when all its accounts are marked. The outer Adapter draws one row per group and
 * gives it a nested SubAdapter for its accounts. Taps on either level keep the group and account
 * checks in step through the shared dataList. The right title button joins every checked idno with
 * commas and finishes with result code 1.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.belronor.ui.bean.SelectAmmeterBean;
import com.belronor.ui.bean.SelectAmmeterBean.AmmeterListBean;
import com.belronor.ui.mvp.SelectAmmeterPresenter;
import com.belronor.ui.mvp.SelectAmmeterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择电表账号
 */
public class SelectAmmeter extends BaseActivity<SelectAmmeterPresenter> implements SelectAmmeterView,
        View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rlt_right)
    TextView rltRight;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;


    /**
     * Adapter for one group's accounts. parentPosition is the group's index in dataList, used to
     * update that group's check from here.
     */
    public class SubAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectAmmeterBean.AmmeterListBean> data;
        public int parentPosition;

        public SubAdapter(Context context, ArrayList<SelectAmmeterBean.AmmeterListBean> list, int position) {
            this.context = context;
            this.data = list;
            this.parentPosition = position;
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
                convertView = LayoutInflater.from(context).inflate(R.layout.select_ammeter_sub_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_sub_address = convertView.findViewById(R.id.tv_sub_address);
                holder.tv_sub_checkd = convertView.findViewById(R.id.tv_sub_checkd);
                convertView.setTag(holder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            final AmmeterListBean item = data.get(position);
            // The row text is the village title, the account title, and the idno in parentheses,
            // joined with no spaces.
            viewHolder.tv_sub_address.setText(item.getVillageTitle() + item.getTitle() + "(" + item.getIdno() + ")");
            if (item.getCheckd()) {
                viewHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                viewHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // A tap flips this account's check, then recounts the group to update the parent's
            // check.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getCheckd()) {
                        item.setCheckd(false);
                        viewHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                    } else {
                        item.setCheckd(true);
                        viewHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                    }

                    // 反向控制父级
                    int subCheckdNum = 0;
                    for (AmmeterListBean sub : data) {
                        if (sub.getCheckd()) {
                            subCheckdNum++;
                        }
                    }

                    // The parent is checked only when every account is checked. For example, with
                    // 3 accounts of which 2 are checked, checking the third gives 3 == 3 and
                    // checks the parent. Unchecking any one gives 2 and unchecks the parent.
                    if (subCheckdNum == getCount()) {
                        dataList.get(parentPosition).setCheckd(true);
                    } else {
                        dataList.get(parentPosition).setCheckd(false);
                    }

                    // Notifying the outer adapter redraws the parent rows. This shows the parent's
                    // new check mark and rebinds every nested grid.
                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_sub_address;
            ImageView tv_sub_checkd;
        }
    }

    /**
     * Adapter for the top-level groups in dataList. Each row holds a nested grid of that group's
     * accounts.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectAmmeterBean> data;

        public Adapter(Context context, ArrayList<SelectAmmeterBean> list) {
            this.context = context;
            this.data = list;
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
                convertView = LayoutInflater.from(context).inflate(R.layout.select_ammeter_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_parent_address = convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_gridview = convertView.findViewById(R.id.tv_parent_gridview);
                convertView.setTag(holder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            final SelectAmmeterBean item = data.get(position);
            // The address line reads the first three city entries. A group whose city list has
            // fewer than three entries makes get throw.
            viewHolder.tv_parent_address.setText(item.getCity().get(0) + item.getCity().get(1) + item.getCity().get(2) + item.getAddress());
            if (item.getCheckd()) {
                viewHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                viewHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The cast succeeds only if getAmmeterList returns an ArrayList. The list is passed by
            // reference, so check changes made in the sub adapter land on the group's own beans.
            final ArrayList<AmmeterListBean> itemData = (ArrayList<AmmeterListBean>) item.getAmmeterList();
            // A new SubAdapter is built on every bind and carries this row's position so the
            // nested rows can update this group.
            subAdapter = new SubAdapter(mContext, itemData, position);
            viewHolder.tv_parent_gridview.setAdapter(subAdapter);

            // A tap on a group row sets the group and all of its accounts to the same new state.
            // The full refresh below then redraws the nested checks.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getCheckd()) {
                        item.setCheckd(false);
                        for (AmmeterListBean sub : data.get(position).getAmmeterList()) {
                            sub.setCheckd(false);
                        }

                        viewHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                    } else {
                        item.setCheckd(true);

                        for (AmmeterListBean sub : data.get(position).getAmmeterList()) {
                            sub.setCheckd(true);
                        }
                        viewHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                    }

                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            GridView tv_parent_gridview;
        }

        private SubAdapter subAdapter;
    }

    private Adapter adapter;
    private ArrayList<SelectAmmeterBean> dataList = new ArrayList<>();
    /**
     * Holds the comma-separated preselected idnos from the intent until the first successful load
     * clears it. The confirm button rebuilds it from the current checks.
     */
    private String ammeters = "";

    private Intent intent = null;

    @Override
    protected SelectAmmeterPresenter createPresenter() {
        return new SelectAmmeterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_ammeter;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltRight.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        // Pull gestures are turned off, so the list loads once from initData.
        pullone.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @OnClick({R.id.rlt_back, R.id.rlt_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.rlt_right:
                // Walks every group and account in display order and collects the idnos of checked
                // accounts, each followed by a comma.
                ammeters = "";
                for (SelectAmmeterBean item : dataList) {
                    for (AmmeterListBean sub : item.getAmmeterList()) {
                        if (sub.getCheckd()) {
                            ammeters += sub.getIdno() + ",";
                        }
                    }
                }

                // 去掉最后一个,
                if (ammeters.length() > 0) {
                    // This drops the trailing comma, so "12,34," becomes "12,34". With nothing
                    // checked, the string stays empty and an empty extra is returned.
                    ammeters = ammeters.substring(0, ammeters.length() - 1);
                }

                intent = new Intent();
                intent.putExtra("ammeters", ammeters);
                // The caller gets result code 1 with the joined idnos under the "ammeters" extra.
                setResult(1, intent);
                finish();

                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<List<SelectAmmeterBean>> data) {
        if ("1".equals(data.getResult())) {
            // 是否有已选择的账号
            for (SelectAmmeterBean item : data.getData()) {
                // Counts the checked accounts in this group, whether they were checked by the
                // server or by the preselection match below.
                int idnoCheckdSum = 0;
                for (AmmeterListBean sub : item.getAmmeterList()) {
                    // An idno is marked only when it equals one whole comma-separated entry of the
                    // preselected string.
                    if (("," + ammeters + ",").indexOf("," + sub.getIdno() + ",") != -1) {
                        // For example, with ammeters "12,34" the search string is ",12,34,". Idno
                        // "12" finds ",12," and is marked, while idno "1" looks for ",1," and is
                        // not.
                        sub.setCheckd(true);
                    }
                    if (sub.getCheckd()) {
                        idnoCheckdSum++;
                    }
                }

                // 反向设置
                if (item.getAmmeterList().size() > 0) {
                    // A group is only ever set to checked here, and only when all of its accounts
                    // are. A group with no accounts is skipped, so a zero count never equals a
                    // zero size.
                    if (idnoCheckdSum == item.getAmmeterList().size()) {
                        item.setCheckd(true);
                    }
                }
            }

            ammeters = ""; // 清空,提交时按勾选状态重新拼接
            // Rows are appended to whatever dataList already holds. They are not replaced.
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    protected void initData() {
        // The preselection is read before the request goes out, so it is in place when onSuccess
        // matches idnos.
        intent = getIntent();
        // The caller must pass the "ammeters" extra.
        ammeters = intent.getStringExtra("ammeters");

        HashMap<String, String> map = new HashMap<String, String>();
        // The request carries only the action name, with no paging or filter.
        map.put("do", "landlordStaffAmmeterList");

        mPresenter.selectAmmeter(map);
    }
}
