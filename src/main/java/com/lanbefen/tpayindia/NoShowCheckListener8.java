/*
 * Checkbox handler that stores a skip-confirmation choice in RechargeScreen2's database, where the
 * presence of a row in the noshow table is the flag.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowCheckListener8 implements android.widget.CompoundButton.OnCheckedChangeListener
{

	final RechargeScreen2 activity;

	NoShowCheckListener8 (final RechargeScreen2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) 
	{
		// Both tables are emptied on every change, so unchecking leaves zero rows, checking leaves
		// exactly one, and repeated toggles never pile up rows.
		activity.database.delete("noshow", null, null);
		
		activity.database.delete("showconfirmation", null, null);
	
	    // a row in "noshow" marks that the confirmation should be skipped
	    if(isChecked) 
	    {
	  		
	    	activity.database.execSQL("create table if not exists noshow(NoShow varchar);");
	    	ContentValues values3 = new ContentValues();	
			values3.put("NoShow", "1");
			activity.database.insert("noshow", null, values3);
			
	    }
	}
}
