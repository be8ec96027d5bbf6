/*
 * Requests the product list from apiServer.productList with the caller's parameter map. The
 * response model goes to ProductListView.onSuccess, and the error text goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class ProductListPresenter extends BasePresenter<ProductListView> {
    public ProductListPresenter(ProductListView view) {
        super(view);
    }

    public void productList(HashMap<String, String> map) {
        addDisposable(apiServer.productList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // When baseView is null, the message is dropped rather than shown.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
