/*
 * Touch handler that rewinds the owner's account cursor and, only when it has no rows, makes the
 * input focusable in touch mode; returning false leaves the touch to the view's own handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EmptyCursorFocusTouchListener implements View.OnTouchListener {

    final RechargeScreen2 owner;
    final EditText input;

    EmptyCursorFocusTouchListener(RechargeScreen2 owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.accountCursor.moveToFirst();
        if (owner.accountCursor.getCount() == 0) {
            input.setFocusableInTouchMode(true);
        }
        return false;
    }
}
