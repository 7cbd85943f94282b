/*
 * Touch handler that lets the field take focus by touch only while the helper's loginCursor has no
 * rows. With any row present, the field cannot be focused by touch.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EditableStateTouchListener implements View.OnTouchListener {
    final PageHelper helper;
    final EditText input;

    EditableStateTouchListener(PageHelper helper, EditText input) {
        this.helper = helper;
        this.input = input;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // moveToFirst does not change the count. The check below depends only on how many rows the
        // cursor holds.
        this.helper.loginCursor.moveToFirst();
        if(this.helper.loginCursor.getCount() == 0) {
            this.input.setFocusableInTouchMode(true);
        } else {
            this.input.setFocusableInTouchMode(false);
        }

        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling after the focus flag is set.
        return false;
    }
}
