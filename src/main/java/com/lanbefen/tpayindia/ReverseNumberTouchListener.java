/*
 * Makes the reverse number field focusable in touch mode on each touch. Returning false leaves the
 * event unconsumed, so the field's default handling can still focus it.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class ReverseNumberTouchListener implements View.OnTouchListener {
    final AuthorSplash authorSplash;

    final EditText reverseNumberText;

    ReverseNumberTouchListener( AuthorSplash authorsplash , EditText editText )
    {
        super();
        authorSplash=authorsplash;
        reverseNumberText=editText;
    }
    @Override
    public boolean onTouch( View view, MotionEvent motionevent )
    {
        reverseNumberText.setFocusableInTouchMode( true );
        return false;
    }
}
