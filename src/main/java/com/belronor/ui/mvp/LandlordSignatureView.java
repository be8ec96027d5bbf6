package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

/**
 * onSuccess receives the untyped upload result, and failures arrive through showError.
 */
public interface LandlordSignatureView extends BaseView {
    void onSuccess(BaseModel dataObject);
}
