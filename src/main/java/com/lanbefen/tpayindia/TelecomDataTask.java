/*
 * Background fetch of telecom plan JSON for AddMoneyInterface. The request runs off the UI thread
 * through PlanFetcher. onPostExecute then sets the shared static AddMoneyInterface.initialState to
 * 0 when the response has a "data" array, or to 1 when the response is null.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

class TelecomDataTask extends AsyncTask {
    final AddMoneyInterface activity;

    TelecomDataTask(AddMoneyInterface activity) {
        this.activity = activity;
    }

    /**
     * The params are ignored. The same fixed URL is fetched every time.
     */
    protected JSONObject fetchTelecomData(String... params) {
        PlanFetcher fetcher = new PlanFetcher();
        JSONObject result = fetcher.fetchJson("http://api.dataweave.in/v1/telecom_data/listByCircle/?api_key=YOUR_API_KEY&operator=Aircel&circle=Tamil%20Nadu&page=1&per_page=500");
        return result;
    }

    /**
     * A null response throws NullPointerException at getJSONArray, giving state 1. A response
     * without "data" throws JSONException, which only prints the trace and leaves initialState
     * unchanged.
     */
    protected void handleResponse(JSONObject response) {
        try {
            response.getJSONArray("data");
            AddMoneyInterface.initialState = 0;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            AddMoneyInterface.initialState = 1;
        }

    }

    protected Object doInBackground(Object[] params) {
        return this.fetchTelecomData((String[])params);
    }

    protected void onPostExecute(Object result) {
        this.handleResponse((JSONObject)result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
