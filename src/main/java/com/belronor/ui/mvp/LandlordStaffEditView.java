package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.StaffBean;

/**
 * onSuccess takes the StaffBean detail, and onEditSuccess gets the untyped save result.
 */
public interface LandlordStaffEditView extends BaseView {
    void onSuccess(BaseModel<StaffBean> dataObject);
    void onEditSuccess(BaseModel dataObject);
}
