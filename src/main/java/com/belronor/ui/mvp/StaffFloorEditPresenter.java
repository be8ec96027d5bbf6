/*
 * Serves editing through two independent requests. staffFloorDetail loads the existing record into
 * onSuccess, and staffFloorEdit submits the caller's map and reports to onEditSuccess. Either
 * failure reaches showError unless baseView is null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffFloorEditPresenter extends BasePresenter<StaffFloorEditView> {
    public StaffFloorEditPresenter(StaffFloorEditView baseView) {
        super(baseView);
    }

    /**
     * Same endpoint as StaffFloorDetailPresenter, so the response matches the FloorBean-typed
     * onSuccess.
     */
    public void staffFloorDetail(HashMap<String, String> map) {
        addDisposable(apiServer.staffFloorDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }

    public void staffFloorEdit(HashMap<String, String> map) {
        addDisposable(apiServer.staffFloorEdit(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The edit result uses its own callback so the view can tell it from the detail
                // response.
                baseView.onEditSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }
}
