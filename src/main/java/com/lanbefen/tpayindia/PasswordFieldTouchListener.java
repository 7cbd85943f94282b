/*
 * Touch handler that makes both password fields focusable in touch mode, returning false so the
 * touched view still handles the event itself.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class PasswordFieldTouchListener implements View.OnTouchListener {
    final EditText newPassword;
    final EditText reenterPassword;
    final ResetPasswordActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both fields are enabled by a single touch on whichever view this listener is attached
        // to.
        newPassword.setFocusableInTouchMode(true);
        reenterPassword.setFocusableInTouchMode(true);
        return false;
    }

    PasswordFieldTouchListener(ResetPasswordActivity resetPasswordActivity, EditText newPassword, EditText reenterPassword) {
        this.activity = resetPasswordActivity;
        this.newPassword = newPassword;
        this.reenterPassword = reenterPassword;
    }
}
