/*
 * When the checkbox is ticked, saves RechargeActivity2.lastNumber and lastCircle as a new row in
 * the connectionslist table. If that number is already in the host's connections cursor, it shows
 * a toast instead.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;
import android.widget.Toast;

class ConnectionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final RechargeTask3 task;

	ConnectionCheckListener(RechargeTask3 task) {
		this.task = task;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Unticking does nothing, so a row saved earlier stays in the table.
		if (isChecked) {
			ContentValues values = new ContentValues();
			values.put("Number", RechargeActivity2.lastNumber);
			values.put("Network", RechargeActivity2.lastCircle);
			// The duplicate scan compares column 0 of each cursor row with lastNumber. An empty
			// cursor skips the scan and inserts at once.
			if (task.host.connectionsListCursor.getCount() != 0) {
				boolean contains = false;
				task.host.connectionsListCursor.moveToFirst();
				while (!task.host.connectionsListCursor
						.isAfterLast()) {
					String temp = task.host.connectionsListCursor
							.getString(0);
					if (RechargeActivity2.lastNumber
							.equals(temp)) {
						contains = true;
						break;
					}
					task.host.connectionsListCursor.moveToNext();
				}
				if (contains == false) {
					task.host.database.insert(
							"connectionslist", null, values);
				} else {
					Toast.makeText(
							task.host
									.getActivity(),
							"Connection Already Exists!!",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				task.host.database.insert("connectionslist", null,
						values);
			}

		}
	}
}
