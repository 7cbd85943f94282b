/*
 * Fills a text field from a list dialog: tapping an entry closes the dialog and copies that entry
 * into the field.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final ArrayList items;
    final EditText input;
    final RechargeScreen2 activity;

    SuggestionItemClickListener(RechargeScreen2 activity, Dialog dialog,
            EditText input, ArrayList items) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = input;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        this.dialog.cancel();
        // position indexes items directly, so the list must be in the adapter's order. Each
        // element must be a CharSequence, or the cast throws ClassCastException.
        this.input.setText((CharSequence) this.items.get(position));
    }
}
