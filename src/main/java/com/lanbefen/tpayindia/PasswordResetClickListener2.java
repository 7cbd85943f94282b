/*
 * Checks the number typed in the reset dialog against the current row of
 * verification.mobileCursor; on a match it empties the mobile and pin tables, opens
 * settingsaltered and closes the Verfication screen, otherwise it shows a toast.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PasswordResetClickListener2 implements View.OnClickListener
{
	final ForgotPasswordClickListener2 p;
	final EditText mobilenumber;
	final Dialog dialog;
	PasswordResetClickListener2(ForgotPasswordClickListener2 p,EditText mobilenumber,Dialog dialog)
	{
		this.p=p;
		this.mobilenumber=mobilenumber;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) 
	{
		// Only a field holding exactly one space gets this prompt; an empty field goes on to the
		// comparison below, where it matches only an empty stored number.
		if(mobilenumber.getText().toString().equals(" "))
			Toast.makeText(p.verification,"Enter Registered Mobile Number", Toast.LENGTH_SHORT).show();
		else if(mobilenumber.getText().toString().equals(p.verification.mobileCursor.getString(0)))
		{
			dialog.cancel();
			p.verification.database.delete("mobile",null,null);
			p.verification.database.delete("pin",null,null);
			Toast.makeText(p.verification, "Password Reseted!!",    Toast.LENGTH_SHORT).show();
			// Re-queried so the cursor reflects the now empty mobile table rather than the rows
			// read before the delete.
			p.verification.mobileCursor=p.verification.database.query("mobile",new	String []{"MobileNumber"},null,null, null, null, null);
			p.verification.mobileCursor.moveToFirst();
			Intent intent=new Intent(p.verification,settingsaltered.class);
			p.verification.startActivity(intent);
			p.verification.overridePendingTransition(R.anim.animation1,R.anim.animation2);
			p.verification.finish();
		}
		else
			Toast.makeText(p.verification,"Registered Mobile Number is wrong!!",     Toast.LENGTH_SHORT).show();
	}
}
