package com.calvoza.buyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.calvoza.buyu.AppActivity;
import com.calvoza.buyu.JniHelpBuyu;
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
        setIntent(intent);
        AppActivity.wxApiShare.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("=====", "WXEntryActivity::onResp type = " + resp.getType() + ", code =" + resp.errCode + ", str=" + resp.errStr);
        if (resp.getType() == 2) {
            switch (resp.errCode) {
                case 0:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    JniHelpBuyu.noParamFun("wxShareSuccess");
                    break;
                case -2:
                    Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                    break;
                case -4:
                    Toast.makeText(this, "分享被拒", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        finish();
    }
}
