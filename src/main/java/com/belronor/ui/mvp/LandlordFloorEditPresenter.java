/*
 * Backs a floor edit screen by loading a floor's details and submitting the edited floor through
 * the inherited API service, reporting to LandlordFloorEditView. The detail request uses the same
 * service method as LandlordFloorDetailPresenter, and the edit result goes to its own callback,
 * onEditSuccess.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordFloorEditPresenter extends BasePresenter<LandlordFloorEditView> {

    public LandlordFloorEditPresenter(LandlordFloorEditView baseView) {
        super(baseView);
    }

    public void landlordFloorDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordFloorDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordFloorEdit(HashMap<String, String> params) {
        // Params go to the service as given; the presenter does not merge them with any floor data
        // loaded earlier.
        addDisposable(apiServer.landlordFloorEdit(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onEditSuccess(bean);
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
