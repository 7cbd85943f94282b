/*
 * Clears the name field's hint while it has focus and restores "Your Name" when focus leaves, so
 * the prompt shows only while the field is not being edited.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class NameFocusListener2 implements View.OnFocusChangeListener {

    final Login login;
    final EditText nameEdit;

    NameFocusListener2(Login login, EditText editText) {
        this.login = login;
        nameEdit = editText;
    }

    public void onFocusChange(View view, boolean flag) {
        if (flag) {
            nameEdit.setHint("");
        } else {
            nameEdit.setHint("Your Name");
        }
    }
}
