/*
 * Shows a grid of rows, each with an idno and a whole-number percentage share, lets the user edit
 * those shares, and saves them under one parent id. initData takes the parent id and the idno list
 * from the launching intent and asks the presenter for the rows; onSuccess replaces the shown rows
 * and the running total. The adapter changes the beans in place through minus and plus buttons and
 * a text field clamped to 0..100, and each change rewrites the total label. The submit button
 * checks the rows, turns them into a JSON array string and sends it to the presenter;
 * onSaveSuccess closes the screen on result "1".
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

public class StaffWatermeterSettingPooled extends BaseActivity<WatermeterSettingPooledPresenter>implements WatermeterSettingPooledView, View.OnClickListener {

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
     * The adapter holds this same list object, so it is only changed in place with clear and
     * addAll; assigning a new list here would leave the grid showing the old one.
     */
    private ArrayList<SettingPooledBean> dataList = new ArrayList<>();
    private Intent intent = null;


    //用于提交的参数：
    private String pidno = "";
    /**
     * Passed to the list request exactly as the intent supplied it.
     */
    private String idnos = "";


    @Override
    protected WatermeterSettingPooledPresenter createPresenter() {
        return new WatermeterSettingPooledPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);//空数据布局
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Clears the list before reloading; onSuccess also replaces the rows, so
                // overlapping reloads never duplicate them.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                // With the list just cleared, the total reads "0%" until the reload answers.
                showPooledTotal(dataList);
                // initData reads the intent extras again, so a refresh uses the same pidno and
                // idnos as the first load.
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
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // Built by string concatenation; for rows (A,60) and (B,40) the result is
                // [{"idno":"A","pooled":60},{"idno":"B","pooled":40}].
                String data = "[";
                //对数据进行处理获取属性：
                int pan = 1;//1表示所有比例均不小于1
                // Sums only rows that pass the at-least-1 check, unlike showPooledTotal, which
                // sums every row.
                int count = 0;
                for(SettingPooledBean bean : dataList){
                    if(bean.getPooled()<1){
                        //单个水表分摊比例不能小于1%
                        pan = 0;
                        // The row is left out of both the sum and the payload, but pan = 0 already
                        // blocks the save.
                        continue;
                    }
                    count += bean.getPooled();
                    data += "{\"idno\":\""+bean.getIdno()+"\",\"pooled\":"+bean.getPooled()+"},";
                }
                // Cuts the trailing comma. If no row was added, this cuts the opening bracket
                // instead, but that case never reaches the save: an empty list fails the sum check
                // and a row under 1 sets pan to 0.
                data = data.substring(0,data.length()-1);
                data += "]";
                // The under-1 message comes first. Rows 0 and 100 give that message rather than
                // the sum message, even though their sum is 100.
                if(pan==0){
                    showToast(getString(R.string.zb_dangeshuibiaofentanbilibudexiaoyu1));
                }else if(count!=100){
                    showToast(getString(R.string.zb_suoxuanshuibiaofentanbilizonghebixuwei100));
                }else{
                    //开始提交数据：
                    HashMap<String,String> map = new HashMap<>();
                    map.put("do","staffWatermeterPooledSetting");
                    map.put("pidno",pidno);
                    map.put("idnos",data);
                    mPresenter.watermeterSettingPooledSave(map);
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void initData() {
        intent = getIntent();
        pidno = intent.getStringExtra("pidno");//父id
        idnos = intent.getStringExtra("idnos");//所有水表的idno信息
        // If either extra is missing or empty, the screen closes. The else branch matters because
        // finish() does not return from this method, so without it the request would still be
        // sent.
        if(MyCheck.isNull(pidno)||MyCheck.isNull(idnos)){
            finish();
        }else{
            HashMap<String,String> map = new HashMap<>();
            map.put("do","staffWatermeterPooledSettingList");//参数
            map.put("idnos",idnos);
            mPresenter.watermeterSettingPooled(map);
        }

    }


    /**
     * 计算 水表分摊比例总和
     * @param dataList
     */
    public  void showPooledTotal(ArrayList<SettingPooledBean> dataList){
        // Counts every row, including those under 1, so 0 + 100 shows "100%" here even though
        // submit refuses that pair.
        int count = 0;
        for(SettingPooledBean bean : dataList){
            count += bean.getPooled();
        }
        tvPooledTotal.setText(count + "%");
    }



    @Override
    public void onSuccess(BaseModel<List<SettingPooledBean>> response) {
        // Only result "1" counts as success. The rows of the answer replace those shown.
        if ("1".equals(response.getResult())) {
            // Clears before adding so that a reply arriving after a pull-down reset does not
            // duplicate the rows.
            dataList.clear();
            dataList.addAll(response.getData());
            adapter.notifyDataSetChanged();
            //总和
            showPooledTotal(dataList);
        } else {
            showToast(response.getMsg());
        }
    }
    @Override
    public void onSaveSuccess(BaseModel response) {
        // On result "1" the message is shown and the screen closes; any other result only shows
        // the message and keeps the edits so the user can correct them.
        if ("1".equals(response.getResult())) {
            //成功修改：
            showToast(response.getMsg());
            finish();
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_pooled;
    }


    /**
     * Its data is the activity's dataList, so button presses and typing write straight into the
     * beans the submit reads.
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
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.setting_pooled_watermeter_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_idno = (TextView) convertView.findViewById(R.id.tv_idno);
                viewHolder.tv_minus = (Button) convertView.findViewById(R.id.tv_minus);
                viewHolder.tv_Plus = (Button) convertView.findViewById(R.id.tv_Plus);
                viewHolder.tv_pooled = (EditText) convertView.findViewById(R.id.tv_pooled);
                convertView.setTag(viewHolder);
            }
            // Works the same whether the holder was just created or came from a reused view.
            viewHolder = (ViewHolder) convertView.getTag();
            final SettingPooledBean item = data.get(position);

            viewHolder.tv_title.setText(item.getVillageTitle() + item.getTitle());
            viewHolder.tv_idno.setText(item.getIdno());
            // Removes the watcher from the view's previous binding before setText. Otherwise that
            // watcher would fire on this text and write it into the bean of whichever row the
            // recycled view showed before.
            viewHolder.tv_pooled.removeTextChangedListener(viewHolder.watcher);
            viewHolder.tv_pooled.setText(String.valueOf(item.getPooled()));
            viewHolder.tv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //减号功能：
                    if(item.getPooled()<=0){
                    }else{
                        item.setPooled(item.getPooled()-1);
                        // Rebinds the rows so the text field shows the new value; the text watcher
                        // alone does not run for button changes.
                        adapter.notifyDataSetChanged();
                        showPooledTotal(data);
                    }
                }
            });

            // The watcher is stored in the holder so that the next binding of this view can remove
            // it.
            viewHolder.tv_pooled.addTextChangedListener(viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String today = s.toString();
                    // An empty field leaves the bean's value as it was, so clearing the field
                    // while typing does not reset the share.
                    if(MyCheck.isNull(today)){
                        return;
                    }else{
                        int i;
                        try {
                            i = Integer.parseInt(today);
                        } catch (NumberFormatException e) {
                            // Text that is not a valid int, such as a number past the int range,
                            // is ignored.
                            return;
                        }
                        // Clamps the value, for example 150 to 100 and -5 to 0.
                        if(i<=0){
                            i=0;
                        }else if(100<=i){
                            i = 100;
                        }
                        // Only the bean and the total are updated. The field still shows what was
                        // typed, so 150 stays visible while the bean holds 100 until the row is
                        // bound again.
                        item.setPooled(i);
                        showPooledTotal(data);
                    }
                }
            });


            viewHolder.tv_Plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加号功能：
                    if(100<=item.getPooled()){
                    }else{
                        item.setPooled(item.getPooled()+1);
                        adapter.notifyDataSetChanged();
                        showPooledTotal(data);
                    }
                }
            });
            return convertView;
        }


        /**
         * Caches each row's child views and its current text watcher in the view tag, so they are
         * looked up once per inflated row.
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
