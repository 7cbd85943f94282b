/*
 * Makes the reverse amount field focusable in touch mode on each touch. Returning false lets the
 * view's normal touch handling continue, so that same touch can focus it.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class ReverseAmountTouchListener implements View.OnTouchListener {
    final AuthorSplash authorSplash;

    final EditText reverseAmountText;

    ReverseAmountTouchListener(  AuthorSplash authorsplash  , EditText editText )
    {
        super();
        authorSplash=authorsplash;
        reverseAmountText=editText;
    }
    @Override
    public boolean onTouch( View view, MotionEvent motionevent )
    {
        reverseAmountText.setFocusableInTouchMode( true );
        return false;
    }
}
