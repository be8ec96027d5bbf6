package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UploadImgBean;
import com.belronor.ui.bean.UserSelfInfoBean;

/**
 * Profile screen callbacks. The info and upload replies are typed, while the edit reply is a raw
 * BaseModel.
 */
public interface UserSelfInfoView extends BaseView {
    void onSuccess(BaseModel<UserSelfInfoBean> userSelfInfoBean);

    void onEditSuccess(BaseModel userInfoEditBean);

    void onUpLoadImgSuccess(BaseModel<UploadImgBean> userImgUploadBean);
}
