/*
 * A check change rewrites the state in the database at owner.owner. Both the noshow and
 * showconfirmation tables are emptied every time, and a checked state then adds one NoShow row
 * holding "1".
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowToggleListener2 implements CompoundButton.OnCheckedChangeListener
{
    final RechargeClickListener owner;
    NoShowToggleListener2( RechargeClickListener owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton ctvPwd, boolean isPwdVisible) 
    {
        owner.owner.database.delete("noshow", null, null);
        owner.owner.database.delete("showconfirmation", null, null);

        // Because the delete runs first, repeated checks never pile up rows; for example, on, on
        // gives one row and off gives none.
        if(isPwdVisible)
        {
            owner.owner.database.execSQL("create table if not exists noshow(NoShow varchar);");

            ContentValues cv =  new ContentValues();
            cv.put("NoShow", "1");
            owner.owner.database.insert("noshow", null, cv);
        }
    }
}
