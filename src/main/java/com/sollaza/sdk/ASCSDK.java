/*
 * Holds the game's Activity for the rest of the SDK and forwards each activity lifecycle callback
 * to ChannelSDK.onLifecycle as just the event's name, dropping the callback's arguments.
 * ASCPlatform.init stores the activity here. getApplication dereferences that activity, so calling
 * it before init throws NullPointerException.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import channel.ChannelSDK;

/**
 * Keeps the game's activity and hands its lifecycle on to the channel.
 */
public class ASCSDK {

	private static ASCSDK instance;
	private Activity context;

	public static ASCSDK getInstance() {
		if (instance == null) {
			instance = new ASCSDK();
		}
		return instance;
	}

	public void init(Activity activity) {
		this.context = activity;
	}

	public Activity getContext() {
		return context;
	}

	public Application getApplication() {
		return context.getApplication();
	}

	/**
	 * Posting to the main looper means the runnable runs later, even when called on the main
	 * thread, so tests must idle the looper before they see its effect.
	 */
	public void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ChannelSDK.onLifecycle("onActivityResult");
	}

	public void onRestart() {
		ChannelSDK.onLifecycle("onRestart");
	}

	public void onDestroy() {
		ChannelSDK.onLifecycle("onDestroy");
	}

	public void onNewIntent(Intent intent) {
		ChannelSDK.onLifecycle("onNewIntent");
	}

	public void onPause() {
		ChannelSDK.onLifecycle("onPause");
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		ChannelSDK.onLifecycle("onRequestPermissionResult");
	}

	public void onResume() {
		ChannelSDK.onLifecycle("onResume");
	}

	public void onStart() {
		ChannelSDK.onLifecycle("onStart");
	}

	public void onStop() {
		ChannelSDK.onLifecycle("onStop");
	}
}
