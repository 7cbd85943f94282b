/*
 * Sends one HTML mail on a background thread through MailSender with a fixed sender account. It
 * takes recipients, subject and body from RechargeActivity2.tempArray, tempText1 and tempText2 as
 * they stand when the background step runs. ActivationSubmitListener3 sets those fields just
 * before starting this task.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.StrictMode;

class SendActivationMailTask2 extends AsyncTask<String, Void, Integer>{

	private ProgressDialog progressDialog;

	final RechargeActivity2 activity;

	SendActivationMailTask2(RechargeActivity2 activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity.getActivity());
		progressDialog.setMessage("Processing..");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
	}

	/**
	 * Returns 1 only when send() reports true; a false result or any exception gives 0.
	 */
	protected Integer sendMail(String... login){
		int status = 0;

		if (android.os.Build.VERSION.SDK_INT > 9)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		MailSender sender = new MailSender("customers@quicktopup.example", "MAIL_PASSWORD_PLACEHOLDER");

		sender.setTo(RechargeActivity2.tempArray);

		sender.setFrom("customers@quicktopup.example");

		sender.setSubject(RechargeActivity2.tempText1);

		sender.setBody(RechargeActivity2.tempText2);

		try{
			if(sender.send()){
				status = 1;
			}
		}catch(Exception e){
			status = 0;
		}

		return status;
	}

	/**
	 * Receives the 0 or 1 status on the UI thread and takes no action on it.
	 */
	protected void onMailSent(Integer status){

	}

	@Override
	protected Integer doInBackground(String... params) {
		return sendMail(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onMailSent(result);
	}
}
