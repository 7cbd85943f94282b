/*
 * This listener makes the email field focusable in touch mode only when activationEmailCursor has
 * no rows; with a stored row, the field keeps its current setting. Returning false leaves the
 * touch unconsumed, so the field's normal handling still runs.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class CursorTouchListener implements View.OnTouchListener {
    final RechargeActivity2 parentFragment;
    final EditText emailField;
    CursorTouchListener(
            RechargeActivity2 fragment,
            EditText emailEditText)
    {
        parentFragment = fragment;
        emailField = emailEditText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        parentFragment.activationEmailCursor.moveToFirst();
        if (parentFragment.activationEmailCursor.getCount() == 0) {
            emailField.setFocusableInTouchMode(true);
        }

        return false;
    }
}
