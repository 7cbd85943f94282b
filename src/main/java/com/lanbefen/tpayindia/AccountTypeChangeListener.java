/*
 * Records the chosen account type as one flag in the chooseoption1 table: the member button stores
 * "0" and the guest button stores "1". Each change re-queries the table into the screen's shared
 * chooseOptionCursor. It inserts a row when the table is empty, and otherwise rewrites the rows
 * that hold the current value.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.RadioGroup;

class AccountTypeChangeListener implements RadioGroup.OnCheckedChangeListener{
final RechargeScreen2 rechargeScreen;
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Re-queried on every change so the cursor reflects the last write; the previous cursor on
		// rechargeScreen is replaced.
		rechargeScreen.chooseOptionCursor = rechargeScreen.database.query("chooseoption1",
				new String[] { "ChooseOption" }, null, null, null, null, null);
		rechargeScreen.chooseOptionCursor.moveToFirst();
		if(checkedId == R.id.memberaccount){
			rechargeScreen.chooseOptionCursor.moveToFirst();
			// An empty table means this is the first selection, which inserts the only row.
			if(rechargeScreen.chooseOptionCursor.getCount()==0){
				rechargeScreen.chooseOptionCursor.moveToFirst();
				ContentValues cv = new ContentValues();
				 cv.put("ChooseOption", "0");
				rechargeScreen.database.insert("chooseoption1", null,cv);
			}
			else{
				 rechargeScreen.chooseOptionCursor.moveToFirst();
				 // Rows are matched by their current value; with "1" stored, picking member
				 // rewrites every "1" row to "0", while writing "0" over "0" changes nothing.
				 if(rechargeScreen.chooseOptionCursor.getString(0).equals("0")){
						ContentValues cv = new ContentValues();
						 cv.put("ChooseOption", "0");
						rechargeScreen.database.update("chooseoption1", cv, "ChooseOption=0",
								null);
				 }
				  if(rechargeScreen.chooseOptionCursor.getString(0).equals("1")){
						ContentValues cv = new ContentValues();
						 cv.put("ChooseOption", "0");
						rechargeScreen.database.update("chooseoption1", cv, "ChooseOption=1",
								null);
				 }
				}
			 
			
			}
		// Any other checkedId leaves the table untouched.
		if(checkedId == R.id.guestaccount){
			rechargeScreen.chooseOptionCursor.moveToFirst();
			if(rechargeScreen.chooseOptionCursor.getCount()==0){
				rechargeScreen.chooseOptionCursor.moveToFirst();
				ContentValues cv = new ContentValues();
				 cv.put("ChooseOption", "1");
				rechargeScreen.database.insert("chooseoption1", null,cv);
			}
			else{
				 rechargeScreen.chooseOptionCursor.moveToFirst();
				 if(rechargeScreen.chooseOptionCursor.getString(0).equals("0")){
						ContentValues cv = new ContentValues();
						 cv.put("ChooseOption", "1");
						rechargeScreen.database.update("chooseoption1", cv, "ChooseOption=0",
								null);
				 }
				  if(rechargeScreen.chooseOptionCursor.getString(0).equals("1")){
						ContentValues cv = new ContentValues();
						 cv.put("ChooseOption", "1");
						rechargeScreen.database.update("chooseoption1", cv, "ChooseOption=1",
								null);
				 }
				}
			 
			
			}
	}
	AccountTypeChangeListener(RechargeScreen2 rechargeScreen){
		this.rechargeScreen=rechargeScreen;
	}

}
