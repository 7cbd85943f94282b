/*
 * Clears the network field's hint while the field has focus and puts back "Connection Network"
 * when focus leaves. The placeholder therefore shows only while the field is unfocused.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class ConnectionNetworkFocusListener implements View.OnFocusChangeListener {
    final EditText hintField;
    final ExtraConnectionsAdd activity;

    ConnectionNetworkFocusListener(ExtraConnectionsAdd extraConnectionsAdd, EditText enetwork) {
        activity = extraConnectionsAdd;
        hintField = enetwork;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            hintField.setHint("");
        } else {
            hintField.setHint("Connection Network");
        }
    }
}
