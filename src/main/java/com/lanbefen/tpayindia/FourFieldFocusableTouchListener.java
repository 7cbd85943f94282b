/*
 * Touch handler that makes four text fields focusable in touch mode on every touch event of the
 * view it is attached to. After that, the fields can take focus when tapped.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FourFieldFocusableTouchListener implements View.OnTouchListener {
    final settingsaltered settings;
    final EditText nameField, mobileField, emailField, extraField;


    FourFieldFocusableTouchListener(settingsaltered settings, EditText nameField, EditText mobileField,
                                    EditText emailField, EditText extraField){

        this.settings = settings;
        this.nameField = nameField;
        this.mobileField = mobileField;
        this.emailField = emailField;
        this.extraField = extraField;
    }



    @Override
    public boolean onTouch(View view, MotionEvent event) {
        nameField.setFocusableInTouchMode(true);
        mobileField.setFocusableInTouchMode(true);
        emailField.setFocusableInTouchMode(true);
        extraField.setFocusableInTouchMode(true);

        // Returning false leaves the touch unconsumed, so the view's own touch and click handling
        // still runs after the fields are enabled.
        return false;
    }
}
