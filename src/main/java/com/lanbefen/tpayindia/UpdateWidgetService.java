/*
 * Refreshes every home-screen widget of MyWidgetProvider each time the service is started, then
 * stops itself. For each widget it reads the local "Game" database to decide between guest and
 * logged-in layouts, and when logged in fetches the user name and balance over HTTP. If Wi-Fi or
 * mobile data is connected it also fetches an announcement. It then wires each widget button to a
 * broadcast, either a refresh of MyWidgetProvider or a named action for WidgetReceiver, and pushes
 * the views with updateAppWidget.
 */
package com.lanbefen.tpayindia;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.view.View;
import android.widget.RemoteViews;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Start-only service: all work runs synchronously inside onStart and ends with stopSelf, so no
 * state is expected to outlive one start.
 */
public class UpdateWidgetService extends Service {
	/**
	 * Balance text cut from the last balance response; it is empty when the response is missing or
	 * has no usable '<' marker.
	 */
	String balance;
	/**
	 * Shown name, which stays "Guest" or keeps the previous widget's value when the user lookup
	 * returns nothing, because it is only overwritten after a successful fetch.
	 */
	String userName = "Guest";
	SQLiteDatabase database;
	Cursor mobileCursor;
	Cursor loginCursor;

	@Override
	public void onStart(Intent intent, int startid) {

		// The same database file holds the "checklogin" and "mobile" tables; a row in "checklogin"
		// is what marks the user as logged in throughout this method.
		database = openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);

		loginCursor = database.query("checklogin", new String[] { "logincheck" }, null, null, null, null, null);
		loginCursor.moveToFirst();

		mobileCursor = database.query("mobile", new String[] { "MobileNumber" }, null, null, null, null, null);
		mobileCursor.moveToFirst();

		mobileCursor = database.query("mobile", new String[] { "MobileNumber" }, null, null, null, null, null);
		mobileCursor.moveToFirst();

		AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplicationContext());
		// Ids is the full widget id list placed in every refresh intent, so tapping any widget
		// refreshes all of them, not just the one tapped.
		int[] Ids = widgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(), MyWidgetProvider.class));
		int[] allWidgetIds = widgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(), MyWidgetProvider.class));
		for (int widgetid : allWidgetIds) {
			Random random = new Random();
			int randomNumber = random.nextInt(100);
			RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout);

			loginCursor = database.query("checklogin", new String[] { "logincheck" }, null, null, null, null, null);
			loginCursor.moveToFirst();

			mobileCursor = database.query("mobile", new String[] { "MobileNumber" }, null, null, null, null, null);
			mobileCursor.moveToFirst();

			loginCursor.moveToFirst();
			// An empty "checklogin" table selects the guest layout, with the balance view hidden.
			if (loginCursor.getCount() == 0) {
				remoteViews.setTextViewText(R.id.widgetuser, "Welcome , Guest");
				remoteViews.setViewVisibility(R.id.widgetbalance, View.GONE);
			}

			else {
				String user = null;
				String bal = null;
				// Both a stored mobile number and a login row are needed; if there is no number, a
				// logged-in user's views keep whatever text they had.
				if (mobileCursor.getCount() != 0 && loginCursor.getCount() != 0) {
					if (Build.VERSION.SDK_INT > 9) {
						StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
						StrictMode.setThreadPolicy(policy);

					}
					try {
						HttpClient httpClient = new DefaultHttpClient();
						// The first column of the first "mobile" row is appended to the query
						// string without encoding; on a protocol or IO error the catch leaves user
						// null.
						HttpGet httpGet = new HttpGet("https://m.topup.example/api/get_user.aspx?phno=" + mobileCursor.getString(0));
						HttpResponse httpResponse = null;
						httpResponse = httpClient.execute(httpGet);
						HttpEntity httpEntity = httpResponse.getEntity();
						user = EntityUtils.toString(httpEntity);
					}

					catch (ClientProtocolException e) {
					} catch (IOException e) {
					}

					// The user response is expected to start with the name followed by a comma;
					// everything after the first comma is ignored.
					if (user != null) {
					int lengthname = 0;
					char[] usernameArray = user.toCharArray();
					// lengthname becomes the index of the first comma, for example 5 for
					// "alice,...", giving "alice". With no comma it stays 0, so the name is empty.
					for (int i = 0; i < user.length(); i++) {
						if (usernameArray[i] == ',') {
							lengthname = i;
							break;
						}
					}

					char[] encodeArray = user.toCharArray();
					for (int j = 0; j < user.length(); j++) {
						if (encodeArray[j] == ' ') {
							break;

						}

					}

					try {

						HttpClient httpClient = new DefaultHttpClient();
						// The balance lookup sends the parsed name URL-encoded with the platform
						// default charset; a failed request leaves bal null.
						HttpGet httpGet = new HttpGet("https://m.topup.example/API/balance.aspx?user=" + URLEncoder.encode(user.substring(0, lengthname)));

						HttpResponse httpResponse = null;
						httpResponse = httpClient.execute(httpGet);
						HttpEntity httpEntity = httpResponse.getEntity();
						bal = EntityUtils.toString(httpEntity);

					}

					catch (ClientProtocolException e) {
					} catch (IOException e) {
					}

					// Only reached when the user fetch succeeded, so a failure keeps the earlier
					// userName.
					userName = user.substring(0, lengthname);
					}

					// The balance is the text before the first '<', minus four more characters; if
					// '<' is at index 10, l becomes 6 and the first six characters are kept.
					int l = 0;
					char[] amount = bal == null ? new char[0] : bal.toCharArray();
					char ch = '<';

					for (int i = 0; i < amount.length; i++) {
						if (amount[i] == ch) {
							l = i;
							break;
						}
					}

					// When there is no '<', or it sits at index 0 to 3, l becomes negative and the
					// balance is shown empty. A null bal also ends here, because the array is
					// empty.
					l = l - 4;

					balance = l >= 0 ? bal.substring(0, l) : "";

					remoteViews.setTextViewText(R.id.widgetuser, "  Welcome , " + userName + "  ");
					remoteViews.setViewVisibility(R.id.widgetbalance, View.VISIBLE);

					// The balance view is made visible even when the balance string is empty, so
					// the user then sees only the label and currency sign.
					remoteViews.setTextViewText(R.id.widgetbalance, "Balance" + " ₹ " + balance);

				}

			}

			// Network state is checked only for the announcement; the user and balance requests
			// above run without this check.
			boolean wifiConnected = false;
			boolean mobileConnected = false;

			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

			// getAllNetworkInfo returns one entry per network type; either a connected "WIFI" or a
			// connected "MOBILE" entry is enough to enable the announcement fetch.
			for (NetworkInfo info : networkInfo) {
				if (info.getTypeName().equalsIgnoreCase("WIFI")) {
					if (info.isConnected()) {
						wifiConnected = true;

					}
				}
				if (info.getTypeName().equalsIgnoreCase("MOBILE")) {
					if (info.isConnected()) {
						mobileConnected = true;

					}
				}

			}

			// Login state is queried again here, so a login row added after the earlier query is
			// reflected in the exit button and the click actions below.
			loginCursor = database.query("checklogin", new String[] { "logincheck" }, null, null, null, null, null);
			loginCursor.moveToFirst();

			if (loginCursor.getCount() == 0) {
				remoteViews.setViewVisibility(R.id.widgetexit, View.GONE);
			} else {
				remoteViews.setViewVisibility(R.id.widgetexit, View.VISIBLE);
			}

			if (wifiConnected || mobileConnected) {

				String announcement = null;

				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
				try {
					HttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet("http://m.topup.example/announcement.aspx");
					HttpResponse httpResponse = null;
					httpResponse = httpClient.execute(httpGet);
					HttpEntity httpEntity = httpResponse.getEntity();
					announcement = EntityUtils.toString(httpEntity);
				}

				catch (ClientProtocolException e) {
				} catch (IOException e) {
				}

				// The announcement is trimmed the same way as the balance: cut at the first '<'
				// and then back four characters, and it becomes empty when no cut point is found.
				int l = 0;
				char[] announcementArray = announcement == null ? new char[0] : announcement.toCharArray();
				char ch = '<';

				for (int i = 0; i < announcementArray.length; i++) {
					if (announcementArray[i] == ch) {
						l = i;
						break;
					}
				}

				l = l - 4;
				announcement = l >= 0 ? announcement.substring(0, l) : "";

				// The padding spaces around the text are part of the displayed string; the
				// cash-back sentence is always appended after the fetched text.
				remoteViews.setTextViewText(R.id.update, "                                         " + announcement + " Get 1% Cash Back for Every Recharge!!                                                               ");

			}

			else {
				// With no connection this fixed text replaces the announcement, and no request is
				// made.
				remoteViews.setTextViewText(R.id.update, "Ensure Internet Connection available to see update on TOPUP !! " + "Get 1% Cash Back for Every Recharge!! ");

			}
			// This first pass points every button at the same refresh broadcast; the blocks below
			// then override most of them, so the order matters: later setOnClickPendingIntent
			// calls win.
			Intent intent1 = new Intent(getApplicationContext(), MyWidgetProvider.class);
			intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, Ids);
			// Request code 0 with FLAG_UPDATE_CURRENT means PendingIntents whose intents match by
			// component and action are shared, and the latest extras replace the earlier ones.
			PendingIntent update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.update, update);
			remoteViews.setOnClickPendingIntent(R.id.widgetuser, update);
			remoteViews.setOnClickPendingIntent(R.id.widgetbalance, update);
			remoteViews.setOnClickPendingIntent(R.id.widgetexit, update);
			remoteViews.setOnClickPendingIntent(R.id.widgethome, update);
			remoteViews.setOnClickPendingIntent(R.id.widgetmynumbers, update);
			remoteViews.setOnClickPendingIntent(R.id.widgetaccountdetails, update);
			remoteViews.setOnClickPendingIntent(R.id.widgetplans, update);
			remoteViews.setOnClickPendingIntent(R.id.widgettransactions, update);
			remoteViews.setOnClickPendingIntent(R.id.widgetaddmoney, update);

			// Each block below pushes the whole RemoteViews again; the widget ends with the state
			// from the last push, after all the overrides.
			widgetManager.updateAppWidget(widgetid, remoteViews);

			intent1 = new Intent(getApplicationContext(), MyWidgetProvider.class);
			intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, Ids);
			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetuser, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

			intent1 = new Intent(getApplicationContext(), MyWidgetProvider.class);
			intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, Ids);
			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetbalance, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

			// From here the buttons send broadcasts to WidgetReceiver, and the action string tells
			// the receiver which screen is meant.
			intent1 = new Intent(getApplicationContext(), WidgetReceiver.class);
			intent1.setAction("Home");
			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgethome, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

			intent1 = new Intent(getApplicationContext(), WidgetReceiver.class);
			// The transactions, account and add-money buttons send "Login" when no login row
			// exists, so in that case they share one PendingIntent with the login button.
			if (loginCursor.getCount() != 0)
				intent1.setAction("Transaction");
			else
				intent1.setAction("Login");
			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgettransactions, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

			intent1 = new Intent(getApplicationContext(), WidgetReceiver.class);
			intent1.setAction("Plans");
			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetplans, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

			intent1 = new Intent(getApplicationContext(), WidgetReceiver.class);
			if (loginCursor.getCount() != 0)
				intent1.setAction("Account");
			else
				intent1.setAction("Login");
			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetaccountdetails, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

			intent1 = new Intent(getApplicationContext(), WidgetReceiver.class);
			if (loginCursor.getCount() != 0)
				intent1.setAction("AddMoney");
			else
				intent1.setAction("Login");
			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetaddmoney, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

			intent1 = new Intent(getApplicationContext(), WidgetReceiver.class);
			intent1.setAction("Connection");
			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetmynumbers, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

			// The exit button visibility is set a second time from a fresh query, and this later
			// setting is what the following pushes carry.
			loginCursor = database.query("checklogin", new String[] { "logincheck" }, null, null, null, null, null);
			loginCursor.moveToFirst();
			if (loginCursor.getCount() == 0)
				remoteViews.setViewVisibility(R.id.widgetexit, View.GONE);
			else
				remoteViews.setViewVisibility(R.id.widgetexit, View.VISIBLE);

			// "Home1" is the action bound to the exit button; only WidgetReceiver gives it
			// meaning.
			intent1 = new Intent(getApplicationContext(), WidgetReceiver.class);
			intent1.setAction("Home1");

			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetexit, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

			// The login button is the inverse of the exit button: it is visible only while
			// "checklogin" is empty.
			if (loginCursor.getCount() == 0)
				remoteViews.setViewVisibility(R.id.widgetlogin, View.VISIBLE);
			else
				remoteViews.setViewVisibility(R.id.widgetlogin, View.GONE);

			intent1 = new Intent(getApplicationContext(), WidgetReceiver.class);
			intent1.setAction("Login");

			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetlogin, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

			intent1 = new Intent(getApplicationContext(), WidgetReceiver.class);
			intent1.setAction("SignUp");

			update = PendingIntent.getBroadcast(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.widgetsignup, update);
			widgetManager.updateAppWidget(widgetid, remoteViews);

		}

		// stopSelf runs after every widget has been pushed, so each start of the service performs
		// exactly one refresh pass.
		stopSelf();
		super.onStart(intent, startid);
	}

	@Override
	public IBinder onBind(Intent arg0) {

		// Binding is not supported; clients can only start the service.
		return null;
	}

}
