/*
 * Shows the guests of one house in a grid and lets the landlord check a guest out or extend a
 * stay. initData reads the "houseId" extra, closes the screen when it is missing, and otherwise
 * asks the presenter for the detail with currTab "0". onSuccess passes the result to setView,
 * which refills dataList and attaches a new Adapter. A confirmed checkout queues its row in
 * pendingRefunds before calling the presenter, and onControlSuccess takes the oldest queued row
 * and drops it from the list on success. Pull-down refresh and a result code of 1 from a screen
 * started for result both rerun initData.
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
import com.belronor.ui.mvp.LandlordLockControlPresenter;
import com.belronor.ui.mvp.LandlordLockControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyGridview;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as its own view callback for the presenter and as the click listener bound to the back,
 * add-guest and history-guest buttons.
 */
public class LandlordLockControlGxgl extends BaseActivity<LandlordLockControlPresenter> implements LandlordLockControlView, View.OnClickListener {
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_gridview)
    MyGridview tvGridview;

    /**
     * Holds the last successful detail response and is replaced on every successful reload.
     */
    private LockControlBean data;

    /**
     * Created anew by each setView, so it stays null until the first detail response succeeds.
     */
    private Adapter adapter;
    /**
     * Shared with the adapter by reference: setView clears and refills it and onControlSuccess
     * removes from it, and each then asks the adapter to redraw.
     */
    private ArrayList<LockControlBean.UseArrayBean> dataList = new ArrayList<>();
    /**
     * Read again from the launching intent on each initData and passed to every screen opened from
     * here.
     */
    private String houseId = "";
    /**
     * Reused by every click that opens another screen, so only the latest intent is kept.
     */
    private Intent intent = null;

    /**
     * Keeps the checkout dialog that was opened last, so that dialog's own buttons can dismiss it.
     */
    CustomDialog customDialog;
    /**
     * Guests whose checkout was confirmed, in request order. onControlSuccess takes the oldest
     * one and removes that guest from the list.
     */
    private final ArrayDeque<LockControlBean.UseArrayBean> pendingRefunds = new ArrayDeque<>();

    @Override
    protected LandlordLockControlPresenter createPresenter() {
        return new LandlordLockControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_control_gxgl;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why onPullUpToRefresh is empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Ends the refresh spinner at once; the reload runs on its own and the grid
                // updates when the response arrives.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_tianjiakeren, R.id.tv_lishikeren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_tianjiakeren:
                // Uses request code 1; onActivityResult reloads when the add screen returns result
                // code 1.
                intent = new Intent(mContext, LandlordLockGxGuestAdd.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_lishikeren:
                intent = new Intent(mContext, LandlordLockGxHistoryGuestList.class);
                intent.putExtra("houseId", houseId);
                // Started without a result because nothing on this screen depends on the history
                // screen.
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {
        // Read on each call rather than once, so every refresh reuses the launching extra.
        houseId = getIntent().getStringExtra("houseId");
        // Without a house id there is nothing to load, so the screen closes.
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordLockControlDetail");
            params.put("houseId", houseId);
            // "0" selects this screen's tab of the detail; the two QR screens send "2" and "3" to
            // the same call.
            params.put("currTab", "0");
            mPresenter.landlordLockControlDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> baseModel) {
        // Only a result of "1" counts as success; any other result shows the server message and
        // keeps the current list.
        if ("1".equals(baseModel.getResult())) {
            data = baseModel.getData();
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel baseModel) {
        // Polls before checking the result, so a failed checkout also leaves the queue and each
        // reply pairs with the request at the same position. Example: checkouts for A then B; the
        // first reply pops A and the second pops B, whether or not either succeeded.
        LockControlBean.UseArrayBean refunded = pendingRefunds.poll();
        if ("1".equals(baseModel.getResult())) {
            // Removes the row from the shared list by equality on the row object, so the grid
            // drops it without a reload.
            if (refunded != null) dataList.remove(refunded);
            adapter.notifyDataSetChanged();
            showToast(baseModel.getMsg());
        } else {
            showToast(baseModel.getMsg());
        }
    }

    private void setView(LockControlBean data) {
        tvTitle.setText(data.getRoom());
        // Joins the first three city entries and then the address with no separator, so the city
        // list needs at least three entries.
        tvAddress.setText(data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2) + data.getAddress());

        // Clears first so that a reload replaces the rows instead of appending to them.
        dataList.clear();
        dataList.addAll(data.getUseArray());

        adapter = new Adapter(mContext, dataList);
        tvGridview.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks only the result code, not the request code. Both the add screen and the extension
        // screen use request 1, and a result of 1 from either one reloads.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inner, non-static class so rows can reach getString, mContext, mPresenter, houseId and
     * pendingRefunds on the activity.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        /**
         * The same list instance as the activity's dataList, so changes made there appear after
         * notifyDataSetChanged.
         */
        private ArrayList<LockControlBean.UseArrayBean> data;

        public Adapter(Context context, ArrayList<LockControlBean.UseArrayBean> data) {
            super();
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
            // Uses the position as the id, so ids move when an earlier row is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates the row and caches its views only when no recycled row is given; a recycled
            // row reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_gx_guest_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_realname = convertView.findViewById(R.id.tv_realname);
                viewHolder.tv_mobile = convertView.findViewById(R.id.tv_mobile);
                viewHolder.tv_utype = convertView.findViewById(R.id.tv_utype);
                viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
                viewHolder.tv_state = convertView.findViewById(R.id.tv_state);
                viewHolder.tv_refund = convertView.findViewById(R.id.tv_refund);
                viewHolder.tv_extension = convertView.findViewById(R.id.tv_extension);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();

            // Every view below is set on each call, because a recycled row still shows the
            // previous guest's values.
            final LockControlBean.UseArrayBean useArrayBean = data.get(position);
            viewHolder.tv_realname.setText(getString(R.string.zb_xingming_1) + useArrayBean.getRealname());
            viewHolder.tv_mobile.setText(getString(R.string.zb_shouji_1) + useArrayBean.getMobile());
            viewHolder.tv_time.setText(getString(R.string.zb_shijian_1) + useArrayBean.getStartTime() + " ~ " + useArrayBean.getEndTime());
            // State 1 and state 2 each show a green badge with its own text; any other state hides
            // the badge.
            if (useArrayBean.getState() == 1) {
                viewHolder.tv_state.setVisibility(View.VISIBLE);
                viewHolder.tv_state.setText(getString(R.string.zb_shiyongzhong));
                viewHolder.tv_state.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_green));
            } else if (useArrayBean.getState() == 2) {
                viewHolder.tv_state.setVisibility(View.VISIBLE);
                viewHolder.tv_state.setText(getString(R.string.zb_baojiezhong));
                viewHolder.tv_state.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_green));
            } else {
                viewHolder.tv_state.setVisibility(View.GONE);
            }
            // "landlord" and "staff" rows each show a fixed label for who added the guest; any
            // other type hides the label.
            if ("landlord".equals(useArrayBean.getUtype())) {
                viewHolder.tv_utype.setVisibility(View.VISIBLE);
                viewHolder.tv_utype.setText("【房东添加】");
            } else if ("staff".equals(useArrayBean.getUtype())) {
                viewHolder.tv_utype.setVisibility(View.VISIBLE);
                viewHolder.tv_utype.setText("【管理员添加】");
            } else {
                viewHolder.tv_utype.setVisibility(View.GONE);
            }

            // Extension is offered for every type except "user", including a missing type.
            if (!"user".equals(useArrayBean.getUtype())) {
                viewHolder.tv_extension.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_extension.setVisibility(View.GONE);
            }

            // Copied into finals so the listeners below capture this row's values, not those of a
            // later guest bound to the same recycled view.
            final String renterId = useArrayBean.getRenterId();
            final String startTime = useArrayBean.getStartTime();
            final String endTime = useArrayBean.getEndTime();
            // 退房
            viewHolder.tv_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 退房
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_ninquerenyihemaijiaxieshangyaoqingzhituifangma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The checkout request names its action in "do" and sends the guest's
                            // renterId with this house.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("do", "landlordLockGxRefundHouse");
                            params.put("renterId", renterId);
                            params.put("houseId", houseId);
                            // Queued before the call so that onControlSuccess can find this row
                            // when the reply arrives.
                            pendingRefunds.add(useArrayBean);
                            mPresenter.landlordLockControlSetting(params);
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
            // 延期
            viewHolder.tv_extension.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current stay to the edit screen; request code 1 makes
                    // onActivityResult reload when the screen returns 1.
                    intent = new Intent(mContext, LandlordLockGxGuestEdit.class);
                    intent.putExtra("houseId", houseId);
                    intent.putExtra("renterId", renterId);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                    startActivityForResult(intent, 1);

                }
            });

            return convertView;
        }

        /**
         * Holds one row's views and is stored in that row's tag after inflation.
         */
        class ViewHolder {
            TextView tv_extension;
            TextView tv_mobile;
            TextView tv_realname;
            TextView tv_refund;
            TextView tv_state;
            TextView tv_time;
            TextView tv_utype;
        }

    }


}
