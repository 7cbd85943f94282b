/*
 * Refreshes every instance of the home-screen widget. It reads local SQLite tables to decide
 * whether a user is logged in. For a logged-in user with a stored mobile number, it fetches the
 * user name and then the balance over HTTP, trimming each reply to its leading text. When a WiFi
 * or mobile network is connected it also fetches an announcement line. It then binds click
 * handlers: the update, user and balance views rebroadcast an update to this provider, while the
 * navigation views broadcast named actions to WidgetReceiver. All network calls run synchronously
 * inside onUpdate, so a slow server delays the whole refresh.
 */
package com.lanbefen.tpayindia;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class MyWidgetProvider extends AppWidgetProvider {
	HashMap attributes = new HashMap();
	/**
	 * Database handle and cursors are kept as fields and shared across the per-widget loop;
	 * loginCursor is replaced by a fresh query near the end of each pass.
	 */
	SQLiteDatabase dbCursor;
	Cursor mobileCursor, loginCursor;
	/**
	 * userName keeps "Guest" until a logged-in pass overwrites it, and balance is only assigned on
	 * that path.
	 */
	String balance, userName = "Guest";

	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Only the row count of "checklogin" is ever used, as a logged-in flag; its logincheck
		// value is never read.
		dbCursor = context.openOrCreateDatabase("Game",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		loginCursor = dbCursor.query("checklogin",
				new String[] { "logincheck" }, null, null, null, null, null);
		loginCursor.moveToFirst();
		mobileCursor = dbCursor.query("mobile",
				new String[] { "MobileNumber" }, null, null, null, null, null);
		// Positioning on the first row is needed before getString(0) reads the stored number in
		// the user lookup below.
		mobileCursor.moveToFirst();
		HttpEntity responseEntity = null;
		int len;
		ComponentName thisWidget = new ComponentName(context,
				MyWidgetProvider.class);

		// Loops over every instance registered for this provider rather than only the appWidgetIds
		// passed in, though the refresh intents below still carry the passed-in ids.
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		for (int widgetId : allWidgetIds) {
			Random generator = new Random();
			// The random value only goes to the log.
			int randomIndex = generator.nextInt(100);
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_layout);
			Log.w("WidgetExample", String.valueOf(randomIndex));
			loginCursor.moveToFirst();
			if (loginCursor.getCount() == 0) {
				remoteViews.setTextViewText(R.id.widgetuser,
						"Welcome , Guest");
				remoteViews.setViewVisibility(R.id.widgetbalance, View.GONE);
			} else if ( mobileCursor.getCount() != 0 &&loginCursor.getCount() != 0) {
				// Relaxes the thread policy so the blocking HTTP calls below may run on the thread
				// that delivers onUpdate.
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
							.permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}

				String paramString1 = "";
				// Looks up the user by the stored mobile number. On a protocol or I/O failure
				// paramString1 stays empty, so the name and balance steps work on an empty string.
				try {
					HttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet(
							"https://m.topupservice.example/api/get_user.aspx?phno="
									+ mobileCursor.getString(0));
					HttpResponse responses = httpClient.execute(httpGet);
					paramString1 = EntityUtils
							.toString(responses.getEntity());
				} catch (ClientProtocolException e) {

				} catch (IOException e) {

				}
				char[] responseArr = paramString1.toCharArray();
				// the user name is the text before the first comma, empty if there is none
				int i;
				for (i = 0; i < paramString1.length()
						&& responseArr[i] != ','; i++)
					;
				// For a reply "ravi,12 x" the scan stops at index 4, giving the name "ravi"; with
				// no comma the scan reaches the end and i resets to 0.
				if (i >= paramString1.length()) {
					i = 0;
				}
				int j;
				for (j = 0; j < paramString1.length()
						&& responseArr[j] != ' '; j++)
					;
				String load = "";
				// Requests the balance for the URL-encoded name found above; a failure leaves load
				// empty and the balance blank.
				try {
					HttpClient httpClient1 = new DefaultHttpClient();
					responseEntity = httpClient1.execute(
							new HttpGet(
									"https://m.topupservice.example/API/balance.aspx?user="
											+ URLEncoder.encode(paramString1
													.substring(0, i)))).getEntity();
					load = EntityUtils.toString(responseEntity);
				} catch (ClientProtocolException e) {

				} catch (IOException e) {

				}
				// With no comma in the reply this is the empty string, so the greeting shows no
				// name.
				userName = paramString1.substring(0, i);
				len = load.length();
				char[] loadStr = load.toCharArray();
				// the balance ends four characters before the first markup tag
				for (i = 0; i < len; i++) {
					if (loadStr[i] == '<') {
						break;
					}
				}
				if (i >= len) {
					i = 0;
				}
				// If the first '<' sits at index 10, i becomes 6 and the balance is load's first
				// six characters. A '<' before index 4, or no '<' at all, gives an empty balance.
				i = Math.max(i - 4, 0);
				 balance = load.substring(0, i);

				remoteViews.setTextViewText(R.id.widgetuser,
						"  Welcome , " + userName+"  ");
				remoteViews.setViewVisibility(R.id.widgetbalance, View.VISIBLE);
				remoteViews.setTextViewText(R.id.widgetbalance, "Balance \u20b9 " + balance);
			}

			// Scans all networks by type name; only a connected WIFI or MOBILE entry enables the
			// announcement fetch.
			boolean wifiAvailable = false;
			boolean mobileAvailable = false;
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
			for (NetworkInfo networkInfo : networkInfos) {
				if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
					if (networkInfo.isConnected())
						wifiAvailable = true;
				}
				if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
					if (networkInfo.isConnected())
						mobileAvailable = true;
				}
			}
			if (wifiAvailable || mobileAvailable) {
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
							.permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}

				// The announcement is trimmed with the same rule as the balance; a failed fetch
				// leaves load empty and only the padded cash-back text is shown.
				String load = "";
				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpResponse response4 = httpclient
							.execute(new HttpGet(
									"http://m.topupservice.example/announcement.aspx"));
					responseEntity = response4.getEntity();
					load = EntityUtils.toString(responseEntity);
				} catch (ClientProtocolException e) {

				} catch (IOException e) {

				}
				len = load.length();
				char[] loadStr = load.toCharArray();
				int i;
				// the announcement ends four characters before the first markup tag
				for (i = 0; i < len; i++) {
					if (loadStr[i] == '<') {
						break;
					}
				}
				if (i >= len) {
					i = 0;
				}
				i = Math.max(i - 4, 0);

				String str1 = load.substring(0, i);
				remoteViews.setTextViewText(
						R.id.update,
						"                 "
								+ str1
								+ " Get 1% Cash Back for Every Recharge !!                                                               ");
			} else {
				remoteViews
						.setTextViewText(
								R.id.update,
								"Ensure Internet Connection available to see update on TOPUPSERVICE !! Get 1% Commission for Every Recharge!! ");
			}
			// Tapping the update, user or balance view sends ACTION_APPWIDGET_UPDATE back to this
			// provider, which runs onUpdate again. These three intents match in action and
			// component and share request code 0, so they resolve to one PendingIntent whose
			// extras FLAG_UPDATE_CURRENT refreshes.
			Intent RechargeIntent = new Intent(context, MyWidgetProvider.class);
			RechargeIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			RechargeIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
					appWidgetIds);
			PendingIntent RechargePendingIntent1 = PendingIntent.getBroadcast(
					context, 0, RechargeIntent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.update,
					RechargePendingIntent1);
			// Each updateAppWidget call pushes the RemoteViews built so far; the last call in the
			// loop carries every binding.
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
			Intent RechargeIntent10 = new Intent(context, MyWidgetProvider.class);
			RechargeIntent10.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			RechargeIntent10.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
					appWidgetIds);
			PendingIntent RechargePendingIntent10 = PendingIntent.getBroadcast(
					context, 0, RechargeIntent10,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetuser,
					RechargePendingIntent10);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
			
			
			Intent RechargeIntent101 = new Intent(context, MyWidgetProvider.class);
			RechargeIntent101.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			RechargeIntent101.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
					appWidgetIds);
			PendingIntent RechargePendingIntent101 = PendingIntent.getBroadcast(
					context, 0, RechargeIntent101,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetbalance,
					RechargePendingIntent101);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
			// The WidgetReceiver intents also share request code 0, but their differing action
			// strings keep their PendingIntents distinct.
			Intent IntentObj6 = new Intent(context, WidgetReceiver.class);
			IntentObj6.setAction("Home");
			PendingIntent pendingObjob6 = PendingIntent.getBroadcast(context, 0,
					IntentObj6, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgethome, pendingObjob6);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
			Intent IntentObj6x = new Intent(context, WidgetReceiver.class);
			// Uses the login count from the start of this pass, or from the previous pass's
			// re-query; without a login row the tap sends "Login" instead.
			if(loginCursor.getCount() != 0){
				IntentObj6x.setAction("Transaction");
			} else {
				IntentObj6x.setAction("Login");
			}			
			PendingIntent pendingObjob6x = PendingIntent.getBroadcast(context, 0,
					IntentObj6x, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgettransactions,
					pendingObjob6x);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
			Intent IntentObj8 = new Intent(context, WidgetReceiver.class);
			IntentObj8.setAction("Plans");
			PendingIntent pendingObj8 = PendingIntent.getBroadcast(context, 0,
					IntentObj8, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetplans, pendingObj8);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
			Intent la = new Intent(context, WidgetReceiver.class);
			if(loginCursor.getCount() != 0){
				la.setAction("Account");
			} else {
				la.setAction("Login");
			}
			PendingIntent pendingd = PendingIntent.getBroadcast(
					context, 0, la, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetaccountdetails,
					pendingd);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
			Intent IntentObj10q = new Intent(context, WidgetReceiver.class);
			if(loginCursor.getCount() != 0){
				IntentObj10q.setAction("AddMoney");
			} else {
				IntentObj10q.setAction("Login");
			}			
			PendingIntent pendingObj10q = PendingIntent.getBroadcast(context, 0,
					IntentObj10q, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetaddmoney, pendingObj10q);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
			Intent IntentObj10w = new Intent(context, WidgetReceiver.class);
			IntentObj10w.setAction("Connection");
			PendingIntent pendingObj10w = PendingIntent.getBroadcast(context, 0,
					IntentObj10w, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetmynumbers, pendingObj10w);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
			// Re-queries the login table, so the exit and login visibility below reflect the table
			// as it is now. The next widget's pass also uses this cursor.
			loginCursor = dbCursor.query("checklogin",
					new String[] { "logincheck" }, null, null, null, null, null);
			loginCursor.moveToFirst();
			if (loginCursor.getCount() == 0){
				// Exit is shown only when a login row exists, and the login button is its
				// opposite, so exactly one of the two is visible.
				remoteViews.setViewVisibility(R.id.widgetexit, View.GONE);
			} else {
				remoteViews.setViewVisibility(R.id.widgetexit, View.VISIBLE);
			}
			Intent IntentObj10wx1 = new Intent(context, WidgetReceiver.class);
			IntentObj10wx1.setAction("Home1");
			PendingIntent pendingObj10wx1 = PendingIntent.getBroadcast(context, 0,
					IntentObj10wx1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetexit, pendingObj10wx1);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);	
			if (loginCursor.getCount() == 0){
				remoteViews.setViewVisibility(R.id.widgetlogin, View.VISIBLE);
			} else {
				remoteViews.setViewVisibility(R.id.widgetlogin, View.GONE);
			}
			Intent IntentObj10wx2 = new Intent(context, WidgetReceiver.class);
			IntentObj10wx2.setAction("Login");
			PendingIntent pendingObj10wx2 = PendingIntent.getBroadcast(context, 0,
					IntentObj10wx2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetlogin, pendingObj10wx2);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
            
            // The sign-up button is bound on every pass whatever the login state, and its
            // visibility is not changed here.
            Intent IntentObj10wx3 = new Intent(context, WidgetReceiver.class);
            IntentObj10wx3.setAction("SignUp");
            PendingIntent pendingObj10wx3 = PendingIntent.getBroadcast(context, 0,
                    IntentObj10wx3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.widgetsignup, pendingObj10wx3);
            appWidgetManager.updateAppWidget(widgetId, remoteViews);

		}
	}
}
