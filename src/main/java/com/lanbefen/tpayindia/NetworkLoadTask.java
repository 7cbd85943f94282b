/*
 * Downloads the operator list as a JSON array off the main thread. Back on the main thread, it
 * stores every entry whose service is "bill" into five single-column tables, one value per table,
 * and then starts CircleListLoader. Rows go into each table in the same order, so the n-th rows of
 * networkdetailsdata to networkdetailsdata4 describe the same operator.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NetworkLoadTask extends AsyncTask {
    
	
	final RechargeScreen2 host;
	NetworkLoadTask(RechargeScreen2 screen) {
		super();
		host = screen;
	}

	protected JSONArray fetchNetworks(final String... args) {
		HttpJsonFetcher api = new HttpJsonFetcher();
		JSONArray jsonArray = api.fetchJsonArray("http://m.quickpay.example/api/network.aspx");
		return jsonArray;
	}

	protected void saveNetworks(final JSONArray jsonArray) {

		try {
			// A null array makes length() throw; the NullPointerException handler swallows that,
			// so nothing is stored and CircleListLoader is not started. All five keys are read
			// before the service filter, so any entry missing one ends the loop with a
			// JSONException, which keeps the rows already inserted and also skips the loader.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String network =  jsonObject.getString("network");
				String operatorid = jsonObject.getString("operatorid");
		        String service =  jsonObject.getString("service");
		        String max =  jsonObject.getString("maxl");
		        String min =  jsonObject.getString("minl");
				// only bill payment operators are stored
				if(service.equals("bill")){
				ContentValues values = new ContentValues();
				values.put("Network", network);
				host.database.insert("networkdetailsdata",null, values);
				ContentValues values2 = new ContentValues();
				values2.put("Operator", operatorid);
				host.database.insert("networkdetailsdata1",null, values2);
				ContentValues values3 = new ContentValues();
				values3.put("Service", service);
				host.database.insert("networkdetailsdata2",null, values3);
				ContentValues values4 = new ContentValues();
				values4.put("Max", max);
				host.database.insert("networkdetailsdata3",null, values4);
				ContentValues values5 = new ContentValues();
				values5.put("Min", min);
				host.database.insert("networkdetailsdata4",null, values5);
				}
			}
				
			new CircleListLoader(host).execute(new String[0]);
				
		    } catch (NullPointerException e) {

		    } catch (JSONException e) {
			e.printStackTrace();
		   }

       } 
	 @Override
	    protected Object doInBackground(Object[] args0) {
	        // The cast requires the task to be started with a String array.
	        return fetchNetworks((String[])args0);
	    }
	 @Override
	    protected void onPostExecute(Object arg0) {
	        saveNetworks((JSONArray)arg0);
	    }
	    
	    @Override
	    protected void onPreExecute()
	    {
	    }
}
