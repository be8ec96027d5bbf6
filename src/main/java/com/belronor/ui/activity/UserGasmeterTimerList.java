/*
 * Lists the gas valve timers of the device passed as the "device" extra in a pull-to-refresh grid,
 * and lets the user add, open, toggle and delete them. initData requests the list, and onSuccess
 * appends the response to dataList. The inner Adapter shares that list by reference, so clearing
 * or filling it changes what the grid shows after notifyDataSetChanged. Row actions send requests
 * through the presenter, and the matching callbacks update only the affected TimerBean. Any child
 * screen returning result code 1 clears the list and reloads it from the server.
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
import com.belronor.ui.mvp.UserGasmeterTimerListPresenter;
import com.belronor.ui.mvp.UserGasmeterTimerListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述 定时开关列表
 */
public class UserGasmeterTimerList extends BaseActivity<UserGasmeterTimerListPresenter> implements UserGasmeterTimerListView, View.OnClickListener {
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
     * Same list object the adapter reads; it is only cleared, appended to and removed from, never
     * replaced, so the adapter stays in sync.
     */
    private ArrayList<TimerBean> dataList = new ArrayList<>();
    /**
     * False until the first showLoading; every later call sees true.
     */
    private boolean showLoad = false;//用来判断showLoading和dismissLoading执行顺序
    /**
     * Device id from the launching intent, forwarded to the add screen and used for each list
     * request.
     */
    private String device = "";
    /**
     * Reused for whichever child screen was launched last: the add screen or the edit screen of a
     * row.
     */
    Intent intent = null;

    @Override
    protected UserGasmeterTimerListPresenter createPresenter() {
        return new UserGasmeterTimerListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_timer_list;
    }

    /**
     * Delete confirmation of the most recent long press; the field lets the dialog's own buttons
     * dismiss it.
     */
    CustomDialog customDialog;

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The nodata layout shows whenever the adapter has no rows, e.g. between a refresh
        // clearing the list and the reply.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down from the top is enabled; the list request has no paging, and
        // onPullUpToRefresh is left empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Old rows are cleared before initData so that the reply's addAll does not
                // duplicate them; onSuccess closes the indicator again after data arrives.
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
    @OnClick({R.id.rlt_back, R.id.tv_add_timer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_add_timer:
                intent = new Intent(mContext, UserGasmeterTimerAdd.class);
                // The add screen gets the device id; returning result code 1 from it triggers the
                // reload in onActivityResult.
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initData() {
        // When MyCheck.isNull reports the device missing, the screen closes; refreshes and reloads
        // also run this and read the same extra again.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> p4 = new HashMap<>();
            p4.put("do", "userGasmeterTimerList");
            p4.put("device", device);
            mPresenter.userGasmeterTimerList(p4);
        }

    }


    @Override
    public void onSuccess(BaseModel<List<TimerBean>> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Appends rather than replaces, so the refresh listener and onActivityResult clear
            // dataList before calling initData.
            dataList.addAll(baseModel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else
            showToast(baseModel.getMsg());
    }

    @Override
    public void onStateSuccess(BaseModel baseModel, TimerBean stateTimer) {
        // The bean is flipped only after the server accepts the change; e.g. a timer with
        // onOffState 1 becomes 0 and shows the off icon on redraw.
        if ("1".equals(baseModel.getResult())) {
            if (stateTimer.getOnOffState() > 0)
                stateTimer.setOnOffState(0);
            else {
                stateTimer.setOnOffState(1);
            }
            adapter.notifyDataSetChanged();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onDelSuccess(BaseModel baseModel, TimerBean delTimer) {
        if ("1".equals(baseModel.getResult())) {
            // Removes the timer locally whose delete was confirmed.
            dataList.remove(delTimer);
            adapter.notifyDataSetChanged();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void showLoading() {
        // After the base loading display, a second or later call also runs dissMissDialog;
        // showLoad is never reset in this class.
        super.showLoading();
        if (showLoad)
            dissMissDialog();
        showLoad = true;
    }


    /**
     * Reads the activity's dataList and uses the outer presenter, intent and dialog fields, so it
     * only works as an inner class of this activity.
     */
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
            // Row position doubles as id; requests use each bean's own dsId instead.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A row view is inflated only when none is recycled; the holder stored in the tag
            // saves the lookups on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_timer_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_weektime = (TextView) convertView.findViewById(R.id.tv_weektime);
                holder.tv_weekdays = (TextView) convertView.findViewById(R.id.tv_weekdays);
                holder.tv_switch = (TextView) convertView.findViewById(R.id.tv_switch);
                holder.tv_switch_img = (ImageView) convertView.findViewById(R.id.tv_switch_img);
                convertView.setTag(holder);
            }

            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            // Listeners are set again on every bind, because a recycled view would otherwise still
            // act on the bean from its previous position.
            final TimerBean timer = data.get(position);
            viewHolder.tv_weektime.setText(timer.getWeekTime());
            viewHolder.tv_weekdays.setText(timer.getWeekDays());
            // gasmeterSwitch is the action the timer performs, while onOffState is whether the
            // timer itself is enabled; both count as on when above 0.
            if (timer.getGasmeterSwitch() > 0) {
                viewHolder.tv_switch.setText("开关:开启");
            } else {
                viewHolder.tv_switch.setText("开关:关闭");
            }
            if (timer.getOnOffState() > 0) {
                viewHolder.tv_switch_img.setImageResource(R.mipmap.ic_on);
            } else {
                viewHolder.tv_switch_img.setImageResource(R.mipmap.ic_off);
            }

            viewHolder.tv_switch_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> p4 = new HashMap<>();
                    p4.put("do", "userGasmeterTimerState");
                    p4.put("dsId", timer.getDsId());
                    // Sends the opposite of the current state and leaves the bean unchanged until
                    // onStateSuccess confirms it; e.g. state 0 sends "1".
                    if (timer.getOnOffState() > 0) {
                        p4.put("onOffState", "0");
                    } else {
                        p4.put("onOffState", "1");
                    }
                    mPresenter.userGasmeterTimerState(p4, timer);
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the edit screen for this row's dsId; a successful edit returns result
                    // code 1, which reloads the list.
                    intent = new Intent(mContext, UserGasmeterTimerEdit.class);
                    intent.putExtra("dsId", timer.getDsId());
                    startActivityForResult(intent, 1);
                }
            });

            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    customDialog = new CustomDialog(mContext)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_niquedingyaoshanchuma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> p4 = new HashMap<>();
                            p4.put("do", "userGasmeterTimerDel");
                            p4.put("dsId", timer.getDsId());
                            // The bean is passed along so that onDelSuccess removes exactly this
                            // object from dataList.
                            mPresenter.userGasmeterTimerDel(p4, timer);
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
                    // Returning true consumes the long press.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode only, so the add and edit screens, both started with request code
        // 1, trigger the same full reload.
        switch (resultCode) {
            case 1:
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
