/*
 * Clears the email field's hint while it has focus and restores "Your Email Address" when focus
 * leaves, so the prompt shows only while the field is not being edited.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class EmailFocusListener implements View.OnFocusChangeListener {

    final Login login;
    final EditText emailEdit;

    EmailFocusListener(Login login, EditText editText) {
        this.login = login;
        emailEdit = editText;
    }

    public void onFocusChange(View view, boolean flag) {
        if (flag) {
            emailEdit.setHint("");
        } else {
            emailEdit.setHint("Your Email Address");
        }
    }
}
