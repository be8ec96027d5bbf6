/*
 * Loads and changes a village's control settings through two independent calls on apiServer.
 * landlordVillageControlDetail returns a BaseModel typed with VillageControlBean and reports it to
 * onSuccess. landlordVillageControlSetting returns an untyped BaseModel and reports it to
 * onControlSuccess, so the view can tell a loaded detail from a saved setting. Both register
 * through addDisposable and send failures to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.VillageControlBean;

import java.util.HashMap;

public class LandlordVillageControlPresenter extends BasePresenter<LandlordVillageControlView> {

    public LandlordVillageControlPresenter(LandlordVillageControlView baseView) {
        super(baseView);
    }

    public void landlordVillageControlDetail(HashMap<String, String> map) {
        addDisposable(apiServer.landlordVillageControlDetail(map),
                new BaseObserver<BaseModel<VillageControlBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<VillageControlBean> voteDetailResultBaseModel) {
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

    /**
     * This method does not reload the detail afterwards, so a refreshed view needs a separate
     * landlordVillageControlDetail call.
     */
    public void landlordVillageControlSetting(HashMap<String, String> map) {
        addDisposable(apiServer.landlordVillageControlSetting(map),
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
