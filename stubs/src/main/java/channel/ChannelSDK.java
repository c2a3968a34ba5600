package channel;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for the channel's account, payment, advert, share, gift-code and analytics services.
 * It keeps a guest account in memory, knows no gift codes, pays only when a test sets paid, and
 * logs every call under the tag "ChannelSDK".
 */
public class ChannelSDK {

	private static final String TAG = "ChannelSDK";
	public static boolean paid = false;
	private static boolean ready = false;
	private static int guests = 0;
	private static String account;

	public static boolean init(Activity activity) {
		ready = true;
		Log.d(TAG, "init " + activity.getPackageName());
		return ready;
	}

	public static String login() {
		if (account == null) {
			account = newGuest();
		}
		Log.d(TAG, "login " + account);
		return account;
	}

	public static String showAccountCenter() {
		if (account != null) {
			account = newGuest();
		}
		Log.d(TAG, "showAccountCenter " + account);
		return account;
	}

	public static void logout() {
		account = null;
		Log.d(TAG, "logout");
	}

	public static boolean pay(String productId, int price) {
		Log.d(TAG, "pay " + productId + " " + price + " paid:" + paid);
		return paid;
	}

	public static boolean showVideo() {
		Log.d(TAG, "showVideo");
		return true;
	}

	public static void showInters(int n) {
		Log.d(TAG, "showInters " + n);
	}

	public static void showSplash() {
		Log.d(TAG, "showSplash");
	}

	public static void showBanner() {
		Log.d(TAG, "showBanner");
	}

	public static void hideBanner() {
		Log.d(TAG, "hideBanner");
	}

	public static boolean getFlag(String name) {
		Log.d(TAG, "getFlag " + name + " " + ready);
		return ready;
	}

	public static String exchangeGift(String code) {
		Log.d(TAG, "exchangeGift " + code);
		return new JSONObject(Map.of("code", code, "redeemed", false)).toString();
	}

	public static void share(String title, String content, String url) {
		Log.d(TAG, "share " + title + " " + content + " " + url);
	}

	public static void logEvent(String name, Object... values) {
		Log.d(TAG, name + " " + Arrays.toString(values));
	}

	public static void onLifecycle(String event) {
		Log.d(TAG, event);
	}

	private static String newGuest() {
		String id = String.valueOf(++guests);
		return new JSONObject(Map.of("userID", id, "sdkUserID", "guest-" + id, "username", "Guest " + id,
				"sdkUsername", "guest" + id, "token", UUID.randomUUID().toString())).toString();
	}
}
