/*
 * One untyped callback signals that a gas meter change completed.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface LandlordGasmeterChangeView extends BaseView {

    void onSuccess(BaseModel bean);
}
