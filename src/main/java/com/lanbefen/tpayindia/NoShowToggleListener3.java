/*
 * Behaves like NoShowSwitchListener2. Any toggle clears the noshow and showconfirmation tables. A
 * checked state then stores one NoShow row with value "1". Unchecked leaves both tables empty.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowToggleListener3 implements CompoundButton.OnCheckedChangeListener {

	final RechargeActivity2 owner;

	NoShowToggleListener3(RechargeActivity2 rechargeActivity2) {
		owner = rechargeActivity2;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.owner.database.delete("noshow", null, null);
		this.owner.database.delete("showconfirmation", null, null);
		if (isChecked) {
			this.owner.database
					.execSQL("create table if not exists noshow(NoShow varchar);");
			ContentValues localContentValues = new ContentValues();
			localContentValues.put("NoShow", "1");
			this.owner.database.insert("noshow", null, localContentValues);
		}
	}
}
