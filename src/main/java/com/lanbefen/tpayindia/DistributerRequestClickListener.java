/*
 * On a button tap, sends an event through Login's app tracker and then shows the Dialog given to
 * the constructor. Building that dialog's contents is left to whoever creates this listener.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DistributerRequestClickListener implements android.widget.Button.OnClickListener {
    final Login login;
    final Dialog dialog;
    DistributerRequestClickListener(Login l, Dialog dialog) {
        this.login=l;
        this.dialog=dialog;
    }
    public void onClick(View v) {

// Send an event.
login.getTracker(TrackerType.APP_TRACKER).a(new com.google.android.gms.b.h()
    .a("Distributer Request")
    .b("Distributer Wanter Request")
    .c("Distribute Request Event")
    .a());



        dialog.show();
    }
}
