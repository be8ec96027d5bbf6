/*
 * Callback through which AmmeterSelectLadderPresenter delivers the SelectLadderBean list; the rest
 * comes from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectLadderBean;

import java.util.List;

public interface AmmeterSelectLadderView extends BaseView {
    void onSuccess(BaseModel<List<SelectLadderBean>> baseModel);
}
