/*
 * Parses the channel's login answer, a JSON object, into five string fields. suc becomes true only
 * after all five keys have been read. A missing key or text that isn't JSON is logged and leaves
 * suc false, while keeping any fields read before the failure.
 */
package com.sollaza.sdk.verify;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account that the channel's login answer describes.
 */
public class UToken {

	private boolean suc;
	private String userID;
	private String sdkUserID;
	private String username;
	private String sdkUsername;
	private String token;

	public UToken(String answer) {
		try {
			JSONObject json = new JSONObject(answer);
			userID = json.getString("userID");
			sdkUserID = json.getString("sdkUserID");
			username = json.getString("username");
			sdkUsername = json.getString("sdkUsername");
			token = json.getString("token");
			suc = true;
		} catch (JSONException e) {
			Log.e("ASCSDK", "login answer not understood: " + answer, e);
		}
	}

	public boolean isSuc() {
		return suc;
	}

	public String getUserID() {
		return userID;
	}

	public String getSdkUserID() {
		return sdkUserID;
	}

	public String getUsername() {
		return username;
	}

	public String getSdkUsername() {
		return sdkUsername;
	}

	public String getToken() {
		return token;
	}
}
