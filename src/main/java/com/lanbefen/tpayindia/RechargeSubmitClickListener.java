/*
 * Checks the recharge form when it is clicked, and if it is complete and a network is available,
 * builds a payment URL and opens RechargeActivity with it. The checks run in order: number,
 * operator, amount, then network. The first one that fails shows a toast and stops. The operator's
 * display name is mapped to a product code by exact string comparison. The current activity is
 * finished after the new one starts, so the form is not returned to.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

/**
 * Holds the fragment's three form fields and reads their text only at click time, so the values
 * present when the button is pressed are the ones submitted.
 */
class RechargeSubmitClickListener implements View.OnClickListener {
	final DthRechargeFragment fragment;
	final EditText numberEditText;
	final EditText operatorEditText;
	final EditText amountEditText;

	RechargeSubmitClickListener(DthRechargeFragment fragment, EditText numberEditText, EditText operatorEditText, EditText amountEditText) {
		this.fragment = fragment;
		this.numberEditText = numberEditText;
		this.operatorEditText = operatorEditText;
		this.amountEditText = amountEditText;
	}

	@Override
	public void onClick(View v) {
		if (numberEditText.getText().toString().equals("")) {
			Toast.makeText(fragment.getActivity(), "Enter your Recharge Number", Toast.LENGTH_SHORT).show();
		} else if (operatorEditText.getText().toString().equals("Network Operators")) {
			Toast.makeText(fragment.getActivity(), "Select your Network Operator", Toast.LENGTH_SHORT).show();
		} else if (amountEditText.getText().toString().equals("")) {
			Toast.makeText(fragment.getActivity(), "Enter yout Recharge Amount", Toast.LENGTH_SHORT).show();
		} else if (fragment.isNetworkAvailable()) {
			// Sets the shared static rechargeType to 1 before leaving the screen, so other code
			// reading it sees this value.
			DthRechargeFragment.rechargeType = 1;
			// The one-argument URLEncoder.encode uses the platform default charset and turns
			// spaces into '+', so "Tata Sky DTH" becomes "Tata+Sky+DTH".
			String encodedNumber = URLEncoder.encode(numberEditText.getText().toString());
			String encodedOperator = URLEncoder.encode(operatorEditText.getText().toString());
			String encodedAmount = URLEncoder.encode(amountEditText.getText().toString());
			// map the operator name to its payment product code; the last match wins
			String operatorCode = null;
			if (operatorEditText.getText().toString().equals("Airtel")) {
				operatorCode = "AT";
			}
			if (operatorEditText.getText().toString().equals("BSNL")) {
				operatorCode = "BS";
			}
			if (operatorEditText.getText().toString().equals("Aricel")) {
				operatorCode = "AL";
			}
			if (operatorEditText.getText().toString().equals("BSNL Special")) {
				operatorCode = "BSS";
			}
			if (operatorEditText.getText().toString().equals("Idea")) {
				operatorCode = "ID";
			}
			if (operatorEditText.getText().toString().equals("Vodafone")) {
				operatorCode = "VF";
			}
			if (operatorEditText.getText().toString().equals("Tata Docomo GSM")) {
				operatorCode = "TD";
			}
			if (operatorEditText.getText().toString().equals("Tata Docomo Special")) {
				operatorCode = "TDS";
			}
			if (operatorEditText.getText().toString().equals("STEL")) {
				operatorCode = "STEL";
			}
			if (operatorEditText.getText().toString().equals("MTS")) {
				operatorCode = "MT";
			}
			if (operatorEditText.getText().toString().equals("Uninor")) {
				operatorCode = "UN";
			}
			if (operatorEditText.getText().toString().equals("Uninor Special")) {
				operatorCode = "UNS";
			}
			if (operatorEditText.getText().toString().equals("Loop Mobile")) {
				operatorCode = "LM";
			}
			if (operatorEditText.getText().toString().equals("Reliance CDMA")) {
				operatorCode = "RL";
			}
			if (operatorEditText.getText().toString().equals("Reliance GSM")) {
				operatorCode = "RG";
			}
			if (operatorEditText.getText().toString().equals("Videocon")) {
				operatorCode = "VD";
			}
			if (operatorEditText.getText().toString().equals("Videocon Special")) {
				operatorCode = "VDS";
			}
			if (operatorEditText.getText().toString().equals("MTNL DL TopUp")) {
				operatorCode = "MTNLT";
			}
			if (operatorEditText.getText().toString().equals("MTNL Mumbai")) {
				operatorCode = "MTNLR";
			}
			if (operatorEditText.getText().toString().equals("MTNL Mumbai Special")) {
				operatorCode = "MTMS";
			}
			if (operatorEditText.getText().toString().equals("Tata Walky")) {
				operatorCode = "TW";
			}
			if (operatorEditText.getText().toString().equals("Virgin GSM")) {
				operatorCode = "VRG";
			}
			if (operatorEditText.getText().toString().equals("Virgin CDMA")) {
				operatorCode = "VRC";
			}
			if (operatorEditText.getText().toString().equals("Videocon DTH")) {
				operatorCode = "VT";
			}
			if (operatorEditText.getText().toString().equals("Sun DTH")) {
				operatorCode = "SD";
			}
			if (operatorEditText.getText().toString().equals("Airtel DTH")) {
				operatorCode = "AD";
			}
			if (operatorEditText.getText().toString().equals("Tata Sky DTH")) {
				operatorCode = "TS";
			}
			if (operatorEditText.getText().toString().equals("Dish TV")) {
				operatorCode = "DT";
			}
			if (operatorEditText.getText().toString().equals("Big TV")) {
				operatorCode = "BT";
			}
			// The email value is column 0 of phoneCursor's current row and is inserted without
			// encoding, so the cursor must be positioned on a row. For operator "Dish TV", amount
			// 300 and number 123, this gives name=Dish+TV&...&amt=300&phone=123&pdt=DT.
			String url = "https://m.paygate.example/payment.aspx?name=" + encodedOperator + "&email=" + fragment.phoneCursor.getString(0) + "&amt=" + encodedAmount + "&phone=" + encodedNumber + "&pdt=" + operatorCode;
			// The relaxed thread policy applies to the calling UI thread and stays in effect after
			// this click returns.
			if (Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			// RechargeActivity receives the built URL under "Url" and the string "3" under
			// "setId".
			Intent recharge = new Intent(fragment.getActivity(), RechargeActivity.class);
			recharge.putExtra("Url", url);
			recharge.putExtra("setId", "3");
			fragment.startActivity(recharge);
			// Must follow startActivity so the custom animations apply to this transition; finish
			// then removes the form's activity from the back stack.
			fragment.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
			fragment.getActivity().finish();
		} else {
			Toast.makeText(fragment.getActivity(), "Check your Data Connection!!", Toast.LENGTH_SHORT).show();
		}
	}
}
