/*
 * Handles taps on the member panel's menu list by comparing the tapped item's label with fixed
 * strings and calling the matching PageHelper screen method. All shared state lives on the
 * PageHelper: its database, cursors, activity and menu list. For most payment actions, table
 * customer2 is read first: an empty table means the web route, which needs a data connection, and
 * any row means the SMS route, which skips the network check. When the web route is offline, a
 * response dialog asks the user to reconnect or switch route. Route Selection, Login, Sign Up,
 * Sign Out and Exit instead open dialogs, start helper threads or start the widget update service.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Holds only the PageHelper reference. Every helper listener and thread created here reaches back
 * through memberPanel, so that object must stay usable while they run.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final PageHelper memberPanel;

	MenuItemClickListener(PageHelper mp) {

		 this.memberPanel = mp;

	}

	/** item click listener for custom panel item */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		/**** Route Selection option ***/

		if (memberPanel.menuItems.get(position).getLabel()
				.equals("Route Selection")) {

			// Every branch re-reads memberPanel.menuItems at position, so that list must be in the
			// same order as the clicked AdapterView's rows. Labels match only exactly, including
			// case and spacing. The branches are separate ifs, but the labels differ, so one tap
			// runs at most one branch. Here a value built from three fixed strings is handed to
			// the app tracker, the same pattern that precedes most screens below.
			memberPanel.getTracker(
					TrackerType.APP_TRACKER).a(
					new com.google.android.gms.b.h().a("Member Panel")
																			.b("Member Panel Instant SMS")
																			.c("Member Panel Instant SMS  Event")
																			.a());
			
			// The route dialog is cancelable, so Back closes it without changing the stored route.
			final Dialog dialog = new Dialog(memberPanel.activity);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.parseColor("#F5F5F5")));
			dialog.setTitle(Html.fromHtml(
					"<font color='#00AEEF'>Route Selection</font>"));
			dialog.setContentView(R.layout.instantsms);
			dialog.setCancelable(true);
			dialog.show();
			memberPanel.serviceSetCursor = memberPanel.database.query(
					"customer5", new String[] { "serviceset" }, null, null,
					null, null, null);
			memberPanel.serviceSetCursor.moveToFirst();

			RadioGroup activateInstantSMS = (RadioGroup) dialog
					.findViewById(R.id.activateinstantsms);

			// The row count of customer2 gives the current route and matches what
			// RouteCheckedListener writes: zero rows means web route, one row means SMS route.
			memberPanel.serviceOptionCursor = memberPanel.database.query(
					"customer2",
					new String[] { "serviceoption" }, null, null, null, null,
					null);
			memberPanel.serviceOptionCursor.moveToFirst();

			if (memberPanel.serviceOptionCursor
					.getCount() == 0) {
				// Example: if the user last chose SMS, customer2 holds one row with "1",
				// getCount() returns 1, and smsroute is checked instead of webroute.
				activateInstantSMS.check(R.id.webroute);
			} else {
				activateInstantSMS.check(R.id.smsroute);
			}
			// The listener is attached only after check(), so the preselection above does not fire
			// onCheckedChanged and rewrite customer2 or start MainActivity.
			activateInstantSMS
					.setOnCheckedChangeListener(
							new RouteCheckedListener(this,dialog));
		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Why TPAYINDIA ?")) {
			// Runs the background sync directly, without any route or connectivity check.
			memberPanel.startBackgroundSync();
		}
		
		if (memberPanel.menuItems.get(position)
				.getLabel()
				.equals("Invite Friends")) {

			// Only connectivity is checked here, not the stored route, so an offline device gets
			// the message below even when the SMS route is chosen.
			if (memberPanel.isNetworkAvailable()) {
				memberPanel.showInviteDialog();
			} else {

				// Builds the response dialog shown by every offline branch in this method: a light
				// grey background, a blue title and the memberresponse layout. Its OK listener is
				// bound to this dialog instance.
				final Dialog dialog = new Dialog(memberPanel.activity);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.parseColor("#F5F5F5")));
				dialog.setTitle(Html.fromHtml(
						"<font color='#00AEEF'>Response</font>"));
				dialog.setContentView(R.layout.memberresponse);

				Button reponseOk = (Button) dialog
						.findViewById(R.id.memberresponseok);
				reponseOk.setOnClickListener(
						new CancelDialogClickListener3(this,dialog));

				TextView responseMessage = (TextView) dialog
						.findViewById(R.id.membermessage);
				// Offers both remedies the code supports: restore data for the web route, or
				// switch to the SMS route, which bypasses the connectivity checks in the payment
				// branches.
				responseMessage.setText("Check your Data Connection !!"
						+ "\nOr" + "\nChange to SMS Route in Route Selection !!");
				dialog.show();
			}

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Lock My App")) {

			// Opens the lock screen with no tracker call and no route or network check.
			memberPanel.showLockMyApp();
		}

		if (memberPanel.menuItems.get(position)
				.getLabel()
				.equals("Check Transactions")) {
			// customer2 is queried on every tap rather than cached, so a route changed moments
			// earlier in Route Selection takes effect on the next tap. The result replaces the
			// shared serviceOptionCursor on memberPanel.
			memberPanel.serviceOptionCursor = memberPanel.database
					.query(
							"customer2",
							new String[] { "serviceoption" }, null, null,
							null, null, null);
			memberPanel.serviceOptionCursor.moveToFirst();

			// An empty customer2 means the web route, so the screen may open only with a
			// connection.
			if (memberPanel.serviceOptionCursor
					.getCount() == 0) {

				if (memberPanel.isNetworkAvailable()) {

					// On the web route with a connection, the tracker value is recorded just
					// before the screen opens. The offline branch records nothing.
					memberPanel
							.getTracker(
									TrackerType.APP_TRACKER)
							.a(new com.google.android.gms.b.h()
											.a("Member Panel")
											.b("Member Panel Check Transactions")
											.c("Member Panel Check Transactions  Event")
											.a());
					// Both route branches call this with the same fixed arguments, so the route
					// only decides whether the screen opens, not how.
					memberPanel.showCheckRechargeTransactions(
							"qwerty", 0);

				} else {

					// Offline on the web route: the screen is not opened, and a response dialog
					// closed by its own CancelDialogClickListener4 is shown instead.
					final Dialog dialog = new Dialog(memberPanel.activity);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
					dialog.setTitle(Html.fromHtml(
							"<font color='#00AEEF'>Response</font>"));
					dialog.setContentView(R.layout.memberresponse);

					Button reponseOk = (Button) dialog
							.findViewById(R.id.memberresponseok);
					reponseOk.setOnClickListener(
							new CancelDialogClickListener4(this,dialog));

					TextView responseMessage = (TextView) dialog
							.findViewById(R.id.membermessage);
					responseMessage
							.setText("Check your Data Connection !!"
									+ "\nOr"
									+ "\nChange to SMS Route in Route Selection !!");
					dialog.show();
				}
			} else {

				// Any row in customer2 means the SMS route, which opens the screen without
				// checking connectivity.
				memberPanel
						.getTracker(
								TrackerType.APP_TRACKER)
						.a(new com.google.android.gms.b.h()
										.a("Member Panel")
										.b("Member Panel Check Transactions")
										.c("Member Panel Check Transactions  Event")
										.a());

				memberPanel.showCheckRechargeTransactions("qwerty",
						0);

			}

		}
		if (memberPanel.menuItems.get(position)
				.getLabel()
				.equals("Forgot Password")) {

			// Forgot Password opens directly: no tracker call, no route lookup and no connectivity
			// check.
			memberPanel.showCustomerValidation("dfddfd", 0);

		}

		if (memberPanel.menuItems.get(position)
				.getLabel()
				.equals("My Balance")) {
			
			// My Balance also opens directly, with no route or network check.
			memberPanel.showDefaultRecharge();

		}
		if (memberPanel.menuItems.get(position)
				.getLabel()
				
				.equals("Payment Request")) {
			
			// The same route check applies as for Check Transactions: re-read customer2, then
			// allow the web route only when online.
			memberPanel.serviceOptionCursor = memberPanel.database
					.query(
							"customer2",
							new String[] { "serviceoption" }, null, null,
							null, null, null);
			memberPanel.serviceOptionCursor.moveToFirst();

			if (memberPanel.serviceOptionCursor
					.getCount() == 0) {

				if (memberPanel.isNetworkAvailable()) {
					
					memberPanel
							.getTracker(
									TrackerType.APP_TRACKER)
							.a(new com.google.android.gms.b.h()
											.a("Member Panel")
											.b("Member Panel Payment Request")
											.c("Member Panel Payment Request  Event")
											.a());

				    // Web route with a connection: the payment request screen opens after the
				    // tracker call.
				    memberPanel.showPaymentRequest();

				} else {

					// Offline on the web route, so the user gets the reconnect-or-switch message
					// instead of the request screen.
					final Dialog dialog = new Dialog(memberPanel.activity);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
					dialog.setTitle(Html.fromHtml(
							"<font color='#00AEEF'>Response</font>"));
					dialog.setContentView(R.layout.memberresponse);

					Button reponseOk = (Button) dialog
							.findViewById(R.id.memberresponseok);
					reponseOk.setOnClickListener(
							new CancelDialogClickListener5(this,dialog));

					TextView responseMessage = (TextView) dialog
							.findViewById(R.id.membermessage);
					responseMessage
							.setText("Check your Data Connection !!"
									+ "\nOr"
									+ "\nChange to SMS Route in Route Selection !!");
					dialog.show();
				}
			} else {

				// SMS route: the tracker value is recorded and the screen opens whatever the
				// connection state.
				memberPanel
						.getTracker(
								TrackerType.APP_TRACKER)
						.a(new com.google.android.gms.b.h()
										.a("Member Panel")
										.b("Member Panel Payment Request")
										.c("Member Panel Payment Request  Event")
										.a());
				
				memberPanel.showPaymentRequest();
			}

		}
		if (memberPanel.menuItems.get(position)
				.getLabel()
				.equals("Payment Transfer")) {
			
			// Payment Transfer repeats the customer2 route check, reading the row count after
			// moveToFirst.
			memberPanel.serviceOptionCursor = memberPanel.database
					.query(
							"customer2",
							new String[] { "serviceoption" }, null, null,
							null, null, null);
			memberPanel.serviceOptionCursor.moveToFirst();

			if (memberPanel.serviceOptionCursor
					.getCount() == 0) {

				if (memberPanel.isNetworkAvailable()) {
					
					memberPanel
							.getTracker(
									TrackerType.APP_TRACKER)
							.a(new com.google.android.gms.b.h()
											.a("Member Panel")
											.b("Member Panel Payment Transfer")
											.c("Member Panel Payment Transfer  Event")
											.a());
					 // The online web route and the SMS route below pass identical arguments.
					 memberPanel.showPaymentTransfer("dfdfd",0);

				} else {

					// The reconnect message uses its own CancelDialogClickListener6, which closes
					// only this dialog.
					final Dialog dialog = new Dialog(memberPanel.activity);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
					dialog.setTitle(Html.fromHtml(
							"<font color='#00AEEF'>Response</font>"));
					dialog.setContentView(R.layout.memberresponse);

					Button reponseOk = (Button) dialog
							.findViewById(R.id.memberresponseok);
					reponseOk.setOnClickListener(
							new CancelDialogClickListener6(this, dialog));

					TextView responseMessage = (TextView) dialog
							.findViewById(R.id.membermessage);
					responseMessage.setText("Check your Data Connection !!"
							+ "\nOr"
							+ "\nChange to SMS Route in Route Selection !!");
					dialog.show();
				}
			} else {

				memberPanel
						.getTracker(
								TrackerType.APP_TRACKER)
						.a(new com.google.android.gms.b.h()
										.a("Member Panel")
										.b("Member Panel Payment Transfer")
										.c("Member Panel Payment Transfer  Event")
										.a());

				 memberPanel.showPaymentTransfer("dfdfd", 0);
			}

		}
		if (memberPanel.menuItems.get(position)
				.getLabel()
				.equals("Payment Reverse")) {
			
			// Payment Reverse checks the route the same way; zero rows in customer2 requires a
			// connection.
			memberPanel.serviceOptionCursor = memberPanel.database
					.query(
							"customer2",
							new String[] { "serviceoption" }, null, null,
							null, null, null);
			memberPanel.serviceOptionCursor.moveToFirst();

			if (memberPanel.serviceOptionCursor
					.getCount() == 0) {

				if (memberPanel.isNetworkAvailable()) {

					memberPanel
							.getTracker(
									TrackerType.APP_TRACKER)
							.a(new com.google.android.gms.b.h()
											.a("Member Panel")
											.b("Member Panel Payment Reverse")
											.c("Member Panel Payment Reverse  Event")
											.a());
					// Both route branches open the reverse screen with the same fixed arguments.
					memberPanel.showPaymentReverse("dfdfds",
							0);

				} else {

					// Offline on the web route: the reverse screen stays closed until the user
					// reconnects or picks SMS.
					final Dialog dialog = new Dialog(memberPanel.activity);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
					dialog.setTitle(Html.fromHtml(
							"<font color='#00AEEF'>Response</font>"));
					dialog.setContentView(R.layout.memberresponse);

					Button reponseOk = (Button) dialog
							.findViewById(R.id.memberresponseok);
					reponseOk.setOnClickListener(
							new CancelDialogClickListener7(this,dialog));

					TextView responseMessage = (TextView) dialog
							.findViewById(R.id.membermessage);
					responseMessage
							.setText("Check your Data Connection !!"
									+ "\nOr"
									+ "\nChange to SMS Route in Route Selection !!");
					dialog.show();
				}
			} else {

				memberPanel
						.getTracker(
								TrackerType.APP_TRACKER)
						.a(new com.google.android.gms.b.h()
										.a("Member Panel")
										.b("Member Panel Payment Reverse")
										.c("Member Panel Payment Reverse  Event")
										.a());
				

				memberPanel.showPaymentReverse("dfdfds", 0);

			}

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Create Customer")) {
			
			// Create Customer uses the same route and connectivity rules as the other payment
			// actions.
			memberPanel.serviceOptionCursor = memberPanel.database
					.query(
							"customer2",
							new String[] { "serviceoption" }, null, null,
							null, null, null);
			memberPanel.serviceOptionCursor.moveToFirst();

			if (memberPanel.serviceOptionCursor
					.getCount() == 0) {

				if (memberPanel.isNetworkAvailable()) {

					memberPanel
							.getTracker(
									TrackerType.APP_TRACKER)
							.a(new com.google.android.gms.b.h()
											.a("Member Panel")
											.b("Member Panel Create Customer")
											.c("Member Panel Create Customer  Event")
											.a());

					// Web route with a connection opens the add-customer screen; the SMS branch
					// below calls it with the same values.
					memberPanel.showAddCustomer("fdfd", 0);

				} else {

					final Dialog dialog = new Dialog(memberPanel.activity);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
					dialog.setTitle(Html.fromHtml(
							"<font color='#00AEEF'>Response</font>"));
					dialog.setContentView(R.layout.memberresponse);

					Button reponseOk = (Button) dialog
							.findViewById(R.id.memberresponseok);
					reponseOk.setOnClickListener(
							new CancelDialogClickListener8(this,dialog));

					TextView responseMessage = (TextView) dialog
							.findViewById(R.id.membermessage);
					responseMessage.setText("Check your Data Connection !!"
							+ "\nOr"
							+ "\nChange to SMS Route in Route Selection !!");
					dialog.show();
				}
			} else {

				memberPanel
						.getTracker(
								TrackerType.APP_TRACKER)
						.a(new com.google.android.gms.b.h()
										.a("Member Panel")
										.b("Member Panel Create Customer")
										.c("Member Panel Create Customer  Event")
										.a());

				memberPanel.showAddCustomer("fdfd",0);

			}

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Customer Balance")) {
			// Customer Balance checks the route too, unlike My Balance above, which opens with no
			// check.
			memberPanel.serviceOptionCursor = memberPanel.database
					.query(
							"customer2",
							new String[] { "serviceoption" }, null, null,
							null, null, null);
			memberPanel.serviceOptionCursor.moveToFirst();

			if (memberPanel.serviceOptionCursor
					.getCount() == 0) {

				if (memberPanel.isNetworkAvailable()) {
					memberPanel
							.getTracker(
									TrackerType.APP_TRACKER)
							.a(new com.google.android.gms.b.h()
											.a("Member Panel")
											.b("Member Panel Customer Balance")
											.c("Member Panel Customer Balance  Event")
											.a());

					// Online web route: the tracker call is followed by the balance screen.
					memberPanel.showCustomerBalance("dfddfd",
							0);

				} else {

					// Offline on the web route: a response dialog is shown, closed by
					// CancelDialogClickListener9.
					final Dialog dialog = new Dialog(memberPanel.activity);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
					dialog.setTitle(Html.fromHtml(
							"<font color='#00AEEF'>Response</font>"));
					dialog.setContentView(R.layout.memberresponse);

					Button reponseOk = (Button) dialog
							.findViewById(R.id.memberresponseok);
					reponseOk.setOnClickListener(
							new CancelDialogClickListener9(this,dialog));

					TextView responseMessage = (TextView) dialog
							.findViewById(R.id.membermessage);
					responseMessage
							.setText("Check your Data Connection !!"
									+ "\nOr"
									+ "\nChange to SMS Route in Route Selection !!");
					dialog.show();
				}
			} else {

				memberPanel
						.getTracker(
								TrackerType.APP_TRACKER)
						.a(new com.google.android.gms.b.h()
										.a("Member Panel")
										.b("Member Panel Customer Balance")
										.c("Member Panel Customer Balance  Event")
										.a());

				 memberPanel.showCustomerBalance("dfddfd", 0);

			}

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("EB Bill")) {
			
			// EB Bill goes through the same customer2 route lookup before the bill request screen.
			memberPanel.serviceOptionCursor = memberPanel.database
					.query(
							"customer2",
							new String[] { "serviceoption" }, null, null,
							null, null, null);
			memberPanel.serviceOptionCursor.moveToFirst();

			if (memberPanel.serviceOptionCursor
					.getCount() == 0) {

				if (memberPanel.isNetworkAvailable()) {
					memberPanel
							.getTracker(
									TrackerType.APP_TRACKER)
							.a(new com.google.android.gms.b.h()
											.a("Member Panel")
											.b("Member Panel EB Bill")
											.c("Member Panel EB Bill  Event")
											.a());

					// Web route and online: the EB request screen opens.
					memberPanel.showEbRequest();

				} else {

					final Dialog dialog = new Dialog(memberPanel.activity);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
					dialog.setTitle(Html.fromHtml(
							"<font color='#00AEEF'>Response</font>"));
					dialog.setContentView(R.layout.memberresponse);

					Button reponseOk = (Button) dialog
							.findViewById(R.id.memberresponseok);
					reponseOk.setOnClickListener(
							new CancelDialogClickListener10(this,dialog));

					TextView responseMessage = (TextView) dialog
							.findViewById(R.id.membermessage);
					responseMessage
							.setText("Check your Data Connection !!"
									+ "\nOr"
									+ "\nChange to SMS Route in Route Selection !!");
					dialog.show();
				}
			} else {

				memberPanel
						.getTracker(
								TrackerType.APP_TRACKER)
						.a(new com.google.android.gms.b.h()
										.a("Member Panel")
										.b("Member Panel EB Bill")
										.c("Member Panel EB Bill  Event")
										.a());

				// SMS route: the EB request opens without a connectivity check.
				memberPanel.showEbRequest();

			}

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Support")) {
			// The informational items from here to Contact Us record a tracker value and open
			// their screen with no route or connectivity check.
			memberPanel.getTracker(
					TrackerType.APP_TRACKER).a(
					new com.google.android.gms.b.h().a("Member Panel")
																		.b("Member Panel Support")
																		.c("Member Panel Support  Event")
																		.a());

			memberPanel.showCustomerSupport("fdfd", 0);

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Our Services")) {
			memberPanel.getTracker(
					TrackerType.APP_TRACKER).a(
					new com.google.android.gms.b.h().a("Member Panel")
																		.b("Member Panel Our Services")
																		.c("Member Panel Our Services  Event")
																		.a());

			// Our Services works the same way: tracker value first, then the screen.
			memberPanel.showOurServices();

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("About Us")) {
			memberPanel.getTracker(
					TrackerType.APP_TRACKER).a(
					new com.google.android.gms.b.h().a("Member Panel")
																		.b("Member Panel About Us")
																		.c("Member Panel About Us  Event")
																		.a());

		   // About Us records its tracker value before opening.
		   memberPanel.showAboutUs();

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Our Banks")) {
			memberPanel.getTracker(
					TrackerType.APP_TRACKER).a(
					new com.google.android.gms.b.h().a("Member Panel")
																		.b("Member Panel Our Banks")
																		.c("Member Panel Our Banks  Event")
																		.a());

			// Our Banks follows the same pattern.
			memberPanel.showOurBanks();

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Contact Us")) {
		
			memberPanel.getTracker(
					TrackerType.APP_TRACKER).a(
					new com.google.android.gms.b.h().a("Member Panel")
																		.b("Member Panel Contact Us")
																		.c("Member Panel Contact Us  Event")
																		.a());

			// Contact Us is the last informational screen and has no checks.
			memberPanel.showContactUs();

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Login")) {

			// Login always needs a data connection, whatever route is stored in customer2.
			if (memberPanel.isNetworkAvailable()) {
				memberPanel.getTracker(
						TrackerType.APP_TRACKER).a(
						new com.google.android.gms.b.h().a("Member Panel")
																			.b("Member Panel Login")
																			.c("Member Panel Login  Event")
																			.a());
				// The spinner is created and shown on the calling thread before LoginThread
				// starts. It is cancelable, so Back can hide it while the thread opens Login and
				// finishes this activity.
				final ProgressDialog progressDialog = new ProgressDialog(
						memberPanel.activity);
				progressDialog.setIndeterminate(false);
				progressDialog.setCancelable(true);
				progressDialog.setMessage("Processing..");
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.show();
				// LoginThread reads memberPanel.menuType at run time to choose the position it
				// passes to Login.
				new LoginThread(this).start();

			} else {

				final Dialog dialog = new Dialog(memberPanel.activity);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.parseColor("#F5F5F5")));
				dialog.setTitle(Html.fromHtml(
						"<font color='#00AEEF'>Response</font>"));
				dialog.setContentView(R.layout.memberresponse);

				Button reponseOk = (Button) dialog
						.findViewById(R.id.memberresponseok);
				reponseOk.setOnClickListener(
						new CancelDialogClickListener2(this,dialog));

				TextView responseMessage = (TextView) dialog
						.findViewById(R.id.membermessage);
				responseMessage.setText("Check your Data Connection !!"
						+ "\nOr"
						+ "\nChange to SMS Route in Route Selection !!");
				dialog.show();
			}

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Sign Up")) {

			// Sign Up follows the Login pattern: it needs a connection, shows a spinner and then
			// starts SignUpThread.
			if (memberPanel.isNetworkAvailable()) {
				memberPanel.getTracker(
						TrackerType.APP_TRACKER).a(
						new com.google.android.gms.b.h().a("Member Panel")
																			.b("Member Panel Sign Up")
																			.c("Member Panel Sign Up  Event")
																			.a());

				final ProgressDialog progressDialog = new ProgressDialog(
						memberPanel.activity);
				progressDialog.setIndeterminate(false);
				progressDialog.setCancelable(true);
				progressDialog.setMessage("Processing..");
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.show();
				new SignUpThread(this).start();

			} else {

				final Dialog dialog = new Dialog(memberPanel.activity);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.parseColor("#F5F5F5")));
				dialog.setTitle(Html.fromHtml(
						"<font color='#00AEEF'>Response</font>"));
				dialog.setContentView(R.layout.memberresponse);

				Button reponseOk = (Button) dialog
						.findViewById(R.id.memberresponseok);
				// Sign Up's offline message is closed by CancelDialogClickListener22.
				reponseOk.setOnClickListener(
						new CancelDialogClickListener22(this,dialog));

				TextView responseMessage = (TextView) dialog
						.findViewById(R.id.membermessage);
				responseMessage.setText("Check your Data Connection !!"
						+ "\nOr"
						+ "\nChange to SMS Route in Route Selection !!");
				dialog.show();
			}

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Sign Out")) {
			
			// LogoutThread runs in parallel. The toast and the service start below do not wait for
			// it to finish.
			new LogoutThread(this).start();
			
			Toast.makeText(memberPanel.activity,
					"You are Signed Out!!", Toast.LENGTH_SHORT).show();

			// Starts UpdateWidgetService explicitly by class. Exit below makes the same call right
			// after starting its own thread.
			Intent intent = new Intent(memberPanel.activity,
					UpdateWidgetService.class);
			memberPanel.activity.startService(intent);

		}
		if (memberPanel.menuItems.get(position)
				.getLabel().equals("Exit")) {
			// ClearDataExitThread is started without waiting, so the widget service start below
			// can run before or during its work.
			new ClearDataExitThread(this).start();
			

			Intent intent = new Intent(memberPanel.activity,
					UpdateWidgetService.class);
			memberPanel.activity.startService(intent);

		}

	}


}
