/*
 * Sends one HTML email in the background with MailSender, reading recipients, subject and body
 * from RechargeScreen2's static fields when the background step runs. The outcome is reduced to 1
 * for sent and 0 for a false return or any exception. onPostExecute passes that value to
 * onEmailSent, which does nothing with it.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

 class EmailSendTask extends AsyncTask <String,Void,Integer>  {

    final RechargeScreen2 activity;

	private ProgressDialog progressDialog;

    EmailSendTask(RechargeScreen2 activity) {
        this.activity = activity;
    }

	protected Integer sendActivationEmail(String... url) {
        int isSent = 0;
    if(Build.VERSION.SDK_INT>9)
StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());	
MailSender sender=new MailSender("customers@acmewallet.example","YOUR_MAIL_PASSWORD");
sender.setRecipients(RechargeScreen2.mailRecipients);
sender.setFrom("customers@acmewallet.example");
sender.setSubject(RechargeScreen2.mailSubject);
sender.setBody(RechargeScreen2.mailBody);

try {
	// Any exception from send is caught below, so a failure leaves isSent at 0 instead of ending
	// the task.
	if(sender.send())
 isSent = 1;
	
} catch (Exception e) {
	
}
return isSent;
	}
	protected void onEmailSent(Integer result) {
	}

    @Override
	protected Integer doInBackground(String... params) {
        return sendActivationEmail(params);
    }

    @Override
	protected void onPostExecute(Integer integer) {
        onEmailSent(integer);
    }

    @Override
	protected void onPreExecute() {
        super.onPreExecute();
		progressDialog = new ProgressDialog(activity.getActivity());

		progressDialog.setMessage("Processing..");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);

    }
}
