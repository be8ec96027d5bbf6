/*
 * Callbacks the meter setting presenter calls: a typed detail result, an untyped setting result,
 * and error display inherited from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterSettingBean;

public interface LandlordAmmeterSettingView extends BaseView {
    /**
     * 電表詳情
     * @param model
     */
    void onSuccess(BaseModel<AmmeterSettingBean> model);

    /**
     * 電表設置
     * @param model
     */
    void onSettingSuccess(BaseModel model);
}
