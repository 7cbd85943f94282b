/*
 * Shows the given dialog on any touch event, including down, move and up. It returns false so the
 * view still handles the touch itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class ShowDialogTouchListener implements View.OnTouchListener { final RechargeActivity2 host; final Dialog dialog;
ShowDialogTouchListener(RechargeActivity2 host, Dialog dialog) { this.host = host; this.dialog = dialog; }
@Override public boolean onTouch(View v, MotionEvent event) { dialog.show(); return false; } }
