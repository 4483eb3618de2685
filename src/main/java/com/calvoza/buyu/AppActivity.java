/*
 * Builds two WeChat SDK API handles when the activity is created, one per app id, and keeps them
 * in static fields for other classes to use.
 */
package com.calvoza.buyu;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppActivity extends Activity {
    public static final String WX_SHARE_APP_ID = "wx_share_app_id";
    public static final String WX_PAY_APP_ID = "wx_pay_app_id";
    /**
     * Null until the first onCreate; each later onCreate replaces both handles.
     */
    public static IWXAPI wxApiShare;
    public static IWXAPI wxApiPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApiShare = WXAPIFactory.createWXAPI(this, WX_SHARE_APP_ID, true);
        wxApiPay = WXAPIFactory.createWXAPI(this, WX_PAY_APP_ID, true);
    }
}
