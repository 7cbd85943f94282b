/*
 * Logs out by emptying the checklogin table through authorSplash.database. It then opens
 * MainActivity with the current setIdExtra and finishes authorSplash.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final AuthorSplash authorSplash;

    LogoutClickListener( AuthorSplash authorsplash )
    {
        super();
        authorSplash=authorsplash;
    }
    @Override
    public void onClick( View view )
    {
        ProgressDialog progressdialog = new ProgressDialog( authorSplash );
        progressdialog.setIndeterminate( false );
        progressdialog.setCancelable( true );
        progressdialog.setMessage( "Processing.." );
        progressdialog.setProgressStyle( 0 );
        progressdialog.show();
        // With a null where clause and null arguments, SQLiteDatabase.delete removes every row, so
        // the table is empty before MainActivity starts.
        authorSplash.database.delete( "checklogin", null, null );
        // Unlike the other navigation listeners, this launch has no NullPointerException fallback
        // around it.
        Intent intent = new Intent( authorSplash, MainActivity.class );
        intent.putExtra( "setId", authorSplash.setIdExtra );
        authorSplash.startActivity( intent );
        authorSplash.overridePendingTransition( R.anim.animation1, R.anim.animation2 );
        authorSplash.finish();
    }
}
