/*
 * Checks how a BaseObserver drives a BaseView around one request. A recording view appends each
 * callback it gets to seen, and ask subscribes an observer through the presenter's addDisposable
 * and then settles. Each test compares the order in seen with the expected order. The first test
 * signs in and then empties the stored token between two identical calls. The second feeds an
 * IOException and expects the wangluoyichang string as the error text, not the exception's
 * message.
 */
package com.belronor.base.mvp;

import static org.junit.Assert.assertEquals;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.ui.bean.UserSelfInfoBean;
import com.belronor.ui.utils.MyCache;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    /**
     * Records view and observer callbacks in arrival order. The tests compare its toString, so
     * each entry must be spelled exactly as asserted.
     */
    private final List<String> seen = new ArrayList<>();

    private final BaseView view = new BaseView() {
        @Override
        public void showLoading() {
            seen.add("loading");
        }

        @Override
        public void hideLoading() {
            seen.add("hidden");
        }

        @Override
        public void showError(String msg) {
            seen.add("error " + msg);
        }
    };

    private BasePresenter<BaseView> presenter;

    private void ask(Observable<?> request) {
        // The observer casts data to UserSelfInfoBean, so ask suits only answers whose data is
        // that bean or null. Result, message and mobile are joined by single spaces: 1, an empty
        // message and 13800000002 give "1  13800000002", with two spaces.
        presenter.addDisposable(request, new BaseObserver<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel o) {
                seen.add(o.getResult() + " " + o.getMsg() + " "
                        + (o.getData() == null ? null : ((UserSelfInfoBean) o.getData()).getMobile()));
            }

            @Override
            public void onError(String msg) {
                // Sends failures to the view, so they land in seen as "error " followed by the
                // message.
                view.showError(msg);
            }
        });
        Jobs.settle();
    }

    private HashMap<String, String> selfInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "userSelfInfo");
        return map;
    }

    @Test
    public void eachRequestCarriesTheStoredTokenAndItsAnswerReachesOnSuccess() {
        Jobs.signIn(Jobs.server(), "13800000002");
        presenter = new BasePresenter<>(view);
        ask(presenter.apiServer.userSelfInfo(selfInfo()));
        assertEquals("[loading, 1  13800000002, hidden]", seen.toString());

        // Drops the first call's entries so the next assertion sees only the second call's three.
        seen.clear();
        // With the stored token emptied, the same call answers result 0 with null data, and the
        // observer still goes through onSuccess rather than onError.
        MyCache.setParm(RuntimeEnvironment.getApplication(), "token", "");
        ask(presenter.apiServer.userSelfInfo(selfInfo()));
        assertEquals("[loading, 0 请先登录 null, hidden]", seen.toString());
    }

    @Test
    public void aFailedCallReachesOnErrorWithTheNetworkMessage() {
        Jobs.server();
        presenter = new BasePresenter<>(view);
        // The view's error entry comes after hidden.
        ask(Observable.error(new IOException("refused")));
        assertEquals("[loading, hidden, error " + RuntimeEnvironment.getApplication().getString(R.string.wangluoyichang) + "]",
                seen.toString());
    }
}
