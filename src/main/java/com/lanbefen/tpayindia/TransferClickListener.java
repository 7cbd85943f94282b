/*
 * Checks a transfer number and amount from a dialog. Once both pass, it closes the dialog and
 * passes AuthorSplash.performAction a URL with action code 6 whose message holds the transfer
 * prefix, the number and the amount. Checking stops at the first bad field with a toast, and the
 * dialog stays open.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class TransferClickListener implements View.OnClickListener {
    final AuthorSplash authorSplash;

    final EditText transferAmountText;

    final EditText transferNumberText;

    final Dialog dialog2;

    /**
     * The constructor takes the number before the amount, which is the reverse of the order the
     * fields are declared in.
     */
    TransferClickListener(  AuthorSplash authorsplash,  EditText editText ,  EditText editText2 , Dialog dialog )
    {
        super();
        authorSplash=authorsplash;
        transferNumberText=editText;
        transferAmountText=editText2;
        dialog2=dialog;
    }
    @Override
    public void onClick( View view )
    {
        if( transferNumberText.getText().toString().equals( "" ) )
        {
            Toast.makeText( authorSplash, "Enter Transfer Mobile Number!!", Toast.LENGTH_SHORT).show();
        }
        else if( transferNumberText.getText().toString().equals( " " ) )
        {
            Toast.makeText( authorSplash, "Space Not Allowed", Toast.LENGTH_SHORT).show();
        }
        else if( transferAmountText.getText().toString().equals( "" ) )
        {
            Toast.makeText( authorSplash, "Enter Transfer Amount!!", Toast.LENGTH_SHORT).show();
        }
        else if( transferAmountText.getText().toString().equals( " " ) )
        {
            Toast.makeText( authorSplash, "Space Not Allowed", Toast.LENGTH_SHORT).show();
        }
        else
        {
            dialog2.cancel();
            String s = encode( transferAmountText.getText().toString() );
            String s2 = encode( transferNumberText.getText().toString() );
            // The message ends with the number, then the amount: number 9123456789 and amount 100
            // give "...message=TP%20XFR%209123456789%20100".
            authorSplash.performAction( new StringBuilder().append( new StringBuilder().append( new StringBuilder().append( new StringBuilder().append( "https://m.rechargeportal.example/API/doezrecharge.aspx?fromno=" ).append( authorSplash.mobileCursor.getString( 0 ) ).toString() ).append( "&message=TP%20XFR%20" ).toString() ).append( s2 ).toString() ).append( "%20" ).append( s ).toString()  ,6 );
        }
    }

    private static String encode( String value )
    {
        try {
            return URLEncoder.encode( value, "UTF-8" );
        }
        catch ( UnsupportedEncodingException e ) {
            // UTF-8 is always available on Java platforms, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException( e );
        }
    }
}
