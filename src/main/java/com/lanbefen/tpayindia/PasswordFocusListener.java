/*
 * Clears the password field's hint while it has focus and restores "Password" when focus leaves,
 * so the placeholder disappears once the field is entered.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final Login login;
    final EditText passwordField;
    PasswordFocusListener(Login l,EditText password) {
        this.login=l;
        this.passwordField=password;
    }
    public void onFocusChange(View view, boolean b) {
        if(b){
            passwordField.setHint("");
        }
        else{
            passwordField.setHint("Password");
        }
    }
}
