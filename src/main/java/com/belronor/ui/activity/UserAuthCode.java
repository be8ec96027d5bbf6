/*
 * Shows the user's six-character auth code, one character per text view, using data from the
 * self-info request; pulling down re-sends that request.
 */
package com.belronor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pulltorefresh.ILoadingLayout;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.UploadImgBean;
import com.belronor.ui.bean.UserSelfInfoBean;
import com.belronor.ui.mvp.UserSelfInfoPresenter;
import com.belronor.ui.mvp.UserSelfInfoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class UserAuthCode extends BaseActivity<UserSelfInfoPresenter> implements UserSelfInfoView{


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_authcode_1)
    TextView tvAuthcode1;
    @BindView(R.id.tv_authcode_2)
    TextView tvAuthcode2;
    @BindView(R.id.tv_authcode_3)
    TextView tvAuthcode3;
    @BindView(R.id.tv_authcode_4)
    TextView tvAuthcode4;
    @BindView(R.id.tv_authcode_5)
    TextView tvAuthcode5;
    @BindView(R.id.tv_authcode_6)
    TextView tvAuthcode6;

    @Override
    protected UserSelfInfoPresenter createPresenter() {
        return new UserSelfInfoPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);


        // "HH" is a 24-hour clock.
        String label = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // Only pull-down is enabled, which is why onPullUpToRefresh is left empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ILoadingLayout startLabels = pullone.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
        // The time is read once, when the view is built, so this label does not change on later
        // refreshes.
        startLabels.setLastUpdatedLabel("上次刷新时间：" + label);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Re-runs the same request as the first load; onSuccess then ends the refresh.
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

        });

    }

    @OnClick({R.id.rlt_back})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }

    }

    @Override
    protected void initData() {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("do", "userSelfInfo");
        mPresenter.userSelfInfo(maps);
    }

    @Override
    public void onSuccess(BaseModel<UserSelfInfoBean> data) {
        // The refresh ends before the result check, so the spinner stops on failure as well.
        pullone.onRefreshComplete();
        if ("1".equals(data.getResult())) {
            setView(data.getData());
        } else {
            showToast(data.getMsg());
        }
    }

    public void setView(UserSelfInfoBean data) {
        // authCode must have at least six characters or substring throws; any characters past the
        // sixth are not shown.
        tvAuthcode1.setText(data.getAuthCode().substring(0,1));
        tvAuthcode2.setText(data.getAuthCode().substring(1,2));
        tvAuthcode3.setText(data.getAuthCode().substring(2,3));
        tvAuthcode4.setText(data.getAuthCode().substring(3,4));
        tvAuthcode5.setText(data.getAuthCode().substring(4,5));
        tvAuthcode6.setText(data.getAuthCode().substring(5,6));

    }


    /**
     * The self-info view interface also covers edits and uploads; this screen does neither, so
     * these callbacks stay empty.
     */
    @Override
    public void onEditSuccess(BaseModel data) {

    }

    @Override
    public void onUpLoadImgSuccess(BaseModel<UploadImgBean> data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_authcode;
    }
}
