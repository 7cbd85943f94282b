/*
 * Keeps a checkbox state in the screen's database: every toggle empties the noshow and
 * showconfirmation tables, and a checked box then writes a single noshow row.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class CheckedNoShowListener implements CompoundButton.OnCheckedChangeListener {
	private final RechargeScreen2 owner;

	CheckedNoShowListener(RechargeScreen2 owner) {
		this.owner = owner;
	}

	public void onCheckedChanged(CompoundButton clickka, boolean boool) {
		// Clearing first means unchecking leaves no row, and checking again never stacks a second
		// one.
		owner.database.delete("noshow", null, null);
		owner.database.delete("showconfirmation", null, null);
		if (boool) {
			owner.database.execSQL("create table if not exists noshow(NoShow varchar);");
			ContentValues values = new ContentValues();
			values.put("NoShow", "1");
			owner.database.insert("noshow", null, values);
		}
	}
}
