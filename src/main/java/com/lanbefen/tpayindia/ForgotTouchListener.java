package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class ForgotTouchListener implements View.OnTouchListener {
    final PageHelper helper;
    final EditText input;

    ForgotTouchListener(PageHelper helper, EditText input) {
        this.helper = helper;
        this.input = input;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.input.setFocusableInTouchMode(true);
        return false;
    }
}
