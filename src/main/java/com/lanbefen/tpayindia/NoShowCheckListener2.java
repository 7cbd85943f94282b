/*
 * Check-box handler that records a persistent choice in the fragment's database. Every change
 * first deletes all rows of noshow and showconfirmation.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowCheckListener2 implements CompoundButton.OnCheckedChangeListener{
	  
	final DthRechargeFragment activity;
    NoShowCheckListener2(DthRechargeFragment screen) {
		
		activity = screen;
		
	}
	
	 public void onCheckedChanged(CompoundButton buttonView,
             boolean isChecked) {
		 activity.database.delete("noshow",null,null);
	activity.database.delete("showconfirmation",null,null);
	 // Unchecking leaves both tables empty. Checking creates noshow if it is absent and inserts
	 // one NoShow row with value "1".
	 if (isChecked) 
		{
		 activity.database.execSQL("create table if not exists noshow(" + "NoShow" 
       + " varchar);");
       ContentValues values = new ContentValues();
        
       values.put("NoShow", "1");
        activity.database.insert("noshow", null,values);
		}
	}
}
