/*
 * Turns the game's requests into ChannelSDK calls and reports the outcomes to the ASCInitListener
 * passed to init. init must run first: each method that reports uses the stored listener and would
 * throw NullPointerException without it. Results are delivered synchronously on the caller's
 * thread, except for exitSDK, which posts its callback to the main looper through ASCSDK. The
 * analytics methods forward their arguments to ChannelSDK.logEvent under their own method name.
 */
package com.sollaza.sdk.platform;

import android.app.Activity;

import com.sollaza.sdk.ASCOrder;
import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.PayParams;
import com.sollaza.sdk.ShareParams;
import com.sollaza.sdk.UserExtraData;
import com.sollaza.sdk.verify.UToken;

import channel.ChannelSDK;

/**
 * Hands the game's calls to the channel and its answers to the listener given at init.
 */
public class ASCPlatform {

	private static ASCPlatform instance;
	private ASCInitListener listener;

	public static ASCPlatform getInstance() {
		if (instance == null) {
			instance = new ASCPlatform();
		}
		return instance;
	}

	/**
	 * ASCSDK receives the activity before the channel initialises, so ASCSDK.getContext already
	 * returns it while ChannelSDK.init runs.
	 */
	public void init(Activity activity, ASCInitListener listener) {
		this.listener = listener;
		ASCSDK.getInstance().init(activity);
		if (ChannelSDK.init(activity)) {
			listener.onInitResult(1, "init success");
		} else {
			listener.onInitResult(2, "init failed");
		}
	}

	public void login(Activity activity) {
		// UToken parses the channel's answer. A malformed or incomplete answer gives isSuc false
		// and code 5, and the listener still receives that token object.
		UToken token = new UToken(ChannelSDK.login());
		listener.onLoginResult(token.isSuc() ? 4 : 5, token);
	}

	public void showAccountCenter() {
		String answer = ChannelSDK.showAccountCenter();
		// A null answer is passed on as a null token instead of being parsed. In the ChannelSDK
		// shown here, that happens when no account is logged in.
		listener.onSwitchAccount(answer == null ? null : new UToken(answer));
	}

	public void logout() {
		ChannelSDK.logout();
		listener.onLogout();
	}

	public void exitSDK(final ASCExitListener exitListener) {
		// onGameExit runs on the main thread after this call returns, never inside it, even when
		// exitSDK is itself called on the main thread.
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				exitListener.onGameExit();
			}
		});
	}

	public void pay(Activity activity, PayParams payParams) {
		// Example: a channel answer of true gives code 10, reported as "pay success" and then as a
		// single-pay result for the same productId. false gives 11 and "pay failed". Both
		// callbacks fire, in that order, on every call.
		int code = ChannelSDK.pay(payParams.getProductId(), payParams.getPrice()) ? 10 : 11;
		listener.onPayResult(code, code == 10 ? "pay success" : "pay failed");
		listener.onSinglePayResult(code, new ASCOrder(payParams.getProductId()));
	}

	public void showVideo() {
		if (ChannelSDK.showVideo()) {
			// The code is repeated as a string: "1" when the channel's showVideo returns true, "0"
			// otherwise.
			listener.onVideoResult(1, "1");
		} else {
			listener.onVideoResult(0, "0");
		}
	}

	public void showInters(int num) {
		ChannelSDK.showInters(num);
	}

	public void showSplash() {
		ChannelSDK.showSplash();
	}

	public void showBanner() {
		ChannelSDK.showBanner();
	}

	public void hideBanner() {
		ChannelSDK.hideBanner();
	}

	public boolean getVideoFlag() {
		return ChannelSDK.getFlag("video");
	}

	public boolean getRateFlag() {
		return ChannelSDK.getFlag("rate");
	}

	public boolean getIntersFlag() {
		return ChannelSDK.getFlag("inters");
	}

	public boolean getSplashFlag() {
		return ChannelSDK.getFlag("splash");
	}

	public void exchangeGift(String code) {
		// The channel's answer string reaches the listener unparsed.
		listener.onGiftResult(ChannelSDK.exchangeGift(code));
	}

	public void shareToApp(ShareParams shareParams) {
		ChannelSDK.share(shareParams.getTitle(), shareParams.getContent(), shareParams.getUrl());
	}

	public void submitExtraData(UserExtraData data) {
		// The argument order fixes the logged list. The tests expect [dataType, roleID, roleLevel,
		// serverID, roleCreateTime, roleLevelUpTime].
		ChannelSDK.logEvent("submitExtraData", data.getDataType(), data.getRoleID(), data.getRoleLevel(),
				data.getServerID(), data.getRoleCreateTime(), data.getRoleLevelUpTime());
	}

	public void startLevel(String level) {
		ChannelSDK.logEvent("startLevel", level);
	}

	public void finishLevel(String level) {
		ChannelSDK.logEvent("finishLevel", level);
	}

	public void failLevel(String level) {
		ChannelSDK.logEvent("failLevel", level);
	}

	public void setUserInfo(String level, String buff, String coin) {
		ChannelSDK.logEvent("setUserInfo", level, buff, coin);
	}

	public void userBuyBoosterInfo(String item, int num, double price) {
		ChannelSDK.logEvent("userBuyBoosterInfo", item, num, price);
	}

	public void userUseBoosterInfo(String item, int num, double price) {
		ChannelSDK.logEvent("userUseBoosterInfo", item, num, price);
	}

	public void userPaySuccess(String orderID, double money, int num) {
		ChannelSDK.logEvent("userPaySuccess", orderID, money, num);
	}

	public void userCustomEvent(String eventName) {
		ChannelSDK.logEvent("userCustomEvent", eventName);
	}
}
