/*
 * Validates the login form when the login button is tapped and, if it passes, starts a LoginTask
 * on Login with an empty argument array. Checks run in order: user name, password, network, then
 * email. The first check that fails shows a toast and stops the others.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class LoginClickListener implements View.OnClickListener {
    final Login login;
    final EditText emailField;
    final EditText userNameField;
    final EditText passwordField;
    LoginClickListener(Login l,EditText userNameField, EditText passwordField, EditText emailField) {
        this.login=l;
        this.userNameField=userNameField;
        this.passwordField=passwordField;
        this.emailField=emailField;
    }
    public void onClick(View v) {
        new ClickLogger(3).trackAccountClick();
        // Rewinds Login's shared contactCursor to its first row on every tap, even when validation
        // then fails.
        login.contactCursor.moveToFirst();
        if(userNameField.getText().toString().equals("")){
            Toast.makeText(login, "Enter your User Name !!", Toast.LENGTH_SHORT).show();
        }
        else if(passwordField.getText().toString().equals("")){
            Toast.makeText(login, "Enter your Password !!", Toast.LENGTH_SHORT).show();
        }
       else if(!login.isNetworkAvailable()){
            Toast.makeText(login, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        }
        else if(emailField.getText().toString().equals("")){
            LoginTask login_task = new LoginTask(login);
            login_task.execute(new String[0]);
        }
        else if(emailField.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
            LoginTask login_task = new LoginTask(login);
            login_task.execute(new String[0]);
        }
        else{
            Toast.makeText(login, "Enter Valid Email Address !!", Toast.LENGTH_SHORT).show();
        }
    }
}
