/*
 * Receives the product list response as a BaseModel wrapping a list of ProductBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.ProductBean;

import java.util.List;

public interface ProductListView extends BaseView {
    public void onSuccess(BaseModel<List<ProductBean>> productBeanBaseModel);
}
