/*
 * Fetches a JSON array of networks on a background thread. Back on the UI thread, it stores each
 * entry whose service is "dth" as five separate single-column rows and then starts
 * DthCircleListTask. The tables networkdetailsdth through networkdetailsdth4 receive the network,
 * operator id, service, max and min values, always in that order.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NetworkFetchTask extends AsyncTask {
    final DthRechargeFragment activity;

    NetworkFetchTask(DthRechargeFragment activity) {
        super();
        this.activity = activity;
    }

    /**
     * The argument is ignored; the endpoint is a fixed URL, and the array from HttpJsonFetcher is
     * returned unchanged.
     */
    protected JSONArray fetchNetworks(String... Url) {

        String url = "http://m.rechargehub.example/api/network.aspx";
        HttpJsonFetcher jsonParser = new HttpJsonFetcher();
        JSONArray json = jsonParser.fetchJsonArray(url);
        return json;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchNetworks((String[]) params);
    }

    protected void onPreExecute() {
    }

    protected void onPostExecute(Object url) {
        // onPostExecute runs on the UI thread, so the casts and all database inserts below happen
        // there.
        onNetworkResult((JSONArray)url);
    }


    protected void onNetworkResult(JSONArray json) {

        // A null array makes json.length() throw NullPointerException, which is caught silently.
        // In that case nothing is stored and DthCircleListTask is not started.
        try {

            // Each DTH entry adds exactly one row to each of the five tables, so the nth row of
            // every table belongs to the nth DTH entry. This method does not clear the tables
            // first.
            for (int i = 0; i < json.length(); i++) {
                JSONObject detail = json.getJSONObject(i);

                // All five keys are read before the service check, so an entry of any service that
                // lacks one throws JSONException. That stops the loop and keeps the rows inserted
                // so far.
                String networkname = detail.getString("network");
                String operator_id = detail.getString("operatorid");
                String servicetype = detail.getString("service");
                String maxlength = detail.getString("maxl");
                String minlength = detail.getString("minl");

                // Exact, case-sensitive match; "DTH" would be skipped.
                if (servicetype.equals("dth")) {

                    ContentValues cvNetwork = new ContentValues();
                    cvNetwork.put("Network", networkname);

                    activity.database.insert("networkdetailsdth", null, cvNetwork);
                    ContentValues cvOperator_id = new ContentValues();
                    cvOperator_id.put("Operator", operator_id);
                    activity.database.insert("networkdetailsdth1", null, cvOperator_id);

                    ContentValues cvServicetype = new ContentValues();
                    cvServicetype.put("Service", servicetype);
                    activity.database.insert("networkdetailsdth2", null, cvServicetype);

                    ContentValues cvMaxlength = new ContentValues();
                    cvMaxlength.put("Max", maxlength);
                    activity.database.insert("networkdetailsdth3", null, cvMaxlength);

                    ContentValues cvMinlength = new ContentValues();
                    cvMinlength.put("Min", minlength);
                    activity.database.insert("networkdetailsdth4", null, cvMinlength);
                }
            }

            // Reached only when the whole array was processed without an exception.
            new DthCircleListTask(activity).execute(new String[0]);

        } catch(NullPointerException e) {

        } catch (JSONException e) {

            // A JSON error is only printed. Rows already inserted remain, and the follow-up task
            // is not started.
            e.printStackTrace();
        }
    }
}
