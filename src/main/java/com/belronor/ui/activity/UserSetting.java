/*
 * Settings screen that opens other screens, clears the app cache, and handles update checks,
 * logging out and closing the account. initView fills the version and cache-size labels, and
 * initData loads nothing. Update checks and account closing go through the presenter, which
 * answers via onCheckUpdateSuccess and onCloseAccountSuccess. Logging out and a confirmed account
 * closing both overwrite the cached token, open the login screen and finish this one.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.CheckUpdateBean;
import com.belronor.ui.mvp.UserSettingPresenter;
import com.belronor.ui.mvp.UserSettingView;
import com.belronor.ui.utils.MyCache;
import com.belronor.utils.CacheUtil;
import com.belronor.view.CustomDialog;

import java.util.HashMap;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class UserSetting extends BaseActivity<UserSettingPresenter> implements UserSettingView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_cache_txt)
    TextView tvCacheTxt;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_uinfo)
    LinearLayout tvInfo;
    @BindView(R.id.tv_transfer)
    LinearLayout tvTransfer;
    @BindView(R.id.tv_update)
    LinearLayout tvUpdate;
    @BindView(R.id.tv_language)
    LinearLayout tvLanguage;
    @BindView(R.id.tv_cache)
    LinearLayout tvCache;
    @BindView(R.id.tv_notily)
    LinearLayout tvNotily;
    @BindView(R.id.tv_outlogin)
    TextView tvOutlogin;

    /**
     * Shared by all three dialogs; each listener reads this field, so it dismisses whichever
     * dialog was opened last.
     */
    CustomDialog customDialog;
    private Intent intent = null;
    @BindView(R.id.tv_account)
    LinearLayout tvAccount;

    @Override
    protected UserSettingPresenter createPresenter() {
        return new UserSettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_setting;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The version is set before the cache size, so if reading the cache size throws, the
        // version label is still filled and the exception is only printed.
        try {
            tvVersion.setText("Version "+BaseContent.version);
            tvCacheTxt.setText(CacheUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is fetched on start; the screen's state comes only from initView and the taps below.
     */
    @Override
    protected void initData() {
    }

    @OnClick({R.id.rlt_back,R.id.tv_uinfo,R.id.tv_transfer,R.id.tv_account,
            R.id.tv_update,R.id.tv_language,R.id.tv_cache,R.id.tv_notily,R.id.tv_outlogin})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_uinfo:
                intent = new Intent(mContext,UserSelfInfo.class);
                startActivity(intent);
                break;
            case R.id.tv_transfer:
                intent = new Intent(mContext,LandlordTransfer.class);
                startActivity(intent);
                break;
            case R.id.tv_account:
                // Confirming dismisses the dialog and sends the "userCloseAccount" action; the
                // token is cleared only after onCloseAccountSuccess sees a success result, and
                // cancelling only dismisses.
                customDialog=new CustomDialog(mContext).setTile(getString(R.string.zb_zhanghuzhuxiao)).setMessage(getString(R.string.zb_zhanghuzhuxiaotishi));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        HashMap<String, String> prams = new HashMap<>();
                        prams.put("do","userCloseAccount"); //用户账号注销
                        mPresenter.closeAccount(prams);
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_update:
                // Sends the "checkUpdate" action; the answer arrives in onCheckUpdateSuccess.
                HashMap<String, String> prams0 = new HashMap<>();
                prams0.put("do","checkUpdate"); //应用检查更新功能
                mPresenter.checkUpdate(prams0);
                break;
            case R.id.tv_notily:
                // hideCancel(true) leaves only the confirm button, which just dismisses the
                // dialog.
                customDialog=new CustomDialog(mContext).hideCancel(true).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_qingdaoweixinxiaochengxushezhitongzhixiaoxi));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_language:
                intent = new Intent(mContext,Language.class);
                startActivity(intent);
                break;
            case R.id.tv_cache:
                // The size is read again after clearing, so the label shows what is left. If
                // clearing or reading throws, the toast is skipped and the label keeps its old
                // text.
                try {
                    CacheUtil.clearAllCache(mContext);
                    tvCacheTxt.setText(CacheUtil.getTotalCacheSize(mContext));
                    showToast(getString(R.string.zb_yiqingchu));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_outlogin:
                customDialog=new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_tuichudengluneirong));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        // Logging out happens only on the device, with no server call: the token
                        // is overwritten, the login screen opens and this screen finishes.
                        MyCache.setParm(mContext, "token", "");
                        intent = new Intent(mContext, UserLogin.class);
                        startActivity(intent);
                        finish();
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
        }
    }

    @Override
    public void onCheckUpdateSuccess(BaseModel<CheckUpdateBean> bean) {
        // Only a result of "1" starts an update; the apk URL, title and text come from the server
        // data, and the listeners passed below take no action on download progress or the MD5
        // result.
        if("1".equals(bean.getResult())){
            UpdateConfig config = new UpdateConfig();
            config.setCheckWifi(true);
            config.setNeedCheckMd5(true);
            config.setAlwaysShow(false);
            config.setThisTimeShow(true);
            config.setShowNotification(true);
            config.setAlwaysShowDownLoadDialog(false);
            config.setNotifyImgRes(R.drawable.ic_logo);
            UiConfig uiConfig = new UiConfig();
            uiConfig.setUiType("PLENTIFUL");
            uiConfig.setUpdateLogoImgRes(R.drawable.ic_logo);
            uiConfig.setUpdateBtnBgColor(ContextCompat.getColor(mContext,R.color.bg_orange));
            uiConfig.setUpdateBtnTextColor(ContextCompat.getColor(mContext,R.color.txt_white));
            UpdateAppUtils
                    .getInstance()
                    .apkUrl(bean.getData().getApkUrl())
                    .updateTitle(bean.getData().getUpdateTitle())
                    .updateContent(bean.getData().getUpdateContent())
                    .uiConfig(uiConfig)
                    .updateConfig(config)
                    .setMd5CheckResultListener(new Md5CheckResultListener() {
                        @Override
                        public void onResult(boolean result) {


                        }
                    })
                    .setUpdateDownloadListener(new UpdateDownloadListener() {
                        @Override
                        public void onStart() {


                        }

                        @Override
                        public void onDownload(int progress) {


                        }

                        @Override
                        public void onFinish() {


                        }

                        @Override
                        public void onError(Throwable e) {



                        }

                    })
                    .update();
        }else{
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onCloseAccountSuccess(BaseModel bean) {
        // Runs the same steps as the logout confirm, but only after the server reports success; on
        // failure the token is kept and only the message is shown.
        if("1".equals(bean.getResult())){
            showToast(bean.getMsg());
            MyCache.setParm(mContext, "token", "");
            intent = new Intent(mContext, UserLogin.class);
            startActivity(intent);
            finish();
        }else{
            showToast(bean.getMsg());
        }
    }

}
