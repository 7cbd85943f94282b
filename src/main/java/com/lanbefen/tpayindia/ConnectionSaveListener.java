/*
 * Saves the current recharge number and network as a stored connection when the response dialog's
 * checkbox is ticked, unless that number is already listed. It reads
 * RechargeScreen2.rechargeNumber and circleName, plus the fragment's connectionsCursor, whose
 * first column is Number.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;
import android.widget.Toast;

class ConnectionSaveListener implements CompoundButton.OnCheckedChangeListener {
    final RechargeTask owner;

    ConnectionSaveListener(RechargeTask task) {
        owner = task;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unticking does nothing, so a row that was already saved is not removed.
        if (isChecked) {
            boolean exists;
            ContentValues values = new ContentValues();
            values.put("Number", RechargeScreen2.rechargeNumber);
            values.put("Network", RechargeScreen2.circleName);
            // The check is a linear scan of column 0 for an exact match; an empty cursor goes
            // straight to the insert.
            if (owner.owner.connectionsCursor.getCount() != 0) {
                owner.owner.connectionsCursor.moveToFirst();
                exists = false;
                while (true) {
                    if (owner.owner.connectionsCursor.isAfterLast()) {
                        break;
                    }
                    if (RechargeScreen2.rechargeNumber.equals(owner.owner.connectionsCursor.getString(0))) {
                        exists = true;
                        break;
                    }
                    owner.owner.connectionsCursor.moveToNext();
                }
                if (!exists) {
                    owner.owner.database.insert("connectionslist", null, values);
                } else {
                    Toast.makeText(owner.owner.getActivity(), "Connection Already Exists!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                owner.owner.database.insert("connectionslist", null, values);
            }
        }
    }
}
