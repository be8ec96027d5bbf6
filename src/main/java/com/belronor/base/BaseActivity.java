package com.belronor.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belronor.R;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyToast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Locale;

/**
 * Base of every screen. onCreate sets the layout from getLayoutId, binds the ButterKnife views,
 * creates the presenter, then runs initView and initData; onDestroy detaches the presenter so no
 * answer reaches a closed screen.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;
    private ProgressDialog dialog;

    /**
     * Shows the screen in the language picked on Language (MyCache "language": ZH, US, AR or TW);
     * with none picked it keeps the device's.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = MyCache.getParm(newBase, "language");
        Locale locale = "ZH".equals(language) ? Locale.SIMPLIFIED_CHINESE : "US".equals(language) ? Locale.ENGLISH
                : "AR".equals(language) ? new Locale("ar") : "TW".equals(language) ? Locale.TRADITIONAL_CHINESE : null;
        if (locale != null) {
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            config.setLocale(locale);
            newBase = newBase.createConfigurationContext(config);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mPresenter = createPresenter();
        ActivityCollector.addActivity(this);
        initView();
        initData();
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Ids of the EditTexts whose keyboard is hidden when the user touches outside them. A screen
     * overrides it; null means none.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    /**
     * A touch outside the focused EditText hides the keyboard and clears the focus, if that
     * EditText's id is listed by hideSoftByEditViewIds of this screen or of one of its visible
     * fragments.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText && isHideSoftId(v.getId()) && !isTouchView(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isHideSoftId(int id) {
        if (hasId(hideSoftByEditViewIds(), id)) {
            return true;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible()
                    && hasId(((BaseFragment) fragment).hideSoftByEditViewIds(), id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasId(int[] ids, int id) {
        if (ids != null) {
            for (int i : ids) {
                if (i == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isTouchView(View v, MotionEvent ev) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return ev.getRawX() >= location[0] && ev.getRawX() <= location[0] + v.getWidth()
                && ev.getRawY() >= location[1] && ev.getRawY() <= location[1] + v.getHeight();
    }

    public void showToast(String msg) {
        MyToast.showShort(mContext, msg, 0, 0, 0, 0);
    }

    /**
     * Shows the loading dialog; BaseObserver calls it at the start of each request.
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.jiazaizhong));
    }

    /**
     * Shows the loading dialog with this text; if it is already up, only its text changes.
     */
    public void showLoadingDialog(String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(msg);
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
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

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dissMissDialog();
        unbinder.unbind();
        ActivityCollector.removeActivity(this);
    }
}
