/*
 * Records the "no show" checkbox in the fragment's database. Both flag tables are emptied on every
 * change, and a single "1" row is written to noshow only when the box is checked.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final DthRechargeFragment owner;

    NoShowToggleListener(DthRechargeFragment paramFragment)
    {
        owner = paramFragment;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // Clearing first keeps at most one row in noshow. Unchecking leaves both tables empty.
        owner.database.delete("noshow", null, null);
        owner.database.delete("showconfirmation", null, null);
        if (paramBoolean)
        {
            owner.database.execSQL("create table if not exists noshow(NoShow varchar);");
            ContentValues contentValues = new ContentValues();
            contentValues.put("NoShow", "1");
            owner.database.insert("noshow", null, contentValues);
        }
    }
}
