/*
 * Background task that downloads the network list as a JSON array and then, on the UI thread,
 * writes the mobile entries into the host activity's database before starting NetworkListLoader.
 * doInBackground only fetches; all parsing and inserts happen in onPostExecute, so the database
 * work runs on the main thread. Each entry is split across five single-column tables. Rows match
 * up only by insertion order, so the tables must always be written together.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NetworkListFetcher extends AsyncTask {
    final RechargeActivity2 host;

    NetworkListFetcher(RechargeActivity2 rechargeActivity2) {
        this.host = rechargeActivity2;
    }

    protected JSONArray fetchNetworks( String... args) {
        // The fetched array, or null, goes unchanged through doInBackground to onPostExecute.
        return new HttpJsonFetcher().fetchJsonArray("http://m.rechargeportal.example/api/network.aspx");
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute( Object networks) {
        saveNetworks( ( JSONArray ) networks );
    }

    // Each field of a mobile network goes into its own table.
    protected void saveNetworks( JSONArray networks) {
        try {
            // A null array makes networks.length() throw NullPointerException, which is caught
            // below. The method then ends without starting NetworkListLoader.
            for (int i = 0; i < networks.length(); i++) {
                JSONObject networkItem = networks.getJSONObject(i);
                // getString throws JSONException if any of the five keys is missing. That aborts
                // the rest of the loop, but rows already inserted for earlier items remain.
                String network = networkItem.getString("network");
                String operatorid = networkItem.getString("operatorid");
                String service = networkItem.getString("service");
                String max = networkItem.getString("maxl");
                String min = networkItem.getString("minl");
                // Only entries whose service is exactly "mobile" are stored, so every
                // networkdetails2 row holds "mobile" and other services leave no rows at all.
                if (service.equals("mobile")) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("Network", network);
                    this.host.database.insert("networkdetails", null, contentValues);
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("Operator", operatorid);
                    this.host.database.insert("networkdetails1", null, contentValues2);
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("Service", service);
                    this.host.database.insert("networkdetails2", null, contentValues3);
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("Max", max);
                    this.host.database.insert("networkdetails3", null, contentValues4);
                    ContentValues contentValues5 = new ContentValues();
                    contentValues5.put("Min", min);
                    this.host.database.insert("networkdetails4", null, contentValues5);
                }

            }
            // NetworkListLoader starts only after the whole loop finishes without an exception.
            new NetworkListLoader(this.host).execute(new String[0]);
            return;
        } catch (NullPointerException e) {
            return;
        } catch (JSONException e2) {
            e2.printStackTrace();
            return;
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.fetchNetworks((String[]) params);
    }
}
