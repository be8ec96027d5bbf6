/*
 * Lists villages and deletes one. staffVillageList forwards a BaseModel holding a List of
 * VillageBean to onSuccess. staffVillageDel sends the delete request and forwards the raw reply to
 * onDelSuccess. Each method passes its parameter map unchanged to apiServer, registers its
 * observer through addDisposable, and shows errors only while baseView is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.VillageBean;

import java.util.HashMap;
import java.util.List;

public class StaffVillageListPresenter extends BasePresenter<StaffVillageListView> {

    public StaffVillageListPresenter(StaffVillageListView baseView) {
        super(baseView);
    }

    public void staffVillageList(HashMap<String, String> params) {
        addDisposable(apiServer.staffVillageList(params), new BaseObserver<BaseModel<List<VillageBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<VillageBean>> villageListBean) {
                baseView.onSuccess(villageListBean);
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
     * No list item is passed through here, so onDelSuccess gets only the server reply.
     */
    public void staffVillageDel(HashMap<String, String> params) {
        addDisposable(apiServer.staffVillageDel(params), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onDelSuccess(baseModel);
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
