/*
 * Fetches a water-meter ladder list. The caller's parameter map goes to
 * apiServer.userWatermeterLadderList, and the stream is registered through addDisposable. The
 * reply, a WatermeterLadderBean inside BaseModel, reaches onSuccess, and failures reach showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterLadderBean;

import java.util.HashMap;

public class UserWatermeterLadderListPresenter extends BasePresenter<UserWatermeterLadderListView> {
    public UserWatermeterLadderListPresenter(UserWatermeterLadderListView view) {
        super(view);
    }

    public void userWatermeterLadderList(HashMap<String, String> params) {
        addDisposable(apiServer.userWatermeterLadderList(params), new BaseObserver<BaseModel<WatermeterLadderBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<WatermeterLadderBean> waterMeterLadderBeanBaseModel) {
                baseView.onSuccess(waterMeterLadderBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                // A failure is shown only when a view is attached.
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }
}
