/*
 * Sends a caller-built parameter map through the inherited apiServer's checkUpdate call and routes
 * the reply to the view: a successful reply goes to onSuccess, and an error message goes to
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class CheckUpdatePresenter extends BasePresenter<CheckUpdateView> {

    public CheckUpdatePresenter(CheckUpdateView baseView) {
        super(baseView);
    }
    public void checkUpdate(HashMap<String,String> map){
        // The request and its observer are passed together to the inherited addDisposable.
        addDisposable(apiServer.checkUpdate(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Assumes baseView is still non-null when the reply arrives; only the error path
                // checks for null.
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.showError(msg);
                }
            }


        });

    }



}
