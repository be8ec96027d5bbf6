package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.StaffBean;

import java.util.List;

/**
 * onSuccess takes the staff list, and onDelSuccess gets the untyped delete result.
 */
public interface LandlordStaffListView extends BaseView {
    void onSuccess(BaseModel<List<StaffBean>> dataObject);
    void onDelSuccess(BaseModel dataObject);
}
