/*
 * Requests a finance list by passing the parameter map to apiServer.userUnifyFinanceList. The
 * reply is observed through a BaseObserver bound to baseView. A UserUnifyFinanceBean reply goes to
 * onSuccess, and a failure goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.UserUnifyFinanceBean;

import java.util.HashMap;

public class UserUnifyFinanceListPresenter extends BasePresenter<UserUnifyFinanceListView> {
    public UserUnifyFinanceListPresenter(UserUnifyFinanceListView view) {
        super(view);
    }

    public void userUnifyFinanceList(HashMap<String, String> params) {
        addDisposable(apiServer.userUnifyFinanceList(params), new BaseObserver<BaseModel<UserUnifyFinanceBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserUnifyFinanceBean> userUnifyFinanceBeanBaseModel) {
                baseView.onSuccess(userUnifyFinanceBeanBaseModel);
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
