/*
 * Sends one mail in the background with MailSender from a fixed sender account. Recipients,
 * subject and body are copied from PageHelper's static fields when the task object is built.
 * doInBackground returns 1 when send() reports success, and 0 when it returns false or throws.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;

// Sends the mail PageHelper has just composed in mailRecipients/mailSubject/mailBody.
// They are read when the task is made, because PageHelper composes the next mail
// right after starting this one.
class FeedbackMailTaskCopy extends AsyncTask<String, Void, Integer> {
	
	final PageHelper owner;
	final String[] recipients = PageHelper.mailRecipients;
	final String subject = PageHelper.mailSubject;
	final String body = PageHelper.mailBody;
	
	FeedbackMailTaskCopy(PageHelper parent) {
		
		this.owner = parent;
		
	}

	@Override
	protected Integer doInBackground(String... params) {
		
		MailSender sender = new MailSender("customers@examplepay.example", "YOUR_MAIL_PASSWORD");
		sender.setTo(recipients);
		sender.setFrom("customers@examplepay.example");
		sender.setSubject(subject);
		sender.setBody(body);
		try {
			if (sender.send()) {
				return 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
		
	}

}
