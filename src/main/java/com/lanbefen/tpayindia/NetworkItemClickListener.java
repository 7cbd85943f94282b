/*
 * Fills a text field from a list dialog. When an item is clicked it closes the dialog and copies
 * the item at the clicked position into the field.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;

class NetworkItemClickListener implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final EditText numberField;
    final ArrayList items;
    final ExtraConnectionsAdd activity;

    NetworkItemClickListener(ExtraConnectionsAdd extraConnectionsAdd, Dialog edialog, EditText nfield, ArrayList anetworkItems) {
        activity = extraConnectionsAdd;
        dialog = edialog;
        numberField = nfield;
        items = anetworkItems;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        dialog.cancel();
        // The position indexes items directly, so the adapter must show this same list in the same
        // order. Each element must be a CharSequence, or the cast throws ClassCastException.
        numberField.setText((CharSequence) items.get(position));
    }

}
