/*
 * Closes the reverse dialog and opens the system contact picker, so the chosen contact is returned
 * to authorSplash.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class ReverseContactPickListener implements View.OnClickListener {
    final AuthorSplash authorSplash;

    final Dialog dialog;

    ReverseContactPickListener( AuthorSplash authorsplash , Dialog dialog )
    {
        super();
        authorSplash=authorsplash;
        this.dialog=dialog;
    }
    @Override
    public void onClick( View view )
    {
        dialog.cancel();
        // Request code 4 distinguishes this pick from the customer, transfer and balance pickers
        // (2, 3 and 5) when the result arrives.
        authorSplash.startActivityForResult( new Intent( "android.intent.action.PICK" , ContactsContract.Contacts.CONTENT_URI ), 4 );
        authorSplash.overridePendingTransition( R.anim.animation1, R.anim.animation2 );
    }
}
