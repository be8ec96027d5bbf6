/*
 * Callback a screen implements to receive the typed error-log response as one bean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterErrlogBean;

public interface GasmeterErrlogView extends BaseView {
    void onSuccess(BaseModel<GasmeterErrlogBean> baseModel);
}
