/*
 * Sets up the reset-password screen: it styles the action bar, loads the layout and stores the
 * "setId" extra in the static setId, with "2" as the default. It then attaches
 * PasswordFieldTouchListener to the new-password field.
 */
package com.lanbefen.tpayindia;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public class ResetPasswordActivity extends Activity {

    /**
     * Static, so the value outlives this instance and is readable from other classes.
     */
    static String setId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Custom ActionBar
        ActionBar actionBar = getActionBar();
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.tpayaltered));
        setTitle(" ");
        actionBar.setLogo(android.R.color.white);

        setContentView(R.layout.resetpassword);
        Intent intent = getIntent();
        try {
            setId = intent.getStringExtra("setId");
        }catch (NullPointerException e){
            setId = "2";
        }
        try {
            // When the extra is missing, getStringExtra yields null and calling equals on it
            // throws, so the catch sets "2"; a non-null value never equals null and is kept.
            if (setId.equals(null)) {
                setId = "2";
            }
        } catch (NullPointerException e) {
            setId = "2";
        }

        final EditText newPassword = (EditText) findViewById(R.id.resetnewpassword);
        final EditText reenterPassword = (EditText) findViewById(R.id.resetnewreenterpassword);

        newPassword
                .setOnTouchListener(new PasswordFieldTouchListener(this, newPassword, reenterPassword));

    }
}
