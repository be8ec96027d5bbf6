package com.belronor.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belronor.R;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.utils.MyToast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the main screen's tabs. onCreateView inflates getLayoutId, binds the ButterKnife views,
 * creates the presenter, then runs initToolbar and initView. initData is not run here: each tab
 * loads its data itself the first time it becomes visible (setUserVisibleHint).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;
    private ProgressDialog dialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        initToolbar(savedInstanceState);
        initView();
        return view;
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Ids of this tab's EditTexts whose keyboard is hidden when the user touches outside them; the
     * hosting BaseActivity asks every visible tab. null means none.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    public void showToast(String msg) {
        MyToast.showShort(mContext, msg, 0, 0, 0, 0);
    }

    /**
     * Shows the loading dialog; BaseObserver calls it at the start of each request.
     */
    @Override
    public void showLoading() {
        if (dialog == null) {
            dialog = new ProgressDialog(mContext);
        }
        dialog.setMessage(getString(R.string.jiazaizhong));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }

    /**
     * Closes the loading dialog.
     */
    public void dissMissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Progress hooks that a tab may override; the base shows no progress itself.
     */
    public void showProgress() {
    }

    public void onProgress(int progress) {
    }

    public void hideProgress() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dissMissDialog();
        unbinder.unbind();
    }
}
