/*
 * Runs two independent requests against apiServer, siteNotice and checkUpdate, each with its own
 * observer. A notice result goes to onSiteNoticeSuccess and an update-check result goes to
 * onCheckUpdateSuccess. Failures from either share showError, so the view cannot tell from that
 * callback alone which request failed.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.CheckUpdateBean;
import com.belronor.ui.bean.SiteNoticeBean;

import java.util.HashMap;

public class HomeIndexPresenter extends BasePresenter<HomeIndexView> {

    public HomeIndexPresenter(HomeIndexView mView) {
        super(mView);
    }

    public void siteNotice(HashMap<String, String> params) {
        addDisposable(apiServer.siteNotice(params), new BaseObserver<BaseModel<SiteNoticeBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<SiteNoticeBean> model) {
                baseView.onSiteNoticeSuccess(model);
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
     * This request is independent of siteNotice; nothing here orders them, so both may be pending
     * together and finish in either order.
     */
    public void checkUpdate(HashMap<String, String> params) {
        addDisposable(apiServer.checkUpdate(params), new BaseObserver<BaseModel<CheckUpdateBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckUpdateBean> model) {
                baseView.onCheckUpdateSuccess(model);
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
