/*
 * Keeps the single stored account choice in step with a radio group. On every check it queries the
 * chooseoption2 table, inserts the choice if the table is empty, or rewrites the stored row
 * otherwise. The opened cursor is kept on the fragment as chooseOptionCursor, and all writes go
 * through the fragment's database, so that database must be open before the group can fire.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.RadioGroup;

class AccountChoiceListener implements RadioGroup.OnCheckedChangeListener{

	final DthRechargeFragment screen;
	AccountChoiceListener(DthRechargeFragment fragment)
	{
		screen = fragment;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
	
		// A fresh query runs on every change, so the count and value below reflect the table as it
		// is now, not an older cursor.
		screen.chooseOptionCursor = screen.database.query("chooseoption2", new String[]{"ChooseOption"}, null, null, null,null,null);
		screen.chooseOptionCursor.moveToFirst();
		
		// "0" stands for a member account, "1" for a guest account
		if(id == R.id.memberaccount)
		{
			screen.chooseOptionCursor.moveToFirst();
			if(screen.chooseOptionCursor.getCount()==0)
			{
                        screen.chooseOptionCursor.moveToFirst();			
        		    ContentValues chooseoptionvalues = new ContentValues();					
            	    chooseoptionvalues.put("ChooseOption", "0");
            	    screen.database.insert("chooseoption2", null,  chooseoptionvalues); 
		    }
			
			else
            {				
            screen.chooseOptionCursor.moveToFirst(); 					  	   
            // Both checks read the same row from the cursor taken before any update, so a write in
            // the first branch cannot make the second one match as well. Example: stored "1",
            // member tapped: the first check fails, the second matches, and the row where
            // ChooseOption=1 becomes "0". A stored value other than "0" or "1" is left unchanged.
            if(screen.chooseOptionCursor.getString(0).equals("0"))
            {
            ContentValues chooseoptionvalues= new ContentValues();					
        	chooseoptionvalues.put("ChooseOption", "0");  				  
        	screen.database.update("chooseoption2", chooseoptionvalues, "ChooseOption=0", null);
            }			    		
			if(screen.chooseOptionCursor.getString(0).equals("1"))
			{
		    ContentValues chooseoptionvalues = new ContentValues();					
    	    chooseoptionvalues.put("ChooseOption", "0");  				  
    	    screen.database.update("chooseoption2", chooseoptionvalues, "ChooseOption=1", null);
			       					    		
			}	
        
           }	
			
		 }
		
		if(id == R.id.guestaccount)
		{
			
						
			screen.chooseOptionCursor.moveToFirst();
			if(screen.chooseOptionCursor.getCount()==0)
			{
      	     screen.chooseOptionCursor.moveToFirst(); 		        
    		 ContentValues chooseoptionvalues = new ContentValues();					
    	     chooseoptionvalues.put("ChooseOption", "1");
    	     screen.database.insert("chooseoption2", null,  chooseoptionvalues); 
		    }
			
			else
            {       	
            screen.chooseOptionCursor.moveToFirst(); 					  	   
            if(screen.chooseOptionCursor.getString(0).equals("0"))
            {
            ContentValues chooseoptionvalues= new ContentValues();					
        	chooseoptionvalues.put("ChooseOption", "1");  				  
        	screen.database.update("chooseoption2", chooseoptionvalues, "ChooseOption=0", null);
            }			    		
			 if(screen.chooseOptionCursor.getString(0).equals("1"))
			{
		    ContentValues chooseoptionvalues = new ContentValues();					
    	    chooseoptionvalues.put("ChooseOption", "1");  				  
    	    screen.database.update("chooseoption2", chooseoptionvalues, "ChooseOption=1", null);
			       					    		
			 }        
             }		
			
		}
		
	}
	
}
