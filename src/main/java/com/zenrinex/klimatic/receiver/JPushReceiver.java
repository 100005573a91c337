/*
 * Handles push broadcasts from the JPush library plus the app-defined "action.ACCOUNT_UPDATED"
 * broadcast. Message and notification broadcasts reach handlePushExtras only while UserDao reports
 * a logged-in user; otherwise every notification is cleared. handlePushExtras reads id, type and
 * title from the extras JSON. A numeric type leads to showNotification, which posts a system
 * notification opening MainActivity and sends the same intent on the EventBus. The account
 * broadcast, sent by notifyAccountUpdated, resumes push and refreshes the alias when a user is
 * logged in, and stops push otherwise.
 */
package com.zenrinex.klimatic.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.Logger;
import com.zenrinex.klimatic.app.utils.StringUtils;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 自定义极光推送接收器
 */
public class JPushReceiver extends BroadcastReceiver
{
	private static final String KEY_ID    = "id";
	private static final String KEY_TYPE  = "type";

	/**
	 * Assigned at the start of every onReceive. handlePushExtras and showNotification read it, so
	 * they only work after that assignment.
	 */
	private Context context = null;

	private static final String KEY_TITLE = "title";
	private static final String KEY_VALUE = "value";
	private static final String FORMAT_STRING = "%s";

	/**
	 * Static counter shared by all receiver instances in the process, with the first notification
	 * getting 1. It is both the notification id and the PendingIntent request code, so earlier
	 * notifications keep their own intents.
	 */
	private static int notifyId;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		this.context = context;
		String action = intent.getAction();
		Bundle bundle = intent.getExtras();
		Logger.log("JPush Received broadcast. Action: " + action);

		// Any other action is only logged.
		if ((JPushInterface.ACTION_MESSAGE_RECEIVED).equals(action))
		{
			if (isLoggedIn(this.context))
			{
				//透传消息
				handlePushExtras(bundle, true);
			}
			else
			{
				JPushInterface.clearAllNotifications(this.context);
			}
		}
		else if ((JPushInterface.ACTION_NOTIFICATION_RECEIVED).equals(action))
		{
			if (isLoggedIn(this.context))
			{
				//通知消息
				handlePushExtras(bundle, false);
			}
			else
			{
				JPushInterface.clearAllNotifications(this.context);
			}
		}
		else if ("action.ACCOUNT_UPDATED".equals(action))
		{
			if (isLoggedIn(this.context))
			{
				//恢复极光推送
				if (JPushInterface.isPushStopped(this.context))
				{
					JPushReceiver.initPush(this.context);
				}
				//更新在线信息(设置标签与别名)
				JPushReceiver.updateAliasAndTags(this.context);
			}
			else
			{
				//暂停极光推送
				JPushReceiver.stopPush(this.context);
			}
		}
	}

	/**
	 * 判断是否处于登陆状态, true=是
	 */
	public static boolean isLoggedIn(Context context)
	{
		// Reads the stored user on every call, with no caching.
		return new UserDao(context).getBean().isLogin();
	}

	/**
	 * 发送账号已更新的广播
	 */
	public static void notifyAccountUpdated()
	{
		Intent intent = new Intent("action.ACCOUNT_UPDATED");
		//also deliver to receivers of apps in the background
		intent.addFlags(0x01000000);
		// Relies on MyApplication.instance having been set before this is called.
		MyApplication.instance.sendBroadcast(intent);
	}

	/**
	 * 初始化极光推送
	 */
	public static void initPush(Context context)
	{
		// Failures, including native link errors, are printed and swallowed, so the caller
		// continues without push.
		try
		{
			JPushInterface.setDebugMode(false);
			JPushInterface.init(context);
			updateAliasAndTags(context);

			if (JPushInterface.isPushStopped(context))
			{
				JPushInterface.resumePush(context);
			}
		}
		catch (ExceptionInInitializerError e)
		{
			e.printStackTrace();
		}
		catch (UnsatisfiedLinkError e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 停止极光推送
	 */
	public static void stopPush(Context context)
	{
		JPushInterface.stopPush(context);
	}

	/**
	 * 设置别名和标签
	 */
	public static void updateAliasAndTags(Context context)
	{
		// The mobile number becomes the alias through "%s", so a null number yields the text
		// "null".
		String displayName = new UserDao(context).getBean().getMobile();

		String alias = String.format(Locale.US, FORMAT_STRING, displayName);
		Set<String> tags = new HashSet<>();
		// The set is empty, so the tags are cleared. Its hash code, 0, becomes the sequence
		// number.
		tags = JPushInterface.filterValidTags(tags);

		JPushInterface.setAlias(context, alias.hashCode(), alias);
		JPushInterface.setTags(context, tags.hashCode(), tags);
	}

	/**
	 * 手动关闭系统状态栏的通知
	 */
	public static void cancelNotification(Context context, int id)
	{
		NotificationManager manager = (NotificationManager) context.getSystemService(
				Context.NOTIFICATION_SERVICE);
		manager.cancel(id);
	}

	private void handlePushExtras(Bundle bundle, boolean isMessage)
	{
		// Custom messages carry their text in EXTRA_MESSAGE and notifications carry theirs in
		// EXTRA_ALERT.
		String message = ((isMessage)
							  ? bundle.getString(JPushInterface.EXTRA_MESSAGE)
							  : bundle.getString(JPushInterface.EXTRA_ALERT));
		String title = null;

		int type = -1;
		int targetId = -1;
		// Missing or malformed extras, including a null string passed to JSONObject, are logged
		// and leave type at -1, so nothing is shown.
		try
		{
			String extraString = bundle.getString(JPushInterface.EXTRA_EXTRA);
			JSONObject jsonObject = new JSONObject(extraString);
			targetId = jsonObject.optInt(KEY_ID, -1);
			type = parseType(jsonObject.optString(KEY_TYPE));
			title = jsonObject.optString(KEY_TITLE);
			jsonObject.optString(KEY_VALUE);
			// An absent title comes back from optString as empty and falls back to the app name.
			if (TextUtils.isEmpty(title))
			{
				title = context.getString(R.string.app_name);
			}
		}
		catch (Exception e)
		{
			Logger.log("Parse push message extras failed. Exception: " + e);
		}

		// Clears the library's own notifications first, so only the notification built here stays
		// visible.
		if (type != -1)
		{
			JPushInterface.clearAllNotifications(context);
			showNotification(title, message, type, targetId, null);
		}
	}


	private void showNotification(String title,
								  String content,
								  int type,
								  int targetId,
								  String targetSts)
	{
		notifyId += 1;

		Intent targetIntent = new Intent(context, MainActivity.class);
		targetIntent.putExtra("extra.ID", targetId);
		// A non-empty string replaces the integer under the same "extra.ID" key. The only caller
		// passes null, so the integer is kept.
		if (StringUtils.isNotEmpty(targetSts))
		{
			targetIntent.putExtra("extra.ID", targetSts);
		}
		targetIntent.putExtra("extra.NOTIFY_ID", notifyId);
		targetIntent.putExtra("extra.TYPE", type);
		targetIntent.putExtra("extra.PUSH_MESSAGE", true);
		targetIntent.putExtra("extra.CONTENT", content);

		//Set PendingIntent for notification
		PendingIntent pendingIntent = PendingIntent.getActivity(
				context,            // Context
				notifyId,           // Request code
				targetIntent,       // Target intent
				PendingIntent.FLAG_UPDATE_CURRENT);


		//Get notification manager
		NotificationManager manager = (NotificationManager) context.getSystemService(
				Context.NOTIFICATION_SERVICE);

		//Set notification builder with default parameters
		NotificationCompat.Builder mNotificationBuilder =
				new NotificationCompat.Builder(context.getApplicationContext())
						.setSmallIcon(R.mipmap.ic_launcher_round) //Set icon
						.setDefaults(Notification.DEFAULT_ALL) //Default sound, vibration and lights
						.setAutoCancel(true)                   //Dismiss after click
						.setContentTitle(title)                //Title
						.setContentText(content)               //Content
						.setContentIntent(pendingIntent);      //Set PendingIntent

		//Notify the notification
		manager.notify(notifyId, mNotificationBuilder.build());

		// Posts the same intent, so an open screen can react without the user tapping the
		// notification.
		AppEvents.EventMessage message = new AppEvents.EventMessage();
		message.event = AppEvents.Event.PUSH_MESSAGE;
		message.data = targetIntent;
		EventBus.getDefault().post(message);
	}

	/**
	 * "3" gives 3, while "abc", an empty string or null all give -1.
	 */
	private static int parseType(String type)
	{
		try
		{
			return Integer.parseInt(type);
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}
}
