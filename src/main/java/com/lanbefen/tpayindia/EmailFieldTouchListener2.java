/*
 * On each touch of the activation email field, makes it focusable in touch mode when
 * login.contactCursor has no rows; returning false leaves normal touch handling to run.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EmailFieldTouchListener2
  implements View.OnTouchListener
{
  final LoginTask loginTask;
  final EditText emailText;

  EmailFieldTouchListener2(LoginTask paramLoginTask, EditText paramEditText) {
    this.loginTask = paramLoginTask;
    this.emailText = paramEditText;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
   this.loginTask.login.contactCursor.moveToFirst();
    if (this.loginTask.login.contactCursor.getCount() == 0) {
      this.emailText.setFocusableInTouchMode(true);
    }
    return false;
  }
}
