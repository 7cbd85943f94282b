package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class CustomerMobileTouchListener implements View.OnTouchListener {
    final AuthorSplash authorSplash;
    final EditText customerMobileText;

    CustomerMobileTouchListener(AuthorSplash authorsplash, EditText editText)
    {
        authorSplash = authorsplash;
        customerMobileText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        customerMobileText.setFocusableInTouchMode(true);
        return false;
    }
}
