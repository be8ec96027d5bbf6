/*
 * Callback a screen implements to receive the list response; the list is inside the BaseModel, not
 * passed on its own.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectLadderBean;

import java.util.List;

public interface GasmeterSelectLadderView extends BaseView {
    void onSuccess(BaseModel<List<SelectLadderBean>> baseModel);
}
