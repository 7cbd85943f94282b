package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;
import android.widget.Toast;

class SaveConnectionListener implements CompoundButton.OnCheckedChangeListener
{
	final RechargeTask task;
	SaveConnectionListener(RechargeTask rechargeTask2)
	{
		task=rechargeTask2;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		if(isChecked)
		{
			ContentValues content111 = new ContentValues();
			
			content111.put("Number", DthRechargeFragment.pendingNumber);
			content111.put("Network", DthRechargeFragment.pendingCircle);
			if(task.screen.unusedCursor7.getCount()!=0)
			{
				task.screen.unusedCursor7.moveToFirst();
				boolean foundFlag1 =false;
				for(;;)
				{
				
					if(task.screen.unusedCursor7.isAfterLast())
					{
					break;
					}
				
					if(DthRechargeFragment.pendingNumber.equals(task.screen.unusedCursor7.getString(0)))
					{
						foundFlag1 = true;
						break;
					}
				task.screen.unusedCursor7.moveToNext();
				}
				
				if(!foundFlag1)
				{
					task.screen.database.insert("connectionslist", null, content111);
				}
				else
				{
					Toast.makeText(task.screen.getHostActivity(), "Connection Already Exists!!", Toast.LENGTH_SHORT).show();
				}
				
			}
			else
			{
				task.screen.database.insert("connectionslist", null, content111);
			}
			
				
		}
	}

}
