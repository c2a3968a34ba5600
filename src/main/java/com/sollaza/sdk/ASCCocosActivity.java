/*
 * Bridges a Cocos2d-x JavaScript game to the ASC platform SDK. Script-facing public methods take
 * JSON or string arguments and forward them to the ASCPlatform singleton, many of them posted
 * through ASCSDK.runOnMainThread. Platform results come back through the ASCInitListener that
 * initSDK registers from onCreate. They are packed into JSONObjects and passed to sendCallback,
 * which evaluates a script call on the GL thread. Two pieces of state are shared: inited, which
 * the init callback sets and checkInited reports, and the static sendCallbackMsg, which showVideo
 * sets and the video result dispatch reads.
 */
package com.sollaza.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sollaza.sdk.ndk.AndroidNDKHelper;
import com.sollaza.sdk.platform.ASCExitListener;
import com.sollaza.sdk.platform.ASCInitListener;
import com.sollaza.sdk.platform.ASCPlatform;
import com.sollaza.sdk.plugin.ASCUser;
import com.sollaza.sdk.verify.UToken;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ASCCocosActivity extends Cocos2dxActivity {

	/**
	 * Names of global script functions; sendCallback turns each name into a call string of the
	 * form name(json).
	 */
	public static final String CALLBACK_INIT = "OnASCInitSuc";
    public static final String CALLBACK_LOGIN = "OnASCLoginSuc";
    public static final String CALLBACK_LOGOUT = "OnASCLogout";
    public static final String CALLBACK_PAY = "OnASCPaySuc";
    public static final String CALLBACK_CHECK_INITED = "OnASCCheckInited";
    public static final String CALLBACK_PLAY_VIDEO = "OnASCPlayVideoSuc";
    public static final String CALLBACK_GIFT_FLAG = "OnASCGetGiftResult";
    public static final String CALLBACK_PRODUCT_INFO = "OnASCGetProductResult";
    /**
     * Tag from the last showVideo call; it is static, so every instance shares one value and sees
     * the last write.
     */
    public  static String sendCallbackMsg ="";
	/**
	 * Becomes true only when init reports code 1, and nothing here resets it.
	 */
	private boolean inited = false;

	/**
	 * The params argument is ignored; the script receives {"inited":true} or {"inited":false}
	 * through OnASCCheckInited.
	 */
	public void checkInited(JSONObject params) {
		Log.d("ASCSDK", "init checkInited ========" + inited);
		JSONObject sendParams = new JSONObject();
		try {
			sendParams.put("inited", inited);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendCallback(CALLBACK_CHECK_INITED, sendParams);
	}

	public void showAccountCenter() {
		ASCPlatform.getInstance().showAccountCenter();
	}

	// 退出游戏
	public void exit(String msg) {
        Log.e("---msg--","调用了几次");

		// The confirmation dialog is built only when the platform calls onGameExit. The positive
		// button has no action, so tapping it just dismisses the dialog and play continues.
		ASCPlatform.getInstance().exitSDK(new ASCExitListener() {
			@Override
			public void onGameExit() {
				AlertDialog.Builder builder = new AlertDialog.Builder(ASCCocosActivity.this);
				builder.setTitle("退出确认");
				builder.setMessage("现在还早，要不要再玩一会？");
				builder.setCancelable(true);
				builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// finish() is followed by System.exit(0), so the process ends as well as
						// the activity.
						ASCCocosActivity.this.finish();
						System.exit(0);
					}
				});

				builder.show();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// In every lifecycle override below, ASCSDK is told of the event before the superclass
		// handles it.
		ASCSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRestart() {
		ASCSDK.getInstance().onRestart();
		super.onRestart();
	}

	@Override
	public void onDestroy() {
		ASCSDK.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		ASCSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	public void onPause() {
		ASCSDK.getInstance().onPause();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d("ASCSDK", "onRequestPermissionResult ===== :" + requestCode);
		// The permission result is forwarded to ASCSDK only.
		ASCSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		ASCSDK.getInstance().onResume();
		super.onResume();
	}

	@Override
	public void onStart() {
		ASCSDK.getInstance().onStart();
		super.onStart();
	}

	@Override
	public void onStop() {
		ASCSDK.getInstance().onStop();
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initSDK runs on each activity creation, after super.onCreate has returned.
		initSDK();
	}
	
	public void initSDK() {
		// Registers this activity as the AndroidNDKHelper receiver before platform init starts.
		AndroidNDKHelper.SetNDKReceiver(this);
		Log.e("ASCSDK","initsdk ===========");
		ASCPlatform.getInstance().init(this, new ASCInitListener() {
			@Override
			public void onInitResult(int code, String msg) {


				Log.d("ASCSDK", "init result.code:" + code + ";msg:" + msg);
				Log.d("ASCSDK", "init result.code =================:" + code + ";msg:" + msg);
				// 1: init succeeded, 2: init failed
				switch (code) {
				case 1:
					// inited is set before sendInitResult, so a checkInited issued after the init
					// callback reports true. Any code other than 1 or 2 does nothing and leaves
					// inited unchanged.
					inited = true;
					sendInitResult();
					break;
				case 2:
					tip("初始化失败");
					break;
				}
			}

			@Override
			public void onDestroy() {
				ASCSDK.getInstance().onDestroy();
			}

			@Override
			public void onLoginResult(int code, UToken uToken) {
				// 4: login succeeded, 5: login failed
				switch (code) {
				case 4:
					// false marks this as a plain login; onSwitchAccount sends the same payload
					// with true. Codes other than 4 or 5 are ignored.
					sendLoginResult(uToken, false);
					break;
				case 5:
					tip("登录失败");
					break;
				}
			}

			@Override
			public void onSwitchAccount(UToken uToken) {
				// A null token is treated as a failed switch, and nothing is sent to the script.
				if (uToken == null) {
					tip("切换帐号失败，请重试");
				} else {
					sendLoginResult(uToken, true);
				}
			}

			@Override
			public void onLogout() {}

			@Override
			public void onPayResult(int code, String msg) {
				Log.d("ASCSDK", "pay result. code:" + code + ";msg:" + msg);
			}

			@Override
			public void onProductQueryResult(List<ProductQueryResult> productQueryResult) {}

			@Override
			public void onAdsResult(String msg) {
			}

            @Override
            public void onSinglePayResult(int code, ASCOrder order) {
                Log.d("ASCSDK", "single pay callback. code:" + code);
                Log.d("ASCSDK", "onSinglePayResult result:" + order.getProductID());
                JSONObject sendParams = new JSONObject();
                try {
                    // 10: single pay succeeded
                    if (code == 10) {
                        // The script sees 0 for success and 1 for anything else. For example, code
                        // 11 produces {"payResult":1,"productId":...}.
                        sendParams.put("payResult", 0);
					} else {
                        sendParams.put("payResult", 1);
                    }
                    sendParams.put("productId", order.getProductID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendCallback(CALLBACK_PAY, sendParams);
			}

			@Override
			public void onVideoResult(int resultCode, String msg) {
                Log.d("ASCSDK", "onVideoResult callback. code:" + resultCode + "msg:" + msg);
                JSONObject sendParams = new JSONObject();
                try {

                    // Only msg is forwarded, and resultCode is only logged. sendCallback later
                    // compares this value with the string "1", so the success branch is chosen by
                    // the text of msg.
                    sendParams.put("videoResult", msg);
                    Log.d("json videoResult",String.valueOf(sendParams));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendCallback(CALLBACK_PLAY_VIDEO,sendParams);
            }

            @Override
            //礼包码兑换结果
			public void onGiftResult(String msg) {
				try {
					// msg must be JSON object text. If parsing fails, the exception is caught and
					// no gift callback reaches the script.
					sendCallback(CALLBACK_GIFT_FLAG, new JSONObject(msg));
				}  catch (JSONException e) {
					e.printStackTrace();
				}

			}
            //产品信息返回
			public void onProductResult(String msg) {
				try {
					new JSONObject(msg);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		});
	}

	public void sendInitResult() {
		JSONObject sendParams = new JSONObject();
		try {
			// Each flag asks ASCUser about a fixed method name: "exit", "showAccountCenter" or
			// "logout".
			sendParams.put("isSupportExit", isSupportExit());
			sendParams.put("isSupportAccountCenter", isSupportAccountCenter());
			sendParams.put("isSupportLogout", isSupportLogout());
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendCallback(CALLBACK_INIT, sendParams);
	}

	public boolean isSupportExit() {
		return ASCUser.getInstance().isSupport("exit");
	}

	public boolean isSupportAccountCenter() {
		return ASCUser.getInstance().isSupport("showAccountCenter");
	}

	public boolean isSupportLogout() {
		return ASCUser.getInstance().isSupport("logout");
	}

	public void login(JSONObject params) {
		Log.d("ASCSDK", "login ==============");
		// params is ignored; the login outcome arrives later through onLoginResult.
		ASCPlatform.getInstance().login(this);
	}

	/**
	 * Account fields are added only when isSuc is true; isSwitchAccount marks whether this came
	 * from an account switch.
	 */
	public void sendLoginResult(UToken user, boolean isSwitchAccount) {
		// Called from onLoginResult for code 4 and from onSwitchAccount for non-null tokens. If
		// put fails, the catch sends whatever fields were added before the failure.
		JSONObject sendParams = new JSONObject();
		try {
			sendParams.put("isSuc", user.isSuc());
			sendParams.put("isSwitchAccount", isSwitchAccount);
			if (user.isSuc()) {
				sendParams.put("userID", user.getUserID());
				sendParams.put("sdkUserID", user.getSdkUserID());
				sendParams.put("username", user.getUsername());
				sendParams.put("sdkUsername", user.getSdkUsername());
				sendParams.put("token", user.getToken());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendCallback(CALLBACK_LOGIN, sendParams);
	}

	public void showVideo(final String  msg){
	    // The tag is stored before the ad is requested, so the later video result is mapped to the
	    // script call chosen by this value.
	    sendCallbackMsg = msg;
        Log.e("------msg------",msg);
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
			    ASCPlatform.getInstance().showVideo();
			}
		});
	}

	public void showInters(final String msg) {
        ASCSDK.getInstance().runOnMainThread(new Runnable() {
			// parseInt runs when the Runnable is constructed, on the calling thread. A non-numeric
			// msg such as "a" therefore throws NumberFormatException out of showInters, and
			// nothing is posted.
			int num = Integer.parseInt(msg);
            @Override
            public void run() {
                ASCPlatform.getInstance().showInters(num);
            }
        });
    }

	public void showSplash(String msg) {
		// msg is not used; showSplash, showBanner and hideBanner only post the platform call to
		// the main thread.
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ASCPlatform.getInstance().showSplash();
			}
		});
	}

	public void showBanner(String msg) {
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ASCPlatform.getInstance().showBanner();
			}
		});
	}

	public void hideBanner(String msg) {
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ASCPlatform.getInstance().hideBanner();
			}
		});
	}
	
	public void showLog(JSONObject params) {
		String msg = "";
		try {
			// If the "msg" key is missing, the logged text stays empty.
			msg = params.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("ASCSDK", "showLog ==================:" + msg);
	}

	public void submitExtraData(JSONObject params) {
		Log.d("ASCSDK", "submitExtraData ============== 1");
		// Fields are parsed on the calling thread, and submission is not posted to the main
		// thread.
		UserExtraData userExtraData = parseGameData(params);
		ASCPlatform.getInstance().submitExtraData(userExtraData);
		Log.d("ASCSDK", "submitExtraData ============== 2");
	}

	public void pay(JSONObject params) {
		Log.d("ASCSDK", "pay =========== 00000000000");
		// The outcome comes back through the listener's pay callbacks. onSinglePayResult forwards
		// it as OnASCPaySuc.
		PayParams payParams = parsePayParams(params);
		ASCPlatform.getInstance().pay(this, payParams);
	}

//分享
	public void shareToApp(JSONObject data) {
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Parsing happens inside the posted Runnable, so the JSON is read on the main
				// thread.
				ShareParams shareParams = parseShareData(data);
				ASCPlatform.getInstance().shareToApp(shareParams);
			}
		});
	}

	public void exchangeGift(JSONObject data) {
		ASCSDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// If "code" is missing, "0" is sent. The result returns through onGiftResult as
				// OnASCGetGiftResult.
				String code = "0";
				try {
					code = data.getString("code");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ASCPlatform.getInstance().exchangeGift(code);
			}
		});
	}

	public void OnRate(JSONObject data){

		try {
			// The market: scheme addresses this app's own package. If starting the intent throws
			// (for example, when no store app handles the URI), the catch shows a toast instead.
			String url = "market://details?id="+ASCSDK.getInstance().getApplication().getPackageName();
			Log.d("ASCSDK","OnRate url:"+url);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			ASCSDK.getInstance().getContext().startActivity(intent);
		}catch (Exception e){
			e.printStackTrace();
			Toast.makeText(ASCSDK.getInstance().getContext().getApplicationContext(),"打开应用商店失败",Toast.LENGTH_SHORT).show();
		}
	}

	public void openLinkBySystem(String url){

		// There is no catch here, so a failure from startActivity propagates to the caller.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		ASCSDK.getInstance().getContext().startActivity(intent);
	}

	public void failLevel(JSONObject data){
		ASCSDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// If "level_fail" is missing, level "1" is reported. finishLevel and startLevel
				// use the same default with their own keys.
				String level = "1";
				try {

					level = data.getString("level_fail");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				ASCPlatform.getInstance().failLevel(level);
			}
		});
	}
	public void finishLevel(JSONObject data){
		ASCSDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				String level = "1";
				try {

					level = data.getString("level_finish");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				ASCPlatform.getInstance().finishLevel(level);
			}
		});
	}
	public void logout(){
		ASCPlatform.getInstance().logout();
	}
	public void setUserInfo(JSONObject data){

		ASCSDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				int level = 0;
				int buff = 0;
				int coin = 0;
				try {

					// The keys are read in order, so a failure stops at that key. For example, if
					// user_buff is missing, level keeps its value while buff and coin stay 0.
					level = data.getInt("user_level");
					buff = data.getInt("user_buff");
					coin = data.getInt("user_coin");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The ints are sent as decimal strings; level 12 becomes "12".
				ASCPlatform.getInstance().setUserInfo(""+level,""+buff,""+coin);
			}
		});
	}
	public void startLevel(JSONObject data){
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				String level = "1";
				try {
						level = data.getString("level_start");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ASCPlatform.getInstance().startLevel(level);
			}
		});
	}
	public void userBuyBoosterInfo(JSONObject data){
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				String item = "";
				int num  = 0;
				double price = 0;
				try {
					// A missing key leaves it and every later field at the defaults ("", 0, 0.0).
					// The same rule holds in userUseBoosterInfo, userPaySuccess and
					// userCustomEvent.
					item = data.getString("booster_item");
					num = data.getInt("booster_num");
					price = data.getDouble("booster_price");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ASCPlatform.getInstance().userBuyBoosterInfo(item,num,price);
			}
		});
	}
	public void userUseBoosterInfo(JSONObject data){
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				String item = "";
				int num  = 0;
				double price = 0;
				try {
					item = data.getString("booster_item");
					num = data.getInt("booster_num");
					price = data.getDouble("booster_price");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ASCPlatform.getInstance().userUseBoosterInfo(item,num,price);
			}
		});
	}
	public void userPaySuccess(JSONObject data){
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				String orderID = "";
				double money = 0;
				int num = 0;
				try {
					orderID = data.getString("pay_orderID");
					money = data.getDouble("pay_money");
					num = data.getInt("pay_num");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				ASCPlatform.getInstance().userPaySuccess(orderID,money,num);
			}
		});
	}
	public void userCustomEvent(JSONObject data){
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				String eventName = "";
				try {
					eventName = data.getString("eventName");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				ASCPlatform.getInstance().userCustomEvent(eventName);
			}
		});
	}

	// 分享
	private ShareParams parseShareData(JSONObject params) {
		// The first missing or mistyped key stops parsing and skips the later setters. The method
		// never returns null; callers may get a partly filled ShareParams.
		ShareParams shareData = new ShareParams();
		try {
			shareData.setTitle(params.getString("title"));
			shareData.setContent(params.getString("content"));
			shareData.setDialogMode(params.getBoolean("dialogMode"));
			shareData.setSourceName(params.getString("sourceName"));
			shareData.setSourceUrl(params.getString("sourceUrl"));
			shareData.setTitleUrl(params.getString("titleUrl"));
			shareData.setUrl(params.getString("url"));
			shareData.setImgUrl(params.getString("imgUrl"));
			shareData.setNotifyIcon(params.getInt("notifyIcon"));
			shareData.setNotifyIconText(params.getString("notifyIconText"));
			shareData.setComment(params.getString("comment"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareData;
	}

	// 解析pay
    private PayParams parsePayParams(JSONObject params) {
        PayParams payParams = new PayParams();
        try {
        	payParams.setProductId(params.getString("productId"));
    		payParams.setProductName(params.getString("productName"));
    		payParams.setProductDesc(params.getString("productDesc"));
			// getInt truncates a JSON double, so a price of 6.5 becomes 6.
			payParams.setPrice(params.getInt("price"));
			// The ratio is always 0, whatever the JSON holds.
			payParams.setRatio(0);
            payParams.setBuyNum(params.getInt("buyNum"));
            payParams.setCoinNum(params.getInt("coinNum"));
            payParams.setServerId(params.getString("serverId"));
            payParams.setServerName(params.getString("serverName"));
            payParams.setRoleId(params.getString("roleId"));
            payParams.setRoleName(params.getString("roleName"));
            payParams.setRoleLevel(params.getInt("roleLevel"));
            payParams.setPayNotifyUrl(params.getString("payNotifyUrl"));
            payParams.setVip(params.getString("vip"));
            payParams.setExtension(params.getString("extension"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payParams;
    }

    // 提交游戏数据
	private UserExtraData parseGameData(JSONObject params) {
		UserExtraData userData = new UserExtraData();
		try {
            userData.setDataType(params.getInt("dataType"));
            userData.setRoleID(params.getString("roleID"));
            userData.setRoleName(params.getString("roleName"));
            userData.setRoleLevel(params.getString("roleLevel"));
            userData.setServerID(params.getInt("serverID"));
            userData.setServerName(params.getString("serverName"));
            userData.setMoneyNum(params.getInt("moneyNum"));
            // Both times arrive as strings and are trimmed before the blank check. For example, "
            // 42 " sets 42L, and "   " leaves the field unset.
            String roleCreateTime = params.getString("roleCreateTime");
            String roleLevelUpTime = params.getString("roleLevelUpTime");
            if(!TextUtils.isEmpty(roleCreateTime.trim())) {
                // Only JSONException is caught, so non-numeric text such as "abc" throws
                // NumberFormatException out through submitExtraData.
                userData.setRoleCreateTime(Long.valueOf(roleCreateTime.trim()));
            }
            if(!TextUtils.isEmpty(roleLevelUpTime.trim())) {
                userData.setRoleLevelUpTime(Long.valueOf(roleLevelUpTime.trim()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userData;
	}

	public boolean getVideoFlag(){
		// The four flag getters pass the platform values straight through, with no caching.
		return ASCPlatform.getInstance().getVideoFlag();
	}

	public boolean getRateFlag() {
		return ASCPlatform.getInstance().getRateFlag();
	}
	public boolean getIntersFlag() {
		return ASCPlatform.getInstance().getIntersFlag();
	}
	public boolean getSplashFlag() {
		return ASCPlatform.getInstance().getSplashFlag();
	}



	/**
	 * A video result goes to the script call picked by the tag that showVideo stored; any other
	 * payload goes to the script function named by method.
	 */
	public void sendCallback(String method, final JSONObject jsonParams) {
		Log.e("msgjson",String.valueOf(jsonParams));
		// Cocos2dxJavascriptJavaBridge.evalString runs on the GL thread, so the evaluation is
		// posted there whatever thread the result came from.
		this.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// The tag is read when the Runnable runs, not when sendCallback is called.
				String msg = sendCallbackMsg;
				try {
					// A video result's script callback is chosen from sendCallbackMsg, the tag last
					// stored by showVideo, not from the payload; a second showVideo before the result
					// arrives replaces the tag for the earlier video.
					if (!method.equals(CALLBACK_PLAY_VIDEO)) {
						// Non-video results build a call such as
						// OnASCInitSuc({"isSupportExit":true,...}) from the JSON text.
						Cocos2dxJavascriptJavaBridge.evalString(method + "(" + jsonParams + ")");
					} else if (jsonParams.get("videoResult").equals("1")){
						if(msg.equals("useProp0")){
							Log.e("sssssssss","-------------------------------------------2-----------------------------");
							Cocos2dxJavascriptJavaBridge.evalString("cc.find(\"Canvas\").getComponent(\"GameMainControl\").videoCallBack('useProp0')");

						}
						if(msg.equals("useProp1")){
							Log.e("sssssssss","-------------------------------------------2-----------------------------");
							Cocos2dxJavascriptJavaBridge.evalString("cc.find(\"Canvas\").getComponent(\"GameMainControl\").videoCallBack('useProp1')");

						}
						if(msg.equals("useProp2")){
							Log.e("sssssssss","-------------------------------------------2-----------------------------");
							Cocos2dxJavascriptJavaBridge.evalString("cc.find(\"Canvas\").getComponent(\"GameMainControl\").videoCallBack('useProp2')");

						}
						// The tag "useProp4" calls videoCallBack with 'goBackOneStep', not with
						// its own name. A tag that matches none of these checks produces no call.
						if(msg.equals("useProp4")){
							Log.e("sssssssss","-------------------------------------------2-----------------------------");
							Cocos2dxJavascriptJavaBridge.evalString("cc.find(\"Canvas\").getComponent(\"GameMainControl\").videoCallBack('goBackOneStep')");

						}
						if(msg.equals("reviveGame")){
							Log.e("sssssssss","-------------------------------------------3-----------------------------");
							Cocos2dxJavascriptJavaBridge.evalString("cc.find(\"Canvas\").getComponent(\"GameMainControl\").videoCallBack('reviveGame')");
						}
					}else {
						// On any video result other than "1", only the tag "useProp" reaches the
						// script, through a different node and component than the success branch
						// uses.
						if(msg.equals("useProp")){
							Log.e("sssssssss","-------------------------------------------1-----------------------------");
							Cocos2dxJavascriptJavaBridge.evalString("cc.find(\"Canvas\").getChildByName(\"gameNode\").getComponent(\"Game\").videofaill('useProp')");

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void tip(String message) {
	}

}
