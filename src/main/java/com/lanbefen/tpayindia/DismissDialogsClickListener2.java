/*
 * Closes both the progress dialog and the second dialog given at construction whenever the bound
 * view is clicked.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class DismissDialogsClickListener2 implements View.OnClickListener {
    final AuthorSplash authorSplash;

    final ProgressDialog progressDialog;
    final Dialog dialog2;

    DismissDialogsClickListener2(  AuthorSplash authorsplash ,  ProgressDialog progressdialog , Dialog dialog )
    {
        super();
        authorSplash=authorsplash;
        progressDialog=progressdialog;
        dialog2=dialog;
    }
    @Override
    public void onClick( View view )
    {
        // cancel() is used rather than dismiss(), so each dialog's cancel listener, if one is set,
        // also runs. The progress dialog goes first.
        progressDialog.cancel();
        dialog2.cancel();
    }
}
