/*
 * Shows the landlord's contract with a signature image and a sign date, and drives signing.
 * initData requests the contract, and onSuccess loads the image, fills both date fields and sets
 * isSign, which decides what the button does. If the contract is not signed, the button opens
 * LandlordSignature. When that returns result code 1, this screen finishes with code 4, so its
 * caller learns that signing completed. Pulling down just repeats initData.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.ContractBean;
import com.belronor.ui.mvp.LandlordContractPresenter;
import com.belronor.ui.mvp.LandlordContractView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.HashMap;

public class LandlordContract extends BaseActivity<LandlordContractPresenter> implements LandlordContractView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_sign_img)
    ImageView tvSignImg;
    @BindView(R.id.tv_one_sign_date)
    TextView tvOneSignDate;
    @BindView(R.id.tv_two_sign_date)
    TextView tvTwoSignDate;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Set only from the server reply and false until the first successful load, so until then the
     * button opens signing.
     */
    private boolean isSign = false;
    private Intent intent = null;

    @Override
    protected LandlordContractPresenter createPresenter() {
        return new LandlordContractPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Closes the spinner at once; the reply updates the views in place.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:

                finish();

                break;
            case R.id.tv_button:

                // Once the contract is signed, the button only returns.
                if (isSign) {

                    finish();

                } else {

                    intent = new Intent(mContext, LandlordSignature.class);
                    startActivityForResult(intent, 1);

                }

                break;
        }

    }

    @Override
    protected void initData() {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("do", "landlordContract");

        mPresenter.landlordContract(hashMap);

    }

    @Override
    public void onSuccess(BaseModel<ContractBean> model) {

        String result = model.getResult();
        String msg = model.getMsg();
        ContractBean bean = model.getData();

        if ("1".equals(result)) {

            // The image path from the server is appended to BaseContent.baseUrl; ic_nouser shows
            // while the image loads and if loading fails.
            Glide.with(mContext)
                    .load(BaseContent.baseUrl + bean.getSignImg())
                    .placeholder(R.mipmap.ic_nouser)
                    .error(R.mipmap.ic_nouser)
                    .into(tvSignImg);

            // The button label follows isSign, so it always matches what onClick will do.
            if (bean.isSign()) {

                isSign = true;
                tvButton.setText(getString(R.string.zb_fanhui));

            } else {

                isSign = false;
                tvButton.setText(getString(R.string.zb_tongyixieyi));

            }

            tvOneSignDate.setText(bean.getSignDate());
            // Both date fields show the same value.
            tvTwoSignDate.setText(bean.getSignDate());

        } else {

            showToast(msg);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {

            // Passes back the intent field, which the button click set to the signature launch
            // intent, with code 4; any other result code leaves the screen open.
            setResult(4, intent);
            finish();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_contract;
    }
}
