/*
 * List item click handler that turns the chosen phone string into a bare number and stores it in
 * the static RechargeTransaction.rechargeNumber. It then builds the Check Recharge Transactions
 * dialog around that number. The radio group, number field, contact button and OK button each get
 * a listener holding this object, which reaches the activity through its transaction field.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;

import java.util.List;

/** Handles a number picked from the list: opens the recharge-history
    dialog with the selected number pre-filled. */
class RechargeHistoryDialogListener implements AdapterView.OnItemClickListener {
	final RechargeTransaction transaction;
	final Dialog dialog;
	final List list;

	RechargeHistoryDialogListener(RechargeTransaction transaction,
			Dialog dialog, List list) {
		this.transaction = transaction;
		this.dialog = dialog;
		this.list = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dialog.cancel();
		// Strip spaces/dashes/parens from the selected number.
		char[] chars = ((String) list.get(position)).toCharArray();
		// Starting from a placeholder "a" keeps temp non-empty, and substring(1) later drops it
		// again.
		String temp = "a";
		for (char c : chars) {
			if (c == ' ' || c == '-' || c == ')' || c == '(')
				continue;
			temp = temp + c;
		}

		// Example: "+12 345-678" becomes "a+12345678". The leading '+' makes substring(4) drop the
		// placeholder, the '+' and the next two characters, giving "345678". Without a '+', only
		// the placeholder goes. An item made only of stripped characters leaves an empty array,
		// and indexing it throws.
		RechargeTransaction.rechargeNumber = temp.substring(1).toCharArray()[0] == '+' ? temp
				.toString().substring(4) : temp.toString().substring(1);
		// This local shadows the dialog field, so every listener below is given the new dialog
		// rather than the list dialog cancelled above.
		final Dialog dialog = new Dialog(transaction);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html
				.fromHtml("<font color='#00AEEF'>Check Recharge Transactions</font>"));
		dialog.setContentView(R.layout.rechargehistorylayout);
		dialog.show();
		final RadioGroup transactiongroup = (RadioGroup) dialog
				.findViewById(R.id.transactiongroup);
		final RadioButton credittransactions = (RadioButton) dialog
				.findViewById(R.id.credittransactions);
		final RadioButton debittransactions = (RadioButton) dialog
				.findViewById(R.id.debittransactions);
		final RadioButton rechargehistory = (RadioButton) dialog
				.findViewById(R.id.rechargehistory);
		final EditText customernumber = (EditText) dialog
				.findViewById(R.id.customernumber);
		TableRow rechargerow = (TableRow) dialog.findViewById(R.id.rechargerow);
		// The row's first visibility comes from the layout's initially checked button. Later
		// changes are handled by DialogRowVisibilityListener.
		if (transactiongroup.getCheckedRadioButtonId() == R.id.rechargehistory) {
			rechargerow.setVisibility(View.VISIBLE);
		} else {
			rechargerow.setVisibility(View.GONE);
		}
		transactiongroup
				.setOnCheckedChangeListener(new DialogRowVisibilityListener(
						this, rechargerow));
		customernumber.setHint("Recharge Number");
		customernumber.setText(RechargeTransaction.rechargeNumber);
		// The field starts unfocusable, and DialogNumberTouchListener makes it focusable on the
		// first touch.
		customernumber.setFocusable(false);
		customernumber.setOnTouchListener(new DialogNumberTouchListener(this,
				customernumber));
		customernumber.setOnFocusChangeListener(new DialogNumberFocusListener(
				this, customernumber));
		ImageButton contactbutton8 = (ImageButton) dialog
				.findViewById(R.id.contactbutton8);
		contactbutton8.setOnClickListener(new DialogContactPickListener(this,
				dialog));
		Button customerok = (Button) dialog.findViewById(R.id.customerok);
		customerok.setOnClickListener(new DialogHistoryOkListener(this,
				transactiongroup, customernumber, dialog));

	}
}
