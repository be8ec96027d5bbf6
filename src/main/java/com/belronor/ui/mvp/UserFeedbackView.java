/*
 * Callbacks for the feedback form: one for the self-info check, one for the image upload and one
 * for the save.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UploadImgBean;

public interface UserFeedbackView extends BaseView {
    void onSuccess(BaseModel model);
    void onUpLoadImgSuccess(BaseModel<UploadImgBean> model);
    void onSaveSuccess(BaseModel model);
}
