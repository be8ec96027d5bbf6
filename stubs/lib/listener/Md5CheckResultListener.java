// Stand-in for the unserved UpdateAppUtils: the result of checking a downloaded package's MD5.
package listener;

public interface Md5CheckResultListener {

    void onResult(boolean result);
}
