/*
 * Loads a single water meter's details. The caller's map goes to
 * apiServer.landlordWatermeterDetail and the request is registered with addDisposable. The
 * BaseModel holding a WatermeterBean reaches onSuccess, or the error text reaches showError. No
 * add request is made here; the only call is this detail fetch.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterBean;

import java.util.HashMap;

public class LandlordWatermeterAddPresenter extends BasePresenter<LandlordWatermeterAddView> {

    public LandlordWatermeterAddPresenter(LandlordWatermeterAddView baseView) {
        super(baseView);
    }

    public void landlordWatermeterDetail(HashMap<String, String> map) {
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

}
