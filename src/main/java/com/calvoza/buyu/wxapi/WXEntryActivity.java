/*
 * Receives WeChat share results. The intent that starts or reuses this activity goes to the shared
 * API object kept on AppActivity, whose handleIntent calls back onReq or onResp here. Share
 * responses show a toast, and a successful share is reported to the native game side through
 * JniHelpBuyu. Every callback path ends the activity.
 */
package com.calvoza.buyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.calvoza.buyu.AppActivity;
import com.calvoza.buyu.JniHelpBuyu;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("=====", " WXEntryActivity::onCreate =====");
        AppActivity.wxApiShare.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest delivery when the
        // activity instance is reused.
        setIntent(intent);
        AppActivity.wxApiShare.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("=====", "WXEntryActivity::onResp type = " + resp.getType() + ", code =" + resp.errCode + ", str=" + resp.errStr);
        // Only send-message responses are acted on; any other type, or an error code outside the
        // three cases, just closes the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    JniHelpBuyu.noParamFun("wxShareSuccess");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "分享被拒", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        finish();
    }
}
