/*
 * Closes the invite dialog before opening the system share chooser with a plain-text message, then
 * writes a row with Refer set to "1" into the helper's database. The insert runs as soon as
 * startActivity returns, whether or not a share target is picked.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

/**
 * Invite Friends "Proceed": shares the app's link once and remembers it in the "refer" table.
 */
class ReferAppListener implements View.OnClickListener {
    final PageHelper helper;
    final Dialog dialog;

    ReferAppListener(PageHelper helper, Dialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Recharge with TPAYINDIA: https://play.google.com/store/apps/details?id=com.lanbefen.tpayindia");
        this.helper.activity.startActivity(Intent.createChooser(share, "Invite Friends"));
        ContentValues values = new ContentValues();
        values.put("Refer", "1");
        // Each click adds another row; nothing here checks for an existing one.
        this.helper.database.insert("refer", null, values);
    }
}
