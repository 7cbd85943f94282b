/*
 * Loads the network rows whose Service is "bill" off the UI thread and shows their names in the
 * owner's list. onPreExecute must create the four lists before loadBillNetworks clears and fills
 * them. The networks list it returns is handed to populateCircleList, which copies all four lists
 * into the owner's parallel lists by index and rebuilds the list adapter.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

class CircleListLoader extends AsyncTask<String, Void, ArrayList> {
    final RechargeScreen2 owner;
    /**
     * These are parallel lists, so entry i of each comes from row i of the matching table; they
     * are created in onPreExecute, so they are null until that has run.
     */
    private ArrayList maxAmounts;
    private ArrayList minAmounts;
    private ArrayList networks;
    private ArrayList operators;

    CircleListLoader(RechargeScreen2 fragment) {
        owner = fragment;
    }

    /**
     * Reads five single-column tables side by side and moves every cursor one row per pass, so row
     * i of each table is taken to describe the same network. Example: Service values bill, mobile,
     * bill keep rows 0 and 2 and skip row 1.
     */
    protected ArrayList loadBillNetworks(String... urls) {
        networks.clear();
        operators.clear();
        maxAmounts.clear();
        minAmounts.clear();
        owner.networkCursor = owner.database.query("networkdetailsdata", new String[]{"Network"}, null, null, null, null, null);
        owner.networkCursor.moveToFirst();
        owner.operatorCursor = owner.database.query("networkdetailsdata1", new String[]{"Operator"}, null, null, null, null, null);
        owner.operatorCursor.moveToFirst();
        owner.serviceCursor = owner.database.query("networkdetailsdata2", new String[]{"Service"}, null, null, null, null, null);
        owner.serviceCursor.moveToFirst();
        owner.maxCursor = owner.database.query("networkdetailsdata3", new String[]{"Max"}, null, null, null, null, null);
        owner.maxCursor.moveToFirst();
        owner.minCursor = owner.database.query("networkdetailsdata4", new String[]{"Min"}, null, null, null, null, null);
        owner.minCursor.moveToFirst();
        // The loop stops on the Network cursor alone, so the Operator, Service, Max and Min tables
        // need at least as many rows as Network.
        while (!owner.networkCursor.isAfterLast()) {
            if (owner.serviceCursor.getString(0).equals("bill")) {
                networks.add(owner.networkCursor.getString(0));
                operators.add(owner.operatorCursor.getString(0));
                maxAmounts.add(owner.maxCursor.getString(0));
                minAmounts.add(owner.minCursor.getString(0));
            }
            owner.networkCursor.moveToNext();
            owner.serviceCursor.moveToNext();
            owner.operatorCursor.moveToNext();
            owner.maxCursor.moveToNext();
            owner.minCursor.moveToNext();
        }
        return networks;
    }

    /**
     * result is the networks list, so using its positions to index operators, maxAmounts and
     * minAmounts keeps all four lists aligned and of one size.
     */
    protected void populateCircleList(ArrayList result) {
        owner.operatorLabels.clear();
        owner.operatorCodes.clear();
        owner.operatorAmounts.clear();
        owner.operatorLimits.clear();
        owner.placesListItems.clear();
        for (int index = 0; index < result.size(); index++) {
            owner.operatorLabels.add(result.get(index).toString());
            owner.operatorCodes.add(operators.get(index).toString());
            owner.operatorAmounts.add(maxAmounts.get(index).toString());
            owner.operatorLimits.add(minAmounts.get(index).toString());
        }
        // Each label becomes a one-key map whose "circles" value is bound to R.id.circlelist123.
        // The adapter is rebuilt on every pass, so the last one holds every item; with no bill
        // rows the loop never runs and no new adapter is set.
        for (int i = 0; i < owner.operatorLabels.size(); i++) {
            HashMap<String, String> item = new HashMap<>();
            item.put("circles", owner.operatorLabels.get(i));
            owner.placesListItems.add(item);
            owner.adapter = null;
            owner.adapter = new SimpleAdapter(owner.rootview.getContext(), owner.placesListItems, R.layout.circlelist, new String[]{"circles"}, new int[]{R.id.circlelist123});
            owner.list.setAdapter(owner.adapter);
        }
    }

    @Override
    protected ArrayList doInBackground(String... strings) {
        return loadBillNetworks(strings);
    }

    @Override
    protected void onPostExecute(ArrayList s) {
        populateCircleList(s);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, which calls clear() on these lists, so they
        // must exist first.
        networks = new ArrayList();
        operators = new ArrayList();
        maxAmounts = new ArrayList();
        minAmounts = new ArrayList();
    }
}
