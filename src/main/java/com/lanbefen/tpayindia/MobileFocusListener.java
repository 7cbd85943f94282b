/*
 * Clears the mobile field's hint while it has focus and restores "Your Mobile Number" when focus
 * leaves, so the prompt shows only while the field is not being edited.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class MobileFocusListener implements View.OnFocusChangeListener {

    final Login login;
    final EditText phoneEdit;

    MobileFocusListener(Login login, EditText editText) {
        this.login = login;
        phoneEdit = editText;
    }

    public void onFocusChange(View view, boolean flag) {
        if (flag) {
            phoneEdit.setHint("");
        } else {
            phoneEdit.setHint("Your Mobile Number");
        }
    }
}
