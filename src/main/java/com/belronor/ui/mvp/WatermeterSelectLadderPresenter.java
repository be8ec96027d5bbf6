/*
 * Requests the ladder selection through apiServer.watermeterSelectLadder and forwards the reply to
 * WatermeterSelectLadderView.onSuccess; on failure the message goes to showError if baseView is
 * non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class WatermeterSelectLadderPresenter extends BasePresenter<WatermeterSelectLadderView> {

    public WatermeterSelectLadderPresenter(WatermeterSelectLadderView baseView) {
        super(baseView);
    }

    public void watermeterSelectLadder(HashMap<String, String> hashMap) {
        addDisposable(apiServer.watermeterSelectLadder(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The raw model is handed over unchanged, so SelectLadderBean items are only cast
                // when the view reads them.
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
