/*
 * Touch handler driven by the owner's email cursor: after rewinding it, an empty cursor makes the
 * input focusable in touch mode, and false is returned so the touch is not consumed.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FirstRowFocusTouchListener implements View.OnTouchListener {

    final RechargeScreen2 owner;
    final EditText input;

    FirstRowFocusTouchListener(RechargeScreen2 owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.emailCursor.moveToFirst();
        if (owner.emailCursor.getCount() == 0) {
            input.setFocusableInTouchMode(true);
        }
        return false;
    }
}
