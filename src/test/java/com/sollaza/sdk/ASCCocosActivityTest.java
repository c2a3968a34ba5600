/*
 * Launches ASCCocosActivity afresh for each test, drives its script-facing methods, and checks the
 * effects through the log. ChannelSDK logs each channel call under "ChannelSDK", script calls
 * appear as evalString lines under "Cocos2dx", SDK messages appear under "ASCSDK", and JSON sent
 * to the script appears under "msgjson". Work posted to the main looper shows only after idle(),
 * so several tests assert both before and after idling. The static ChannelSDK.paid flag is reset
 * after each test so that one test's payment setting cannot leak into another.
 */
package com.sollaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import channel.ChannelSDK;

import com.sollaza.sdk.ndk.AndroidNDKHelper;
import com.sollaza.sdk.verify.UToken;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ASCCocosActivityTest {

	private ActivityController<ASCCocosActivity> controller;
	private ASCCocosActivity activity;

	@Before
	public void launch() {
		// setup() runs create, start, post-create, resume and visible, so launch-time
		// initialisation has finished before each test body starts.
		controller = Robolectric.buildActivity(ASCCocosActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void unpay() {
		ChannelSDK.paid = false;
	}

	/**
	 * Joins every message logged under the tag, one per line and in logging order, so one contains
	 * check can verify a whole sequence of calls.
	 */
	private static String log(String tag) {
		StringBuilder out = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.append(item.msg).append('\n');
		}
		return out.toString();
	}

	private static void idle() {
		// Runs every task posted to the main looper so far; posted work such as adverts, shares
		// and dialogs takes effect only here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static JSONObject json(String text) throws Exception {
		return new JSONObject(text);
	}

	private static JSONObject lastSent() throws Exception {
		// Parses the latest "msgjson" message. When nothing has been sent, get(-1) throws
		// IndexOutOfBoundsException and fails the test.
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("msgjson");
		return json(sent.get(sent.size() - 1).msg);
	}

	private String video(String tag, String payload) throws Exception {
		ShadowLog.clear();
		// The log is cleared first, so an empty return means no script call was made. The tag is
		// set before sendCallback because the script call is expected to depend on it.
		ASCCocosActivity.sendCallbackMsg = tag;
		activity.sendCallback(ASCCocosActivity.CALLBACK_PLAY_VIDEO, json(payload));
		return log("Cocos2dx");
	}

	@Test
	public void launchInitsTheSdk() throws Exception {
		// Launch must already have reported init code 1, since the ChannelSDK init here always
		// returns true.
		assertTrue(log("ASCSDK").contains("init result.code:1;"));
		activity.checkInited(json("{}"));
		assertTrue(log("ASCSDK").contains("init checkInited ========true"));
	}

	@Test
	public void channelSupportsNoOptionalAccountMethod() {
		assertFalse(activity.isSupportExit());
		assertFalse(activity.isSupportAccountCenter());
		assertFalse(activity.isSupportLogout());
	}

	@Test
	public void loginSendsTheChannelAccount() throws Exception {
		activity.login(json("{}"));
		JSONObject sent = lastSent();
		// The token that ChannelSDK logged at login must be the one sent to the script, so the
		// account passes through unchanged.
		assertTrue(sent.getBoolean("isSuc"));
		assertFalse(sent.getBoolean("isSwitchAccount"));
		assertTrue(log("ChannelSDK").contains(sent.getString("token")));
		assertTrue(log("Cocos2dx").contains("evalString OnASCLoginSuc(" + sent + ")"));
	}

	@Test
	public void loginAnswerCountsOnlyWithAllFiveFields() {
		// org.json's lenient parser accepts unquoted keys and values here. Dropping token, the
		// last key UToken reads, is enough for the answer to fail.
		assertTrue(new UToken("{userID:1,sdkUserID:2,username:a,sdkUsername:b,token:t}").isSuc());
		assertFalse(new UToken("{userID:1,sdkUserID:2,username:a,sdkUsername:b}").isSuc());
		assertFalse(new UToken("not json").isSuc());
	}

	@Test
	public void accountCenterSwitchesToANewAccount() throws Exception {
		// After logout there is no account, so the account centre answers null and no login
		// message may reach the script. Once logged in, the account centre yields a new guest with
		// a different userID and isSwitchAccount true.
		activity.logout();
		activity.showAccountCenter();
		assertFalse(log("Cocos2dx").contains("OnASCLoginSuc"));
		activity.login(json("{}"));
		String before = lastSent().getString("userID");
		activity.showAccountCenter();
		assertTrue(lastSent().getBoolean("isSwitchAccount"));
		assertNotEquals(before, lastSent().getString("userID"));
	}

	@Test
	public void logoutForgetsTheAccount() throws Exception {
		activity.login(json("{}"));
		String before = lastSent().getString("userID");
		// Logout clears the channel account, so the next login creates a new guest instead of
		// returning the old one.
		activity.logout();
		activity.login(json("{}"));
		assertNotEquals(before, lastSent().getString("userID"));
	}

	@Test
	public void watchedVideoCallsTheScript() {
		// The script call is absent before idling, so the video callback is expected to be posted
		// rather than run inside showVideo.
		activity.showVideo("useProp0");
		assertFalse(log("Cocos2dx").contains("videoCallBack"));
		idle();
		assertTrue(log("Cocos2dx").contains("videoCallBack('useProp0')"));
	}

	@Test
	public void videoResultsPickTheScriptCallByTag() throws Exception {
		// Tags map to script arguments as follows. useProp1, useProp2 and reviveGame pass through
		// unchanged, useProp4 becomes goBackOneStep, and useProp3 makes no call. With videoResult
		// '0', useProp gets videofaill but useProp0 gets nothing. A payload without videoResult
		// makes no call.
		assertTrue(video("useProp1", "{videoResult:'1'}").contains("videoCallBack('useProp1')"));
		assertTrue(video("useProp2", "{videoResult:'1'}").contains("videoCallBack('useProp2')"));
		assertTrue(video("useProp4", "{videoResult:'1'}").contains("videoCallBack('goBackOneStep')"));
		assertTrue(video("reviveGame", "{videoResult:'1'}").contains("videoCallBack('reviveGame')"));
		assertEquals("", video("useProp3", "{videoResult:'1'}"));
		assertTrue(video("useProp", "{videoResult:'0'}").contains("videofaill('useProp')"));
		assertEquals("", video("useProp0", "{videoResult:'0'}"));
		assertEquals("", video("useProp0", "{isSuc:true}"));
	}

	@Test
	public void advertsReachTheChannelOnTheMainThread() {
		// No advert call reaches the channel before idling. Afterwards they arrive in the order
		// they were made, with the string "2" read as the int 2.
		activity.showInters("2");
		activity.showSplash("");
		activity.showBanner("");
		activity.hideBanner("");
		assertFalse(log("ChannelSDK").contains("showInters"));
		idle();
		assertTrue(log("ChannelSDK").contains("showInters 2\nshowSplash\nshowBanner\nhideBanner\n"));
	}

	@Test
	public void flagsAreTheChannelAnswers() {
		// Every flag is true because the ChannelSDK here answers getFlag with its ready state,
		// which init set at launch.
		assertTrue(activity.getVideoFlag());
		assertTrue(activity.getRateFlag());
		assertTrue(activity.getIntersFlag());
		assertTrue(activity.getSplashFlag());
		assertTrue(log("ChannelSDK").contains("getFlag video true\ngetFlag rate true\ngetFlag inters true\ngetFlag splash true"));
	}

	@Test
	public void unpaidPayReportsTheProduct() throws Exception {
		// With ChannelSDK.paid false the channel refuses, so the code is 11. For that failure, the
		// script's OnASCPaySuc payload is expected to carry payResult 1.
		activity.pay(json("{productId:'coins',productName:'Coins',productDesc:'a bag',price:600}"));
		assertTrue(log("ChannelSDK").contains("pay coins 600 paid:false"));
		assertTrue(log("ASCSDK").contains("pay result. code:11;"));
		assertTrue(log("ASCSDK").contains("single pay callback. code:11\nonSinglePayResult result:coins"));
		assertTrue(log("Cocos2dx").contains("evalString OnASCPaySuc({\"payResult\":1,\"productId\":\"coins\"})"));
	}

	@Test
	public void payGoesOutWithWhatWasReadAndPaysWhenTheChannelDoes() throws Exception {
		ChannelSDK.paid = true;
		// A price that is not a number reaches the channel as 0. A channel that pays gives code 10
		// and payResult 0.
		activity.pay(json("{productId:'gems',price:'lots'}"));
		assertTrue(log("ChannelSDK").contains("pay gems 0 paid:true"));
		assertTrue(log("ASCSDK").contains("single pay callback. code:10\nonSinglePayResult result:gems"));
		assertTrue(log("Cocos2dx").contains("evalString OnASCPaySuc({\"payResult\":0,\"productId\":\"gems\"})"));
	}

	@Test
	public void roleDataReachesTheChannel() throws Exception {
		// Time strings are trimmed and parsed, so " 1500 " becomes 1500 and a blank string becomes
		// null. 'soon' makes submitExtraData throw NumberFormatException.
		activity.submitExtraData(json("{dataType:1,roleID:'r1',roleName:'n',roleLevel:'5',serverID:2,serverName:'s',"
				+ "moneyNum:3,roleCreateTime:' 1500 ',roleLevelUpTime:' '}"));
		assertTrue(log("ChannelSDK").contains("submitExtraData [1, r1, 5, 2, 1500, null]"));
		assertThrows(NumberFormatException.class, () -> activity.submitExtraData(json("{dataType:1,roleID:'r1',"
				+ "roleName:'n',roleLevel:'5',serverID:2,serverName:'s',moneyNum:3,roleCreateTime:'soon',roleLevelUpTime:''}")));
	}

	@Test
	public void shareReachesTheChannel() throws Exception {
		// Only title, content and url reach the channel, and only after idling.
		activity.shareToApp(json("{title:'T',content:'C',dialogMode:true,sourceName:'n',sourceUrl:'s',titleUrl:'t',url:'u'}"));
		idle();
		assertTrue(log("ChannelSDK").contains("share T C u"));
	}

	@Test
	public void giftCodeReachesTheChannel() throws Exception {
		// A missing code is sent to the channel as "0". For "ABC", the channel's JSON answer must
		// then reach OnASCGetGiftResult.
		activity.exchangeGift(json("{code:'ABC'}"));
		activity.exchangeGift(json("{}"));
		idle();
		assertTrue(log("ChannelSDK").contains("exchangeGift ABC\nexchangeGift 0\n"));
		assertTrue(log("Cocos2dx").matches("(?s).*evalString OnASCGetGiftResult\\(\\{[^\n]*\"code\":\"ABC\".*"));
	}

	@Test
	public void rateOpensTheStoreEntry() throws Exception {
		// Robolectric records the ACTION_VIEW intent instead of starting it, so the test can read
		// back the market URI for the expected package.
		activity.OnRate(json("{}"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=org.cocos2d.ComposeTens", intent.getDataString());
	}

	@Test
	public void linkOpensInTheSystem() {
		activity.openLinkBySystem("https://example.org/a");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.org/a", intent.getDataString());
	}

	@Test
	public void analyticsReachTheChannel() throws Exception {
		// After idling, each analytics call logs its values in order. A missing level logs 1 for
		// failLevel, and a missing booster_price logs 0.0.
		activity.startLevel(json("{level_start:'3'}"));
		activity.finishLevel(json("{level_finish:'3'}"));
		activity.failLevel(json("{}"));
		activity.setUserInfo(json("{user_level:4,user_buff:5,user_coin:6}"));
		activity.userBuyBoosterInfo(json("{booster_item:'bomb',booster_num:2,booster_price:1.5}"));
		activity.userUseBoosterInfo(json("{booster_item:'bomb',booster_num:1}"));
		activity.userPaySuccess(json("{pay_orderID:'o1',pay_money:6,pay_num:1}"));
		activity.userCustomEvent(json("{eventName:'tap'}"));
		idle();
		assertTrue(log("ChannelSDK").contains("startLevel [3]\nfinishLevel [3]\nfailLevel [1]\nsetUserInfo [4, 5, 6]\n"
				+ "userBuyBoosterInfo [bomb, 2, 1.5]\nuserUseBoosterInfo [bomb, 1, 0.0]\nuserPaySuccess [o1, 6.0, 1]\n"
				+ "userCustomEvent [tap]\n"));
	}

	@Test
	public void readsStopAtTheFirstMissingKey() throws Exception {
		// A missing key zeroes that value and every later one: without user_buff, the given
		// user_coin also logs 0. A non-numeric advert count throws before anything is posted.
		activity.setUserInfo(json("{user_level:3,user_coin:6}"));
		activity.userPaySuccess(json("{pay_orderID:'o1',pay_num:1}"));
		assertThrows(NumberFormatException.class, () -> activity.showInters("two"));
		idle();
		assertTrue(log("ChannelSDK").contains("setUserInfo [3, 0, 0]\nuserPaySuccess [o1, 0.0, 0]\n"));
		assertFalse(log("ChannelSDK").contains("showInters"));
	}

	@Test
	public void scriptLogIsLogged() throws Exception {
		activity.showLog(json("{msg:'hello'}"));
		assertTrue(log("ASCSDK").contains("showLog ==================:hello"));
	}

	@Test
	public void exitAsksBeforeLeaving() {
		// The dialog appears only after idling, and pressing its positive button dismisses it.
		activity.exit("");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("一会再玩", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("好吧", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void lifecycleReachesTheChannel() {
		// Drives each lifecycle callback at least once, with a restart between two stops, and
		// expects each event name somewhere in the channel's log.
		controller.newIntent(new Intent());
		activity.onActivityResult(1, 0, null);
		activity.onRequestPermissionsResult(1, new String[0], new int[0]);
		controller.pause().stop().restart().stop().destroy();
		String events = log("ChannelSDK");
		for (String event : new String[] {"onStart", "onResume", "onNewIntent", "onActivityResult",
				"onRequestPermissionResult", "onPause", "onStop", "onRestart", "onDestroy"}) {
			assertTrue(event, events.contains(event));
		}
	}

	@Test
	public void scriptCallsReachTheActivity() {
		// The launched activity is the registered receiver. A no-argument method returns its
		// value, JSONObject params reach showLog, and String params reach openLinkBySystem.
		assertEquals(true, AndroidNDKHelper.ReceiveCppMessage("{method:'getRateFlag'}"));
		AndroidNDKHelper.ReceiveCppMessage("{method:'showLog',params:{msg:'hi'}}");
		AndroidNDKHelper.ReceiveCppMessage("{method:'openLinkBySystem',params:'https://example.org/b'}");
		assertTrue(log("ASCSDK").contains("showLog ==================:hi"));
		assertEquals("https://example.org/b", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void unknownScriptCallsAreLoggedAndAnswerNull() {
		// An unknown method, params whose class matches no method, and text that isn't JSON each
		// log one failure and return null. Splitting with limit -1 counts the three occurrences.
		assertNull(AndroidNDKHelper.ReceiveCppMessage("{method:'fly'}"));
		assertNull(AndroidNDKHelper.ReceiveCppMessage("{method:'getRateFlag',params:{}}"));
		assertNull(AndroidNDKHelper.ReceiveCppMessage("{method:"));
		assertEquals(3, log("ASCSDK").split("ReceiveCppMessage failed", -1).length - 1);
	}
}
