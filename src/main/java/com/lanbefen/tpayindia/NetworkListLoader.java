/*
 * Loads the mobile operators from the local database on a background thread and shows their names
 * in the host's operator list. onPreExecute first allocates four task-local lists, and
 * loadNetworkList then fills them from five tables read in lockstep. populateAdapter copies them
 * into the host's matching lists and binds the names to the list view on the UI thread. The lists
 * stay aligned by index, so entry i in each describes the same operator.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

class NetworkListLoader extends AsyncTask {

	// Fields
	private ArrayList operatorNames, operatorCodes, maxLengths, minLengths;
	final RechargeActivity2 host;

	NetworkListLoader(RechargeActivity2 host) {
		this.host = host;
	}

	/**
	 * Row i of networkdetails through networkdetails4 is read as one operator: name, code,
	 * service, max and min. Only rows whose Service is exactly "mobile" are kept, so if row 1 is
	 * another service, list index 1 holds table row 2. The loop stops when the Network cursor runs
	 * out, so the other four tables need at least as many rows.
	 */
	protected ArrayList loadNetworkList(String... params) {
		// These clears depend on onPreExecute having created the lists, which AsyncTask runs
		// before doInBackground.
		operatorNames.clear();
		operatorCodes.clear();
		maxLengths.clear();
		minLengths.clear();
		host.operatorCursor = host.database.query("networkdetails",
				new String[] { "Network" }, null, null, null, null, null);
		host.operatorCursor.moveToFirst();
		host.operatorCodeCursor = host.database.query("networkdetails1",
				new String[] { "Operator" }, null, null, null, null, null);
		host.operatorCodeCursor.moveToFirst();
		host.serviceCursor = host.database.query("networkdetails2",
				new String[] { "Service" }, null, null, null, null, null);
		host.serviceCursor.moveToFirst();
		host.maxLengthCursor = host.database.query("networkdetails3",
				new String[] { "Max" }, null, null, null, null, null);
		host.maxLengthCursor.moveToFirst();
		host.minLengthCursor = host.database.query("networkdetails4",
				new String[] { "Min" }, null, null, null, null, null);
		host.minLengthCursor.moveToFirst();
		while (!host.operatorCursor.isAfterLast()) {
			if (host.serviceCursor.getString(0).equals("mobile")) {
				operatorNames.add(host.operatorCursor.getString(0));
				operatorCodes.add(host.operatorCodeCursor.getString(0));
				maxLengths.add(host.maxLengthCursor.getString(0));
				minLengths.add(host.minLengthCursor.getString(0));
			}
			host.operatorCursor.moveToNext();
			host.serviceCursor.moveToNext();
			host.operatorCodeCursor.moveToNext();
			host.maxLengthCursor.moveToNext();
			host.minLengthCursor.moveToNext();
		}
		// Only the names are returned; populateAdapter reads codes and lengths from the fields by
		// the same index.
		return operatorNames;
	}

	/**
	 * The host lists are cleared first and refilled with toString copies, so an empty result
	 * leaves them empty and sets no adapter.
	 */
	protected void populateAdapter(ArrayList result) {
		host.operatorNames.clear();
		host.operatorCodes.clear();
		host.maxLengths.clear();
		host.minLengths.clear();
		for (int i = 0; i < result.size(); i++) {
			host.operatorNames.add(result.get(i).toString());
			host.operatorCodes.add(operatorCodes.get(i).toString());
			host.maxLengths.add(maxLengths.get(i).toString());
			host.minLengths.add(minLengths.get(i).toString());
		}
		for (int i = 0; i < host.operatorNames.size(); i++) {
			HashMap temp = new HashMap();
			// Each map uses the key "circles", which the SimpleAdapter binds to R.id.circlelist123
			// in the circlelist layout.
			temp.put("circles", host.operatorNames.get(i));
			host.circleItems.add(temp);
			host.circleAdapter = new SimpleAdapter(host.rootView
					.getContext(), host.circleItems, R.layout.circlelist,
					new String[] { "circles" },
					new int[] { R.id.circlelist123 });
			host.operatorListView.setAdapter(host.circleAdapter);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadNetworkList((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		populateAdapter((ArrayList) result);
	}

	@Override
	protected void onPreExecute() {
		operatorNames = new ArrayList();
		operatorCodes = new ArrayList();
		maxLengths = new ArrayList();
		minLengths = new ArrayList();
	}

}
