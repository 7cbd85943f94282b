/*
 * Checkbox handler that saves the pending number and circle to connectionslist when checked,
 * unless the number is already listed, in which case it shows a toast instead.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;
import android.widget.Toast;

class SaveConnectionListener implements CompoundButton.OnCheckedChangeListener
{
	final DthRechargeTask task;
	SaveConnectionListener(DthRechargeTask rechargeTask2)
	{
		task=rechargeTask2;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		// Unchecking does nothing; a saved row is not removed.
		if(isChecked)
		{
			ContentValues content111 = new ContentValues();
			
			content111.put("Number", DthRechargeFragment.pendingNumber);
			content111.put("Network", DthRechargeFragment.pendingCircle);
			// An empty cursor skips the scan and inserts directly, since moveToFirst would find no
			// row.
			if(task.screen.connectionsCursor.getCount()!=0)
			{
				task.screen.connectionsCursor.moveToFirst();
				boolean foundFlag1 =false;
				// The scan walks from the first row until isAfterLast or a match. Only column 0 is
				// compared with pendingNumber, so the same number saved with another circle still
				// counts as existing.
				for(;;)
				{
				
					if(task.screen.connectionsCursor.isAfterLast())
					{
					break;
					}
				
					if(DthRechargeFragment.pendingNumber.equals(task.screen.connectionsCursor.getString(0)))
					{
						foundFlag1 = true;
						break;
					}
				task.screen.connectionsCursor.moveToNext();
				}
				
				if(!foundFlag1)
				{
					task.screen.database.insert("connectionslist", null, content111);
				}
				else
				{
					Toast.makeText(task.screen.getActivity(), "Connection Already Exists!!", Toast.LENGTH_SHORT).show();
				}
				
			}
			else
			{
				task.screen.database.insert("connectionslist", null, content111);
			}
			
				
		}
	}

}
