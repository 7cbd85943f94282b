/*
 * Makes the activation email field editable by touch only when no email is stored. A prefilled
 * field stays unfocusable.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EmailTouchListener2 implements View.OnTouchListener
{
    final RechargeClickListener parent;
    final EditText emailField;

    EmailTouchListener2(RechargeClickListener paramListener, EditText paramEditText)
    {
        parent = paramListener;
        emailField = paramEditText;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        parent.owner.emailCursor.moveToFirst();
        if (parent.owner.emailCursor.getCount() == 0)
            emailField.setFocusableInTouchMode(true);
        // Returning false leaves the touch unconsumed, so the field's normal touch handling still
        // runs.
        return false;
    }
}
