/*
 * Toggle handler that saves the checked state as a single noshow row: it always clears noshow and
 * showconfirmation, then inserts NoShow = "1" only when the box is now checked.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowToggleListener6 implements CompoundButton.OnCheckedChangeListener {
	private final RechargeClickListener5 holder;

	NoShowToggleListener6(RechargeClickListener5 holder) {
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
