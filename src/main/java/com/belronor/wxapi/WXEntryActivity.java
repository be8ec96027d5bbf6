/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent both pass the intent that launched the
 * screen to handleIntent, which calls onResp with the result. The result becomes a WeiXin event
 * posted on EventBus's default bus, and the screen then finishes.
 */
package com.belronor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belronor.ui.bean.WeiXin;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands the answer to a WeChat sign-in or share, which the SDK delivers to this screen, to the app
 * as a WeiXin event (UserLogin waits for it), then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the running activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        WeiXin weiXin = new WeiXin();
        // Type 1 carries the sign-in's authorization code, and type 2 the share's error code; any
        // other response type still posts a WeiXin whose fields were never set.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            weiXin.setType(1);
            weiXin.setCode(((SendAuth.Resp) resp).code);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            weiXin.setType(2);
            weiXin.setErrCode(resp.errCode);
        }
        EventBus.getDefault().post(weiXin);
        finish();
    }
}
