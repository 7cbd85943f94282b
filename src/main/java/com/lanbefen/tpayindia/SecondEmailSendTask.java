/*
 * Sends one email in the background with the MailSender fields taken from settingsaltered's static
 * recipients, subject and body. onPreExecute prepares a progress dialog and the sender on the UI
 * thread. sendEmail turns the send outcome into 1 or 0, and onPostExecute passes that value to the
 * empty onEmailSent hook.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

class SecondEmailSendTask extends AsyncTask<String, Void, Integer> {
	MailSender sender;

	private ProgressDialog progressDialog;
	final settingsaltered activity;
	
	SecondEmailSendTask(settingsaltered aThis) {
		activity = aThis;
	}

	/**
	 * Gives 1 only when send() returns true; if send() returns false or throws any exception, the
	 * exception is swallowed and the method returns 0.
	 */
	protected Integer sendEmail(String... voids) {
		int result = 0;

		// Relaxes this thread's StrictMode policy on API levels above 9 before the mail is sent.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode
			.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.permitAll().build());
		}
		try {
			if (sender.send()) {
				result = 1;
			}
		} catch (Exception ignored) {

		}
		return result;
	}

	protected void onEmailSent(Integer emailsent) {
		
	}

	@Override
	protected Integer doInBackground(String... params) {
		return sendEmail(params);
	}

	@Override
	protected void onPostExecute(Integer emailsent) {
		onEmailSent(emailsent);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Processing..");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);

		sender = new MailSender("customers@mailer.example",
				"PASSWORD_PLACEHOLDER");
		sender.setTo(settingsaltered.recipients);
		sender.setFrom("customers@mailer.example");
		sender.setSubject(settingsaltered.subject);
		sender.setBody(settingsaltered.body);
	}
}
