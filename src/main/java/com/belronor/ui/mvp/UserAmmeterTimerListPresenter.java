/*
 * Serves a timer list screen: one request loads the list, and two others change the state of a
 * single timer or delete it. The state and delete methods take the TimerBean the user acted on.
 * Because the anonymous observer captures it, that same object comes back to the view with the
 * reply, so the view knows which row to update or remove without reading the response. Failures
 * from all three go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.TimerBean;

import java.util.HashMap;

public class UserAmmeterTimerListPresenter extends BasePresenter<UserAmmeterTimerListView>{

    public UserAmmeterTimerListPresenter(UserAmmeterTimerListView mView) {
        super(mView);
    }

    public void userAmmeterTimerList(HashMap<String, String> params)
    {
        // The list reply reaches onSuccess unchecked, where the view types it as a List of
        // TimerBean.
        addDisposable(apiServer.userAmmeterTimerList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel userTimerlists) {
                baseView.onSuccess(userTimerlists);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * timer is final so the anonymous BaseObserver can capture it; it is only echoed back to the
     * view, and the request itself carries nothing but params.
     */
    public void userAmmeterTimerState(HashMap<String, String> params, final TimerBean timer) {
        addDisposable(apiServer.userAmmeterTimerState(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onStateSuccess(model, timer);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * The delete reply is paired with the captured timer in the same way, so the view can drop
     * that exact row.
     */
    public void userAmmeterTimerDel(HashMap<String, String> params, final TimerBean timer) {
        addDisposable(apiServer.userAmmeterTimerDel(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onDelSuccess(model, timer);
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
