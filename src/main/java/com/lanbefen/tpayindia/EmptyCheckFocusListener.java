/*
 * Touch handler that makes a text field focusable in touch mode only when the fragment's
 * emailCursor has no rows.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EmptyCheckFocusListener implements View.OnTouchListener
{
    final DthRechargeFragment activity;
    final EditText textField;
    EmptyCheckFocusListener(DthRechargeFragment screen, EditText field) {
	activity = screen;
        textField = field;
			
		}

    public boolean onTouch(View v, MotionEvent event)
    {
          // The result of moveToFirst is ignored; the check below relies on getCount alone.
          activity.emailCursor.moveToFirst();
          if((activity.emailCursor.getCount())==0) {
              textField.setFocusableInTouchMode(true);
          }
          // Returning false leaves the touch unconsumed, so the field still handles it.
          return false;
    }

}
