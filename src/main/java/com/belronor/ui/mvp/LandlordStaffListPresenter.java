/*
 * Backs a staff list with two calls: landlordStaffList delivers a List of StaffBean to onSuccess,
 * and landlordStaffDel reports a deletion to onDelSuccess. Each passes the caller's string map
 * unchanged to apiServer, and failures from either go to showError. No item is carried with the
 * delete, so the view must track which entry it removed.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordStaffListPresenter extends BasePresenter<LandlordStaffListView> {
    public LandlordStaffListPresenter(LandlordStaffListView baseView) {
        super(baseView);
    }

    public void landlordStaffList(HashMap<String,String> map){
        addDisposable(apiServer.landlordStaffList(map), new BaseObserver(baseView) {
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

    public void landlordStaffDel(HashMap<String,String> map){
        addDisposable(apiServer.landlordStaffDel(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The delete reply has its own callback, so it is not mistaken for a list reply.
                baseView.onDelSuccess(model);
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
