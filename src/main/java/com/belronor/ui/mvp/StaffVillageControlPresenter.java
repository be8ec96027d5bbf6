/*
 * Loads and saves village control settings. staffVillageControlDetail fetches a VillageControlBean
 * and forwards it to onSuccess. staffVillageControlSetting submits the parameters and forwards the
 * raw reply to onControlSuccess. The two requests are independent: each passes its map unchanged
 * to apiServer, registers through addDisposable, and shows errors only while baseView is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.VillageControlBean;

import java.util.HashMap;

public class StaffVillageControlPresenter extends BasePresenter<StaffVillageControlView> {

    public StaffVillageControlPresenter(StaffVillageControlView baseView) {
        super(baseView);
    }

    public void staffVillageControlDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffVillageControlDetail(params), new BaseObserver<BaseModel<VillageControlBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<VillageControlBean> controlBean) {
                baseView.onSuccess(controlBean);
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
     * Nothing in this class ties the save to an earlier detail load; the caller builds params
     * itself.
     */
    public void staffVillageControlSetting(HashMap<String, String> params) {
        addDisposable(apiServer.staffVillageControlSetting(params), new BaseObserver<BaseModel>(baseView) {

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
