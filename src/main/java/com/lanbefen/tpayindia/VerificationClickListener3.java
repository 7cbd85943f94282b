/*
 * Records the click with ClickLogger index 1, which sends the Home Button event, then starts
 * VerificationLaunchThread, which reads verification back through this listener to open
 * MainActivity.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class VerificationClickListener3 implements View.OnClickListener
{
	final Verfication verification;
	VerificationClickListener3(Verfication verification)
	{
		this.verification=verification;
	}
	@Override
	public void onClick(View v) 
	{
		
		new ClickLogger(1).trackButtonClick();
		final ProgressDialog progDailog = new ProgressDialog(verification);
		progDailog.setIndeterminate(false);
		progDailog.setCancelable(true);
		progDailog.setMessage("Processing..");
		progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		Thread thread = new VerificationLaunchThread(this);
		thread.start();
	}
}
