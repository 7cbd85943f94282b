/*
 * Background task that sends one mail through MailSender, taking recipients, subject and body from
 * static fields on AddMoneyInterface instead of from its execute arguments. doInBackground calls
 * sendMail off the UI thread; sendMail returns 1 when send() reports success and 0 otherwise,
 * including when send() throws. onPostExecute then passes that value to the onSent hook on the UI
 * thread.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

class MailSendTask3 extends AsyncTask<String, Void, Integer> {
	
	private ProgressDialog progressDialog;
	
	final AddMoneyInterface activity; 
	
	MailSendTask3(AddMoneyInterface mainActivity) {
		
		activity = mainActivity;
		
	}

	protected Integer sendMail(String... params) {
		
		int success_mail = 0;
		// relax the thread policy so the mail can be sent
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		MailSender sender = new MailSender("customers@examplepay.example",
				"YOUR_MAIL_PASSWORD");

		sender.setTo(AddMoneyInterface.params);
		sender.setFrom("customers@examplepay.example");
		sender.setSubject(AddMoneyInterface.statusText);
		sender.setBody(AddMoneyInterface.paymentText);
		try {
			if (sender.send()) {
				success_mail = 1;
			}
		} catch (Exception ex) {

		}

		return success_mail;
		
	}
	
	/**
	 * Empty by default; a subclass can override it to react to the 1 or 0 result.
	 */
	protected void onSent(Integer result) {}

	@Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog=new ProgressDialog(activity);
        progressDialog.setMessage("Processing..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

	@Override
	protected Integer doInBackground(String... params) {
		return sendMail(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onSent(result);
	}
	
}
