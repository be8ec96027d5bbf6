/*
 * Renders the user center tab. It asks UcenterPresenter for the current user's profile, shows the
 * avatar and nickname, and shows or hides the staff and meter-clearing sections based on counts in
 * the reply. Loading waits until the tab is visible: setUserVisibleHint posts message 1 with a 100
 * ms delay, and the handler calls initData only on the first such message. Pull-down refresh calls
 * initData again without that guard. The reply arrives in onSuccess, which calls setView when the
 * result is "1" and otherwise shows a toast.
 */
package com.belronor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseContent;
import com.belronor.base.BaseFragment;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.activity.AboutUs;
import com.belronor.ui.activity.ProductList;
import com.belronor.ui.activity.StaffAmmeterList;
import com.belronor.ui.activity.StaffGasmeterList;
import com.belronor.ui.activity.StaffLockList;
import com.belronor.ui.activity.StaffLockShareList;
import com.belronor.ui.activity.StaffLockStatusList;
import com.belronor.ui.activity.StaffWatermeterList;
import com.belronor.ui.activity.UserAccount;
import com.belronor.ui.activity.UserAuthCode;
import com.belronor.ui.activity.UserFeedback;
import com.belronor.ui.activity.UserSelfInfo;
import com.belronor.ui.activity.UserSetting;
import com.belronor.ui.activity.scancode.CaptureActivity;
import com.belronor.ui.activity.upgrader.UuScanDeviceActivity;
import com.belronor.ui.bean.UserSelfInfoBean;
import com.belronor.ui.mvp.UcenterPresenter;
import com.belronor.ui.mvp.UcenterView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.HashMap;

/**
 * Implements UcenterView so the presenter built in createPresenter can hand the profile reply back
 * here. It is also a click listener whose handler ButterKnife wires to the row ids listed on
 * onClick.
 */
public class UcenterFragment extends BaseFragment<UcenterPresenter> implements UcenterView, View.OnClickListener {
    private static final String TAG = "UcenterFragment";
    /**
     * Filled by ButterKnife from the annotated ids in the ucenter_main layout, so these fields
     * stay null until binding has run.
     */
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_uimg)
    ImageView tvUimg;
    @BindView(R.id.tv_uimg_bg)
    ImageView tvUimgBg;
    @BindView(R.id.tv_uinfo)
    LinearLayout tvUinfo;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_setting)
    LinearLayout tvSetting;
    @BindView(R.id.tv_about)
    LinearLayout tvAbout;
    @BindView(R.id.tv_feedback)
    LinearLayout tvFeedback;
    /**
     * Container for the staff rows; setView shows it only when hasStaff is above zero.
     */
    @BindView(R.id.tv_staff)
    LinearLayout tvStaff;
    @BindView(R.id.tv_staff_lock)
    LinearLayout tvStaffLock;
    @BindView(R.id.tv_staff_stadus)
    LinearLayout tvStaffStadus;
    @BindView(R.id.tv_staff_ammeter)
    LinearLayout tvStaffAmmeter;
    @BindView(R.id.tv_staff_watermeter)
    LinearLayout tvStaffWatermeter;
    @BindView(R.id.tv_staff_gasmeter)
    LinearLayout tvStaffGasmeter;
    /**
     * Container for the meter-clearing rows; setView shows it only when hasAdmin is above zero.
     */
    @BindView(R.id.tv_clear)
    LinearLayout tvClear;
    @BindView(R.id.tv_clear_ammeter)
    LinearLayout tvClearAmmeter;
    @BindView(R.id.tv_clear_watermeter)
    LinearLayout tvClearWatermeter;
    @BindView(R.id.tv_clear_gasmeter)
    LinearLayout tvClearGasmeter;
    /**
     * Purchase row; initView hides it when BaseContent.isHuawei is set.
     */
    @BindView(R.id.tv_buy)
    LinearLayout tvBuy;
    @BindView(R.id.tv_upgrader)
    LinearLayout tvUpgrader;
    @BindView(R.id.tv_account)
    LinearLayout tvAccount;
    @BindView(R.id.tv_authcode)
    LinearLayout tvAuthcode;
    private boolean isFrist = true;

    /**
     *   Fragment切换时第一次加载数据
     * **/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After super runs, getUserVisibleHint returns the value just passed in, so only becoming
        // visible queues a load. Each time the tab becomes visible another message is posted, and
        // the handler's isFirst guard drops all but the first.
        if (getUserVisibleHint()) {
            hand.sendEmptyMessageDelayed(1, 100);
        }
    }

    /**
     * The handler clears this on the first message 1, so later visibility changes do not reload;
     * pull-to-refresh calls initData directly and ignores it.
     */
    private boolean isFirst = true;

    /**
     * Created without a Looper argument, so handleMessage runs on the thread that constructs the
     * fragment.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message handMsg) {
            if (isFirst) {
                // Only what == 1 starts the load; any other code leaves isFirst true, so a later
                // message 1 can still load.
                if (handMsg.what == 1) {
                    isFirst = false;
                    initData();
                }
            }
        }
    };


    @Override
    protected UcenterPresenter createPresenter() {
        return new UcenterPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        MyPullToRefresh.init(pullone);
        // Limits the gesture to pulling down from the top, the only direction that reaches
        // onPullDownToRefresh.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner closes at once, before the request is sent, so it neither waits for
                // nor reflects the network reply.
                pullone.onRefreshComplete();

                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });

        //不允许华为显示 购买电宝
        if (BaseContent.isHuawei) {
            tvBuy.setVisibility(View.GONE);
        } else {
            tvBuy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> mapParams = new HashMap<>();
        // The request carries only the action name under the key "do"; the reply comes back
        // asynchronously through onSuccess.
        mapParams.put("do", "userSelfInfo");
        mPresenter.userSelfInfo(mapParams);
    }

    @Override
    public void onSuccess(BaseModel<UserSelfInfoBean> base) {
        // Comparing from the literal keeps a null result from throwing; any value other than "1",
        // null included, shows the server's msg and leaves the views unchanged.
        if ("1".equals(base.getResult())) {
            setView(base.getData());
        } else showToast(base.getMsg());
    }

    public void setView(UserSelfInfoBean userSelfInfoBean) {
        // The avatar address is BaseContent.baseUrl followed directly by uimg with no separator
        // added, so the base and the path must supply the slash between them. The same default
        // image shows while loading and when the load fails.
        Glide.with(mContext)
                .load(BaseContent.baseUrl+userSelfInfoBean.getUimg())
                .placeholder(R.mipmap.ic_nouser)//展位图
                .error(R.mipmap.ic_nouser)//显示失败图
                .into(tvUimg);
        tvNickname.setText(userSelfInfoBean.getNickname());

        // Each call sets both sections explicitly, so a refresh hides a section that an earlier
        // reply had shown; a count of 0 or below hides it.
        if (userSelfInfoBean.getHasStaff() > 0) {
            tvStaff.setVisibility(View.VISIBLE);
        } else tvStaff.setVisibility(View.GONE);
        if (userSelfInfoBean.getHasAdmin() > 0) {
            tvClear.setVisibility(View.VISIBLE);
        } else tvClear.setVisibility(View.GONE);
    }


    @Override
    @OnClick({R.id.tv_about, R.id.tv_account, R.id.tv_authcode,
            R.id.tv_staff_lock, R.id.tv_staff_lock_share, R.id.tv_staff_stadus, R.id.tv_staff_ammeter, R.id.tv_staff_gasmeter, R.id.tv_staff_watermeter,
            R.id.tv_clear_ammeter, R.id.tv_clear_watermeter, R.id.tv_clear_gasmeter, R.id.tv_buy, R.id.tv_uinfo, R.id.tv_feedback, R.id.tv_setting,R.id.tv_upgrader})
    public void onClick(View view) {
        // Each of the 17 ids listed in @OnClick has its own case, and each case opens one activity
        // through mContext.
        switch (view.getId()) {
            case R.id.tv_about://关于我们
                startActivity(new Intent(mContext, AboutUs.class));
                break;
            case R.id.tv_account://计费管理
                startActivity(new Intent(mContext, UserAccount.class));
                break;
            case R.id.tv_authcode://授权码管理
                startActivity(new Intent(mContext, UserAuthCode.class));
                break;
            case R.id.tv_staff_lock://智能锁
                startActivity(new Intent(mContext, StaffLockList.class));
                break;
            case R.id.tv_staff_lock_share://共享锁
                startActivity(new Intent(mContext, StaffLockShareList.class));
                break;
            case R.id.tv_staff_stadus://锁状态
                startActivity(new Intent(mContext, StaffLockStatusList.class));
                break;
            case R.id.tv_staff_ammeter://电表员工
                startActivity(new Intent(mContext, StaffAmmeterList.class));
                break;
            case R.id.tv_staff_gasmeter://气表员工
                startActivity(new Intent(mContext, StaffGasmeterList.class));
                break;
            case R.id.tv_staff_watermeter://水表员工
                startActivity(new Intent(mContext, StaffWatermeterList.class));
                break;
            case R.id.tv_clear_ammeter://电表清零
                // The three clearing rows share the scanner screen and differ only in the "nfrom"
                // extra: clearAmmeter, clearWatermeter or clearGasmeter.
                startActivity(new Intent(mContext, CaptureActivity.class).putExtra("nfrom", "clearAmmeter"));
                break;
            case R.id.tv_clear_watermeter://水表清零
                startActivity(new Intent(mContext, CaptureActivity.class).putExtra("nfrom", "clearWatermeter"));
                break;
            case R.id.tv_clear_gasmeter://气表清零
                startActivity(new Intent(mContext, CaptureActivity.class).putExtra("nfrom", "clearGasmeter"));
                break;
            case R.id.tv_buy://去购买
                startActivity(new Intent(mContext, ProductList.class));
                break;
            case R.id.tv_uinfo://个人信息
                // Only this row uses startActivityForResult, with request code 1, so a result from
                // the profile screen can be told apart from others.
                startActivityForResult(new Intent(mContext, UserSelfInfo.class), 1);
                break;
            case R.id.tv_feedback://问题反馈
                startActivity(new Intent(mContext, UserFeedback.class));
                break;
            case R.id.tv_setting://设置
                startActivity(new Intent(mContext, UserSetting.class));
                break;
            case R.id.tv_upgrader://蓝牙升级
                startActivity(new Intent(mContext, UuScanDeviceActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_main;
    }
}
