/*
 * Reads the recipients, subject and body from MainActivity's static fields on a worker thread and
 * passes 1 or 0 to onPostExecute, which closes the activity only for 1.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;
import android.os.StrictMode;

// Sends the prepared e-mail and closes the activity once it has been sent.
class MailSendTask2 extends AsyncTask<String, Object, Integer>
{
	final MainActivity activity;

	MailSendTask2(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(String... params)
	{
		if (android.os.Build.VERSION.SDK_INT > 9)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		MailSender sender = new MailSender("helpdesk@mail.example", "PASSWORD_PLACEHOLDER");
		sender.setTo(MainActivity.emailRecipients);
		sender.setFrom("helpdesk@mail.example");
		sender.setSubject(MainActivity.emailSubject);
		sender.setBody(MainActivity.emailBody);
		try
		{
			if(sender.send())
				return 1;
		}
		catch (Exception e)
		{
			return 0;			
		}
		return 0;
	}

	/**
	 * Called from onPostExecute on the UI thread. On 0 the activity stays open and nothing is
	 * reported.
	 */
	protected void finishOnSuccess(Integer result)
	{
		if(result==1)
		{
			activity.finish();
		}
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		finishOnSuccess(result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
}
