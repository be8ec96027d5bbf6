/*
 * Sends three timer requests through apiServer and routes each reply to its own callback on
 * UserWatermeterTimerListView. The list reply goes to onSuccess, a state change to onStateSuccess
 * and a deletion to onDelSuccess. Each request is paired with a BaseObserver and registered
 * through addDisposable. Failures reach showError only while baseView is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.TimerBean;

import java.util.HashMap;

public class UserWatermeterTimerListPresenter extends BasePresenter<UserWatermeterTimerListView> {

    public UserWatermeterTimerListPresenter(UserWatermeterTimerListView baseView) {
        super(baseView);
    }

    public void userWatermeterTimerList(HashMap<String, String> hashMap) {
        addDisposable(apiServer.userWatermeterTimerList(hashMap), new BaseObserver(baseView) {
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

    /**
     * The final timer is captured by the anonymous observer and handed back unchanged with the
     * reply, so the view knows which timer the state change was for.
     */
    public void userWatermeterTimerState(HashMap<String, String> hashMap, final TimerBean timer) {
        addDisposable(apiServer.userWatermeterTimerState(hashMap), new BaseObserver(baseView) {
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
     * As with the state call, the deleted timer travels with the reply into onDelSuccess, so the
     * view can match the result to that timer.
     */
    public void userWatermeterTimerDel(HashMap<String, String> hashMap, final TimerBean timer) {
        addDisposable(apiServer.userWatermeterTimerDel(hashMap), new BaseObserver(baseView) {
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
