/*
 * Loads a list with apiServer.staffBuildList and deletes with apiServer.staffBuildDel, each taking
 * the caller's map unchanged. List results reach onSuccess and delete results reach onDelSuccess.
 * Errors from either reach showError unless baseView is null. The presenter itself does not
 * request the list again after a delete.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffBuildListPresenter extends BasePresenter<StaffBuildListView> {
    public StaffBuildListPresenter(StaffBuildListView baseView) {
        super(baseView);
    }

    public void staffBuildList(HashMap<String, String> map) {
        addDisposable(apiServer.staffBuildList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }

    public void staffBuildDel(HashMap<String, String> map) {
        addDisposable(apiServer.staffBuildDel(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // This is kept apart from onSuccess because the delete response is untyped, while
                // the list response carries List<BuildBean>.
                baseView.onDelSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }
}
