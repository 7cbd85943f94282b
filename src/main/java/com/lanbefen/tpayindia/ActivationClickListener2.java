/*
 * When the device is online, opens a confirmation dialog whose email field is filled from the
 * first row of verification.contactsCursor and then locked, and passes the dialog, the field and a
 * progress dialog on to EmailActivationClickListener; offline it shows a toast instead.
 * ActivationTouchListener reads verification back through this listener.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

class ActivationClickListener2 implements View.OnClickListener
{
	final Verfication verification;
	final EditText firstInput;
	final EditText secondInput;
	final Cursor cursor;
	ActivationClickListener2(Verfication verification,EditText reference,EditText resellercode,Cursor cursor)
	{
		this.verification=verification;
		this.firstInput=reference;
		this.secondInput=resellercode;
		this.cursor=cursor;
	}
	@Override
	public void onClick(View v) 
	{
		if(verification.isConnected())
		{
			ProgressDialog progress=new ProgressDialog(verification);
			progress.setMessage("Processing..");
			progress.show();
			Dialog dialog = new Dialog(verification);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
			dialog.setContentView(R.layout.activationaltered);
			dialog.show();
			final EditText email=(EditText)dialog.findViewById(R.id.activationemail);
			email.setOnTouchListener(new ActivationTouchListener(this,email));
			// Rewind before reading so getString(0) reads the first stored address; the count
			// check below keeps an empty cursor from being read.
			verification.contactsCursor.moveToFirst();
			if(verification.contactsCursor.getCount()!=0)
			{
				email.setText(verification.contactsCursor.getString(0));
				email.setFocusable(false);
			}
			Button clickhere=(Button)dialog.findViewById(R.id.clickhere);
			clickhere.setOnClickListener(new EmailActivationClickListener(this,email,dialog,progress));
			// Dismissed as soon as the dialog is wired, although the same object was already
			// handed to EmailActivationClickListener above.
			progress.dismiss();
		}
		else
			Toast.makeText(verification,"Check your Data Connection !!",     Toast.LENGTH_SHORT).show();
	}
}
