/*
 * Receives push library callbacks for shown notifications, pass-through text messages,
 * notification clicks, registration, unregistration and tag set or delete results, and turns each
 * into a status string passed to showMessage. Most callbacks also log that string under the tag
 * TPushReceiver. Custom content arrives as a JSON string parsed through
 * NBSJSONObjectInstrumentation.init: a non-null "key" field is only logged, while for an opened
 * notification handleClickResult opens a "redirect_url" field in a browser through
 * ActivityLauncher. A JSONException from bad custom content is caught and printed inside the
 * callback.
 */
package com.belvenix.receivers;

import android.content.Context;
import android.util.Log;

import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽透传消息接收
 *
 */
public class XGMessageReceiver extends XGPushBaseReceiver {

	public XGMessageReceiver() {
		super();
	}

	// 通知展示
	@Override
	public void onNotifactionShowedResult(Context context,XGPushShowedResult showedResult) {
		// A null context or result ends the callback before any text is built.
		if (context == null || showedResult == null) {
			return;
		}

		String text = "您有1条新消息" + ", " + "通知被展示 ， "+ showedResult.toString();
		showMessage(context, text);

	}

	/**
	 * Unlike the other callbacks this one checks nothing for null, so it expects the library to
	 * pass a non-null message.
	 */
	@Override
	public void onTextMessage(Context context, XGPushTextMessage xGPushTextMessage) {
		String message = "收到消息:" + xGPushTextMessage.toString();
		// 获取自定义key-value
		String valueString = xGPushTextMessage.getCustomContent();
		// Null or empty custom content skips parsing. isNull below is true both for a missing key
		// and for a JSON null, so getString runs only on a present value.
		if (valueString != null && valueString.length() != 0) {
			try {
				JSONObject customJson = NBSJSONObjectInstrumentation.init(valueString);
				if (!customJson.isNull("key")) {
					String value = customJson.getString("key");
					Log.d("TPushReceiver", "get custom value:" + value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d("TPushReceiver", message);
		showMessage(context, message);
	}

	// 消息点击
	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		String result = "";
		// Action type 0 marks an opened notification and 2 a cleared one; any other value leaves
		// result as the empty string, which is still logged and shown.
		if (message.getActionType() == 0L) {
			// 通知被打开
			result = "通知被打开 :" + message;
			// 获取自定义key-value
			handleClickResult(context, message);

		} else if (message.getActionType() == 2L) {
			// 通知被清除
			result = "通知被清除 :" + message;
		}
		// 获取自定义key-value
		String customContent = message.getCustomContent();
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = NBSJSONObjectInstrumentation.init(customContent);
				if (!obj.isNull("key")) {
					String value = obj.getString("key");
					Log.d("TPushReceiver", "get custom value:" + value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d("TPushReceiver", result);
		showMessage(context, result);
	}

	@Override
	public void onRegisterResult(Context context, int errorCode,XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		// Error code 0 is success; any other code is appended to the failure text.
		if (errorCode == 0) {
			text = message + "注册成功";
			// 在这里拿token

			String token =  message.getToken();
		} else {
			text = message + "注册失败，错误码：" + errorCode;
		}
		Log.d("TPushReceiver", text);
		showMessage(context, text);
	}

	/* 反注册的回调 */

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = "反注册成功";
		} else {
			text = "反注册失败" + errorCode;
		}
		Log.d("TPushReceiver", text);
		showMessage(context, text);
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		// The tag name is wrapped in double quotes, so tag vip with code 0 yields "vip" followed
		// by the success text.
		if (errorCode == 0) {
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
		}
		Log.d("TPushReceiver", text);
		showMessage(context, text);

	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode,String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}
		Log.d("TPushReceiver", text);
		showMessage(context, text);

	}

	// 通知点击回调 actionType=2为该消息被清除，actionType=0为该消息被点击
	public void handleClickResult(Context context,XGPushClickedResult result) {
		// Requires a non-null result; the click callback calls this only after its own null check
		// and only for action type 0.
		String customContent = result.getCustomContent();
		// 获取自定义key-value
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = NBSJSONObjectInstrumentation.init(customContent);
				// Only a present, non-null redirect_url opens the browser, passing the
				// notification title and an empty string as the middle argument.
				if (!obj.isNull("redirect_url")) {
					String redirectUrl = obj.getString("redirect_url");
					//跳转浏览器APP
					String title = result.getTitle();
					ActivityLauncher.openBrowserNewTask(context, title,"",redirectUrl);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void showMessage(Context context, String msg) {
	}

}
