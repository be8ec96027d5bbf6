/*
 * Requests the unified lock finance list and forwards the response to the view. The parameter map
 * goes unchanged to apiServer.staffLockUnifyFinanceList, the observer is registered through
 * addDisposable, and a success hands the whole BaseModel to onSuccess.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.LockUnifyFinanceBean;

import java.util.HashMap;

public class StaffLockUnifyFinanceListPresenter extends BasePresenter<StaffLockUnifyFinanceListView> {

    public StaffLockUnifyFinanceListPresenter(StaffLockUnifyFinanceListView baseView) {
        super(baseView);
    }

    public void staffLockUnifyFinanceList(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockUnifyFinanceList(params),
                new BaseObserver<BaseModel<LockUnifyFinanceBean>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<LockUnifyFinanceBean> baseModel) {
                        baseView.onSuccess(baseModel);

                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A failure is shown only when a view is attached; with baseView null, the
                        // message is dropped.
                        if (baseView != null) {
                            baseView.showError(errorMsg);
                        }
                    }
                });
    }
}
