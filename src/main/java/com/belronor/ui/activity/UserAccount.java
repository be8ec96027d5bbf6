/*
 * Shows an account balance loaded through the presenter and opens three related screens from click
 * handlers. The balance is requested in initData and written by onSuccess. The withdraw screen is
 * started for a result, and onActivityResult requests the balance again when that screen returns
 * result code 1, so the figure is current after a withdrawal.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.UserAccountBean;
import com.belronor.ui.mvp.UserAccountPresenter;
import com.belronor.ui.mvp.UserAccountView;
import com.belronor.view.CustomDialog;

import java.util.HashMap;

public class UserAccount extends BaseActivity<UserAccountPresenter> implements UserAccountView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Reused for each navigation; it only holds the intent most recently started.
     */
    private Intent intent = null;

    CustomDialog customDialog;

    @Override
    protected UserAccountPresenter createPresenter() {
        return new UserAccountPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

        HashMap<String, String> map1 = new HashMap<>();
        map1.put("do", "userAccountDetail");
        // The request carries only the "do" action key; nothing from the intent is sent.
        mPresenter.userAccount(map1);

    }

    @Override
    public void onSuccess(BaseModel<UserAccountBean> response) {
        // Prefixes the value with the yuan sign, so a balance of 12.50 shows as "￥12.50".
        tvBalance.setText("￥" + response.getData().getBalance());
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_finance, R.id.tv_withdraw, R.id.tv_withdraw1})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_finance:
                //资金明细
                intent = new Intent(mContext, UserFinanceList.class);
                startActivity(intent);
                break;
            case R.id.tv_withdraw:
                //我要提现
                intent = new Intent(mContext, UserWithdraw.class);
                // Request code 1 goes with this screen; the other two are started without waiting
                // for a result.
                startActivityForResult(intent,1);
                break;
            case R.id.tv_withdraw1:
                //提现记录
                intent = new Intent(mContext, UserWithdrawList.class);
                startActivity(intent);
                break;

            default:
                break;

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks only resultCode, not requestCode; result 1 triggers a new balance request through
        // initData.
        if(resultCode==1){
            //提现后，及时刷新数：
            initData();
        }
        // The superclass call runs whether or not a reload was started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_account;
    }

}
