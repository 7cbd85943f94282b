package com.lanbefen.tpayindia;

import android.os.AsyncTask;
import android.os.StrictMode;

/**
 * Mails Login's special offer enquiry (recipients, subject and body set on Login).
 */
class SendEnquiryTask extends AsyncTask<String, Integer, Integer> {
	final Login login;

	SendEnquiryTask(Login login) {
		super();
		this.login = login;
	}

	@Override
	protected Integer doInBackground(String... params) {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		MailSender sender = new MailSender("customers@mailer.example", "PASSWORD_PLACEHOLDER");
		sender.setTo(Login.extraArgs);
		sender.setSubject(Login.pendingValue);
		sender.setBody(Login.cachedValue);
		try {
			return sender.send() ? 1 : 0;
		} catch (Exception e) {
			return 0;
		}
	}
}
