/*
 * Shows the guests currently using a house's lock and lets staff refund a guest, add one, or open
 * the guest history. initData asks StaffLockControlPresenter for the detail with currTab 0.
 * onSuccess fills the title, address and dataList, and the inner Adapter draws dataList in the
 * grid. Confirming a refund queues the guest in pendingRefunds before calling
 * staffLockControlSetting, and onControlSuccess dequeues it, so responses are matched to requests
 * by arrival order. Pull-down refresh and a child result with code 1 both rerun initData.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockControlBean;
import com.belronor.ui.mvp.StaffLockControlPresenter;
import com.belronor.ui.mvp.StaffLockControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyGridview;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public class StaffLockControlGxgl extends BaseActivity<StaffLockControlPresenter> implements StaffLockControlView, View.OnClickListener {
    private LockControlBean data;
    /**
     * Owned by the activity and shared by reference with the adapter, so clearing and refilling it
     * in setView changes what the grid shows.
     */
    private ArrayList<LockControlBean.UseArrayBean> dataList = new ArrayList<>();
    private String houseId = "";
    private Intent intent = null;
    /**
     * Guests whose refund was confirmed, in request order. onControlSuccess takes the oldest one
     * and removes that guest from the list.
     */
    private final ArrayDeque<LockControlBean.UseArrayBean> pendingRefunds = new ArrayDeque<>();
    private Adapter adapter;
    /**
     * Holds the most recently opened confirmation dialog; the confirm and cancel listeners dismiss
     * it through this field, and each refund tap replaces it.
     */
    CustomDialog customDialog;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_gridview)
    MyGridview tvGridview;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    @Override
    protected StaffLockControlPresenter createPresenter() {
        return new StaffLockControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner is stopped immediately; the reloaded detail arrives later through
                // onSuccess, not inside this callback.
                pullone.onRefreshComplete();
                initData();//下拉刷新数据
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_tianjiakeren, R.id.tv_lishikeren})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlt_back) {
            finish();
        } else if (id == R.id.tv_tianjiakeren) {
            intent = new Intent(mContext, StaffLockGxGuestAdd.class);
            intent.putExtra("houseId",houseId);
            // Started for a result so that onActivityResult can reload the list when the add
            // screen returns code 1.
            startActivityForResult(intent,1);
        } else if (id == R.id.tv_lishikeren) {
            intent = new Intent(mContext, StaffLockGxHistoryGuestList.class);
            intent.putExtra("houseId",houseId);
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        houseId = getIntent().getStringExtra("houseId");
        if(MyCheck.isNull(houseId)){
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffLockControlDetail");
        map.put("houseId", houseId);
        // This screen sends currTab 0, where the other lock-control screens in this package send 2
        // and 6.
        map.put("currTab", "0");
        mPresenter.staffLockControlDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        // Polled before the result is checked, so a failed refund still uses up its queue entry
        // and the next response lines up with the next queued guest. The failed guest stays in the
        // list.
        LockControlBean.UseArrayBean refunded = pendingRefunds.poll();
        if ("1".equals(model.getResult())) {
            // The refunded guest is dropped from dataList, the same list the adapter holds, so
            // notifying updates the grid without a reload.
            if (refunded != null) this.dataList.remove(refunded);
            this.adapter.notifyDataSetChanged();
            showToast(model.getMsg());
        } else {
            showToast(model.getMsg());
        }
    }

    private void setView(LockControlBean data) {
        tvTitle.setText(data.getRoom());
        // Needs getCity() to hold at least three entries, and joins them with the address without
        // separators: entries A, B and C with address D show as ABCD.
        tvAddress.setText(data.getCity().get(0)+data.getCity().get(1)+data.getCity().get(2)+data.getAddress());

        this.dataList.clear();
        this.dataList.addAll(data.getUseArray());

        // A new adapter is made on every load instead of reusing the old one; both wrap the same
        // dataList.
        adapter = new Adapter(mContext, this.dataList);
        tvGridview.setAdapter(adapter);

    }


    /**
     * Draws each UseArrayBean as a grid cell with the name, mobile, time range, a state badge and
     * a refund action.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockControlBean.UseArrayBean> data;

        //构造函数
        public Adapter(Context context, ArrayList<LockControlBean.UseArrayBean> data) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are inflated and looked up only for a fresh cell; a recycled convertView
            // already carries its ViewHolder in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_gx_guest_item, null);
                holder = new ViewHolder();
                holder.tv_realname = convertView.findViewById(R.id.tv_realname);
                holder.tv_mobile = convertView.findViewById(R.id.tv_mobile);
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                holder.tv_state = convertView.findViewById(R.id.tv_state);
                holder.tv_refund = convertView.findViewById(R.id.tv_refund);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();

            final LockControlBean.UseArrayBean item = data.get(position);

            holder.tv_realname.setText(getString(R.string.zb_xingming_1) + item.getRealname());
            holder.tv_mobile.setText(getString(R.string.zb_shouji_1) + item.getMobile());
            holder.tv_time.setText(getString(R.string.zb_shijian_1) + item.getStartTime() +" ~ "+ item.getEndTime());

            // States 1 and 2 show a green badge with different texts. Any other state hides the
            // badge, which also clears a badge left on a recycled cell.
            if(item.getState()==1){
                holder.tv_state.setVisibility(View.VISIBLE);
                holder.tv_state.setText(getString(R.string.zb_shiyongzhong));
                holder.tv_state.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_green));
            }else if(item.getState()==2){
                holder.tv_state.setVisibility(View.VISIBLE);
                holder.tv_state.setText(getString(R.string.zb_baojiezhong));
                holder.tv_state.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_green));
            }else{
                holder.tv_state.setVisibility(View.GONE);
            }

            // item and renterId are captured on each bind, so a recycled cell's new listener
            // refers to the guest now at that position.
            final String renterId = item.getRenterId();
            holder.tv_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The refund result arrives through onControlSuccess.
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquerenyihemaijiaxieshangyaoqingzhituifangma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("do", "staffLockGxRefundHouse");
                            map.put("renterId", renterId);
                            map.put("houseId", houseId);
                            // Queued before the request is sent, so the entry is already waiting
                            // when onControlSuccess polls.
                            pendingRefunds.add(item);
                            mPresenter.staffLockControlSetting(map);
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
            return convertView;
        }

        class ViewHolder {
            TextView tv_realname;
            TextView tv_mobile;
            TextView tv_time;
            TextView tv_state;
            TextView tv_refund;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not requestCode, so any child started for a result that
        // returns 1 triggers a reload.
        if(resultCode==1){
            initData();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_control_gxgl;
    }

}
