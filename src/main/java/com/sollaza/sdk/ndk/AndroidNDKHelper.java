/*
 * Parses each engine message as JSON and reflectively calls the receiver's public method named by
 * "method", passing "params" as its one argument when present. The lookup uses the exact runtime
 * class of params, so wider parameter types don't match. Any failure, including no receiver, is
 * logged and returns null.
 */
package com.sollaza.sdk.ndk;

import android.util.Log;

import org.json.JSONObject;

/**
 * Delivers the engine's script calls to the registered receiver's public methods.
 */
public class AndroidNDKHelper {

	private static Object receiver;

	public static void SetNDKReceiver(Object receiver) {
		AndroidNDKHelper.receiver = receiver;
	}

	public static Object ReceiveCppMessage(String json) {
		try {
			JSONObject message = new JSONObject(json);
			Object params = message.opt("params");
			if (params == null) {
				return receiver.getClass().getMethod(message.getString("method")).invoke(receiver);
			}
			return receiver.getClass().getMethod(message.getString("method"), params.getClass()).invoke(receiver, params);
		} catch (Exception e) {
			Log.e("ASCSDK", "ReceiveCppMessage failed: " + json, e);
			return null;
		}
	}
}
