/*
 * Stores a check box's state as a row in the screen's database. Every change empties both the
 * noshow and showconfirmation tables. Only a checked box then writes one row with NoShow set to
 * "1".
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowCheckListener4 implements CompoundButton.OnCheckedChangeListener {

	final RechargeClickListener2 rechargeListener;
	NoShowCheckListener4(RechargeClickListener2 rechargeclicklistener2)
    {
		rechargeListener = rechargeclicklistener2;
       
    }
	
	
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		// Clearing first keeps noshow at no more than one row, however many times the box is
		// toggled.
		rechargeListener.screen.database.delete("noshow", null, null);
		rechargeListener.screen.database.delete("showconfirmation", null, null);
		
		if(isChecked) {
		// The table is created if missing before the insert, so the checked state can be written
		// even when noshow does not exist yet.
		rechargeListener.screen.database.execSQL("create table if not exists noshow(" + "NoShow" + " varchar);");
		ContentValues contentValues5 = new ContentValues();
		contentValues5.put("NoShow", "1");
		rechargeListener.screen.database.insert("noshow", null, contentValues5);
		
		}
		
	}

}
