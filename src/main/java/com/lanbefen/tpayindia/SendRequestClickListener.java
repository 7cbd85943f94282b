/*
 * A click sends a recharge request as an SMS and returns to MainActivity. It closes the dialog,
 * shows a progress dialog, and texts the product code, number and amount to a fixed number. It
 * then clears four tables, starts MainActivity with setId "3" and finishes the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class SendRequestClickListener implements View.OnClickListener
{
    final RechargeClickListener owner;
    final Dialog dialog;
    
    SendRequestClickListener( RechargeClickListener owner, Dialog dialog )
    {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) 
    {
        dialog.cancel();

        final ProgressDialog progressDialog;
        progressDialog=new ProgressDialog(owner.owner.getActivity());
        progressDialog.setMessage( "Processing.." );
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable( true );
        progressDialog.show();
        
        // A TP prefix is followed by the three values joined with single spaces; productCode "D1",
        // number "12345" and amount "150" give "TP D1 12345 150".
        String smsMessage = "TP " + DthRechargeFragment.productCode + " " + owner.numberField.getText().toString() + " " + owner.amountField.getText().toString();
        
        // With null sent and delivery intents, no send result is reported back to this code, and
        // the toast below follows the call whatever happens.
        SmsManager.getDefault().sendTextMessage("9000000001", null, smsMessage, null, null);
        
        Toast.makeText( owner.owner.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show();
        
        // The rows of all four tables are removed before leaving the screen.
        owner.owner.database.delete("number2", null, null);
        owner.owner.database.delete("number21", null, null);
        owner.owner.database.delete("amount2", null, null);
        owner.owner.database.delete("circle2", null, null);
        
        Intent i = new Intent( owner.owner.getActivity(), MainActivity.class );
        i.putExtra( "setId", "3");
        owner.owner.startActivity(i);
        owner.owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        // The current activity finishes right after the new one starts, so it does not stay on the
        // back stack.
        owner.owner.getActivity().finish();
    }
}
