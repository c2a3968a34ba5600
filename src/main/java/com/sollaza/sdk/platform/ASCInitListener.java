/*
 * ASCPlatform calls these directly on the requesting thread. Init reports 1 or 2, login 4 or 5,
 * pay 10 or 11, and video 1 or 0.
 */
package com.sollaza.sdk.platform;

import com.sollaza.sdk.ASCOrder;
import com.sollaza.sdk.ProductQueryResult;
import com.sollaza.sdk.verify.UToken;

import java.util.List;

/**
 * Receives the results of the platform's calls.
 */
public interface ASCInitListener {

	void onInitResult(int code, String msg);

	void onDestroy();

	void onLoginResult(int code, UToken uToken);

	void onSwitchAccount(UToken uToken);

	void onLogout();

	void onPayResult(int code, String msg);

	void onProductQueryResult(List<ProductQueryResult> productQueryResult);

	void onAdsResult(String msg);

	void onSinglePayResult(int code, ASCOrder order);

	void onVideoResult(int resultCode, String msg);

	void onGiftResult(String msg);
}
