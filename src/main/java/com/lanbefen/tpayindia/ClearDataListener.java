/*
 * Clears locally stored form data on click: it empties twelve tables in the database of the
 * Settings activity, then closes that activity.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class ClearDataListener implements View.OnClickListener {
    final Settings activity;

    ClearDataListener(Settings settings) {
        this.activity = settings;
    }

    @Override
    public void onClick(View view) {
        // A delete with a null where-clause removes every row but leaves the table defined.
        this.activity.database.delete("amount", null, null);
        this.activity.database.delete("number", null, null);
        this.activity.database.delete("amount1", null, null);
        this.activity.database.delete("number1", null, null);
        this.activity.database.delete("number11", null, null);
        this.activity.database.delete("number12", null, null);
        this.activity.database.delete("number21", null, null);
        this.activity.database.delete("circle", null, null);
        this.activity.database.delete("circle2", null, null);
        this.activity.database.delete("amount2", null, null);
        this.activity.database.delete("number2", null, null);
        this.activity.database.delete("circle1", null, null);
        // finish runs only after all twelve deletes return; an exception in any delete stops the
        // sequence before it.
        this.activity.finish();
    }
}
