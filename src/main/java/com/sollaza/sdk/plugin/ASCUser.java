package com.sollaza.sdk.plugin;

import com.sollaza.sdk.ABUser;
import com.sollaza.sdk.ASCUserAdapter;

/**
 * Answers which optional account methods the channel's user plugin supports.
 */
public class ASCUser {

	private static ASCUser instance;
	/**
	 * The plugin is made with the singleton, and every answer comes straight from it.
	 */
	private final ASCUserAdapter userPlugin = new ABUser();

	public static ASCUser getInstance() {
		if (instance == null) {
			instance = new ASCUser();
		}
		return instance;
	}

	public boolean isSupport(String method) {
		return userPlugin.isSupportMethod(method);
	}
}
