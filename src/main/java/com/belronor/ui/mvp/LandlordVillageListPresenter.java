/*
 * Lists villages and deletes one, each through its own apiServer call registered with
 * addDisposable. The list call passes a BaseModel wrapping a List of VillageBean to onSuccess, and
 * the delete call passes an untyped BaseModel to onDelSuccess. A deletion does not refresh the
 * list here, so the view must request the list again to show the change. Errors from both calls
 * reach the same showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.VillageBean;

import java.util.HashMap;
import java.util.List;

public class LandlordVillageListPresenter extends BasePresenter<LandlordVillageListView> {

    public LandlordVillageListPresenter(LandlordVillageListView baseView) {
        super(baseView);
    }

    public void landlordVillageList(HashMap<String, String> map) {
        addDisposable(apiServer.landlordVillageList(map),
                new BaseObserver<BaseModel<List<VillageBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<VillageBean>> listBaseModel) {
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

    public void landlordVillageDel(HashMap<String, String> map) {
        // The map is sent as given, so which village is removed depends entirely on its contents.
        addDisposable(apiServer.landlordVillageDel(map),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        baseView.onDelSuccess(baseModel);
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
