package com.lanbefen.tpayindia;

import android.os.AsyncTask;

/** Sends the member panel's mail (PageHelper.mailRecipients, mailSubject, mailBody). */
class FeedbackMailTask extends AsyncTask<String, Void, Integer> {
	final PageHelper owner;

	FeedbackMailTask(PageHelper owner) {
		this.owner = owner;
	}

	@Override
	protected Integer doInBackground(String... params) {
		MailSender sender = new MailSender("customers@examplepay.example", "YOUR_MAIL_PASSWORD");
		sender.setTo(PageHelper.mailRecipients);
		sender.setFrom("customers@examplepay.example");
		sender.setSubject(PageHelper.mailSubject);
		sender.setBody(PageHelper.mailBody);
		try {
			return sender.send() ? 1 : 0;
		} catch (Exception e) {
			return 0;
		}
	}
}
