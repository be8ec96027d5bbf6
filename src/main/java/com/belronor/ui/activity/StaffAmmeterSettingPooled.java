/*
 * Lets staff split a pooled percentage across several meters and save the split. initData reads
 * pidno and idnos from the launching intent and requests the rows, and onSuccess loads them into
 * dataList, the same list the grid adapter renders. Rows edit their bean's pooled value in place
 * through minus, plus or typing, and each edit refreshes the total through showPooledTotal. The
 * save button turns the rows into a JSON array string and sends it only when every row is at least
 * 1 and the sum is exactly 100.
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

public class StaffAmmeterSettingPooled extends BaseActivity<AmmeterSettingPooledPresenter> implements AmmeterSettingPooledView, View.OnClickListener {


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
     * Shared by reference with the adapter, so clearing or refilling it changes the grid once
     * notifyDataSetChanged is called.
     */
    private ArrayList<SettingPooledBean> dataList = new ArrayList<>();
    private Adapter adapter;
    private Intent intent = null;
    private String pidno = "";
    private String idnos = "";

    @Override
    protected AmmeterSettingPooledPresenter createPresenter() {
        return new AmmeterSettingPooledPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // Shown while dataList has no rows, such as before the first response or right after a
        // pull clears it.
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // Cleared at once; onSuccess also replaces the rows, so overlapping pulls never
                // repeat them.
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

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // The JSON array is built by hand: rows with pooled 60 and 40 give two objects of
                // idno and pooled, each followed by a comma, and the last comma is cut below.
                String res = "[";
                boolean success = true;
                int total = 0;
                for (SettingPooledBean bean : dataList) {
                    // A row under 1 fails the whole save and is left out of both the string and
                    // the total, but the loop still finishes.
                    if (bean.getPooled() < 1) {
                        success = false;
                        continue;
                    } else {
                        total += bean.getPooled();
                    }
                    res += "{\"idno\":\"" + bean.getIdno() + "\",\"pooled\":" + bean.getPooled() + "},";
                }
                res = res.substring(0, res.length() - 1) + "]";

                // The under-1 message wins: rows 0 and 100 show it rather than the total message,
                // while rows 50 and 40 pass the first check and then fail on their sum of 90.
                if (!success) {
                    showToast(getString(R.string.zb_dangedianbiaofentanbilibudexiaoyu1));
                } else if (total != 100) {
                    showToast(getString(R.string.zb_suoxuandianbiaofentanbilizonghebixuwei100));
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffAmmeterPooledSetting");
                    map.put("pidno", pidno);
                    map.put("idnos", res);
                    mPresenter.ammeterSettingPooledSave(map);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Extras are re-read on every call, including each pull-down refresh.
        intent = getIntent();
        pidno = intent.getStringExtra("pidno");
        idnos = intent.getStringExtra("idnos");

        // Without either id there is nothing to load or save, so the screen closes.
        if (MyCheck.isNull(pidno) || MyCheck.isNull(idnos)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffAmmeterPooledSettingList");
            map.put("idnos", idnos);
            mPresenter.ammeterSettingPooled(map);
        }
    }


    /**
     * Sums the pooled values into a percentage label: rows 30, 30 and 40 show 100%, and an empty
     * list shows 0%.
     */
    public void showPooledTotal(ArrayList<SettingPooledBean> dataList) {
        int total = 0;

        for (SettingPooledBean bean : dataList) {
            total += bean.getPooled();
        }

        tvPooledTotal.setText(total + "%");
    }

    @Override
    public void onSuccess(BaseModel<List<SettingPooledBean>> model) {
        // Only a result of "1" replaces the rows; anything else keeps them and shows the server
        // message.
        if ("1".equals(model.getResult())) {
            dataList.clear();
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();

            showPooledTotal(dataList);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onSaveSuccess(BaseModel model) {
        // Only a successful save closes the screen; on failure the edited rows stay for another
        // try.
        if ("1".equals(model.getResult())) {
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_pooled;
    }


    /**
     * Each row edits its SettingPooledBean directly, so the save reads the edited values from
     * dataList with no copy back.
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
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A view is inflated and its children cached in a ViewHolder tag only when no recycled
            // view is passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.setting_pooled_ammeter_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                viewHolder.tv_minus = (Button) convertView.findViewById(R.id.tv_minus);
                viewHolder.tv_Plus = (Button) convertView.findViewById(R.id.tv_Plus);
                viewHolder.tv_pooled = (EditText) convertView.findViewById(R.id.tv_pooled);

                convertView.setTag(viewHolder);
            }

            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            // Final so the listeners below capture this position's bean; they are rebuilt on every
            // bind, so a recycled row always edits its current bean.
            final SettingPooledBean o = data.get(position);

            viewHolder.tv_title.setText(o.getVillageTitle() + o.getTitle());
            viewHolder.tv_idno.setText(o.getIdno());
            // The old watcher must come off before setText, or writing this value into a recycled
            // field would fire it and store the value into the bean that view showed before.
            viewHolder.tv_pooled.removeTextChangedListener(viewHolder.watcher);
            viewHolder.tv_pooled.setText(String.valueOf(o.getPooled()));

            viewHolder.tv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at 0; notifyDataSetChanged rebinds the rows so the field shows the new
                    // value, and the watcher is off during that setText, so it does not fire
                    // again.
                    if (o.getPooled() <= 0) return;
                    o.setPooled(o.getPooled() - 1);
                    adapter.notifyDataSetChanged();
                    showPooledTotal(data);
                }
            });

            // Kept in the holder so the next bind of this view can remove it.
            viewHolder.tv_pooled.addTextChangedListener(viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    // Empty or non-numeric text, such as a field cleared mid-edit, leaves the bean
                    // unchanged.
                    if (MyCheck.isNull(text)) return;
                    int pooled;
                    try {
                        pooled = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Clamped to 0..100 in the bean only; the field text is not rewritten, so
                    // typing 150 stores 100 while 150 stays shown until the next rebind.
                    if (pooled <= 0) {
                        pooled = 0;
                    } else if (pooled >= 100) {
                        pooled = 100;
                    }
                    o.setPooled(pooled);
                    showPooledTotal(data);
                }
            });

            viewHolder.tv_Plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at 100 per row; the sum across rows is only checked on save.
                    if (o.getPooled() >= 100) return;
                    o.setPooled(o.getPooled() + 1);
                    adapter.notifyDataSetChanged();
                    showPooledTotal(data);
                }
            });


            return convertView;
        }


        class ViewHolder {
            TextView tv_title, tv_idno;
            Button tv_minus, tv_Plus;
            EditText tv_pooled;
            TextWatcher watcher;
        }
    }
}
