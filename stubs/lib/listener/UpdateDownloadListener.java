// Stand-in for the unserved UpdateAppUtils: the stages of downloading the update package.
package listener;

public interface UpdateDownloadListener {

    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
