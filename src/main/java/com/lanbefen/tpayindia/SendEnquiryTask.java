/*
 * Reads the recipients, subject and body from Login's static fields once, when the task is
 * constructed, so later changes to those statics do not affect a task already made. doInBackground
 * fills a MailSender from them and returns 1 when send reports success, and 0 on false or any
 * exception.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;
import android.os.StrictMode;

/**
 * Mails Login's special offer enquiry or activation request (recipients, subject and body set on Login
 * before the task is made).
 */
class SendEnquiryTask extends AsyncTask<String, Integer, Integer> {
	final Login login;
	final String[] recipients = Login.extraArgs;
	final String subject = Login.pendingValue;
	final String body = Login.cachedValue;

	SendEnquiryTask(Login login) {
		super();
		this.login = login;
	}

	@Override
	protected Integer doInBackground(String... params) {
		// Applies to the background thread that runs doInBackground, before the mail is sent.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		MailSender sender = new MailSender("customers@mailer.example", "PASSWORD_PLACEHOLDER");
		sender.setTo(recipients);
		sender.setSubject(subject);
		sender.setBody(body);
		try {
			return sender.send() ? 1 : 0;
		} catch (Exception e) {
			return 0;
		}
	}
}
