/*
 * Receives the tutorial list still wrapped in BaseModel, leaving unwrapping to the view.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.TutorialBean;

import java.util.List;

public interface InstallTutorialListView extends BaseView {
    void onSuccess(BaseModel<List<TutorialBean>> model);
}
