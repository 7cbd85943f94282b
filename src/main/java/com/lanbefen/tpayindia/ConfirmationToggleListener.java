/*
 * Records the confirmation preference as a single marker row in one of two tables of the
 * activity's database. Checking the toggle clears noshow and writes a row to showconfirmation, and
 * unchecking does the reverse, so only one of the tables holds a row at a time.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class ConfirmationToggleListener implements CompoundButton.OnCheckedChangeListener{
	final Verfication activity;
	ConfirmationToggleListener(Verfication activity){
		this.activity = activity;
	}
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked == true){
			activity.database.delete("noshow", null, null);
			// Each branch creates only the table it writes to, so the marker row has a table on
			// first use; the table cleared above is the one the other branch creates.
			activity.database.execSQL("create table if not exists showconfirmation(Show varchar);");
			ContentValues cv;
			cv = new ContentValues();
			cv.put("Show", "1");
			activity.database.insert("showconfirmation", null, cv);
		}
		else{
			activity.database.delete("showconfirmation", null, null);
			activity.database.execSQL("create table if not exists noshow(NoShow varchar);");
			ContentValues cv;
			cv = new ContentValues();
			cv.put("NoShow", "1");
			activity.database.insert("noshow", null, cv);
		}
		
	}
}
