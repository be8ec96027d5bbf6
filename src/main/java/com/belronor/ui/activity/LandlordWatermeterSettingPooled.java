/*
 * Lets the user split a pooled share among several water meters as whole-number percentages, and
 * saves the split only when every share is at least 1 and the shares add up to exactly 100.
 * initData reads the "pidno" and "idnos" extras and asks the presenter for the meter list, and
 * onSuccess fills dataList with the reply. The inner Adapter reads that same list object and edits
 * its beans directly through the minus and plus buttons and the number field. After each edit it
 * calls showPooledTotal to refresh the running sum. The save click turns dataList into a JSON
 * array string and sends it with pidno.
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
import com.belronor.ui.mvp.WatermeterSettingPooledPresenter;
import com.belronor.ui.mvp.WatermeterSettingPooledView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordWatermeterSettingPooled extends BaseActivity<WatermeterSettingPooledPresenter> implements WatermeterSettingPooledView, View.OnClickListener{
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

    private Adapter adapter;
    /**
     * The Adapter keeps a reference to this exact list, so it must be changed in place with clear
     * and addAll; assigning a new list here would leave the grid showing the old rows.
     */
    private ArrayList<SettingPooledBean> dataList = new ArrayList<>();
    private Intent intent = null;
    /**
     * Both are read again from the Intent on every initData call; pidno is sent only with the save
     * request, while idnos is passed unchanged to the list request.
     */
    private String pidno = "";
    private String idnos = "";

    @Override
    protected int getLayoutId() {
        return R.layout.setting_pooled;
    }

    @Override
    protected WatermeterSettingPooledPresenter createPresenter() {
        return new WatermeterSettingPooledPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The grid shows nodata whenever the adapter count is zero, which includes the moment a
        // pull-down clears the rows.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner is stopped straight away, so it does not wait for the reload; only
                // pull-down does work, and the pull-up handler is empty.
                pullone.onRefreshComplete();
                // The old rows go at once; onSuccess also replaces the contents, so overlapping
                // reloads never show a meter twice.
                dataList.clear();
                adapter.notifyDataSetChanged();
                showPooledTotal(dataList);
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        pidno = intent.getStringExtra("pidno");
        idnos = intent.getStringExtra("idnos");

        // If either extra is missing or empty by MyCheck.isNull, the screen closes without sending
        // a request, and this check runs again on every pull-down.
        if (MyCheck.isNull(pidno) || MyCheck.isNull(idnos)) {
            finish();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordWatermeterPooledSettingList");
        params.put("idnos", idnos);
        mPresenter.watermeterSettingPooled(params);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // 例：[{"idno":"615","pooled":6},{"idno":"613","pooled":5},{"idno":"614","pooled":5}]
                String idnos = "[";
                boolean isValid = true;
                int pooledTotal = 0;
                for (SettingPooledBean each : dataList) {
                    // A share below 1 marks the whole set invalid and is left out of both the
                    // string and the total, but the loop keeps going; the toast is shown only
                    // after the loop.
                    if (each.getPooled() < 1) {
                        isValid = false;
                    } else {
                        String idno = each.getIdno();
                        int pooled = each.getPooled();
                        pooledTotal += pooled;
                        idnos += "{\"idno\":\"" + idno + "\",\"pooled\":" + pooled + "},";
                    }
                }
                // This swaps the trailing comma for "]". With an empty list, "[" becomes "]", but
                // the total is then 0, so the check below stops it before anything is sent.
                idnos = idnos.substring(0, idnos.length() - 1) + "]";

                if (!isValid) {
                    showToast(getString(R.string.zb_dangeshuibiaofentanbilibudexiaoyu1));
                    return;
                }
                // For example, the shares 6, 5 and 5 from the sample above add up to 16 and are
                // rejected; shares of 50, 30 and 20 would pass.
                if (pooledTotal != 100) {
                    showToast(getString(R.string.zb_suoxuanshuibiaofentanbilizonghebixuwei100));
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("do", "landlordWatermeterPooledSetting");
                params.put("pidno", pidno);
                params.put("idnos", idnos);
                mPresenter.watermeterSettingPooledSave(params);
                break;
        }
    }
    
    /**
     * Adds every share, including zeros, so the label can read "100%" even when the save check
     * fails. For example, 0, 40 and 60 show "100%" but are rejected because one share is 0.
     */
    public void showPooledTotal(ArrayList<SettingPooledBean> dataList) {
        int pooledTotal = 0;
        for (SettingPooledBean each : dataList) {
            pooledTotal += each.getPooled();
        }
        tvPooledTotal.setText(pooledTotal + "%");
    }

    @Override
    public void onSuccess(BaseModel<List<SettingPooledBean>> mBaseModel) {
        // A result of "1" counts as success; any other result only shows the server message and
        // leaves the current rows as they are.
        if ("1".equals(mBaseModel.getResult())) {
            // Replaces the rows, so two reloads answered in turn do not show a meter twice.
            dataList.clear();
            dataList.addAll(mBaseModel.getData());
            adapter.notifyDataSetChanged();
            showPooledTotal(dataList);
        } else {
            showToast(mBaseModel.getMsg());
        }
    }

    @Override
    public void onSaveSuccess(BaseModel mBaseModel) {
        // On failure the screen stays open with the edited shares, so the user can correct them
        // and save again.
        if ("1".equals(mBaseModel.getResult())) {
            showToast(mBaseModel.getMsg());
            finish();
        } else {
            showToast(mBaseModel.getMsg());
        }
    }

    /**
     * Inner, non-static class: it uses the outer adapter field and showPooledTotal, and it changes
     * the same beans the save click reads.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SettingPooledBean> data;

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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.setting_pooled_watermeter_item, null);
                holder = new ViewHolder();
                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.tv_idno = view.findViewById(R.id.tv_idno);
                holder.tv_minus = view.findViewById(R.id.tv_minus);
                holder.tv_Plus = view.findViewById(R.id.tv_Plus);
                holder.tv_pooled = view.findViewById(R.id.tv_pooled);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The listeners below are replaced on every bind and capture this bean, so a recycled
            // row always acts on the meter it shows now.
            final SettingPooledBean o = data.get(i);
            holder.tv_title.setText(o.getVillageTitle() + o.getTitle());
            holder.tv_idno.setText(o.getIdno());
            // a recycled row still carries the watcher of the bean it showed before
            if (holder.watcher != null) {
                holder.tv_pooled.removeTextChangedListener(holder.watcher);
            }
            // This runs after the old watcher is removed, so the previous bean is not overwritten
            // with this value. It also runs before the new watcher is added, so setting the text
            // here does not fire it.
            holder.tv_pooled.setText(String.valueOf(o.getPooled()));

            holder.tv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Minus stops at 0 and plus stops at 100. notifyDataSetChanged rebinds the
                    // rows, which is how the number field shows the new value.
                    if (o.getPooled() <= 0) {
                        return;
                    }

                    o.setPooled(o.getPooled() - 1);
                    adapter.notifyDataSetChanged();

                    showPooledTotal(data);
                }
            });

            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String pooledStr = s.toString();
                    // Empty text is ignored, so a bean keeps its last share while the field is
                    // cleared. Text that does not parse, for example a number too large for int,
                    // is also ignored.
                    if (MyCheck.isNull(pooledStr)) {
                        return;
                    }

                    int pooled;
                    try {
                        pooled = Integer.parseInt(pooledStr);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Values are clamped to the range 0 to 100. Typing 150 stores 100 but leaves
                    // "150" in the field, because this watcher does not rebind the row; only the
                    // total label changes.
                    pooled = pooled <= 0 ? 0 : pooled;
                    pooled = pooled >= 100 ? 100 : pooled;
                    o.setPooled(pooled);

                    showPooledTotal(data);
                }
            };
            holder.tv_pooled.addTextChangedListener(holder.watcher);

            holder.tv_Plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (o.getPooled() >= 100) {
                        return;
                    }

                    o.setPooled(o.getPooled() + 1);
                    adapter.notifyDataSetChanged();

                    showPooledTotal(data);
                }
            });

            return view;
        }

        /**
         * The watcher is kept per row so the next bind can detach it before reusing the field.
         */
        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
            Button tv_minus;
            Button tv_Plus;
            EditText tv_pooled;
            TextWatcher watcher;
        }
    }
}
