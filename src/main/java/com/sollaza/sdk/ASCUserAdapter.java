package com.sollaza.sdk;

/**
 * A user plugin: tells which optional account methods the channel supports.
 */
public abstract class ASCUserAdapter {

	/**
	 * ASCUser.isSupport asks this; false means the channel lacks the named method.
	 */
	public abstract boolean isSupportMethod(String name);
}
