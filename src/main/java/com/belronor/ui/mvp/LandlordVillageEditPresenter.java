/*
 * Backs a village edit screen with two calls. landlordVillageDetail loads the current VillageBean
 * and hands it to onSuccess, using the same apiServer endpoint as LandlordVillageDetailPresenter.
 * landlordVillageEdit submits changes and reports the untyped reply to onEditSuccess. Each request
 * is registered with addDisposable, and failures of both go to the same showError, so the error
 * alone does not tell the view which call failed.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.VillageBean;

import java.util.HashMap;

public class LandlordVillageEditPresenter extends BasePresenter<LandlordVillageEditView> {

    public LandlordVillageEditPresenter(LandlordVillageEditView baseView) {
        super(baseView);
    }

    public void landlordVillageDetail(HashMap<String, String> map) {
        addDisposable(apiServer.landlordVillageDetail(map),
                new BaseObserver<BaseModel<VillageBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<VillageBean> baseModel) {
                        baseView.onSuccess(baseModel);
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
     * The submitted map is forwarded unchanged. The success reply carries no VillageBean, so
     * showing the saved values needs another detail load.
     */
    public void landlordVillageEdit(HashMap<String, String> map) {
        addDisposable(apiServer.landlordVillageEdit(map),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel listBaseModel) {
                        baseView.onEditSuccess(listBaseModel);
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
