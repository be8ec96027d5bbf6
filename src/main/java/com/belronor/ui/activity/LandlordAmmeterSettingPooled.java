/*
 * Lets a landlord divide one pooled electricity charge among several meters by giving each meter a
 * whole-number percentage, and saves the split once the shares are valid. initData reads "pidno"
 * and "idnos" from the launching intent, asks the presenter for the meter list, and onSuccess
 * loads the returned beans into dataList. The grid adapter and its rows edit those same beans in
 * place, and every change calls showPooledTotal to refresh the running total. On the confirm
 * button, onClick builds a JSON array from dataList and sends it only if every share is at least 1
 * and the shares add up to exactly 100. onSaveSuccess closes the screen when the server returns
 * result "1".
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.belronor.ui.bean.SettingPooledBean;
import com.belronor.ui.mvp.AmmeterSettingPooledPresenter;
import com.belronor.ui.mvp.AmmeterSettingPooledView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @类名 设置分摊电费比例
 */
public class LandlordAmmeterSettingPooled extends BaseActivity<AmmeterSettingPooledPresenter> implements AmmeterSettingPooledView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_pooled_total)
    TextView tvPooledTotal;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.nodata)
    RelativeLayout nodata;


    /**
     * Built over dataList itself rather than a copy, so clearing or refilling dataList and then
     * calling notifyDataSetChanged is enough to redraw the grid.
     */
    private Adapter adapter;
    private ArrayList<SettingPooledBean> dataList = new ArrayList<>();

    private Intent intent = null;
    /**
     * Both values come from the intent in initData; pidno goes with the save request, and idnos
     * goes with the list request.
     */
    private String pidno = "";
    private String idnos = "";


    @Override
    protected int getLayoutId() {
        return R.layout.setting_pooled;
    }

    @Override
    protected AmmeterSettingPooledPresenter createPresenter() {
        return new AmmeterSettingPooledPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down does anything; pull-up is left empty because the list is loaded in one
        // request.
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner is dismissed straight away and the old rows and total are cleared
                // before the reload, so the empty view and a 0% total show until onSuccess refills
                // the list.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                showPooledTotal(dataList);
                // 执行请求
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }
        });
    }

    //点击事件
    @Override
    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // The JSON is built by hand as text, for example
                // [{"idno":"A","pooled":30},{"idno":"B","pooled":70}], and a trailing comma is
                // added after each entry.
                String idnosList = "[";
                int okeyOne = 1;
                int okeyTwo = 0;
                for (SettingPooledBean dataBean : dataList) {
                    // Any share below 1 clears okeyOne, and that blocks the save even if the other
                    // shares add up to 100.
                    if (dataBean.getPooled() < 1) {
                        okeyOne = 0;
                    } else {
                        // Only shares of 1 or more count toward the sum and go into the JSON; for
                        // example, 30, 30 and 40 give 100 and pass.
                        okeyTwo = okeyTwo + dataBean.getPooled();
                        idnosList += "{\"idno\":" + "\"" + dataBean.getIdno() + "\",\"pooled\":" + dataBean.getPooled() + "},";
                    }
                }
                // Removes the last character, which is the trailing comma after the final entry,
                // before closing the array.
                idnosList = idnosList.substring(0, idnosList.length() - 1) + "]";
                // The minimum-share check comes first, so a split such as 0, 50 and 50 reports the
                // below-1 message and not the total message.
                if (okeyOne == 0) {
                    showToast(getString(R.string.zb_dangedianbiaofentanbilibudexiaoyu1));
                } else if (okeyTwo != 100) {
                    showToast(getString(R.string.zb_suoxuandianbiaofentanbilizonghebixuwei100));
                } else {
                    String judge = "landlordAmmeterPooledSetting";
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", judge);
                    params.put("pidno", pidno);
                    params.put("idnos", idnosList);
                    mPresenter.ammeterSettingPooledSave(params);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // The extras are read again on every call, including a pull-down refresh, and the screen
        // closes if either one is missing.
        intent = getIntent();
        pidno = intent.getStringExtra("pidno");
        idnos = intent.getStringExtra("idnos");
        if (MyCheck.isNull(pidno) || MyCheck.isNull(idnos)) {
            finish();
        } else {
            String judge = "landlordAmmeterPooledSettingList";
            HashMap<String, String> params = new HashMap<>();
            params.put("do", judge);
            params.put("idnos", idnos);
            mPresenter.ammeterSettingPooled(params);
        }
    }

    /**
     * Adds up the current pooled values of the given list and shows them as a percent; an empty
     * list shows "0%".
     */
    public void showPooledTotal(ArrayList<SettingPooledBean> dataList) {
        int pooledSum = 0;
        for (SettingPooledBean dataBean : dataList) {
            pooledSum = pooledSum + dataBean.getPooled();
        }
        tvPooledTotal.setText(pooledSum + "%");
    }

    /*请求成功*/
    @Override
    public void onSuccess(BaseModel<List<SettingPooledBean>> settingPooledBean) {
        // A result of "1" replaces the whole list, and any other result keeps the current rows and
        // shows the server message.
        if ("1".equals(settingPooledBean.getResult())) {
            dataList.clear();
            dataList.addAll(settingPooledBean.getData());
            adapter.notifyDataSetChanged();
            showPooledTotal(dataList);
        } else {
            showToast(settingPooledBean.getMsg());
        }
    }

    /*保存请求成功*/
    @Override
    public void onSaveSuccess(BaseModel model) {
        // The screen closes only after a successful save, so on failure the user can change the
        // split and try again.
        if ("1".equals(model.getResult())) {
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
        }
    }


    class ViewHolder {
        TextView tv_title;
        TextView tv_idno;
        Button tv_minus;
        Button tv_Plus;
        EditText tv_pooled;
        TextWatcher watcher;
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SettingPooledBean> data;
        private int index = -1;

        public Adapter(Context context, ArrayList<SettingPooledBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            // The holder's views are looked up once per inflated row and kept in the row's tag.
            if (convertView == null) {
                // Only a new row is inflated. Recycled rows reuse the holder from the tag, and
                // their text watcher is swapped for the current item's.
                convertView = LayoutInflater.from(context).inflate(R.layout.setting_pooled_ammeter_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                viewHolder.tv_idno = convertView.findViewById(R.id.tv_idno);
                viewHolder.tv_minus = convertView.findViewById(R.id.tv_minus);
                viewHolder.tv_Plus = convertView.findViewById(R.id.tv_Plus);
                viewHolder.tv_pooled = convertView.findViewById(R.id.tv_pooled);
                convertView.setTag(viewHolder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final SettingPooledBean item = data.get(i);
            holder.tv_title.setText(item.getVillageTitle() + item.getTitle());
            holder.tv_idno.setText(item.getIdno());
            // The old watcher still points at whichever item this row showed before; removing it
            // before setText stops that text change from writing into the wrong bean.
            holder.tv_pooled.removeTextChangedListener(holder.watcher);
            holder.tv_pooled.setText(String.valueOf(item.getPooled()));

            // Each click handler captures the item for this position, so recycled rows get new
            // listeners that act on the current bean.
            holder.tv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps stop at 0; 0 can be shown here but still blocks the save.
                    if (item.getPooled() <= 0) {
                        return;
                    }
                    item.setPooled(item.getPooled() - 1);
                    // A full redraw runs getView again, which rewrites the EditText with the new
                    // value while its watcher is detached.
                    adapter.notifyDataSetChanged();
                    showPooledTotal(data);
                }
            });

            // The new watcher is stored in the holder so the next getView for this row can remove
            // it.
            holder.tv_pooled.addTextChangedListener(holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    //如果为空则直接退出
                    String string = editable.toString();
                    // Deleting all the text leaves the bean unchanged, so the total does not drop
                    // until a number is typed.
                    if (MyCheck.isNull(string)) {
                        return;
                    }
                    //限制在0到100之间
                    int pooled;
                    try {
                        // Negative numbers become 0; text that cannot be parsed, such as a value
                        // too large for an int, is ignored without updating the bean.
                        pooled = Integer.parseInt(string) <= 0 ? 0 : Integer.parseInt(string);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Typing 150 stores 100 in the bean and the total uses 100, but the field
                    // keeps showing 150 until the row is redrawn.
                    pooled = pooled >= 100 ? 100 : pooled;
                    item.setPooled(pooled);
                    showPooledTotal(data);
                }
            });

            holder.tv_Plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps stop at 100, which matches the cap on typed values.
                    if (item.getPooled() >= 100) {
                        return;
                    }
                    item.setPooled(item.getPooled() + 1);
                    adapter.notifyDataSetChanged();
                    showPooledTotal(data);
                }
            });
            return convertView;
        }
    }
}
