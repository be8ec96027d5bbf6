/*
 * Backs a staff edit screen with two calls: landlordStaffDetail loads a StaffBean into onSuccess,
 * and landlordStaffEdit submits changes and reports to onEditSuccess. The two calls share no state
 * here, so the view decides when to load and when to save. Each passes the caller's map unchanged
 * to apiServer, and either failure goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordStaffEditPresenter extends BasePresenter<LandlordStaffEditView> {
    public LandlordStaffEditPresenter(LandlordStaffEditView baseView) {
        super(baseView);
    }

    public void landlordStaffDetail(HashMap<String,String> map){
        addDisposable(apiServer.landlordStaffDetail(map), new BaseObserver(baseView) {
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

    public void landlordStaffEdit(HashMap<String,String> map){
        addDisposable(apiServer.landlordStaffEdit(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The edit reply has its own callback, so the view can tell a completed save from
                // a loaded detail.
                baseView.onEditSuccess(model);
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
