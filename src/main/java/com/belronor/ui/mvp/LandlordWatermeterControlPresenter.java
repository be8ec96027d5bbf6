/*
 * Reads and writes a water meter's control settings with two independent apiServer calls, in the
 * same shape as LandlordVillageControlPresenter. landlordWatermeterControlDetail delivers a
 * BaseModel typed with WatermeterControlBean to onSuccess. landlordWatermeterControlSetting
 * delivers an untyped BaseModel to onControlSuccess. Both register through addDisposable, and
 * failures from either go to the one showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterControlBean;

import java.util.HashMap;

public class LandlordWatermeterControlPresenter extends BasePresenter<LandlordWatermeterControlView> {

    public LandlordWatermeterControlPresenter(LandlordWatermeterControlView baseView) {
        super(baseView);
    }

    public void landlordWatermeterControlDetail(HashMap<String, String> map) {
        addDisposable(apiServer.landlordWatermeterControlDetail(map),
            new BaseObserver<BaseModel<WatermeterControlBean>>(baseView) {
                @Override
                public void onSuccess(BaseModel<WatermeterControlBean> voteDetailResultBaseModel) {
                    baseView.onSuccess(voteDetailResultBaseModel);
                }

                @Override
                public void onError(String msg) {
                    if (baseView != null) {
                        baseView.showError(msg);
                    }
                }
            });
    }

    public void landlordWatermeterControlSetting(HashMap<String, String> map) {
        // Saving does not reload the control detail, so a view showing current settings needs a
        // further landlordWatermeterControlDetail call.
        addDisposable(apiServer.landlordWatermeterControlSetting(map),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel listBaseModel) {
                        baseView.onControlSuccess(listBaseModel);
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
