package com.calvoza.buyu.wxapi;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvoza.buyu.AppActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXReplyTest {
    @Before
    public void startApp() {
        Robolectric.setupActivity(AppActivity.class);
    }

    private static Intent reply(BaseResp resp, int errCode) {
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(null, 0, "com.tencent.mm"));
    }

    private static boolean finishes(Class<? extends Activity> entry, BaseResp resp, int errCode) {
        return Robolectric.buildActivity(entry, reply(resp, errCode)).setup().get().isFinishing();
    }

    private static void assertGameGot(String funName) {
        assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").size());
        assertEquals(funName, ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").get(0).msg);
    }

    @Test
    public void shareSuccessReachesTheGame() {
        assertTrue(finishes(WXEntryActivity.class, new SendMessageToWX.Resp(), 0));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertGameGot("wxShareSuccess");
    }

    @Test
    public void paySuccessReachesTheGame() {
        assertTrue(finishes(WXPayEntryActivity.class, new PayResp(), 0));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertGameGot("paySuccess");
    }

    @Test
    public void cancelsRequestsAndRepliesOfTheOtherKind() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup()
                .newIntent(reply(new SendMessageToWX.Resp(), -2)).get().isFinishing());
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        assertTrue(finishes(WXPayEntryActivity.class, new SendMessageToWX.Resp(), 0));
        assertTrue(finishes(WXEntryActivity.class, new PayResp(), 0));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, reply(new PayResp(), 0)
                .putExtra("_wxapi_command_type", 3)).setup().get().isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(finishes(WXPayEntryActivity.class, new PayResp(), -2));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertGameGot("payError");
    }
}
