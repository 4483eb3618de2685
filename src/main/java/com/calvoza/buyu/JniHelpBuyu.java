/*
 * Calls the named global Lua function through the cocos2d-x bridge with an empty string.
 */
package com.calvoza.buyu;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class JniHelpBuyu {
    public static void noParamFun(String funName) {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(funName, "");
    }
}
