/*
 * Makes the transfer number field focusable in touch mode on each touch. Returning false leaves
 * the event to the view's own handling, so the touch can still focus it.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class TransferFieldTouchListener implements View.OnTouchListener {
    final AuthorSplash authorSplash;

    final EditText transferNumberText;

    TransferFieldTouchListener(  AuthorSplash authorsplash,  EditText editText )
    {
        super();
        authorSplash=authorsplash;
        transferNumberText=editText;
    }
    @Override
    public boolean onTouch( View view, MotionEvent motionevent )
    {
        transferNumberText.setFocusableInTouchMode( true );
        return false;
    }
}
