/*
 * When the user ticks the box in the recharge response dialog, saves RechargeFragment.pendingState
 * with network "EB" as a row of the connectionslist table, unless that number is already listed;
 * unticking does nothing. Existing numbers come from the fragment's historyCursor, which
 * DatabaseInitTask opened on the same table.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;
import android.widget.Toast;

class ConnectionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final RechargeTask4 owner;

    ConnectionCheckedListener(final RechargeTask4 rt) {
        this.owner = rt;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {


        if(checked == true) {

            ContentValues values = new ContentValues();
            values.put("Number", RechargeFragment.pendingState);
            values.put("Network", "EB");

            // An empty history skips the scan and inserts directly. Otherwise each row's first
            // column (Number) is compared with pendingState: for pendingState "123" and a row
            // "123", the toast is shown and nothing is inserted.
            if (owner.owner.historyCursor.getCount() != 0) {

                boolean found = false;
                owner.owner.historyCursor.moveToFirst();
                while (!owner.owner.historyCursor.isAfterLast()) {
                    if (RechargeFragment.pendingState.equals(owner.owner.historyCursor.getString(0))) {
                        found = true;
                        break;
                    }
                    owner.owner.historyCursor.moveToNext();
                }

                if (found == false) {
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
