/*
 * Fetches user self info through apiServer.userSelfInfo with the given params and hands the reply
 * to UcenterView.onSuccess, or the error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UcenterPresenter extends BasePresenter<UcenterView>{
    public UcenterPresenter(UcenterView mView) {
        super(mView);
    }

    public void userSelfInfo(HashMap<String, String> params) {

        // The raw BaseModel is forwarded unchecked; UcenterView declares it as carrying a
        // UserSelfInfoBean.
        addDisposable(apiServer.userSelfInfo(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel userSelfInfoBeanBaseModel) {
                baseView.onSuccess(userSelfInfoBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
