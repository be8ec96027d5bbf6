/*
 * Loads and changes a unified lock control setting. landlordLockControlDetail fetches the current
 * state through apiServer.landlordLockUnifyControlDetail and delivers it to onSuccess.
 * landlordLockUnifyControlSetting submits a change and reports to onControlSuccess. Both pass the
 * caller's map unchanged, and either failure goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockUnifyControlPresenter extends BasePresenter<LandlordLockUnifyControlView> {
    public LandlordLockUnifyControlPresenter(LandlordLockUnifyControlView baseView) {
        super(baseView);
    }

    /**
     * The method name omits Unify, but it calls apiServer's landlordLockUnifyControlDetail.
     */
    public void landlordLockControlDetail(HashMap<String,String> map){
        addDisposable(apiServer.landlordLockUnifyControlDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordLockUnifyControlSetting(HashMap<String,String> map){
        addDisposable(apiServer.landlordLockUnifyControlSetting(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The setting reply uses its own callback, so the view can tell a saved change
                // from a loaded detail.
                baseView.onControlSuccess(model);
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
