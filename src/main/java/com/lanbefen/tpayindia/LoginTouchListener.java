/*
 * On any touch of the view it is attached to, makes the user name, password and email fields
 * focusable in touch mode, so a tap can then give any of them focus.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class LoginTouchListener implements View.OnTouchListener {
    final Login login;
    final EditText emailField;
    final EditText userNameField;
    final EditText passwordField;
    LoginTouchListener(Login l,EditText userNameField,EditText passwordField, EditText emailField) {
        this.login=l;
        this.userNameField=userNameField;
        this.passwordField=passwordField;
        this.emailField=emailField;
    }
    public boolean onTouch(View view, MotionEvent motionEvent) {
        userNameField.setFocusableInTouchMode(true);
        passwordField.setFocusableInTouchMode(true);
        emailField.setFocusableInTouchMode(true);
        // Returning false leaves the touch unconsumed, so the view still receives its usual touch
        // handling.
        return false;
    }
}
