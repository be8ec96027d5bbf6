/*
 * Fetches a record through apiServer.staffFloorDetail using the caller's map. The raw BaseModel is
 * passed to onSuccess, whose signature expects a FloorBean payload. Errors go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffFloorDetailPresenter extends BasePresenter<StaffFloorDetailView> {
    public StaffFloorDetailPresenter(StaffFloorDetailView baseView) {
        super(baseView);
    }

    public void staffFloorDetail(HashMap<String, String> map) {
        addDisposable(apiServer.staffFloorDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // Nothing is shown when baseView is null.
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }
}
