/*
 * Keeps a one-row "chooseoption" table in step with a radio group. Picking the member account
 * stores "0" and picking the guest account stores "1". On each change the listener re-queries the
 * table into the owner's chooseOptionCursor. It then inserts a row if the table is empty, or
 * rewrites an existing "0" or "1" row to the new value. RechargeClickListener3 later reads that
 * cursor's first column to choose which analytics event to log.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.RadioGroup;

class AccountChoiceListener2 implements RadioGroup.OnCheckedChangeListener {
	final RechargeFragment owner;
	
	AccountChoiceListener2(RechargeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The query runs before any write, so the cursor holds the value stored before this click;
		// it is kept on owner, where RechargeClickListener3 reads it.
		owner.chooseOptionCursor = owner.database.query(
				"chooseoption",
				new String[] { "ChooseOption" }, null,
				null, null, null, null);

		owner.chooseOptionCursor.moveToFirst();

		if (checkedId == R.id.memberaccount) {

			owner.chooseOptionCursor.moveToFirst();

			// On an empty table an update would match no row, so the first row is inserted
			// instead.
			if (owner.chooseOptionCursor.getCount() == 0) {
				owner.chooseOptionCursor.moveToFirst();

				ContentValues cv2 = new ContentValues();
				cv2.put("ChooseOption", "0");
				owner.database.insert("chooseoption", null,
						cv2);
			} else {

				owner.chooseOptionCursor.moveToFirst();
				// Both checks compare against the old value; a stored value other than "0" or "1"
				// matches neither check and is left as it is.
				if (owner.chooseOptionCursor.getString(0).equals(
						"0")) {
					ContentValues cv = new ContentValues();
					cv.put("ChooseOption", "0");
					owner.database
							.update("chooseoption", cv,
									"ChooseOption=0", null);
				}

				if (owner.chooseOptionCursor.getString(0).equals(
						"1")) {
					ContentValues cv1 = new ContentValues();
					cv1.put("ChooseOption", "0");
					owner.database
							.update("chooseoption", cv1,
									"ChooseOption=1", null);
				}
			}

		}

		// Same steps as the member branch, with "1" as the value written.
		if (checkedId == R.id.guestaccount) {

			owner.chooseOptionCursor.moveToFirst();

			if (owner.chooseOptionCursor.getCount() == 0) {
				owner.chooseOptionCursor.moveToFirst();

				ContentValues cv2 = new ContentValues();
				cv2.put("ChooseOption", "1");
				owner.database.insert("chooseoption", null,
						cv2);
			} else {

				owner.chooseOptionCursor.moveToFirst();

				if (owner.chooseOptionCursor.getString(0).equals(
						"0")) {
					ContentValues cv = new ContentValues();
					cv.put("ChooseOption", "1");
					owner.database
							.update("chooseoption", cv,
									"ChooseOption=0", null);
				}

				if (owner.chooseOptionCursor.getString(0).equals(
						"1")) {
					ContentValues cv1 = new ContentValues();
					cv1.put("ChooseOption", "1");
					owner.database
							.update("chooseoption", cv1,
									"ChooseOption=1", null);
				}

			}

		}
	}

}
