/*
 * Stores the confirmation dialog's checkbox state in SQLite. Each change empties the noshow and
 * showconfirmation tables, and only a checked box writes a single NoShow row "1".
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class NoShowCheckedListener implements OnCheckedChangeListener
{
	final RechargeCheckTask2 task ;

    NoShowCheckedListener(final RechargeCheckTask2 task)
    {
        this.task = task;
    }

    @Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		// Clearing first keeps at most one NoShow row, and unchecking leaves both tables empty.
		task.owner.database.delete("noshow", null, null);
		task.owner.database.delete("showconfirmation", null, null);
		if(arg1)
		{
		// Creates the table if needed so the insert has somewhere to go.
		task.owner.database.execSQL("create table if not exists noshow(NoShow varchar);");
		ContentValues contentValues3 = new ContentValues();
		contentValues3.put("NoShow", "1");
		task.owner.database.insert("noshow", null, contentValues3);
		}
		
	}
	

}
