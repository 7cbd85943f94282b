/*
 * Shows the given dialog on every touch event, whether down, move or up. It returns false so the
 * view still runs its own touch handling.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class DialogTouchListener2 implements View.OnTouchListener {
    final Dialog dialog;
    final ExtraConnectionsAdd activity;

    DialogTouchListener2(ExtraConnectionsAdd extraConnectionsAdd, Dialog e) {
        activity = extraConnectionsAdd;
        dialog = e;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.show();
        return false;
    }
}
