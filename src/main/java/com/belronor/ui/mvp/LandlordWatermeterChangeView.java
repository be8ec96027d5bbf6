/*
 * Receives the untyped reply once a water meter change request succeeds.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface LandlordWatermeterChangeView extends BaseView {

    void onSuccess(BaseModel baseModel);

}
