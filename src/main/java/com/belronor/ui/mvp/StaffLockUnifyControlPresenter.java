/*
 * Loads and saves the unified lock control settings for a staff screen. staffLockControlDetail
 * fetches the current settings as a LockUnifyControlBean and hands them to onSuccess.
 * staffLockUnifyControlSetting submits the caller's parameters and reports through
 * onControlSuccess with an untyped BaseModel. Both pass the map unchanged to apiServer, register
 * their observer via addDisposable, and route failures to showError only while baseView is not
 * null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.LockUnifyControlBean;

import java.util.HashMap;

public class StaffLockUnifyControlPresenter extends BasePresenter<StaffLockUnifyControlView> {

    public StaffLockUnifyControlPresenter(StaffLockUnifyControlView baseView) {
        super(baseView);
    }

    public void staffLockControlDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockUnifyControlDetail(params), new BaseObserver<BaseModel<LockUnifyControlBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<LockUnifyControlBean> lockUnifyControlBean) {
                baseView.onSuccess(lockUnifyControlBean);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * The reply body is not read here; only the raw BaseModel reaches the view, so any check of
     * the result is left to onControlSuccess.
     */
    public void staffLockUnifyControlSetting(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockUnifyControlSetting(params), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onControlSuccess(baseModel);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
