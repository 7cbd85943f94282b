/*
 * Loads a user's recharge transaction history from a web service and shows it in the calling
 * activity's list. onPreExecute binds the activity's text views and shows a progress dialog.
 * doInBackground looks up the user record by RechargeTransaction's static phone number, takes the
 * user name from that reply, and picks one history endpoint from the static status flag and either
 * the activity's selectedIndex or the stored choose option row. onPostExecute turns the returned
 * JSON array into Transaction rows, or shows a no-transactions dialog, or returns to MainActivity
 * when the result is null. The task reads and writes shared state in both threads: static fields
 * of RechargeTransaction (status, pendingAction, phoneNumber) and the activity's cursors, lists,
 * views and selectedIndex.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes no meaningful parameters; the result is the history array, or null when a request fails or
 * no branch picks an endpoint.
 */
class RechargeHistoryTask extends AsyncTask<String, Void, JSONArray> {

	/**
	 * Created and shown in onPreExecute, dismissed in onPostExecute, so onPostExecute depends on
	 * onPreExecute having run first, which AsyncTask's call order ensures.
	 */
	private ProgressDialog progressDialog;
	/**
	 * The activity whose fields this task fills; it is touched from the background thread as well
	 * as the UI thread.
	 */
	final RechargeTransaction activity;

	RechargeHistoryTask(RechargeTransaction activity) {
		this.activity = activity;
	}

	/**
	 * Runs off the UI thread and returns null on any network or read failure; that null later
	 * sends onPostExecute into its NullPointerException branch.
	 */
	protected JSONArray doInBackground(String... args) {

		HttpJsonFetcher fetcher = new HttpJsonFetcher();
		JSONArray fetch;
		int result2 = 0, x = 0;
		String retrievedMobileName = null;
		String retrievedMobileNumber = null;
		JSONArray result = null;
		// Relaxes the strict mode thread policy on API levels above 9 before the network calls
		// below.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// The phone number is appended to the query as is, without URL encoding.
		String ipAddr = "https://m.rechargeportal.example/api/get_user.aspx?phno="
				+ RechargeTransaction.phoneNumber;
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(ipAddr);
		HttpResponse responseGet = null;
		try {
			responseGet = client.execute(get);
		} catch (ClientProtocolException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		// The whole reply body becomes one string; the user name and a trailing part are cut from
		// it below.
		HttpEntity resEntityGet = responseGet.getEntity();
		try {
			retrievedMobileName = EntityUtils.toString(resEntityGet);

		} catch (IOException e) {
			return null;
		}

		// the user name is the part of the response before the first comma
		char numberOfTransactions[] = retrievedMobileName.toCharArray();
		// result2 stays 0 when the reply has no comma, so substring(0, result2) below yields an
		// empty user name; for a reply "abc,xyz" result2 is 3 and the name is "abc".
		for (int op = 0; op < retrievedMobileName.length(); op++) {
			if (numberOfTransactions[op] == ',') {
				result2 = op;
				break;
			}
		}
		// Finds the first space; retrievedMobileNumber keeps the text from that space inclusive to
		// the end, and stays null if there is no space.
		for (int op = 0; op < retrievedMobileName.length(); op++) {
			if (numberOfTransactions[op] == ' ') {
				x = op;
				retrievedMobileNumber = retrievedMobileName.substring(x,
						retrievedMobileName.length());
				break;
			}

		}
		// Each cursor is moved to its first row so getString(0) reads the first record;
		// debitCursor supplies the user in the option "1" branch.
		activity.contactsCursor.moveToFirst();
		activity.historyCursor.moveToFirst();
		activity.debitCursor.moveToFirst();
		// Reads the ChooseOption column; the first row's value picks the endpoint when status is
		// not "yes".
		activity.userCursor = activity.database.query("chooseoption",
				new String[] { "ChooseOption" }, null, null, null, null,
				null);
		activity.userCursor.moveToFirst();
		// The "yes" path serves a request set up elsewhere; selectedIndex 0, 1 or 2 picks the
		// endpoint, and any other value leaves result null.
		if (RechargeTransaction.status.equals("yes")) {
			if (activity.selectedIndex == 0) {
				// Resetting to -1 before the next check stops one call from matching a later index
				// block, and marks the selection as used.
				activity.selectedIndex = -1;
				// Searches the user's history for the pending action value, both URL-encoded.
				fetch = fetcher
						.fetch("https://m.rechargeportal.example/api/searchphno.aspx?user="
								+ URLEncoder.encode(retrievedMobileName
										.substring(0, result2)) +
								"&no="
								+ URLEncoder.encode(RechargeTransaction.pendingAction));
				result = fetch;
			}
			if (activity.selectedIndex == 1) {
				activity.selectedIndex = -1;
				fetch = fetcher
						.fetch("https://m.rechargeportal.example/API/last5.aspx?user="
								+ URLEncoder.encode("rechargeportal"));
				result = fetch;
			}
			if (activity.selectedIndex == 2) {
				activity.selectedIndex = -1;
				fetch = fetcher
						.fetch("https://m.rechargeportal.example/API/last5.aspx?user="
								+ URLEncoder.encode("office"));
				result = fetch;
			}
			// The pending action is cleared whichever index matched, so a later run cannot repeat
			// the search.
			RechargeTransaction.pendingAction = null;
		} else {
			// "1" queries by the debit cursor's first column and "0" by the parsed user name; any
			// other stored value leaves result null.
			if (activity.userCursor.getString(0).equals("1")) {

				fetch = fetcher
						.fetch("https://m.rechargeportal.example/last5g.aspx?user="
								+ URLEncoder.encode(activity.debitCursor.getString(0)));
				result = fetch;
			}
			if (activity.userCursor.getString(0).equals("0")) {
				fetch = fetcher
						.fetch("https://m.rechargeportal.example/API/last5.aspx?user="
								+ URLEncoder.encode(retrievedMobileName
										.substring(0, result2)));
				result = fetch;
			}
		}

		// Null here means no endpoint was chosen or the fetcher returned null.
		return result;

	}

	/**
	 * Runs on the UI thread; a null result makes result.length() throw, which the
	 * NullPointerException handler below turns into a return to MainActivity.
	 */
	protected void onPostExecute(JSONArray result) {

		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		try {

			// An empty array shows the same message either way; only the OK button's listener
			// differs by status.
			if (result.length() == 0) {
				// After a "yes" search, status goes back to "no" and OK uses
				// RetryDialogClickListener; otherwise OK uses ReturnToMainClickListener.
				if (RechargeTransaction.status.equals("yes")) {
					RechargeTransaction.status = "no";
					Dialog memberPanelDialog = new Dialog(activity);
					memberPanelDialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
					memberPanelDialog.setTitle(Html
							.fromHtml("<font color='#00AEEF'>Response</font>"));
					memberPanelDialog.setContentView(R.layout.memberresponse);
					Button memberresponseok = (Button) memberPanelDialog
							.findViewById(R.id.memberresponseok);

					memberresponseok
					.setOnClickListener(new RetryDialogClickListener(this,memberPanelDialog));
					TextView response = (TextView) memberPanelDialog.findViewById(R.id.membermessage);
					response.setText("No Transactions Found !!");
					memberPanelDialog.show();
				} else {
					Dialog memberPanelDialog = new Dialog(activity);
					memberPanelDialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
					memberPanelDialog.setTitle(Html
							.fromHtml("<font color='#00AEEF'>Response</font>"));
					memberPanelDialog.setContentView(R.layout.memberresponse);
					Button memberresponseok = (Button) memberPanelDialog
							.findViewById(R.id.memberresponseok);

					memberresponseok
					.setOnClickListener(new ReturnToMainClickListener(this,memberPanelDialog));
					TextView response = (TextView) memberPanelDialog.findViewById(R.id.membermessage);
					response.setText("No Transactions Found !!");
					memberPanelDialog.show();
				}
			} else {
				// Any non-empty result ends the search mode by setting status to "no".
				RechargeTransaction.status = "no";
				// Both lists are cleared so rows from an earlier run are not shown again; only
				// nameList is filled below.
				activity.historyList.clear();
				activity.nameList.clear();
				int i = 0;
				Integer length = result.length();

				for (i = 0; i < result.length(); i++) {
					JSONObject addr = result.getJSONObject(i);

					String rtype = addr.getString("rtype");

					String number = addr.getString("number");

					String amount = addr.getString("amount");
					amount = "Rs " + amount;

					String network = addr.getString("network");
					String operator = null;
					// Maps the network code to a display label by exact, case-sensitive match; a
					// code not listed leaves operator null, and that null is stored in the map and
					// the item.
					if (network.equals("AT"))
						operator = "AIRTEL";
					if (network.equals("BS"))
						operator = "BSNL";
					if (network.equals("AL"))
						operator = "AIRCEL";
					if (network.equals("BSS"))
						operator = "BSNL SPECIAL";
					if (network.equals("ID"))
						operator = "IDEA";
					if (network.equals("VF"))
						operator = "VODAFONE";
					if (network.equals("TD"))
						operator = "TATA DOCOMO";
					if (network.equals("TDS"))
						operator = "TATA DOCOMO SPECIAL";
					if (network.equals("STEL"))
						operator = "STEL";
					if (network.equals("MT"))
						operator = "MTS";
					if (network.equals("UN"))
						operator = "UNINOR";
					if (network.equals("UNS"))
						operator = "UNINOR SPECIAL";
					if (network.equals("LM"))
						operator = "LOOP MOBILE";
					if (network.equals("RL"))
						operator = "RELIANCE CDMA";
					if (network.equals("RG"))
						operator = "RELIANCE GSM";
					if (network.equals("VD"))
						operator = "VIDEOCON";
					if (network.equals("VDS"))
						operator = "VIDEOCON SPECIAL";
					if (network.equals("MTNL"))
						operator = "MTNL TOPUP";
					if (network.equals("MTNLM"))
						operator = "MTNL RECHARGE";
					if (network.equals("TW"))
						operator = "TATA WALKY";
					if (network.equals("VRG"))
						operator = "VIRGIN GSM";
					if (network.equals("VRC"))
						operator = "VIRGIN CDMA";
					if (network.equals("ATP"))
						operator = "AIRTEL POST  PAID";
					if (network.equals("BSP"))
						operator = "BSNL POST  PAID";
					if (network.equals("IDP"))
						operator = "IDEA POST  PAID";
					if (network.equals("RLP"))
						operator = "RELIANCE CDMA POST  PAID";
					if (network.equals("RGP"))
						operator = "RELIANCE GSM POST  PAID";
					if (network.equals("TDP"))
						operator = "TATA DOCOMO POST  PAID";
					if (network.equals("TIP"))
						operator = "TATA INDICOM POST  PAID";
					if (network.equals("VFP"))
						operator = "VODAFONE POST  PAID";
					if (network.equals("LMP"))
						operator = "LOOP MOBILE POST  PAID";
					if (network.equals("BSL"))
						operator = "BSNL LANDLINE";
					if (network.equals("ATL"))
						operator = "AIRTEL LANDLINE";
					if (network.equals("MTNLDL"))
						operator = "MTNL DELHI LANDLINE";
					if (network.equals("VT"))
						operator = "VIDEOCON DTH";
					if (network.equals("SD"))
						operator = "SUN DIRECT DTH";
					if (network.equals("AD"))
						operator = "AIRTEL DTH";
					if (network.equals("TS"))
						operator = "TATA SKY";
					if (network.equals("DT"))
						operator = "DISH TV DTH";
					if (network.equals("BT"))
						operator = "BIG TV";
					if (network.equals("EB Bill"))
						operator = "EB Bill";

					// status and status1 read the same key, and balance reads the amount key, not
					// the balance key.
					String status = addr.getString("status");
					String balance = addr.getString("amount");
					String status1 = addr.getString("status");
					String date = addr.getString("rdate");
					char dateTime[] = date.toCharArray();
					int k;
					// Splits the date field at its first space: for "d1 t1" k is 2, rdate is "d1"
					// and rtime is " t1" with its leading space; with no space k equals the length
					// and rtime is empty.
					int sk = date.length();
					for (k = 0; k < sk; k++) {
						if (dateTime[k] == ' ') {
							break;
						}
					}
					String rdate = date.substring(0, k);
					String rtime = date.substring(k, date.length());

					String orderid = addr.getString("orderid");

					// The literal text "null" is shown as "0"; any other value is kept as read.
					String yourcost = addr.getString("yourcost");
					if (yourcost.equals("null")) {
						yourcost = "0";
					} else {
						yourcost = addr.getString("yourcost");
					}

					String commission = addr.getString("commission");
					if (commission.equals("null")) {
						commission = "Rs 0";
					} else {
						// The stored commission is divided by 100 for display: "250" becomes 2.5
						// and is shown as "Rs 2.5".
						Double calculateCommission = Double
								.parseDouble(addr.getString("commission")) / 100;
						commission = "Rs " + calculateCommission.toString();
					}

					String balance1 = "Rs " + addr.getString("balance");

					// Keys ending in 123 hold the label for the value key of the same stem.
					HashMap<String, String> map = new HashMap<String, String>();
					HashMap<String, String> map0 = new HashMap<String, String>();
					map.put("number", number);
					map.put("operator", operator);
					map.put("amount", amount);
					map.put("status", status);
					map.put("number123", "Number");
					map.put("operator123", "Operator");
					map.put("amount123", "Amount");
					map.put("status123", "Status");
					map.put("rdate", rdate);
					map.put("rtime", rtime);
					map.put("orderid", orderid);
					map.put("orderid123", "Order Id");
					map.put("commission123", "Cash Back");
					map.put("commission", commission);
					map.put("balance123", "Balance");
					map.put("balance", balance1);
					map.put("orderid123", "Order Id");
					map.put("orderid", orderid);
					map.put("orderid123", "Order Id");
					map.put("information123", "Details - " + rtype);
					map.put(" ", " ");
					if (status1.equals("SUCCESS")) {
						map.put("Button",
								"Create Ticket");
					} else {
						map.put("Button",
								"Re Process");
					}
					map.put("  ", " ");

					// Each row pairs a label setter with a value setter, such as B and A for
					// number or H and C for operator.
					Transaction item = new Transaction();
					item.setValueR("Details - " + rtype);
					item.setValueB("Number");
					item.setValueA(number);
					item.setValueH("Operator");
					item.setValueC(operator);
					item.setValueE("Amount");
					item.setValueD(amount);
					item.setValueG("Status");
					item.setValueF(status);
					item.setValueP(rdate);
					item.setValueQ(rtime);
					item.setValueJ("Order Id");
					item.setValueI(orderid);
					item.setValueM("Cash Back");
					item.setValueK(commission);
					item.setValueL(yourcost);
					item.setValueO("Balance");
					item.setValueN(balance1);
					item.setValueS(" ");
					// The action text in T depends on status; any status other than SUCCESS,
					// PENDING or FAILURE leaves T unset.
					if (status1.equals("SUCCESS")) {
						item.setValueT("Create Ticket");
					}
					if (status1.equals("PENDING")) {
						item.setValueT("Processing..");
					}
					if (status1.equals("FAILURE")) {
						item.setValueT("Re Process");
					}
					item.setValueU(" ");
					activity.nameList.add(item);
					// The list view and adapter are rebuilt after every row; the adapter set after
					// the loop, which includes the blank row, is the one left in place.
					Resources res = activity.getResources();
					activity.operatorListView = (ListView) activity
							.findViewById(R.id.detailslist);
					activity.transactionAdapter = new TransactionsAdapter(
							activity.instance, activity.nameList, res);

					activity.operatorListView.setAdapter(activity.transactionAdapter);
				}

				// A blank row with every field set to " " is appended after the real rows.
				Transaction item = new Transaction();
				item.setValueR(" ");
				item.setValueB(" ");
				item.setValueA(" ");
				item.setValueD(" ");
				item.setValueC(" ");
				item.setValueF(" ");
				item.setValueE(" ");
				item.setValueH(" ");
				item.setValueG(" ");
				item.setValueP(" ");
				item.setValueQ(" ");
				item.setValueJ(" ");
				item.setValueI(" ");
				item.setValueM(" ");
				item.setValueK(" ");
				item.setValueL(" ");
				item.setValueO(" ");
				item.setValueN(" ");
				item.setValueS(" ");
				item.setValueT(" ");
				item.setValueU(" ");
				activity.nameList.add(item);
				Resources res = activity.getResources();
				activity.operatorListView = (ListView) activity
						.findViewById(R.id.detailslist);
				activity.transactionAdapter = new TransactionsAdapter(
						activity.instance, activity.nameList, res);

				activity.operatorListView.setAdapter(activity.transactionAdapter);
				// Shown only when at least one transaction was listed.
				Toast.makeText(activity,
						"Click Plans To Recharge!!",
						Toast.LENGTH_LONG).show();
			}
		}

		catch (NullPointerException o) {
			// Reached on a null result or any other null dereference in the block above; setId is
			// passed on only when it is "1", "2" or "3".
			Intent maintent = new Intent(activity,
					MainActivity.class);
			if (activity.launchIntent.getStringExtra("setId").equals("1")) {
				maintent.putExtra("setId", "1");
			}
			if (activity.launchIntent.getStringExtra("setId").equals("2")) {
				maintent.putExtra("setId", "2");
			}
			if (activity.launchIntent.getStringExtra("setId").equals("3")) {
				maintent.putExtra("setId", "3");
			}
			activity.startActivity(maintent);
			// The custom transition is applied before finish, so leaving this screen animates.
			activity.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);
			activity.finish();
		} catch (JSONException exception) {
			// A malformed element stops the loop; rows already added stay in nameList and the
			// progress dialog is already dismissed.
			exception.printStackTrace();
		}

	}

	/**
	 * Binds the detail text views into the activity's fields before the work starts, then shows
	 * the progress dialog.
	 */
	protected void onPreExecute() {

		activity.operatorNumberText = (TextView) activity
				.findViewById(R.id.operatornumber);
		activity.operatorIdText = (TextView) activity.findViewById(R.id.operatorid);
		activity.amountVolumeText = (TextView) activity
				.findViewById(R.id.amountvolume);
		activity.rechargeStatusText = (TextView) activity
				.findViewById(R.id.rechargestatus);
		activity.rechargeDetails1Text = (TextView) activity
				.findViewById(R.id.rechargedetails1);
		activity.rechargeDetails2Text = (TextView) activity
				.findViewById(R.id.rechargedetails2);
		activity.rechargeDetails3Text = (TextView) activity
				.findViewById(R.id.rechargedetails3);
		activity.rechargeDetails4Text = (TextView) activity
				.findViewById(R.id.rechargedetails4);
		activity.rechargeDetailsText = (TextView) activity
				.findViewById(R.id.rechargedetails);
		activity.orderIdText = (TextView) activity.findViewById(R.id.orderid);
		activity.rechargeDetails5Text = (TextView) activity
				.findViewById(R.id.rechargedetails5);
		activity.rechargeDetails6Text = (TextView) activity
				.findViewById(R.id.rechargedetails6);
		activity.cashBackText = (TextView) activity.findViewById(R.id.cashback);
		activity.rechargeDetails7Text = (TextView) activity
				.findViewById(R.id.rechargedetails7);
		activity.balanceText = (TextView) activity.findViewById(R.id.balance);
		activity.additional1Text = (TextView) activity.findViewById(R.id.additional1);
		activity.additional2Text = (TextView) activity.findViewById(R.id.additional2);
		activity.headerText = (TextView) activity.findViewById(R.id.ticketstatus);

		progressDialog = new ProgressDialog(activity);
		progressDialog.setIndeterminate(false);
		// A cancelable dialog can be dismissed by the user, but nothing here cancels the task, so
		// onPostExecute still runs.
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Processing..");
		progressDialog.show();

	}

}
