/*
 * Makes the customer place field focusable in touch mode whenever it is touched. Returning false
 * keeps the event unconsumed, so the view's normal handling still runs and the field can take
 * focus.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class CustomerPlaceTouchListener implements View.OnTouchListener {
    final AuthorSplash authorSplash;

    final EditText customerPlaceText;

    CustomerPlaceTouchListener(  AuthorSplash authorsplash ,  EditText editText )
    {
        super();
        authorSplash=authorsplash;
        customerPlaceText=editText;
    }
    @Override
    public boolean onTouch( View view, MotionEvent motionevent )
    {
        customerPlaceText.setFocusableInTouchMode( true );
        return false;
    }
}
