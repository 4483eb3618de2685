/*
 * Robolectric tests that send WeChat reply intents to the two entry activities and check that each
 * activity finishes, shows the expected toast and calls the game. Each test first starts
 * AppActivity so its static API handles exist before any entry activity is built. Game calls are
 * checked through the bridge's log tag.
 */
package com.calvoza.buyu.wxapi;

import static com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvoza.buyu.AppActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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

    /**
     * The error code is set before toBundle so that it is written into the bundle; the token, app
     * package and checksum extras are then added alongside the response.
     */
    private static Intent reply(BaseResp resp, int errCode) {
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(null, 0, "com.tencent.mm"));
    }

    private static boolean finishes(Class<? extends Activity> entry, Intent intent) {
        // setup() runs create, start and resume, so a finish() made while handling the launch
        // intent shows up in isFinishing().
        return Robolectric.buildActivity(entry, intent).setup().get().isFinishing();
    }

    private static void assertGameGot(String funName) {
        // Exactly one logged call is required, so an extra or repeated game call fails even when
        // the first name matches.
        assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").size());
        assertEquals(funName, ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").get(0).msg);
    }

    @Test
    public void shareSuccessReachesTheGame() {
        assertTrue(finishes(WXEntryActivity.class, reply(new SendMessageToWX.Resp(), ERR_OK)));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertGameGot("wxShareSuccess");
    }

    @Test
    public void paySuccessReachesTheGame() {
        assertTrue(finishes(WXPayEntryActivity.class, reply(new PayResp(), ERR_OK)));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertGameGot("paySuccess");
    }

    @Test
    public void cancelsRequestsAndRepliesOfTheOtherKind() {
        // The activity starts without an intent and receives the cancel reply through newIntent,
        // covering the new-intent path.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup()
                .newIntent(reply(new SendMessageToWX.Resp(), ERR_USER_CANCEL)).get().isFinishing());
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        // Mismatched replies, and a pay reply tagged with the get-message command, must still make
        // the activity finish.
        assertTrue(finishes(WXPayEntryActivity.class, reply(new SendMessageToWX.Resp(), ERR_OK)));
        assertTrue(finishes(WXEntryActivity.class, reply(new PayResp(), ERR_OK)));
        assertTrue(finishes(WXEntryActivity.class, reply(new PayResp(), ERR_OK)
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX)));
        assertTrue(finishes(WXPayEntryActivity.class, reply(new PayResp(), ERR_USER_CANCEL)));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // Across every activity in this test, only the pay cancel may reach the game.
        assertGameGot("payError");
    }
}
