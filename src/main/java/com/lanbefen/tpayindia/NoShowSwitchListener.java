/*
 * A switch change is stored in the database reached through owner.owner. Each change empties the
 * noshow and showconfirmation tables; when checked, it makes sure noshow exists and inserts one
 * row with NoShow set to "1".
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    final RechargeClickListener owner;
    NoShowSwitchListener( RechargeClickListener owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton ctvPwd, boolean isPwdVisible) 
    {
        owner.owner.database.delete("noshow", null, null);
        owner.owner.database.delete("showconfirmation", null, null);

        // Unchecked leaves both tables empty and checked leaves exactly one noshow row; for
        // example, toggling on, off, on ends with a single row.
        if(isPwdVisible)
        {
            owner.owner.database.execSQL("create table if not exists noshow(NoShow varchar);");

            ContentValues cv =  new ContentValues();
            cv.put("NoShow", "1");
            owner.owner.database.insert("noshow", null, cv);
        }
    }
}
