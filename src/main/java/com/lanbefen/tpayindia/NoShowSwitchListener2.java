/*
 * Records the switch state in the database. Each change empties the noshow and showconfirmation
 * tables. If the switch is checked, one NoShow row of "1" is then inserted, so unchecking leaves
 * both tables empty.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowSwitchListener2 implements CompoundButton.OnCheckedChangeListener {

	final RechargeActivity2 owner;

	NoShowSwitchListener2(RechargeActivity2 rechargeActivity2) {
		owner = rechargeActivity2;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.database.delete("noshow", null, null);
		owner.database.delete("showconfirmation", null, null);
		if (isChecked) {
			// The table is created if needed before the insert, so the write has a table even when
			// none existed yet.
			owner.database
					.execSQL("create table if not exists noshow(NoShow varchar);");
			ContentValues contentValues = new ContentValues();
			contentValues.put("NoShow", "1");
			owner.database.insert("noshow", null, contentValues);
		}
	}
}
