/*
 * Single callback that hands a string result to the implementing screen.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseView;

public interface FileView extends BaseView {
    void onFileSuccess(String data);
}
