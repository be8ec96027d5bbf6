/*
 * Shows one level of a province, city and district picker and returns the tapped entry to the
 * caller. initData reads currTab, currCode and, for levels 2 and 3, the parent code from the
 * intent, then asks the presenter for that level's list. onSuccess appends the result to dataList,
 * which the inner Adapter draws, marking the entry whose code equals currCode. Tapping a row puts
 * its title and code under keys chosen by currTab and finishes with result code 1.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.belronor.ui.bean.SelectCityBean;
import com.belronor.ui.mvp.SelectCityPresenter;
import com.belronor.ui.mvp.SelectCityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择省市区
 */
public class SelectCity extends BaseActivity<SelectCityPresenter> implements SelectCityView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectCityBean> data;

        public Adapter(Context context, ArrayList<SelectCityBean> list) {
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
            if(convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_city_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_ok = convertView.findViewById(R.id.tv_ok);
                convertView.setTag(holder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            final SelectCityBean item = data.get(position);
            viewHolder.tv_title.setText(item.getTitle());

            // currCode comes from the intent, and the row matching it gets the tick. For example,
            // with currCode equal to a row's code, only that row shows tv_ok.
            if(currCode.equals(item.getCode())) {
                viewHolder.tv_ok.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_ok.setVisibility(View.GONE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent();

                    // currTab selects the extra names: "1" gives provinceTitle/provinceCode, "2"
                    // gives cityTitle/cityCode, and "3" gives areaTitle/areaCode. Any other value
                    // adds no title or code, and only currTab is returned.
                    switch (currTab) {
                        case "1":
                            intent.putExtra("provinceTitle", item.getTitle());
                            intent.putExtra("provinceCode", item.getCode());
                            break;
                        case "2":
                            intent.putExtra("cityTitle", item.getTitle());
                            intent.putExtra("cityCode", item.getCode());
                            break;
                        case "3":
                            intent.putExtra("areaTitle", item.getTitle());
                            intent.putExtra("areaCode", item.getCode());
                            break;
                    }
                    // currTab is always echoed back, so the caller can tell which level the
                    // returned title and code belong to.
                    intent.putExtra("currTab", currTab);

                    // Tapping a row ends the picker at once. No separate confirm step exists.
                    setResult(1, intent);
                    finish();
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            ImageView tv_ok;
        }
    }

    private Adapter adapter;
    private ArrayList<SelectCityBean> dataList = new ArrayList<>();

    private Intent intent = null;
    private String currTab;
    private String currCode;

    @Override
    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_city;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        // Pull gestures are turned off, so each level is loaded once, when the screen opens.
        pullone.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<List<SelectCityBean>> data) {
        if("1".equals(data.getResult())) {
            // Success appends the rows and refreshes the grid. Any other result leaves the list
            // unchanged and shows the server's message.
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        currTab = intent.getStringExtra("currTab");
        currCode = intent.getStringExtra("currCode");

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("do", "selectCity");
        map.put("currTab", currTab);
        // Cities (tab "2") and districts (tab "3") are requested under a parent code from the
        // "code" extra. Provinces (tab "1") are requested without one.
        if ("2".equals(currTab) || "3".equals(currTab)) {
            map.put("code", intent.getStringExtra("code"));
        }

        mPresenter.selectCity(map);
    }
}
