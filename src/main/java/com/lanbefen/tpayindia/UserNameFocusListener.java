/*
 * Clears the user name field's hint while it has focus and restores "User Name" when focus leaves,
 * so the placeholder disappears once the field is entered.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class UserNameFocusListener implements View.OnFocusChangeListener {
    final Login login;
    final EditText nameField;
    UserNameFocusListener(Login l,EditText nameField ) {
        this.login=l;
        this.nameField=nameField;
    }
    public void onFocusChange(View view, boolean b) {
        if(b){
            nameField.setHint("");
        }
        else{
            nameField.setHint("User Name");
        }
    }
}
