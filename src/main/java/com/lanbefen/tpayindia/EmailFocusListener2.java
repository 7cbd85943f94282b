/*
 * Clears the email field's hint while it has focus and puts back "Email Address (Optional)" when
 * focus leaves, so the placeholder disappears once the field is entered.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class EmailFocusListener2 implements View.OnFocusChangeListener {
    final Login login;
    final EditText emailField;
    EmailFocusListener2(Login l,EditText email) {
        this.login=l;
        this.emailField=email;
    }
    public void onFocusChange(View view, boolean b) {
        if(b){
            emailField.setHint("");
        }
        else{
            emailField.setHint("Email Address (Optional)");
        }
    }
}
