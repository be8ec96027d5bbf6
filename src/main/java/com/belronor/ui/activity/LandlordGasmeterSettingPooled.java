/*
 * Shows the gas meters named by the pidno and idnos extras as a grid in which each meter's pooled
 * share, a whole percentage, can be stepped with minus and plus buttons or typed in, with a
 * running total shown beneath the grid. initData reads both extras and asks the presenter for the
 * list. onSuccess refills dataList, which the adapter shares by reference, so every row edit
 * writes straight into the bean that the confirm button later serialises. The save also goes
 * through the presenter, and onSaveSuccess closes the screen when the server answers with result
 * "1".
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
import com.belronor.ui.mvp.GasmeterSettingPooledPresenter;
import com.belronor.ui.mvp.GasmeterSettingPooledView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：房东燃气表分摊比例设置
 */
public class LandlordGasmeterSettingPooled extends BaseActivity<GasmeterSettingPooledPresenter> implements GasmeterSettingPooledView,View.OnClickListener{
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
     * Built once in initView over dataList; the row listeners call notifyDataSetChanged through
     * this field.
     */
    private Adapter adapter;
    /**
     * The only list the adapter reads; it is cleared and refilled in place rather than replaced,
     * because the adapter keeps this same reference.
     */
    private ArrayList<SettingPooledBean> dataList = new ArrayList<>();
    private Intent intent = null;
    /**
     * pidno is sent only with the save request, and idnos only with the list request.
     */
    private String pidno = "";
    private String idnos = "";
    @Override
    protected int getLayoutId() {
        return R.layout.setting_pooled;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // When there are no meters, the nodata layout is shown instead of the grid.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The list is cleared before reloading; onSuccess also replaces the contents, so
                // overlapping reloads never show a meter twice.
                pullone.onRefreshComplete();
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
    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_button://确认按钮按钮
                // Checked in this order: any meter below 1 shows the first message even when the
                // shares add up to 100, and only after that must the total be exactly 100.
                boolean isCheckPooled = true;
                int pooledTotal = 0;
                // Builds a JSON array by hand with one object per meter, each followed by a comma
                // that the substring below strips from the last one; meters A at 60 and B at 40
                // give [{"idno":"A","pooled":60},{"idno":"B","pooled":40}].
                String rangePost = "[";
                for (SettingPooledBean pooledBean : dataList) {
                    int pooled = pooledBean.getPooled();
                    if(pooled < 1) {
                        isCheckPooled = false;
                    }
                    pooledTotal += pooled;
                    rangePost += "{\"idno\":\"" + pooledBean.getIdno() + "\",\"pooled\":" + pooledBean.getPooled() + "},";
                }
                rangePost = rangePost.substring(0, rangePost.length() - 1) + "]";
                if(!isCheckPooled) {
                    showToast(getString(R.string.zb_dangeqibiaofentanbilibudexiaoyu1));
                } else if(pooledTotal != 100) {
                    showToast(getString(R.string.zb_suoxuanqibiaofentanbilizonghebixuwei100));
                } else {
                    // The per-meter shares travel under the "idnos" key, with pidno sent alongside
                    // them.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordGasmeterPooledSetting");
                    map.put("pidno", pidno);
                    map.put("idnos", rangePost);
                    mPresenter.gasmeterSettingPooledSave(map);
                }
                break;
        }
    }
    @Override
    protected void initData() {
        intent = getIntent();
        pidno = intent.getStringExtra("pidno");
        idnos = intent.getStringExtra("idnos");
        // When MyCheck.isNull flags either extra, the screen finishes without requesting the list.
        if(MyCheck.isNull(pidno) || MyCheck.isNull(idnos)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordGasmeterPooledSettingList");
            map.put("idnos", idnos);
            // The reply arrives in onSuccess.
            mPresenter.gasmeterSettingPooled(map);
        }
    }

    @Override
    protected GasmeterSettingPooledPresenter createPresenter() {
        return new GasmeterSettingPooledPresenter(this);
    }

    @Override
    public void onSuccess(BaseModel<List<SettingPooledBean>> model) {
        // Any result other than "1" leaves the current rows untouched and shows the server's
        // message.
        if("1".equals(model.getResult())) {//返回成功
            dataList.clear();
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            showPooledTotal(dataList);
        } else {
            showToast(model.getMsg());//提示错误信息
        }
    }

    @Override
    public void onSaveSuccess(BaseModel model) {
        // On failure the screen stays open, so the shares can be corrected and confirmed again.
        if("1".equals(model.getResult())) {//返回成功
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());//提示错误信息
        }
    }

    /**
     * Sums the shares and shows them as a percentage: 30 and 70 show "100%", and an empty list
     * shows "0%". It is called after every change so the label follows each edit.
     */
    public void showPooledTotal(ArrayList<SettingPooledBean> data) {
        int pooledTotal = 0;
        for(SettingPooledBean pooledBean : data) {
            pooledTotal += pooledBean.getPooled();
        }
        tvPooledTotal.setText(pooledTotal + "%");
    }

    /**
     * Inner class, so its listeners can reach the activity's adapter field and showPooledTotal;
     * the list passed in is dataList itself.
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
            // Row ids are plain positions, not stable ids.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its child views are cached in a
            // ViewHolder tag only when no old view is handed in.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.setting_pooled_gasmeter_item, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_idno = (TextView) view.findViewById(R.id.tv_idno);
                holder.tv_minus = (Button) view.findViewById(R.id.tv_minus);
                holder.tv_Plus = (Button) view.findViewById(R.id.tv_Plus);
                holder.tv_pooled = (EditText) view.findViewById(R.id.tv_pooled);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Every listener below captures this final item, so each callback edits the bean of
            // the row as it was last bound.
            final SettingPooledBean item = data.get(position);
            holder.tv_title.setText(item.getVillageTitle() + item.getTitle());
            holder.tv_idno.setText(item.getIdno());
            // The watcher from the row's previous binding must be detached before setText;
            // otherwise setting this item's number would fire it and write the value into
            // whichever bean the recycled row showed before.
            holder.tv_pooled.removeTextChangedListener(holder.watcher);
            holder.tv_pooled.setText(String.valueOf(item.getPooled()));
            holder.tv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at 0; the confirm check then rejects any share left below 1.
                    if (item.getPooled() <= 0) {
                        return;
                    }
                    item.setPooled(item.getPooled() - 1);
                    // Redraws every row, so the edit box shows the new number through setText
                    // while its watcher is detached.
                    adapter.notifyDataSetChanged();
                    showPooledTotal(data);
                }
            });
            // The new watcher is stored in the holder so that the next bind of this row can detach
            // it.
            holder.tv_pooled.addTextChangedListener(holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    String content = s.toString();
                    // An empty box, or text that is not a whole number, leaves the stored share as
                    // it was.
                    if(MyCheck.isNull(content)) {
                        return;
                    }
                    int pooled;
                    try {
                        pooled = Integer.parseInt(content);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Typed values are clamped to 0..100 before being stored, so 150 is stored as
                    // 100 and -5 as 0.
                    if(pooled <= 0) {
                        pooled = 0;
                    }
                    if(pooled >= 100) {
                        pooled = 100;
                    }
                    item.setPooled(pooled);
                    // Only the total label is refreshed here; the grid is not redrawn while
                    // typing.
                    showPooledTotal(data);
                }
            });
            holder.tv_Plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The upper bound of 100 matches the clamp applied to typed values.
                    if (item.getPooled() >= 100) {
                        return;
                    }
                    item.setPooled(item.getPooled() + 1);
                    adapter.notifyDataSetChanged();
                    showPooledTotal(data);
                }
            });
            return view;
        }

        /**
         * Caches the row's views together with the watcher currently attached to tv_pooled.
         */
        class ViewHolder {
            TextView tv_idno;
            TextView tv_title;
            Button tv_minus;
            EditText tv_pooled;
            TextWatcher watcher;
            Button tv_Plus;
        }
    }
}
