/*
 * Handles the recharge button of the electricity bill form. It checks the four inputs in order and
 * logs analytics events. It then saves each value to a field of the owner fragment and to a
 * one-row table of its own. From there it shows a confirmation dialog, sends the request by SMS at
 * once, opens Login, or offers online or SMS payment. The choice depends on the row counts of
 * owner cursors: rechargeCursor and stateCursor come from outside this file, while statusCursor
 * and balanceCursor are queried here. The dialog buttons and checkbox are wired to helper
 * listeners, which read the inputs back through this object's fields.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.telephony.SmsManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

class RechargeClickListener3 implements View.OnClickListener {
	final RechargeFragment owner;
	final EditText nameInput;
	final EditText numberInput;
	final EditText amountInput;
	final EditText stateInput;

	RechargeClickListener3(RechargeFragment owner, EditText nameInput,
			EditText numberInput, EditText amountInput, EditText stateInput) {
		this.owner = owner;
		this.nameInput = nameInput;
		this.numberInput = numberInput;
		this.amountInput = amountInput;
		this.stateInput = stateInput;
	}

	@Override
	public void onClick(View v) {
		// Only the first empty field gets a toast, and nothing is saved or sent until all four are
		// non-empty; text made only of spaces counts as filled.
		if (nameInput.getText().toString().equals("")) {
			Toast.makeText(owner.getActivity(), "Enter your Consumer Name",
					Toast.LENGTH_SHORT).show();
		} else if (numberInput.getText().toString().equals("")) {
			Toast.makeText(owner.getActivity(), "Enter your Consumer Number",
					Toast.LENGTH_SHORT).show();
		}

		else if (amountInput.getText().toString().equals("")) {
			Toast.makeText(owner.getActivity(), "Enter your Electric Bill Amount",
					Toast.LENGTH_SHORT).show();
		}

		else if (stateInput.getText().toString().equals("")) {
			Toast.makeText(owner.getActivity(), "Select your State", Toast.LENGTH_SHORT)
					.show();
		}

		else {
			// A general event is logged on every valid submit, and a member or guest event is
			// added according to the stored option.
			owner.getTracker(
					TrackerId.APP_TRACKER)
					.a(new com.google.android.gms.b.h()
							.a("EB Recharge").b("Recharge")
							.c("EB Recharge Event").a());

			// The cursor must be non-null and hold a first row, or getString(0) fails; "1" means
			// guest, "0" means member, and any other value logs no second event.
			owner.chooseOptionCursor.moveToFirst();

			if (owner.chooseOptionCursor.getString(0).equals("1")) {
				owner.getTracker(
						TrackerId.APP_TRACKER)
						.a(new com.google.android.gms.b.h()
								.a("Guest EB Recharge")
								.b("Recharge").c("Guest EB Recharge Event")
								.a());
			}

			if (owner.chooseOptionCursor.getString(0).equals("0")) {
				owner.getTracker(
						TrackerId.APP_TRACKER)
						.a(new com.google.android.gms.b.h()
								.a("Member EB Recharge")
								.b("Recharge").c("Member EB Recharge Event")
								.a());
			}
			
			// Field mapping as it stands: the number goes to pendingState, the name to
			// lastSelection, the state to pendingSource and the amount to pendingAmount. Each
			// table is emptied before its insert, so it holds only the latest value.
			owner.pendingState = numberInput.getText().toString();
			owner.database.delete("number115", null, null);
			// the encoded value is not used
			URLEncoder.encode(numberInput.getText().toString());
			ContentValues cv11 = new ContentValues();
			cv11.put("Number1", numberInput.getText().toString());
			owner.database.insert("number115", null, cv11);	
			
			owner.lastSelection = nameInput.getText().toString();
			owner.database.delete("name115", null, null);
			URLEncoder.encode(nameInput.getText().toString());
			ContentValues cv2 = new ContentValues();
			cv2.put("Name1", nameInput.getText().toString());
			owner.database.insert("name115", null, cv2);
			
			
			owner.pendingSource = stateInput.getText().toString();
			owner.database.delete("circle11", null, null);
			URLEncoder.encode(stateInput.getText().toString());
			ContentValues cv4 = new ContentValues();
			cv4.put("Circle", stateInput.getText().toString());
			owner.database.insert("circle11", null, cv4);

			owner.database.delete("amount16", null, null);
			URLEncoder.encode(amountInput.getText().toString());
			ContentValues cv5 = new ContentValues();
			owner.pendingAmount = amountInput.getText().toString();
			cv5.put("Amount", amountInput.getText().toString());
			owner.database.insert("amount16", null, cv5);

			owner.savedState = "EB";

			// Both cursors are re-queried on every valid submit, and only their row counts steer
			// the branches below.
			owner.statusCursor = owner.database.query("customer2",
					new String[] { "serviceoption" }, null, null, null, null,
					null);
			owner.statusCursor.moveToFirst();

			owner.balanceCursor = owner.database.query("customer5",
					new String[] { "serviceset" }, null, null, null, null,
					null);
			owner.balanceCursor.moveToFirst();

			// First branch: rechargeCursor is empty but "customer2" has a row. No network check is
			// made here, because the request goes by SMS.
			if (owner.rechargeCursor.getCount() == 0
					&& owner.statusCursor.getCount() != 0) {
				final Dialog dialogEB = new Dialog(owner.getActivity());
				dialogEB.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.parseColor("#F5F5F5")));
				dialogEB.setTitle(Html
						.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
				dialogEB.setContentView(R.layout.ebconfirms);
				EditText textView = (EditText) dialogEB
						.findViewById(R.id.consumernameconfirms);
				textView.setText(" " + nameInput.getText().toString());
				EditText textView2 = (EditText) dialogEB
						.findViewById(R.id.NumberConfirmation);
				textView2.setText(" " + numberInput.getText().toString());
				EditText textView3 = (EditText) dialogEB
						.findViewById(R.id.AmontConfirmation);
				textView3.setText(" " + amountInput.getText().toString());
				EditText textView4 = (EditText) dialogEB
						.findViewById(R.id.NetworkConfirmation);
				textView4.setText(" " + stateInput.getText().toString());
				Button confirm = (Button) dialogEB
						.findViewById(R.id.confirmproceed);
				Button cancel = (Button) dialogEB
						.findViewById(R.id.confirmationcancel);
				cancel.setOnClickListener(new CancelDialogListener2(this, dialogEB));

				confirm.setOnClickListener(new ConfirmProceedListener3(this, dialogEB));
				CheckBox noShow = (CheckBox) dialogEB
						.findViewById(R.id.cofirmnoshow);
				noShow.setOnCheckedChangeListener(new NoShowCheckListener6(this));

				// An empty stateCursor shows the dialog, whose buttons do the sending. Otherwise
				// the dialog is built but never shown, and the same SMS is sent at once.
				if (owner.stateCursor.getCount() == 0) {
					dialogEB.show();
				}

				else {
					final ProgressDialog progressBar = new ProgressDialog(owner.getActivity());
					progressBar.setMessage("Processing..");
					progressBar.setIndeterminate(true);
					progressBar.setCancelable(true);
					progressBar.show();

					String name = nameInput.getText().toString();
					String numberstate = numberInput.getText().toString() + "_"
							+ stateInput.getText().toString();
					String amount = amountInput.getText().toString();
					// Example: name "A Kumar", number "1234", state "Kerala" and amount "500" give
					// "TP EB A Kumar 1234_Kerala 500"; spaces inside the name are sent unchanged.
					String EBMessage = "TP" + " " + "EB" + " " + name + " "
							+ numberstate + " " + amount;
					SmsManager sms = SmsManager.getDefault();
					sms.sendTextMessage("9000012345", null, EBMessage, null,
							null);
					Toast.makeText(owner.getActivity(), "Request Sent !!",
							Toast.LENGTH_SHORT).show();

					owner.database.delete("number16", null, null);
					owner.database.delete("number115", null, null);
					owner.database.delete("name115", null, null);
					owner.database.delete("amount16", null, null);
					owner.database.delete("circle11", null, null);

					Intent intent = new Intent(owner.getActivity(),
							MainActivity.class);
					intent.putExtra("setId", "4");
					owner.startActivity(intent);
					owner.getActivity().overridePendingTransition(
							R.anim.animation1, R.anim.animation2);
					owner.getActivity().finish();
				}
			}

			else {

				// Every other case needs a data connection first; without one, only a toast is
				// shown and nothing is sent.
				if (owner.isNetworkAvailable()) {
					final ProgressDialog progressBar = new ProgressDialog(owner.getActivity());
					progressBar.setMessage("Processing..");
					progressBar.setIndeterminate(true);
					progressBar.setCancelable(true);
					progressBar.show();

					owner.rechargeCursor.moveToFirst();

					// This is reached only when statusCursor is empty too, since the case with
					// statusCursor rows took the first branch. The user is sent to Login with
					// "pageid" "4".
					if (owner.rechargeCursor.getCount() == 0) {

						Intent intent = new Intent(owner.getActivity(), Login.class);
						intent.putExtra("pageid", "4");
						owner.startActivity(intent);
						owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
						owner.getActivity().finish();

					} else {
						// The progress dialog is closed before the choice appears. "By Online"
						// runs RechargeCheckTask2 and "By SMS" sends a shorter message through
						// SmsPayListener.
						progressBar.cancel();
						AlertDialog.Builder dialog = new AlertDialog.Builder(owner
								.getActivity());
						dialog.setTitle("<--Your Choice -->");
						dialog.setPositiveButton("By Online",
								new OnlinePayListener(this));
						dialog.setNegativeButton("By SMS", new SmsPayListener(this));

						// An empty balanceCursor shows the choice dialog. Otherwise a "customer2"
						// row leads to the second confirmation flow, and with neither,
						// RechargeCheckTask2 runs directly with no dialog.
						if (owner.balanceCursor.getCount() == 0) {
							dialog.show();
						}

						else if (owner.statusCursor.getCount() != 0) {
							// The same dialog as the first branch, but wired to the Second*
							// listeners.
							final Dialog dialogEB = new Dialog(owner.getActivity());
							dialogEB.getWindow().setBackgroundDrawable(
									new ColorDrawable(Color
											.parseColor("#F5F5F5")));
							dialogEB.setTitle(Html
									.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
							dialogEB.setContentView(R.layout.ebconfirms);
							EditText textView = (EditText) dialogEB
									.findViewById(R.id.consumernameconfirms);
							textView.setText(" "
									+ nameInput.getText().toString());
							EditText textView2 = (EditText) dialogEB
									.findViewById(R.id.NumberConfirmation);
							textView2.setText(" "
									+ numberInput.getText().toString());
							EditText textView3 = (EditText) dialogEB
									.findViewById(R.id.AmontConfirmation);
							textView3.setText(" "
									+ amountInput.getText().toString());
							EditText textView4 = (EditText) dialogEB
									.findViewById(R.id.NetworkConfirmation);
							textView4.setText(" "
									+ stateInput.getText().toString());
							Button confirm = (Button) dialogEB
									.findViewById(R.id.confirmproceed);
							Button cancel = (Button) dialogEB
									.findViewById(R.id.confirmationcancel);
							cancel.setOnClickListener(new SecondCancelDialogListener(this, dialogEB));

							confirm.setOnClickListener(new SecondConfirmProceedListener(this, dialogEB));
							CheckBox noShow = (CheckBox) dialogEB
									.findViewById(R.id.cofirmnoshow);
							noShow.setOnCheckedChangeListener(new SecondNoShowCheckListener(this));

							if (owner.stateCursor.getCount() == 0) {
								dialogEB.show();
							}

							else {

								String name = nameInput.getText().toString();
								String numberstate = numberInput.getText()
										.toString()
										+ "_"
										+ stateInput.getText().toString();
								String amount = amountInput.getText()
										.toString();
								// Unlike the other send paths, this message ends with one extra
								// trailing space, for example "TP EB A Kumar 1234_Kerala 500 ".
								String EBMessage = "TP" + " " + "EB" + " "
										+ name + " " + numberstate + " "
										+ amount + " ";
								SmsManager sms = SmsManager.getDefault();
								sms.sendTextMessage("9000012345", null,
										EBMessage, null, null);
								Toast.makeText(owner.getActivity(), "Request Sent !!",
										Toast.LENGTH_SHORT).show();

								owner.database.delete("number16", null, null);
								owner.database.delete("number115", null, null);
								owner.database.delete("name115", null, null);
								owner.database.delete("amount16", null, null);
								owner.database.delete("circle11", null, null);

								Intent intent = new Intent(owner.getActivity(),
										MainActivity.class);
								intent.putExtra("setId", "4");
								owner.startActivity(intent);
								owner.getActivity().overridePendingTransition(
										R.anim.animation1,
										R.anim.animation2);
								owner.getActivity().finish();
							}

						} else {
							final RechargeCheckTask2 rect = new RechargeCheckTask2(owner);
							rect.execute();
						}

					}

				}

				else {
					Toast.makeText(owner.getActivity(), "Check your Data Connection!!",
							Toast.LENGTH_SHORT).show();
				}

			}
		}

	}

}
