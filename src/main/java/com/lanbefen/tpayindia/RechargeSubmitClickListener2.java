/*
 * Handles the recharge screen's submit button by checking the number, operator and amount fields
 * in turn and showing a toast for the first problem. With a live connection, it turns the operator
 * name into a product code and builds a payment-page URL. It then empties four local tables, opens
 * RechargeActivity with that URL and finishes the current activity. Without a connection it only
 * shows a toast.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

class RechargeSubmitClickListener2 implements View.OnClickListener {
    final RechargeScreen2 activity;
    final EditText rechargeNumber;
    final EditText operator;
    final EditText amount;

    RechargeSubmitClickListener2(RechargeScreen2 activity,
            EditText rechargeNumber, EditText operator, EditText amount) {
        this.activity = activity;
        this.rechargeNumber = rechargeNumber;
        this.operator = operator;
        this.amount = amount;
    }

    @Override
    public void onClick(View view) {
        // The checks stop at the first failure, so each tap shows at most one toast. An operator
        // field still reading "Network Operators" counts as no selection.
        if (rechargeNumber.getText().toString().equals("")) {
            Toast.makeText(activity.getActivity(), "Enter your Recharge Number",Toast.LENGTH_SHORT).show();
        } else if (operator.getText().toString().equals("Network Operators")) {
            Toast.makeText(activity.getActivity(), "Select your Network Operator",Toast.LENGTH_SHORT).show();
        } else if (amount.getText().toString().equals("")) {
            Toast.makeText(activity.getActivity(), "Enter yout Recharge Amount",Toast.LENGTH_SHORT).show();
        } else if (activity.isNetworkAvailable()) {
            // defaultMode is a static on RechargeScreen2, so setting it here affects every
            // instance.
            RechargeScreen2.defaultMode = 1;
            String encodedNumber = URLEncoder.encode(rechargeNumber.getText().toString());
            String encodedOperator = URLEncoder.encode(this.operator.getText().toString());
            // The one-argument encode turns spaces into '+', so "Tata Sky DTH" is sent as
            // "Tata+Sky+DTH".
            String encodedAmount = URLEncoder.encode(this.amount.getText().toString());
            // product code sent to the payment page; stays null for unknown operators
            String productCode = null;

            // Each operator name is compared exactly, case included, and all 29 names differ, so
            // at most one test matches. For example, "Tata Sky DTH" gives "TS", while "tata sky
            // dth" matches none.
            if (this.operator.getText().toString().equals("Airtel")) {
                productCode = "AT";
            }

            if (this.operator.getText().toString().equals("BSNL")) {
                productCode = "BS";
            }

            if (this.operator.getText().toString().equals("Aricel")) {
                productCode = "AL";
            }

            if (this.operator.getText().toString().equals("BSNL Special")) {
                productCode = "BSS";
            }

            if (this.operator.getText().toString().equals("Idea")) {
                productCode = "ID";
            }

            if (this.operator.getText().toString().equals("Vodafone")) {
                productCode = "VF";
            }

            if (this.operator.getText().toString().equals("Tata Docomo GSM")) {
                productCode = "TD";
            }

            if (this.operator.getText().toString().equals("Tata Docomo Special")) {
                productCode = "TDS";
            }

            if (this.operator.getText().toString().equals("STEL")) {
                productCode = "STEL";
            }

            if (this.operator.getText().toString().equals("MTS")) {
                productCode = "MT";
            }

            if (this.operator.getText().toString().equals("Uninor")) {
                productCode = "UN";
            }

            if (this.operator.getText().toString().equals("Uninor Special")) {
                productCode = "UNS";
            }

            if (this.operator.getText().toString().equals("Loop Mobile")) {
                productCode = "LM";
            }

            if (this.operator.getText().toString().equals("Reliance CDMA")) {
                productCode = "RL";
            }

            if (this.operator.getText().toString().equals("Reliance GSM")) {
                productCode = "RG";
            }

            if (this.operator.getText().toString().equals("Videocon")) {
                productCode = "VD";
            }

            if (this.operator.getText().toString().equals("Videocon Special")) {
                productCode = "VDS";
            }

            if (this.operator.getText().toString().equals("MTNL DL TopUp")) {
                productCode = "MTNLT";
            }

            if (this.operator.getText().toString().equals("MTNL Mumbai")) {
                productCode = "MTNLR";
            }

            if (this.operator.getText().toString().equals("MTNL Mumbai Special")) {
                productCode = "MTMS";
            }

            if (this.operator.getText().toString().equals("Tata Walky")) {
                productCode = "TW";
            }

            if (this.operator.getText().toString().equals("Virgin GSM")) {
                productCode = "VRG";
            }

            if (this.operator.getText().toString().equals("Virgin CDMA")) {
                productCode = "VRC";
            }

            if (this.operator.getText().toString().equals("Videocon DTH")) {
                productCode = "VT";
            }

            if (this.operator.getText().toString().equals("Sun DTH")) {
                productCode = "SD";
            }

            if (this.operator.getText().toString().equals("Airtel DTH")) {
                productCode = "AD";
            }

            if (this.operator.getText().toString().equals("Tata Sky DTH")) {
                productCode = "TS";
            }

            if (this.operator.getText().toString().equals("Dish TV")) {
                productCode = "DT";
            }

            if (this.operator.getText().toString().equals("Big TV")) {
                productCode = "BT";
            }

            // String concatenation writes a null product code as the text "null", which gives
            // "&pdt=null". The email parameter is the first column of userCursor's current row.
            // For example, Airtel, 100 and 9876543210 give name=Airtel, amt=100, phone=9876543210
            // and pdt=AT.
            String str = "https://m.swifttopup.example/payment.aspx?name=" + encodedOperator + "&email="
                    + activity.userCursor.getString(0) + "&amt=" + encodedAmount + "&phone="
                    + encodedNumber + "&pdt=" + productCode;
            // On API levels above 9, a permit-all policy replaces the current thread's StrictMode
            // policy before the next screen starts.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(threadPolicy);
            }
            // delete with a null where clause removes every row from each of the four tables.
            this.activity.database.delete("number", null, null);
            this.activity.database.delete("number12", null, null);
            this.activity.database.delete("amount", null, null);
            this.activity.database.delete("circle", null, null);
            // The URL and setId "1" are the only extras that RechargeActivity receives from here.
            Intent intent = new Intent(this.activity.getActivity(), RechargeActivity.class);
            intent.putExtra("Url", str);
            intent.putExtra("setId", "1");
            this.activity.startActivity(intent);
            this.activity.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
            // Finishing the hosting activity after starting RechargeActivity removes it from the
            // back stack, so Back does not return here.
            this.activity.getActivity().finish();
        } else {
            Toast.makeText(this.activity.getActivity(), "Check your Data Connection!!", Toast.LENGTH_SHORT).show();
        }
    }
}
