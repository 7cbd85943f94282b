/*
 * Builds the DTH operator list from five parallel tables whose rows line up by position: row n of
 * networkdetailsdth and networkdetailsdth1 through networkdetailsdth4 describes one operator.
 * onPreExecute creates the working lists. doInBackground keeps only the matching rows.
 * onPostExecute copies them into the fragment's circle lists and installs the adapter on
 * operatorList.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

class DthCircleListTask extends AsyncTask {
	private ArrayList networks;
	final DthRechargeFragment fragment;
	private ArrayList operators;
	private ArrayList maxValues;
	private ArrayList minValues;

	DthCircleListTask(DthRechargeFragment fragment) {
		this.fragment = fragment;
	}

	// collects the rows whose service is "dth" from the parallel networkdetailsdth tables
	protected ArrayList loadCircles(String... args) {
		// These lists are created in onPreExecute, so calling loadCircles before it has run throws
		// a NullPointerException.
		networks.clear();
		operators.clear();
		maxValues.clear();
		minValues.clear();
		fragment.circleCountCursor = fragment.database.query("networkdetailsdth", new String[] { "Network" }, null, null, null, null, null);
		fragment.circleCountCursor.moveToFirst();
		fragment.operatorCursor = fragment.database.query("networkdetailsdth1", new String[] { "Operator" }, null, null, null, null, null);
		fragment.operatorCursor.moveToFirst();
		fragment.serviceCursor = fragment.database.query("networkdetailsdth2", new String[] { "Service" }, null, null, null, null, null);
		fragment.serviceCursor.moveToFirst();
		fragment.maxCursor = fragment.database.query("networkdetailsdth3", new String[] { "Max" }, null, null, null, null, null);
		fragment.maxCursor.moveToFirst();
		fragment.minCursor = fragment.database.query("networkdetailsdth4", new String[] { "Min" }, null, null, null, null, null);
		fragment.minCursor.moveToFirst();
		// Only circleCountCursor bounds the loop; the other four advance in step and need at least
		// as many rows, or getString throws. Example: services dth, mobile, dth keep rows 0 and 2.
		while (!fragment.circleCountCursor.isAfterLast()) {
			if (fragment.serviceCursor.getString(0).equals("dth")) {
				networks.add(fragment.circleCountCursor.getString(0));
				operators.add(fragment.operatorCursor.getString(0));
				maxValues.add(fragment.maxCursor.getString(0));
				minValues.add(fragment.minCursor.getString(0));
			}
			fragment.circleCountCursor.moveToNext();
			fragment.serviceCursor.moveToNext();
			fragment.operatorCursor.moveToNext();
			fragment.maxCursor.moveToNext();
			fragment.minCursor.moveToNext();
		}
		return networks;
	}

	/**
	 * loadCircles appends to all four lists together, so they share one length, and index i pairs
	 * a name with its operator code, max and min.
	 */
	protected void showCircles(ArrayList result) {
		fragment.circleNames.clear();
		fragment.circleDisplayList.clear();
		fragment.circleCodes.clear();
		fragment.circleMaxLengths.clear();
		fragment.circleMinLengths.clear();
		for (int i = 0; i < result.size(); i++) {
			fragment.circleNames.add(result.get(i).toString());
			fragment.circleCodes.add(((String) operators.get(i)).toString());
			fragment.circleMaxLengths.add(((String) maxValues.get(i)).toString());
			fragment.circleMinLengths.add(((String) minValues.get(i)).toString());
		}

		for (int i = 0; i < fragment.circleNames.size(); i++) {
			HashMap hashMap = new HashMap();
			hashMap.put("circles", fragment.circleNames.get(i));
			fragment.circleDisplayList.add(hashMap);
			// A new SimpleAdapter is built per item, so the last one, over the full
			// circleDisplayList, stays on the list; with zero matching rows the loop never runs
			// and setAdapter is not called.
			fragment.operatorAdapter = new SimpleAdapter(fragment.rootView.getContext(), fragment.circleDisplayList, R.layout.circlelist, new String[] { "circles" }, new int[] { R.id.circlelist123 });
			fragment.operatorList.setAdapter(fragment.operatorAdapter);
		}
	}

	@Override
	protected Object doInBackground(Object[] objParams) {
		return loadCircles((String[]) objParams);
	}

	@Override
	protected void onPostExecute(Object obj) {
		showCircles((ArrayList) obj);
	}

	@Override
	protected void onPreExecute() {
		networks = new ArrayList();
		operators = new ArrayList();
		maxValues = new ArrayList();
		minValues = new ArrayList();
	}
}
