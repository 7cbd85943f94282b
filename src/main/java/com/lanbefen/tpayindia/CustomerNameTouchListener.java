/*
 * Makes the customer name field focusable in touch mode on every touch. Returning false leaves the
 * event unconsumed, so the view's own touch handling still runs and the same touch can focus it.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class CustomerNameTouchListener implements View.OnTouchListener {
    final AuthorSplash authorSplash;

    final EditText customerNameText;

    CustomerNameTouchListener(  AuthorSplash authorsplash ,  EditText editText )
    {
        super();
        authorSplash=authorsplash;
        customerNameText = editText;
    }
    @Override
    public boolean onTouch( View view, MotionEvent motionevent )
    {
        customerNameText.setFocusableInTouchMode( true );
        return false;
    }
}
