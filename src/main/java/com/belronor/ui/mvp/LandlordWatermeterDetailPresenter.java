/*
 * Shows one water meter and sends a switch request for it through two apiServer calls registered
 * with addDisposable. landlordWatermeterDetail passes a BaseModel holding a WatermeterBean to
 * onSuccess. watermeterSwitch passes an untyped BaseModel to onWatermeterSwitchSuccess. The switch
 * reply carries no WatermeterBean, so the view must reload the detail to show updated meter data.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterBean;

import java.util.HashMap;

public class LandlordWatermeterDetailPresenter extends BasePresenter<LandlordWatermeterDetailView> {

    public LandlordWatermeterDetailPresenter(LandlordWatermeterDetailView baseView) {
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

    public void watermeterSwitch(HashMap<String, String> map) {
        // The map alone decides what the switch request asks for; this method adds nothing to it.
        addDisposable(apiServer.watermeterSwitch(map),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        baseView.onWatermeterSwitchSuccess(baseModel);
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
