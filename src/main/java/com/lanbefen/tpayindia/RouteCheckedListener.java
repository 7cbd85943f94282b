/*
 * Applies a route choice from the Route Selection dialog by rewriting table customer2: one row
 * holding "1" for the SMS route, or an empty table for the web route. The web route is saved only
 * when a data connection is available; otherwise a response dialog asks the user to reconnect or
 * pick SMS. After saving, the route dialog is closed, and if table checklogin has no rows,
 * MainActivity is also opened.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

class RouteCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final MenuItemClickListener parentListener;
	final Dialog dialog;
	

	RouteCheckedListener(MenuItemClickListener parentListener,Dialog dialog) {
		
		this.parentListener = parentListener;
		this.dialog = dialog;
		
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checklogin is read before branching, so both saving paths can use its row count to
		// decide whether to open MainActivity.
		parentListener.memberPanel.loginCursor = parentListener.memberPanel.database.query(
				"checklogin",
				new String[] { "logincheck" }, null, null, null, null, null);
		parentListener.memberPanel.loginCursor.moveToFirst();
		// SMS route: store serviceoption 1
		if (checkedId == R.id.smsroute) {
					
			// Clearing before the insert keeps customer2 at exactly one row, so the count
			// MenuItemClickListener reads is 0 or 1.
			parentListener.memberPanel.database.delete("customer2", null, null);
			// Makes sure the table exists for the insert below and for later queries by
			// MenuItemClickListener.
			parentListener.memberPanel.database.execSQL(
					"create table if not exists customer2(serviceoption varchar);");
			ContentValues cvRoute = new ContentValues();
			cvRoute.put("serviceoption", "1");
							
			parentListener.memberPanel.database.insert("customer2", null, cvRoute);

			// No login record: go to MainActivity
			if (parentListener.memberPanel.loginCursor
					.getCount() == 0) {
				// With no login record, the route dialog is closed and MainActivity is started
				// with the same transition animations used elsewhere.
				dialog.cancel();
				Intent intent11 = new Intent(
						parentListener.memberPanel.activity,
						MainActivity.class);
				parentListener.memberPanel.activity
				.startActivity(intent11);
				parentListener.memberPanel.activity
				.overridePendingTransition(R.anim.animation1,
								R.anim.animation2);

			} else {
				dialog.cancel();
			}

		} else {

			// Web route needs a data connection; an empty table means web route
			if (parentListener.memberPanel.isNetworkAvailable()) {
				// Clearing without inserting leaves zero rows, which is how the web route is
				// stored.
				parentListener.memberPanel.database.delete("customer2", null, null);
				parentListener.memberPanel.database.execSQL(
						"create table if not exists customer2(serviceoption varchar);");
				// No login record: go to MainActivity
				if (parentListener.memberPanel.loginCursor
						.getCount() == 0) {
					dialog.cancel();
					Intent intent11 = new Intent(
							parentListener.memberPanel.activity,
							MainActivity.class);
					parentListener.memberPanel.activity
					.startActivity(intent11);
					parentListener.memberPanel.activity
					.overridePendingTransition(R.anim.animation1,
									R.anim.animation2);

				} else {
					dialog.cancel();
				}
			} else {
				// This local dialog shadows the route dialog field, so the route dialog stays open
				// and the user can pick SMS. DialogCancelListener7 receives the new message
				// dialog, so its OK button closes only the message.
				final Dialog dialog = new Dialog(parentListener.memberPanel.activity);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.parseColor("#F5F5F5")));
				dialog.setTitle(Html.fromHtml(
						"<font color='#00AEEF'>Response</font>"));
				dialog.setContentView(R.layout.memberresponse);

				Button reponseOk = (Button) dialog
						.findViewById(R.id.memberresponseok);
				reponseOk.setOnClickListener(
						new DialogCancelListener7(this, dialog));

				TextView responseMessage = (TextView) dialog
						.findViewById(R.id.membermessage);
				responseMessage.setText("Check your Data Connection !!"
						+ "\nOr"
						+ "\nChange to SMS Route in Route Selection !!");
				dialog.show();
			}

		}

	}
}
