package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

/**
 * onSuccess gets the untyped add result, and errors come through showError.
 */
public interface LandlordStaffAddView extends BaseView {
    void onSuccess(BaseModel dataObject);
}
