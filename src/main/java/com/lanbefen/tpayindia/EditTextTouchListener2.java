/*
 * On any touch, makes the given EditText focusable in touch mode. Returning false lets the
 * EditText then handle that same touch, so it can take focus from it.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EditTextTouchListener2 implements View.OnTouchListener {
    final EditText field;
    final ExtraConnectionsAdd activity;

    EditTextTouchListener2(ExtraConnectionsAdd extraConnectionsAdd, EditText eNumber) {
        activity = extraConnectionsAdd;
        field = eNumber;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        field.setFocusableInTouchMode(true);
        return false;
    }

}
