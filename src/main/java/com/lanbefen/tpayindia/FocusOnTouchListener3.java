/*
 * A touch handler lets the email field take focus in touch mode only when the fragment's
 * emailCursor has no rows.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusOnTouchListener3 implements View.OnTouchListener
{
    final RechargeClickListener owner;
    final EditText emailField;
    
    FocusOnTouchListener3( RechargeClickListener owner, EditText emailField )
    {
        this.owner = owner;
        this.emailField = emailField;
    }
    @Override
    public boolean onTouch( View v, MotionEvent event )
    {
        // moveToFirst repositions the cursor, while getCount below does not depend on the
        // position.
        owner.owner.emailCursor.moveToFirst();
        
        if(owner.owner.emailCursor.getCount() == 0)
        {
            emailField.setFocusableInTouchMode(true);
        }
        // Returning false leaves the touch unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }
}
