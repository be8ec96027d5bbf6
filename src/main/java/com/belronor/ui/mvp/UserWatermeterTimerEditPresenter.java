/*
 * Loads one water-meter timer and saves changes to it. userWatermeterTimerDetail delivers a
 * TimerBean reply to onSuccess. userWatermeterTimerEdit delivers an untyped reply to
 * onEditSuccess. Both forward the caller's parameter map to apiServer, register the stream through
 * addDisposable and route errors to showError. The presenter holds no timer state, so the edit map
 * must carry every field the server needs.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.TimerBean;

import java.util.HashMap;

public class UserWatermeterTimerEditPresenter extends BasePresenter<UserWatermeterTimerEditView> {
    public UserWatermeterTimerEditPresenter(UserWatermeterTimerEditView view) {
        super(view);
    }

    public void userWatermeterTimerDetail(HashMap<String, String> params) {
        addDisposable(apiServer.userWatermeterTimerDetail(params), new BaseObserver<BaseModel<TimerBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TimerBean> waterMeterTimerBeanBaseModel) {
                baseView.onSuccess(waterMeterTimerBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }

    public void userWatermeterTimerEdit(HashMap<String, String> params) {
        // Only a raw BaseModel comes back from an edit, so the view must load the detail again if
        // it needs the saved timer.
        addDisposable(apiServer.userWatermeterTimerEdit(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onEditSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }
}
