/*
 * Checks the two text fields on the add-connection screen and stores a number/network row in the
 * "connectionslist" table unless that number is already there. The click handler scans the
 * activity's connectionsCursor, which must already be open over the stored numbers with the number
 * in column 0. It writes through the activity's database. On success it opens MyConnections,
 * passing the shared static loginSetId as "setId", and finishes the current screen. A duplicate
 * only shows a toast and keeps the user on the form.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AddConnectionClickListener implements View.OnClickListener {
    final EditText connectionField;
    final ExtraConnectionsAdd activity;
    final EditText networkField;

    AddConnectionClickListener(ExtraConnectionsAdd extraConnectionsAdd, EditText econnection, EditText enetwork) {
        activity = extraConnectionsAdd;
        connectionField = econnection;
        networkField = enetwork;
    }

    @Override
    public void onClick(View view) {

        // The tracker call comes before the field checks, so it runs on every click, including
        // clicks that are then rejected for an empty field.
        activity.getTracker(TrackerType5.APP_TRACKER)
                .a(new com.google.android.gms.b.h().a("Connection Add Button")
                        .b("Add Connections")
                        .c("Connection Add Event")
                        .a());

        // The number is checked before the network, so when both fields are empty only the number
        // toast appears.
        if (connectionField.getText().toString().equals("")) {
            Toast.makeText(activity,
                    "Enter your Connection Number !!", Toast.LENGTH_SHORT)
                    .show();
        } else if (networkField.getText().toString().equals("")) {
            Toast.makeText(activity,
                    "Enter your Connection Network!!", Toast.LENGTH_SHORT)
                    .show();
        } else {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(false);
            dialog.setMessage("Processing");
            dialog.setCancelable(true);
            dialog.show();

            boolean exists = false;
            // The keys "Number" and "Network" must match the table's column names; the text is
            // stored exactly as typed, with no trimming.
            ContentValues values = new ContentValues();
            values.put("Number", connectionField.getText()
                    .toString());
            values.put("Network", networkField.getText().toString());

            // With an empty cursor the scan is skipped and the row is inserted straight away in
            // the outer else branch.
            int numberOfRows = activity.connectionsCursor.getCount();
            if (numberOfRows != 0) {
                activity.connectionsCursor.moveToFirst();
                // A linear scan with exact string equality, so "98765 43210" and "9876543210"
                // count as different numbers. Example: with rows "111" and "222", typing "222"
                // matches on the second row, so exists becomes true and the loop stops.
                while (!activity.connectionsCursor.isAfterLast()) {
                    String k = activity.connectionsCursor.getString(0);
                    if (connectionField.getText().toString().equals(k)) {
                        exists = true;
                        break;
                    }
                    activity.connectionsCursor.moveToNext();
                }
                if (!exists) {
                    activity.database.insert("connectionslist", null, values);
                    Intent intent = new Intent(activity,
                            MyConnections.class);
                    intent.putExtra("setId", ExtraConnectionsAdd.loginSetId);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.animation1,
                            R.anim.animation2);
                    activity.finish();
                } else {
                    // Only the duplicate path cancels the progress dialog; the insert paths leave
                    // the screen through finish instead.
                    dialog.cancel();

                    Toast.makeText(activity,
                            "Connection Already Exists!!",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // This repeats the non-duplicate steps above for the case where no rows are stored
                // yet.
                activity.database.insert("connectionslist", null, values);
                Intent intent = new Intent(activity, MyConnections.class);
                intent.putExtra("setId", ExtraConnectionsAdd.loginSetId);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                activity.finish();
            }
        }
    }
}
