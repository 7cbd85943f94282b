/*
 * Mirrors a checkbox into the screen's database: any change first empties the noshow and
 * showconfirmation tables, and only a checked state then inserts one row with NoShow set to "1".
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowCheckListener9 implements CompoundButton.OnCheckedChangeListener {
	private final RechargeClickListener5 holder;

	NoShowCheckListener9(RechargeClickListener5 holder) {
		this.holder = holder;
	}

	public void onCheckedChanged(CompoundButton clickka, boolean boool) {
		holder.screen.database.delete("noshow", null, null);
		holder.screen.database.delete("showconfirmation", null, null);
		if (boool) {
			holder.screen.database.execSQL("create table if not exists noshow(NoShow varchar);");
			ContentValues values = new ContentValues();
			values.put("NoShow", "1");
			holder.screen.database.insert("noshow", null, values);
		}
	}
}
