/*
 * Touch handler that makes the name, mobile and email fields focusable in touch mode on every
 * touch of its view. It returns false, so the touch still reaches the view's normal handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class ThreeFieldFocusableTouchListener implements View.OnTouchListener {
    final settingsaltered settings;
    final EditText nameField, mobileField, emailField;


    ThreeFieldFocusableTouchListener(settingsaltered settings, EditText nameField, EditText mobileField, EditText emailField){

        this.settings = settings;
        this.nameField = nameField;
        this.mobileField = mobileField;
        this.emailField = emailField;
    }



    @Override
    public boolean onTouch(View view, MotionEvent event) {
        nameField.setFocusableInTouchMode(true);
        mobileField.setFocusableInTouchMode(true);
        emailField.setFocusableInTouchMode(true);
        return false;



    }
}
