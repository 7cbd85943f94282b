/*
 * On each touch of the email field, checks the screen's activationEmailCursor, and if it has no
 * rows the field becomes touch-focusable for typing. Returning false lets the EditText still
 * handle the touch normally.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EmailFieldTouchListener implements View.OnTouchListener { final RechargeClickListener2 host; final EditText emailField;
EmailFieldTouchListener(RechargeClickListener2 host, EditText emailField) { this.host = host; this.emailField = emailField; }
@Override public boolean onTouch(View v, MotionEvent event) { host.screen.activationEmailCursor.moveToFirst(); if (host.screen.activationEmailCursor.getCount() == 0) { emailField.setFocusableInTouchMode(true); } return false; } }
