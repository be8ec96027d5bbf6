package com.belronor.base.mvp;

/**
 * What every screen offers its presenter. BaseActivity and BaseFragment implement all of it.
 */
public interface BaseView {
    /**
     * Shows the loading dialog; BaseObserver calls it at the start of each request.
     */
    void showLoading();

    /**
     * Closes the loading dialog; BaseObserver calls it when a request ends or fails.
     */
    void hideLoading();

    /**
     * Shows a failed request's message.
     */
    void showError(String msg);
}
