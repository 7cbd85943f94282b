/*
 * Checkbox handler in the confirmation dialog that stores or clears a "don't show again" flag in
 * the noshow table.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowCheckListener3 implements CompoundButton.OnCheckedChangeListener
{
	final RechargeConfirmTask task;
	NoShowCheckListener3(RechargeConfirmTask rechargeConfirmTask2)
	{
		task=rechargeConfirmTask2;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		// Both tables are cleared on every change, so unchecking leaves them empty and checking
		// leaves exactly one noshow row holding "1".
		task.screen.database.delete("noshow",null,null);
		task.screen.database.delete("showconfirmation",null,null);
		if(isChecked)
		{
			// The table is created if absent so the insert below has a target.
			task.screen.database.execSQL("create table if not exists noshow(NoShow varchar);");
			
			ContentValues contentValues = new ContentValues();
		
			contentValues.put("NoShow","1");
			
			task.screen.database.insert("noshow", null, contentValues);
		}
		
	}


}
