/*
 * Makes the email field focusable in touch mode on every touch of the view it listens to, with no
 * condition; returning false leaves the event unconsumed so normal touch handling continues.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusableTouchListener implements View.OnTouchListener {
    final RechargeActivity2 parentFragment;
    final EditText emailField;
    FocusableTouchListener(
            RechargeActivity2 recharge2Fragment,
            EditText emailEditText)
    {
        parentFragment = recharge2Fragment;
        emailField = emailEditText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        emailField.setFocusableInTouchMode(true);
        return false;
    }
}
