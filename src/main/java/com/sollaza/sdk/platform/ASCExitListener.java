package com.sollaza.sdk.platform;

/**
 * Told on the main thread when the game is asked to exit.
 */
public interface ASCExitListener {

	/**
	 * exitSDK posts this to the main looper; it runs after exitSDK returns.
	 */
	void onGameExit();
}
