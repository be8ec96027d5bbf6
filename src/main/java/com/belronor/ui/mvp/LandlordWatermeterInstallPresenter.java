/*
 * Loads one water meter's details and submits a new one through two apiServer calls registered
 * with addDisposable. landlordWatermeterDetail passes a BaseModel holding a WatermeterBean to
 * onSuccess. landlordWatermeterAdd passes an untyped BaseModel to onSaveSuccess. The add call
 * sends the caller's map as given and returns no WatermeterBean, so the view gets no saved record
 * back from it. Failures of both calls go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterBean;

import java.util.HashMap;

public class LandlordWatermeterInstallPresenter extends BasePresenter<LandlordWatermeterInstallView> {


    public LandlordWatermeterInstallPresenter(LandlordWatermeterInstallView baseView) {
        super(baseView);
    }

    public void landlordWatermeterDetail(HashMap<String, String> map) {
        // Same endpoint as the detail fetch in LandlordWatermeterDetailPresenter and
        // LandlordWatermeterAddPresenter, with the same success and error routing.
        addDisposable(apiServer.landlordWatermeterDetail(map),
                new BaseObserver<BaseModel<WatermeterBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<WatermeterBean> listBaseModel) {
                        baseView.onSuccess(listBaseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    public void landlordWatermeterAdd(HashMap<String, String> map) {
        addDisposable(apiServer.landlordWatermeterAdd(map),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel listBaseModel) {
                        baseView.onSaveSuccess(listBaseModel);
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
