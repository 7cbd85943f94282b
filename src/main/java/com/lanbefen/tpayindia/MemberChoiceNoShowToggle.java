/*
 * Records a do-not-show checkbox in the database. Both the noshow and showconfirmation tables are
 * emptied on every change. A row is written only when the box is checked.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class MemberChoiceNoShowToggle implements CompoundButton.OnCheckedChangeListener
{
    final RechargeClickListener5 host;
    
    MemberChoiceNoShowToggle(final RechargeClickListener5 host)
    {
	this.host=host;
	
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
    {
	host.screen.database.delete("noshow", null, null);
	host.screen.database.delete("showconfirmation", null, null);
	
	// Unchecking leaves both tables empty; checking creates noshow if missing and stores a single
	// row with NoShow set to 1.
	if(isChecked)
	{
	    host.screen.database.execSQL("create table if not exists noshow(NoShow varchar);");
	    
	    ContentValues values=new ContentValues();
	    
	    values.put("NoShow", "1");
	    
	    host.screen.database.insert("noshow", null, values);
	    
	}
    }
}
