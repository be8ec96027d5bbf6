/*
 * Callback for a finished meter change request, with an untyped response.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface LandlordAmmeterChangeView extends BaseView {

    void onSuccess(BaseModel model);
}
