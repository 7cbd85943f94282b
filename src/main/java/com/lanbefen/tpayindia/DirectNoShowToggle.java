/*
 * Saves the state of a do-not-show-again checkbox in the database.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class DirectNoShowToggle implements CompoundButton.OnCheckedChangeListener {
    final RechargeClickListener5 form;

    DirectNoShowToggle(RechargeClickListener5 form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton button,
            boolean isChecked) {
        // Both tables are cleared on every change. Unchecking therefore leaves no noshow row, and
        // checking never leaves more than one.
        this.form.screen.database.delete("noshow", null, null);
        this.form.screen.database.delete("showconfirmation", null, null);
        if (isChecked) {
            // The table is created here if it is missing, before the single row with NoShow "1" is
            // inserted.
            this.form.screen.database
                    .execSQL("create table if not exists noshow(NoShow varchar);");
            ContentValues values = new ContentValues();
            values.put("NoShow", "1");
            this.form.screen.database.insert("noshow", null, values);
        }
    }
}
