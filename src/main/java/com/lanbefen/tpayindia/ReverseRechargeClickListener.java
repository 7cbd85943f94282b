/*
 * Checks a reverse-transfer number and amount from a dialog. Once both pass, it closes the dialog
 * and passes AuthorSplash.performAction a URL with action code 7 whose message holds the reverse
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

class ReverseRechargeClickListener implements View.OnClickListener {
    final AuthorSplash authorSplash;

    final EditText reverseAmountText;

    final EditText reverseNumberText;

    final Dialog dialog;

    /**
     * The arguments come in the order number, then amount, which is the reverse of the order the
     * fields are declared in.
     */
    ReverseRechargeClickListener(  AuthorSplash authorsplash , EditText editText , EditText editText2 , Dialog dialog )
    {
        super();
        authorSplash=authorsplash;
        reverseNumberText=editText;
        reverseAmountText=editText2;
        this.dialog=dialog;
    }
    @Override
    public void onClick( View view )
    {
        if( reverseNumberText.getText().toString().equals("") )
        {
            Toast.makeText( authorSplash, "Enter Reverse Mobile Number!!", Toast.LENGTH_SHORT).show();
        }
        else if( reverseNumberText.getText().toString().equals(" ") )
        {
            Toast.makeText( authorSplash, "Space Not Allowed", Toast.LENGTH_SHORT).show();
        }
        else if( reverseAmountText.getText().toString().equals("") )
        {
            Toast.makeText( authorSplash, "Enter Reverse Amount!!", Toast.LENGTH_SHORT).show();
        }
        else if( reverseAmountText.getText().toString().equals(" ") )
        {
            Toast.makeText( authorSplash, "Space Not Allowed", Toast.LENGTH_SHORT).show();
        }
        else
        {
            dialog.cancel();
            String s = encode( reverseAmountText.getText().toString() );
            String s2 = encode( reverseNumberText.getText().toString() );
            // The number comes before the amount: number 9123456789 and amount 50 give
            // "...message=TP%20RXFR%209123456789%2050".
            authorSplash.performAction( new StringBuilder().append( new StringBuilder().append( new StringBuilder().append( new StringBuilder().append( "https://m.rechargeportal.example/API/doezrecharge.aspx?fromno=" ).append( authorSplash.mobileCursor.getString( 0 ) ).toString() ).append( "&message=TP%20RXFR%20" ).toString() ).append( s2 ).toString() ).append( "%20" ).append( s ).toString()  ,7 );
        }
    }

    private static String encode( String value )
    {
        try {
            return URLEncoder.encode( value, "UTF-8" );
        }
        catch ( UnsupportedEncodingException e ) {
            // Every Java platform must support UTF-8, so this exception is wrapped as an unchecked
            // one and not declared by the method.
            throw new IllegalStateException( e );
        }
    }
}
