/*
 * Sends one e-mail built from static fields on Verfication. The sender is configured on the main
 * thread in onPreExecute, sent in the background by doInBackground1, and a 1 or 0 outcome is
 * passed to onPostExecute1.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.StrictMode;

class SendMailTask3 extends AsyncTask<String, Integer, Integer> {
	MailSender sender;

	private ProgressDialog progressDialog;
	final Verfication verification;
	
	protected Integer doInBackground1(String... args) {
		// Stays 0 unless send returns true; any exception from send also yields 0.
		int success = 0;
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		try {
			if (sender.send()) {
				success = 1;
				return success;
			}
		} catch (Exception e) {
			return success;
		}
		return success;

	}

	/**
	 * Gets the 1 or 0 on the main thread and has no body.
	 */
	protected void onPostExecute1(Integer result) {

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		this.progressDialog = new ProgressDialog(verification);
		this.progressDialog.setMessage("Processing..");
		this.progressDialog.setIndeterminate(false);
		this.progressDialog.setCancelable(false);

		sender = new MailSender("customers@rechargehub.example",
				"MAIL_PASSWORD");
		// The recipients, subject and body come from static fields that must hold their values
		// before execute runs.
		sender.setTo(Verfication.selectedNumbers);
		sender.setFrom("customers@rechargehub.example");
		sender.setSubject(Verfication.sessionToken);
		sender.setBody(Verfication.pendingPin);
	}

	@Override
	protected Integer doInBackground(String... params) {
		return doInBackground1(params);

	}

	@Override
	protected void onPostExecute(Integer result) {
		onPostExecute1(result);
	}

	
	SendMailTask3(Verfication verification) {
		super();
		this.verification = verification;
	}

	

}
