/*
 * Checks a customer number typed into a dialog and, if it is not empty, closes the dialog and
 * passes a balance-request URL with action code 8 to the owning AuthorSplash's performAction. The
 * URL carries column 0 of AuthorSplash's mobileCursor as the sender, then the URL-encoded number
 * after the fixed message prefix.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class BalanceClickListener implements View.OnClickListener {
    final AuthorSplash authorSplash;

    final EditText balanceNumberText;

    final Dialog dialog2;

    BalanceClickListener(  AuthorSplash authorsplash ,  EditText editText , Dialog dialog )
    {
        super();
        authorSplash=authorsplash;
        balanceNumberText=editText;
        dialog2=dialog;
    }
    @Override
    public void onClick( View view )
    {
        // Only a completely empty field is rejected, and the dialog stays open so the user can
        // correct it.
        if( balanceNumberText.getText().toString().equals( "" ) )
        {
            Toast.makeText( authorSplash, "Enter Customer Number!!", Toast.LENGTH_SHORT).show();
        }
        else
        {
            dialog2.cancel();
            // Encoding the number first keeps characters such as '&' or spaces from breaking the
            // query string.
            String s = encode( balanceNumberText.getText().toString() );
            // getString(0) reads the cursor's current row, so mobileCursor must already be
            // positioned on a row when this runs.
            authorSplash.performAction( new StringBuilder().append( new StringBuilder().append( new StringBuilder().append( "https://m.rechargeportal.example/API/doezrecharge.aspx?fromno=" ).append( authorSplash.mobileCursor.getString( 0 ) ).toString() ).append( "&message=TP%20RBAL%20" ).toString() ).append( s ).toString()  ,8 );
        }
    }

    private static String encode( String value )
    {
        try {
            return URLEncoder.encode( value, "UTF-8" );
        }
        catch ( UnsupportedEncodingException e ) {
            throw new IllegalStateException( e );
        }
    }
}
