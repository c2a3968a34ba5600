package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's bridge into the script runtime. There is no script runtime here,
 * so the script it is given is logged under the tag "Cocos2dx".
 */
public class Cocos2dxJavascriptJavaBridge {

	public static void evalString(String script) {
		Log.d("Cocos2dx", "evalString " + script);
	}
}
