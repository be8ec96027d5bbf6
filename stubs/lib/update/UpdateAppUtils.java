// Stand-in for the unserved UpdateAppUtils: shows the update dialog on the top activity; it downloads nothing and tells the download listener so.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.blankj.utilcode.util.ActivityUtils;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {

    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UiConfig uiConfig = new UiConfig();
    private UpdateDownloadListener downloadListener;

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    /** The download options; with no download they change nothing. */
    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        return this;
    }

    /** With no download there is no package to check. */
    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener md5CheckResultListener) {
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public void update() {
        Activity activity = ActivityUtils.getTopActivity();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setIcon(uiConfig.getUpdateLogoImgRes())
                .setTitle(updateTitle)
                .setMessage(updateContent)
                .setNegativeButton("暂不更新", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (downloadListener != null) {
                            downloadListener.onError(new UnsupportedOperationException("本版本不下载安装包：" + apkUrl));
                        }
                    }
                })
                .show();
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (uiConfig.getUpdateBtnBgColor() != null) {
            button.setBackgroundColor(uiConfig.getUpdateBtnBgColor());
        }
        if (uiConfig.getUpdateBtnTextColor() != null) {
            button.setTextColor(uiConfig.getUpdateBtnTextColor());
        }
    }
}
