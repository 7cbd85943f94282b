/*
 * Looks up the mobile operator for the number stored in RechargeScreen2 and puts its name into the
 * owner's network field. onPreExecute finds the field on the UI thread. doInBackground fetches the
 * lookup response over HTTP and keeps the text before its first comma. onPostExecute turns that
 * text into a PostpaidOperator, shows its name and records the matching position in the owner's
 * operatorLabels. networkInput is set only in onPreExecute, so applyOperator depends on that
 * callback having run first.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.widget.EditText;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class OperatorLookup extends AsyncTask<String, Void, String> {
    final RechargeScreen2 owner;
    private EditText networkInput;

    OperatorLookup(RechargeScreen2 fragment) {
        owner = fragment;
    }

    protected String fetchOperator(String... urls) {
        String myData = null;
        // Without a network, myData stays null and is returned as null below, so applyOperator
        // clears the field.
        if (owner.isNetworkAvailable()) {
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet("https://m.novacharge.example/find_operator.aspx?phone=" + RechargeScreen2.contactNumber);
                HttpResponse response = httpClient.execute(httpGet);
                myData = EntityUtils.toString(response.getEntity());
            } catch (ClientProtocolException e) {
            } catch (IOException e2) {
            }
            // request failed: let applyOperator fall back to the empty field
            if (myData == null) {
                return null;
            }
            // The scan leaves end at the first comma, for example 6 for "Airtel,Delhi", giving
            // "Airtel". If there is no comma, end stays 0 and substring(0, 0) returns an empty
            // string rather than null.
            char[] info = myData.toCharArray();
            int end = 0;
            int index = 0;
            while (true) {
                if (index >= myData.length()) {
                    break;
                } else if (info[index] == ',') {
                    end = index;
                    break;
                } else {
                    index++;
                }
            }
            int start = 0;
            int index2 = 0;
            while (true) {
                if (index2 >= myData.length()) {
                    break;
                } else if (info[index2] == ' ') {
                    start = index2;
                    break;
                } else {
                    index2++;
                }
            }
            return myData.substring(0, end);
        }
        return myData;
    }

    protected void applyOperator(String result) {
        if (result == null) {
            networkInput.setText("");
            networkInput.setHint("Select Network");
        } else {
            PostpaidOperator operator = new PostpaidOperator(result);
            // A response whose operator name is the literal text "null" is treated like a failed
            // lookup.
            if (operator.getName().equals("null")) {
                networkInput.setText("");
                networkInput.setHint("Select Network");
            } else {
                networkInput.setText(operator.getName());
                try {
                    // The loop does not stop at a match, so if a label appears twice, the last
                    // matching index is the one kept.
                    for (int index = 0; index < owner.operatorLabels.size(); index++) {
                        if (networkInput.getText().toString().equals(owner.operatorLabels.get(index))) {
                            RechargeScreen2.operatorIndex = index;
                        }
                    }
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        }
        // The network dialog opens whether or not the lookup succeeded, but only when phoneNumber
        // has been set.
        if (RechargeScreen2.phoneNumber != null) {
            owner.showNetworkDialog();
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        return fetchOperator(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        applyOperator(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This runs on the UI thread before doInBackground, so networkInput is ready by the time
        // onPostExecute calls applyOperator.
        networkInput = (EditText) owner.rootview.findViewById(R.id.networkprovider);
    }
}
