/*
 * Fetches three lists for a landlord screen (ammeters, water meters and gas meters), each through
 * its own remote call on the inherited apiServer. Every method passes the caller's parameter map
 * to the matching apiServer endpoint and registers the request with addDisposable, together with a
 * BaseObserver bound to the same view. The outcome goes to one of three separate success callbacks
 * on LandlordTransferView, or to the shared showError. The three requests are independent, so
 * callers may issue them in any order and each reply reaches the view on its own.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.WatermeterBean;

import java.util.HashMap;
import java.util.List;

public class LandlordTransferPresenter extends BasePresenter<LandlordTransferView> {

    public LandlordTransferPresenter(LandlordTransferView baseView) {
        super(baseView);
    }

    /**
     * The map is handed on as the same reference, not rebuilt. On success the whole BaseModel
     * wrapper, not just its list, goes to onAmmeterSuccess, so the view does the unpacking.
     */
    public void landlordAmmeterList(HashMap<String, String> map) {
        addDisposable(apiServer.landlordAmmeterList(map),
                new BaseObserver<BaseModel<List<AmmeterBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<AmmeterBean>> listBaseModel) {
                        baseView.onAmmeterSuccess(listBaseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // The null check means an error that arrives when no view is attached is
                        // dropped instead of throwing.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }
    public void landlordWatermeterList(HashMap<String, String> map) {
        addDisposable(apiServer.landlordWatermeterList(map),
                new BaseObserver<BaseModel<List<WatermeterBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<WatermeterBean>> listBaseModel) {
                        // Water meter results go to the callback spelled onWetermeterSuccess, so
                        // the view must implement that exact name.
                        baseView.onWetermeterSuccess(listBaseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }
    public void landlordGasmeterList(HashMap<String, String> map) {
        addDisposable(apiServer.landlordGasmeterList(map),
                new BaseObserver<BaseModel<List<GasmeterBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<GasmeterBean>> listBaseModel) {
                        baseView.onGasmeterSuccess(listBaseModel);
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
