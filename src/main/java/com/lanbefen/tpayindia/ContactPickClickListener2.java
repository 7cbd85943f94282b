/*
 * Closes the dialog and opens the system contact picker with request code 1. The picked contact
 * comes back to the activity's onActivityResult under that code, and the activity's switch
 * animations are applied to the transition.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class ContactPickClickListener2 implements View.OnClickListener {
    final AuthorSplash activity;
    final Dialog dialog;
    ContactPickClickListener2 (AuthorSplash activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        Intent i = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
        this.activity.startActivityForResult(i, 1);
        this.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
