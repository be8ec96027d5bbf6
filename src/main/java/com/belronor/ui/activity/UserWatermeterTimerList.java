/*
 * Lists the timers of one water meter, identified by the device extra, in a pull-to-refresh grid
 * and lets the user add, edit, switch on or off, and delete them. The presenter answers through
 * onSuccess for the list, onStateSuccess for a state toggle and onDelSuccess for a delete. Each
 * handler acts only when the result is "1" and otherwise shows the server message. dataList is
 * shared with the inner Adapter, and because onSuccess appends to it, every reload clears it
 * first, both on pull down and when an add or edit screen returns result code 1.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.belronor.ui.bean.TimerBean;
import com.belronor.ui.mvp.UserWatermeterTimerListPresenter;
import com.belronor.ui.mvp.UserWatermeterTimerListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 水表详细-定时器列表
 */
public class UserWatermeterTimerList extends BaseActivity<UserWatermeterTimerListPresenter> implements UserWatermeterTimerListView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_add_timer)
    Button tvAddTimer;

    private Adapter adapter;
    /**
     * This is the same list object the Adapter reads, so changes here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<TimerBean> dataList = new ArrayList<TimerBean>();
    /**
     * False until the first showLoading call; see showLoading.
     */
    private boolean showLoad = false;
    CustomDialog customDialog;
    private String device = "";
    /**
     * Reused for each screen this activity opens.
     */
    Intent intent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.user_timer_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The nodata layout appears whenever the adapter has no rows, including the gap between
        // clearing the list and the reload arriving.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, so onPullUpToRefresh stays empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh spinner is closed at once rather than when data returns. The list is
                // cleared before initData because onSuccess adds to it; without the clear, each
                // pull would duplicate every timer.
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
        device = getIntent().getStringExtra("device");
        // Without a device there is no list to load, so the screen closes.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "userWatermeterTimerList");
            params.put("device", device);
            mPresenter.userWatermeterTimerList(params);
        }
    }

    @Override
    protected UserWatermeterTimerListPresenter createPresenter() {
        return new UserWatermeterTimerListPresenter(this);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_add_timer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                this.finish();
                break;
            case R.id.tv_add_timer:
                // Uses request code 1; the add screen's answer comes back in onActivityResult.
                intent = new Intent(mContext, UserWatermeterTimerAdd.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<List<TimerBean>> basemodel) {
        if ("1".equals(basemodel.getResult())) {
            // Appends rather than replaces, which is why callers clear dataList before requesting.
            dataList.addAll(basemodel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(basemodel.getMsg());
        }
    }

    @Override
    public void onStateSuccess(BaseModel basemodel, TimerBean stateTimer) {
        if ("1".equals(basemodel.getResult())) {
            // The local state flips only after the server agrees, and it mirrors the value the
            // request sent: a timer at 1 was sent "0" and now becomes 0.
            if (stateTimer.getOnOffState() > 0) {
                stateTimer.setOnOffState(0);
            } else {
                stateTimer.setOnOffState(1);
            }
            adapter.notifyDataSetChanged();
        } else {
            showToast(basemodel.getMsg());
        }
    }

    @Override
    public void onDelSuccess(BaseModel basemodel, TimerBean delTimer) {
        if ("1".equals(basemodel.getResult())) {
            // The row is removed by reference, so it stays the one whose delete was confirmed.
            dataList.remove(delTimer);
            adapter.notifyDataSetChanged();
        } else {
            showToast(basemodel.getMsg());
        }
    }

    @Override
    public void showLoading() {
        // The first call only runs super.showLoading; every later call follows it at once with
        // dissMissDialog.
        super.showLoading();
        if (showLoad) dissMissDialog();
        showLoad = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes back from the add screen or from a successful edit, and it reloads the
        // whole list from the server.
        if (resultCode == 1) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<TimerBean> data;

        public Adapter(Context context, ArrayList<TimerBean> data) {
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
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A new row is inflated, with its views cached in a ViewHolder tag,
            // only when there is no view to reuse; the code below then refills it for the current
            // timer.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_timer_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_weektime = (TextView) convertView.findViewById(R.id.tv_weektime);
                holder.tv_weekdays = (TextView) convertView.findViewById(R.id.tv_weekdays);
                holder.tv_switch = (TextView) convertView.findViewById(R.id.tv_switch);
                holder.tv_switch_img = (ImageView) convertView.findViewById(R.id.tv_switch_img);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final TimerBean timer = data.get(position);
            holder.tv_weektime.setText(timer.getWeekTime());
            holder.tv_weekdays.setText(timer.getWeekDays());
            // The text follows watermeterSwitch, the value chosen on the edit screen, while the
            // icon below follows onOffState, the value the icon toggles.
            if (timer.getWatermeterSwitch() > 0) {
                holder.tv_switch.setText("开关:开启");
            } else {
                holder.tv_switch.setText("开关:关闭");
            }
            if (timer.getOnOffState() > 0) {
                holder.tv_switch_img.setImageResource(R.mipmap.ic_on);
            } else {
                holder.tv_switch_img.setImageResource(R.mipmap.ic_off);
            }
            // Listeners are set again on every bind so that a recycled row acts on the timer now
            // at this position, not the one it showed before.
            holder.tv_switch_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "userWatermeterTimerState");
                    params.put("dsId", timer.getDsId());
                    // Asks for the opposite of the current state; the row object is passed along
                    // so onStateSuccess can flip that same object.
                    if (timer.getOnOffState() > 0) {
                        params.put("onOffState", "0");
                    } else {
                        params.put("onOffState", "1");
                    }
                    mPresenter.userWatermeterTimerState(params, timer);
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, UserWatermeterTimerEdit.class);
                    intent.putExtra("dsId", timer.getDsId());
                    startActivityForResult(intent, 1);
                }
            });
            // Returning true consumes the long press, so the row's plain click does not also open
            // the edit screen.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    customDialog = new CustomDialog(mContext)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_niquedingyaoshanchuma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("do", "userWatermeterTimerDel");
                            params.put("dsId", timer.getDsId());
                            // Only the confirm button sends the delete; cancel just closes the
                            // dialog.
                            mPresenter.userWatermeterTimerDel(params, timer);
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
                    return true;
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_weektime;
            TextView tv_weekdays;
            TextView tv_switch;
            ImageView tv_switch_img;
        }
    }
}
