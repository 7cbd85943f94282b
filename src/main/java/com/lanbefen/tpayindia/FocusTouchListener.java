/*
 * On each touch, makes the given field focusable in touch mode. It returns false so the event
 * still reaches the view's normal handling, which lets the same tap give the field focus.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusTouchListener implements View.OnTouchListener {
    final AuthorSplash activity;
   final EditText input;

    FocusTouchListener(AuthorSplash activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.input.setFocusableInTouchMode(true);
        return false;
    }
}
