/*
 * Touch handler for the email field: it moves the screen's email cursor to its first row and, if
 * that cursor is empty, makes the field focusable by touch so an address can be typed.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class DirectActivationEmailTouch implements View.OnTouchListener {
    final RechargeClickListener5 form;
    final EditText input;

    DirectActivationEmailTouch(RechargeClickListener5 form,
            EditText input) {
        this.form = form;
        this.input = input;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.form.screen.emailCursor.moveToFirst();
        if (this.form.screen.emailCursor.getCount() == 0) {
            this.input.setFocusableInTouchMode(true);
        }
        // Returning false leaves the touch unconsumed, so the field's own touch handling still
        // runs after this check.
        return false;
    }
}
