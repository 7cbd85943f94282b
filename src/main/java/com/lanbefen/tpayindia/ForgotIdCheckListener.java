/*
 * Compares the typed Id exactly, case included, with PageHelper's static savedText. On a match it
 * closes the dialog and starts ResetPasswordActivity from the helper's activity. Otherwise it
 * shows a toast and leaves the dialog open for another try.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Forgot Password: the Id typed back must be the one sent by SMS; then the password can be reset.
 */
class ForgotIdCheckListener implements View.OnClickListener {
    final PageHelper helper;
    final EditText idInput;
    final Dialog dialog;

    ForgotIdCheckListener(PageHelper helper, EditText idInput, Dialog dialog) {
        this.helper = helper;
        this.idInput = idInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // savedText must be set before the click; if it is null, equals returns false and every
        // entry is rejected.
        if (this.idInput.getText().toString().equals(PageHelper.savedText)) {
            // The dialog is cancelled before the reset screen starts, so it is not left behind
            // that screen.
            this.dialog.cancel();
            this.helper.activity.startActivity(new Intent(this.helper.activity, ResetPasswordActivity.class));
        } else {
            Toast.makeText(this.helper.activity, "Enter Valid Forgot Password Id !!", Toast.LENGTH_SHORT).show();
        }
    }
}
