/*
 * Loads the recharge plan list for MyActivity and displays it. onPreExecute shows a "Getting Plans
 * ..." spinner, the background step fetches JSON from activity.planUrl, and showPlans, on the UI
 * thread, turns each item of the "data" array into a four-field display row. Every row goes into
 * activity.plansList, which backs the ListView, and also into any category list that matches
 * recharge_short_description. Rows are clickable through PlanItemClickListener4, whose thread
 * strips the "Operator\n" and "  Rs." prefixes built here.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class PlanListTask extends AsyncTask<String, ProgressDialog, JSONObject> {
	final MyActivity activity;

	/**
	 * Created in onPreExecute and dismissed at the start of showPlans; AsyncTask runs onPreExecute
	 * before onPostExecute, so it is always set by then.
	 */
	private ProgressDialog pDialog;

	/**
	 * Runs on the worker thread and ignores its arguments; the URL always comes from
	 * activity.planUrl.
	 */
	protected JSONObject fetchPlans(String... param) {

		JSONObject json = new PlanFetcher().fetchJson(activity.planUrl);
		return json;

	}

	protected void showPlans(JSONObject json) {

		// Dismissing before the try block closes the spinner on every path: empty, success, JSON
		// error and null result.
		pDialog.dismiss();
		try {
			// A null json throws NullPointerException here, and the second catch turns that into
			// the connection-error screen.
			activity.planData = json.getJSONArray("data");

			if (activity.planData.length() == 0) {
				Toast.makeText(activity, "No Plans Found !!",
						Toast.LENGTH_SHORT).show();

				// With no plans, the details screen is reopened with the current rechargeSlot as
				// id, and this screen is finished.
				activity.startActivity(new Intent(
						activity, PlanDetails.class).putExtra("id", activity.rechargeSlot).putExtra("way", MyActivity.way));
				activity.overridePendingTransition(
						R.anim.animation1, R.anim.animation2);
				activity.finish();

			} else {

				Toast.makeText(activity,
						"Click Plans to Recharge",
						Toast.LENGTH_LONG).show();

				for (int i = 0; i < activity.planData.length(); i++) {
					JSONObject c = activity.planData.getJSONObject(i);
					// The "Operator\n" prefix is exactly 9 characters; the click threads rely on
					// substring(9) to recover the raw name, so its length must not change.
					String operatorName = "Operator" + "\n"
							+ c.getString("operator_master");
					String Validity = "Validity";

					// Example: "3G internet recharge" becomes "3G internet" and then "Validity\n3G
					// Pack". A text containing " recharge" that matches none of the five cases
					// leaves internet null and yields "Validity\nnull".
					if (c.getString("recharge_validity").contains(" recharge")) {
						String validity = c.getString("recharge_validity")
								.replace(" recharge", "");
						String internet = null;

						if (validity.equals("2G internet")) {
							internet = "2G Pack";
						}
						if (validity.equals("3G internet")) {
							internet = "3G Pack";
						}
						if (validity.equals("discounted tariff")) {
							internet = "Tariff ";
						}
						if (validity.equals("SMS")) {
							internet = "SMS    ";
						}
						if (validity.equals("top up")) {
							internet = "top up ";
						}

						validity = Validity + "\n" + internet;
						Validity = validity;
					} else if (c.getString("recharge_validity").equals(
							"Unlimited")) {
						String validity = "Unlimit";

						Validity += "\n" + validity;

					} else if (c.getString("recharge_validity").equals(
							"Till midnight")) {
						String validity = "Midnight";

						Validity += "\n" + validity;

					} else {
						// Any other validity text is shown as is, for example "28 days" becomes
						// "Validity\n28 days".
						Validity += "\n"
								+ c.getString("recharge_validity");
					}

					// "  Rs." is 5 characters, which is what the click threads strip with
					// substring(5).
					String Amount = "  Rs." + c.getString("recharge_value");

					String val = null;
					// This checks the raw recharge_validity against the whole text "Validity
					// :Unlimited", not against the Validity label built above.
					if (c.getString("recharge_validity").equals(
							"Validity :Unlimited")) {
						val = " ";
					} else {
						val = "Volume :"
								+ c.getString("recharge_description");
					}

					HashMap<String, String> map = new HashMap<String, String>();
					map.put("operator_master", operatorName);
					map.put("recharge_validity", Validity);
					map.put("recharge_description", val);
					map.put("recharge_value", Amount);

					// The same map object, not a copy, is also added to each category list below
					// whose label matches, so the category lists share entries with plansList.
					activity.plansList.add(map);

					if (c.getString("recharge_short_description").equals(
							"Tariff Voucher")) {
						map.put("operator_master", operatorName);
						map.put("recharge_validity", Validity);
						map.put("recharge_description", val);
						map.put("recharge_value", Amount);
						activity.tariffPlans.add(map);
					}

					if (c.getString("recharge_short_description").equals(
							"2G Pack")) {
						map.put("operator_master", operatorName);
						map.put("recharge_validity", Validity);
						map.put("recharge_description", val);
						map.put("recharge_value", Amount);
						activity.planListPrimary.add(map);
					}
					if (c.getString("recharge_short_description").equals(
							"3G Pack")) {
						map.put("operator_master", operatorName);
						map.put("recharge_validity", Validity);
						map.put("recharge_description", val);
						map.put("recharge_value", Amount);
						activity.planList3G.add(map);
					}
					if (c.getString("recharge_short_description").equals(
							"SMS Pack")) {
						map.put("operator_master", operatorName);
						map.put("recharge_validity", Validity);
						map.put("recharge_description", val);
						map.put("recharge_value", Amount);
						activity.planListSms.add(map);
					}
					if (c.getString("recharge_short_description").equals(
							"ISD Pack")) {
						map.put("operator_master", operatorName);
						map.put("recharge_validity", Validity);
						map.put("recharge_description", val);
						map.put("recharge_value", Amount);
						activity.planListIsd.add(map);
					}
					if (c.getString("recharge_short_description").equals(
							"Combo Pack")) {
						map.put("operator_master", operatorName);
						map.put("recharge_validity", Validity);
						map.put("recharge_description", val);
						map.put("recharge_value", Amount);
						activity.planListCombo.add(map);
					}
					if (c.getString("recharge_short_description").equals(
							"Full Talk Time Plan")) {
						map.put("operator_master", operatorName);
						map.put("recharge_validity", Validity);
						map.put("recharge_description", val);
						map.put("recharge_value", Amount);
						// "Full Talk Time Plan" rows are collected in activity.pager.
						activity.pager.add(map);
					}

					// Runs on every pass of the loop: the list view gets a fresh SimpleAdapter
					// over plansList that binds the four map keys to vers, name, api and amount in
					// the list_v row.
					activity.listView = (ListView) activity
							.findViewById(R.id.list);

					SimpleAdapter adapter = new SimpleAdapter(
							activity, activity.plansList,
							R.layout.list_v, new String[] {
									"operator_master", "recharge_validity",
									"recharge_description", "recharge_value" },
							new int[] { R.id.vers, R.id.name, R.id.api,
									R.id.amount });

					activity.listView.setAdapter(adapter);

					activity.listView
							.setOnItemClickListener(new PlanItemClickListener4(
									this));

				}
			}
		} catch (JSONException e) {
			// Only the stack trace is printed; rows added before the failing item stay in
			// plansList and in the adapter.
			e.printStackTrace();
		} catch (NullPointerException ne) {

			// A missing data connection shows up as a null result, so the user is sent to
			// PlanDetails with id "5" and this screen is finished.
			Toast.makeText(activity, "Check your Data Connection !!",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(activity,
					PlanDetails.class);
			intent.putExtra("id", "5");
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);
			activity.finish();
		}

	}

	@Override
	protected JSONObject doInBackground(String... urls) {
		return fetchPlans(urls);
	}

	@Override
	protected void onPostExecute(JSONObject param) {
		showPlans(param);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// These row TextViews are looked up from the activity's current layout before the spinner
		// appears.
		activity.versionText = (TextView) activity.findViewById(R.id.vers);
		activity.nameText = (TextView) activity.findViewById(R.id.name);
		activity.apiText = (TextView) activity.findViewById(R.id.api);
		activity.amountText = (TextView) activity.findViewById(R.id.amount);

		pDialog = new ProgressDialog(activity);
		pDialog.setMessage("Getting Plans ...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(true);
		pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pDialog.show();

	}

	PlanListTask(MyActivity plansHost) {
		super();
		this.activity = plansHost;
	}

}
