/*
 * Clears the number field's hint while the field has focus and restores "Connection Number" when
 * focus moves away. The placeholder shows only on the unfocused field.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class ConnectionNumberFocusListener implements View.OnFocusChangeListener {
    final EditText hintField;
    final ExtraConnectionsAdd activity;

    ConnectionNumberFocusListener(ExtraConnectionsAdd extraConnectionsAdd, EditText enumber) {
        activity = extraConnectionsAdd;
        hintField = enumber;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            hintField.setHint("");
        } else {
            hintField.setHint("Connection Number");
        }
    }
}
