/*
 * Receives WeChat payment results. Each incoming intent is passed to the pay API object kept on
 * AppActivity, which calls back onReq or onResp. A payment response shows a toast and tells the
 * native game side through JniHelpBuyu whether it succeeded. Both callbacks then finish the
 * activity so the user returns to the game.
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
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static String TAG = "MicroMsg.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("=====", " WXPayEntryActivity::onCreate =====");
        AppActivity.wxApiPay.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("=====", " WXEntryActivity::onNewIntent =====");
        // Storing the new intent before handling it means later getIntent calls see this delivery
        // rather than the one that first created the activity.
        setIntent(intent);
        AppActivity.wxApiPay.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("=====", " WXEntryActivity::onReq =====");
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("=====", "WXPayEntryActivity::onResp type = " + resp.getType() + ", code =" + resp.errCode + ", str=" + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Both a general error and a user cancel send payError, so the native side gets one
            // failure signal for either; codes not listed here show nothing and send no call.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(this, "发生错误\t可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。", Toast.LENGTH_SHORT).show();
                    JniHelpBuyu.noParamFun("payError");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    JniHelpBuyu.noParamFun("paySuccess");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                    JniHelpBuyu.noParamFun("payError");
                    break;
            }
        }

        finish();
    }
}
