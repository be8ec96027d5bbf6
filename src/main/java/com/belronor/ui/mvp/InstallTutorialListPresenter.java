/*
 * Fetches a list of TutorialBean items through apiServer.installTutorialList using the caller's
 * parameters. It passes the wrapped list to the view's onSuccess, or the error message to
 * showError when baseView is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.TutorialBean;

import java.util.HashMap;
import java.util.List;

public class InstallTutorialListPresenter extends BasePresenter<InstallTutorialListView> {

    public InstallTutorialListPresenter(InstallTutorialListView mView) {
        super(mView);
    }

    /**
     * The parameter map is forwarded unchanged, so any keys the request needs must already be in
     * it.
     */
    public void installTutorialList(HashMap<String, String> params) {
        addDisposable(apiServer.installTutorialList(params), new BaseObserver<BaseModel<List<TutorialBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TutorialBean>> model) {
                baseView.onSuccess(model);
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
