/*
 * Handles a click by showing a cancelable "Processing.." spinner and then replacing authorSplash
 * with the AddMoneyInterface screen. It passes setIdExtra along as the "setId" extra and plays the
 * shared transition animations.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

class AddMoneyClickListener3 implements View.OnClickListener {
    final AuthorSplash authorSplash;

    AddMoneyClickListener3( AuthorSplash authorsplash )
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
        // Style 0 is the spinner style, so no percentage bar is drawn.
        progressdialog.setProgressStyle( 0 );
        progressdialog.show();
        try
        {
            Intent intent = new Intent( authorSplash, AddMoneyInterface.class );
            intent.putExtra( "setId", authorSplash.setIdExtra );
            authorSplash.startActivity( intent );
            authorSplash.overridePendingTransition( R.anim.animation1, R.anim.animation2 );
            // finish() after startActivity takes authorSplash off the back stack, so Back from
            // AddMoneyInterface does not return here.
            authorSplash.finish();
        }
        catch( NullPointerException nullpointerexception )
        {
            // Any NullPointerException thrown in the try block lands here, and the same screen is
            // started with the fixed setId "2" instead.
            Intent intent1 = new Intent( authorSplash, AddMoneyInterface.class );
            intent1.putExtra( "setId", "2" );
            authorSplash.startActivity( intent1 );
            authorSplash.overridePendingTransition( R.anim.animation1, R.anim.animation2 );
            authorSplash.finish();
        }
    }
}
