/*
 * Makes the input focusable in touch mode only when screen.activationEmailCursor has no rows.
 * Returning false lets the EditText still handle the touch as usual.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusOnTouchListener4 implements View.OnTouchListener {
    final RechargeActivity2 screen;
    final EditText input;

    FocusOnTouchListener4(RechargeActivity2 screen, EditText input) {
        this.screen = screen;
        this.input = input;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        screen.activationEmailCursor.moveToFirst();
        if (screen.activationEmailCursor.getCount() == 0)
        {
            input.setFocusableInTouchMode(true);
        }
        return false;
    }
}
