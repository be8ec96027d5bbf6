/*
 * Runs two settings actions, an update check and an account closure, each as its own request
 * through apiServer. The caller's parameter map is forwarded unchanged, and the reply is observed
 * by a BaseObserver bound to baseView. A typed CheckUpdateBean reply reaches onCheckUpdateSuccess.
 * The raw closure reply reaches onCloseAccountSuccess. Errors from either request reach showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.CheckUpdateBean;

import java.util.HashMap;

public class UserSettingPresenter extends BasePresenter<UserSettingView> {
    public UserSettingPresenter(UserSettingView view) {
        super(view);
    }

    public void checkUpdate(HashMap<String, String> params) {
        addDisposable(apiServer.checkUpdate(params), new BaseObserver<BaseModel<CheckUpdateBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckUpdateBean> checkUpdateBeanBaseModel) {
                baseView.onCheckUpdateSuccess(checkUpdateBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * This method asks for no confirmation itself, so any confirmation step has to happen in the
     * caller before it calls closeAccount.
     */
    public void closeAccount(HashMap<String, String> params) {
        addDisposable(apiServer.closeAccount(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onCloseAccountSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }
}
