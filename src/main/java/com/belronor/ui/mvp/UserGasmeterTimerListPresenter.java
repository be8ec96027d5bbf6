package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.TimerBean;

import java.util.HashMap;

/**
 * Three requests use three success callbacks and one shared showError, so a failure does not say
 * which request it came from.
 */
public class UserGasmeterTimerListPresenter extends BasePresenter<UserGasmeterTimerListView> {

    public UserGasmeterTimerListPresenter(UserGasmeterTimerListView baseView) {
        super(baseView);
    }

    /**
     * The map is passed to apiServer as given; this presenter adds no parameters.
     */
    public void userGasmeterTimerList(HashMap<String, String> map) {
        addDisposable(apiServer.userGasmeterTimerList(map), new BaseObserver(baseView) {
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
     * The state change result goes to onStateSuccess with the timer it was sent for. Nothing here
     * reloads the list afterwards.
     */
    public void userGasmeterTimerState(HashMap<String, String> map, final TimerBean timer) {
        addDisposable(apiServer.userGasmeterTimerState(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onStateSuccess(model, timer);
            }

            @Override
            public void onError(String msg) {
                // When the view is null, the error is dropped without notice.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * The delete result goes to onDelSuccess with the timer it was sent for. Any list refresh after
     * a delete is left to the view.
     */
    public void userGasmeterTimerDel(HashMap<String, String> map, final TimerBean timer) {
        addDisposable(apiServer.userGasmeterTimerDel(map), new BaseObserver(baseView) {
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
