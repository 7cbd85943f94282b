/*
 * Closes the customer dialog and launches the system contact picker, whose chosen contact is
 * returned to authorSplash.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class CustomerContactPickListener implements View.OnClickListener {
    final AuthorSplash authorSplash;

    final Dialog dialog2;

    CustomerContactPickListener(  AuthorSplash authorsplash,  Dialog dialog )
    {
        super();
        authorSplash=authorsplash;
        dialog2=dialog;
    }
    @Override
    public void onClick( View view )
    {
        dialog2.cancel();
        // Request code 2 separates this pick from the balance, transfer and reverse pickers (5, 3
        // and 4) when the result is delivered.
        authorSplash.startActivityForResult( new Intent( "android.intent.action.PICK" , ContactsContract.Contacts.CONTENT_URI ), 2 );
        authorSplash.overridePendingTransition( R.anim.animation1, R.anim.animation2 );
    }
}
