/*
 * Opens PlanDetails on click behind a cancelable "Processing.." spinner. It translates
 * authorSplash.setIdExtra into an "id" extra and finishes authorSplash afterwards.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

class PlanDetailsClickListener implements View.OnClickListener {
    final AuthorSplash authorSplash;

    PlanDetailsClickListener(  AuthorSplash authorsplash )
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
        try
        {
            Intent intent = new Intent( authorSplash, PlanDetails.class );
            // Only "1", "2" and "3" are copied, and any other value leaves the intent without an
            // "id" extra. A null setIdExtra makes equals throw NullPointerException, which the
            // catch turns into id "2".
            if( authorSplash.setIdExtra.equals( "1" ) )
            intent.putExtra( "id", "1" );
            if( authorSplash.setIdExtra.equals( "2" ) )
                intent.putExtra( "id", "2" );
            if( authorSplash.setIdExtra.equals( "3" ) )
                intent.putExtra( "id", "3" );
            authorSplash.startActivity( intent );
            authorSplash.overridePendingTransition( R.anim.animation1, R.anim.animation2 );
            // finish() runs after startActivity, so PlanDetails takes authorSplash's place on the
            // back stack.
            authorSplash.finish();
        }
        catch( NullPointerException nullpointerexception )
        {
            // This is the default used whenever the try block fails with NullPointerException.
            Intent intent1 = new Intent( authorSplash, PlanDetails.class );
            intent1.putExtra( "id", "2" );
            authorSplash.startActivity( intent1 );
            authorSplash.overridePendingTransition( R.anim.animation1, R.anim.animation2 );
            authorSplash.finish();
        }
    }
}
