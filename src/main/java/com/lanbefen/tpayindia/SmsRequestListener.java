/*
 * Dialog-button handler that sends a one-part SMS request to a fixed number and then shows a long
 * toast.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.Toast;

class SmsRequestListener implements DialogInterface.OnClickListener
{
	final DthRechargeFragment activity;
	final EditText nameInput;
    final EditText numberInput;
    SmsRequestListener(DthRechargeFragment screen, EditText name, EditText number)
	{
		activity = screen;
		nameInput = name;
		numberInput = number;
	}

	public void onClick(DialogInterface dialog, int id)
    {
         // The body is four space-separated parts: the literal TP, the fragment's productCode,
         // then the two typed values as entered. For example, productCode P with inputs A and B
         // gives "TP P A B".
         String body = "TP"+" "+activity.productCode+" "+nameInput.getText().toString()+" "+
                 numberInput.getText().toString();
        
         // The sent and delivery intents are null, so no result comes back and the toast appears
         // whether or not sending succeeded. This call needs the SEND_SMS permission.
         SmsManager.getDefault().sendTextMessage("9000000000",  null,body, null, null);
         Toast.makeText(activity.getActivity(), "Request Sent!!", Toast.LENGTH_LONG).show();
    }
}
