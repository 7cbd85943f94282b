/*
 * Collects a customer's name, place and mobile number from a dialog and checks each one in turn.
 * When all pass, it sends a single registration URL with action code 3 to
 * AuthorSplash.performAction. The message lists name, place and mobile separated by encoded
 * spaces, so each field is URL-encoded separately to keep it as one token.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class RegistrationClickListener implements View.OnClickListener {
    final AuthorSplash authorSplash;

    final Dialog dialog;

    final EditText customerNameText;

    final EditText customerPlaceText;

    final EditText customerMobileText;

    RegistrationClickListener( AuthorSplash authorsplash , Dialog dialog , EditText editText , EditText editText2 , EditText editText3 )
    {
        super();
        authorSplash=authorsplash;
        this.dialog=dialog;
        customerNameText=editText;
        customerPlaceText=editText2;
        customerMobileText=editText3;
    }
    @Override
    public void onClick( View view )
    {
        // The dialog closes before any check runs, so a failed check shows its toast after the
        // dialog is gone.
        dialog.cancel();
        // Checks run in field order and stop at the first failure, so each click shows at most one
        // toast.
        if( customerNameText.getText().toString().equals( "" ) )
        {
            Toast.makeText( authorSplash, "Enter Customer Name!!", Toast.LENGTH_SHORT).show();
        }
        else if( customerPlaceText.getText().toString().equals( "" ) )
        {
            Toast.makeText( authorSplash , "Enter Customer Place!!" , Toast.LENGTH_SHORT).show();
        }
        else if( customerMobileText.getText().toString().equals( "" ) )
        {
            Toast.makeText( authorSplash , "Enter Mobile Number" , Toast.LENGTH_SHORT).show();
        }
        else if( customerMobileText.getText().toString().equals( " " ) )
        {
            Toast.makeText( authorSplash, "Space Not Allowed", Toast.LENGTH_SHORT).show();
        }
        else
        {
            String s = null;
            try {
                // URLEncoder turns spaces into '+', so a place of "Main Road" becomes "Main+Road"
                // and is not split at the %20 separators.
                s = URLEncoder.encode( customerPlaceText.getText().toString(), "UTF-8" );
            }
            catch ( UnsupportedEncodingException e )
            {
                e.printStackTrace();
            }
            String s2 = null;
            try {
                s2 = URLEncoder.encode( customerNameText.getText().toString(), "UTF-8" );
            }
            catch ( UnsupportedEncodingException e ) {
                e.printStackTrace();
            }
            String s3 = null;
            try {
                s3 = URLEncoder.encode( customerMobileText.getText().toString(), "UTF-8" );
            }
            catch ( UnsupportedEncodingException e ) {
                e.printStackTrace();
            }
            // Fields are joined in the order name, place, mobile: a cursor value of 9000000000
            // with fields A, B and C gives "...fromno=9000000000&message=TP%20REG%20A%20B%20C".
            // Column 0 is read from the cursor's current row, so the cursor must already sit on a
            // row.
            authorSplash.performAction( new StringBuilder().append( new StringBuilder().append( new StringBuilder().append(
                    new StringBuilder().append( new StringBuilder().append( new StringBuilder().append(
                            new StringBuilder().append( new StringBuilder().append( "https://m.rechargeportal.example/API/doezrecharge.aspx?fromno=" )
                                    .append( authorSplash.mobileCursor.getString( 0 ) ).toString() )
                            .append( "&message=TP%20REG%20" ).toString() )
                            .append( s2 ).toString() )
                            .append( "%20" ).toString() )
                            .append( s ).toString() )
                            .append( "%20" ).toString() )
                            .append( s3 ).toString() ).toString(),3 );
        }
    }
}
