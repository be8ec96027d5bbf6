package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

/**
 * Presenter for the water meter price settings screen. It sends one save request and passes the
 * response to the view.
 */
public class WatermeterSettingPricePresenter extends BasePresenter<WatermeterSettingPriceView> {

    public WatermeterSettingPricePresenter(WatermeterSettingPriceView mView) {
        super(mView);
    }

    /**
     * The params map goes to the server call as given. On success the view gets the untyped
     * BaseModel.
     */
    public void watermeterSettingPriceSave(HashMap<String, String> params) {
        addDisposable(apiServer.watermeterSettingPriceSave(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSaveSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // If no view is attached, the error message is dropped instead of shown.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }


}
