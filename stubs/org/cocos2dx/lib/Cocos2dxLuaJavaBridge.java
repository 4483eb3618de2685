// Stand-in for cocos2d-x's Lua bridge: logs each game call.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        // This stub only logs the name and returns 0, while cocos2d-x's bridge calls the Lua
        // function.
        Log.d("Cocos2dxLuaJavaBridge", luaFunctionName);
        return 0;
    }
}
