/*
 * Sends one mail on a background thread. It takes recipients, subject, body and attachment from
 * the static mail fields of RechargeScreen2 and returns 1 if MailSender.send reports success, else
 * 0. Those static fields must be set before execute is called.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

class SendMailTask extends AsyncTask {

	private ProgressDialog progressDialog;
	
	final RechargeScreen2 host;
	SendMailTask(RechargeScreen2 screen) {
		super();
		host = screen;
	}

	protected Integer sendMail(final String... args) {	
		// Stays 0 when send returns false or throws, since the exception is caught below.
		int success = 0;
		// network access runs on this thread, so the strict mode checks are relaxed
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
	
		MailSender sender = new MailSender("customers@quickpay.example", "YOUR_MAIL_PASSWORD"); 
		
		 sender.setTo(RechargeScreen2.mailRecipients);
		 sender.setSubject(RechargeScreen2.mailSubject);  
		 sender.setFrom("customers@quickpay.example");  
		 sender.setBody(RechargeScreen2.mailBody);  
		 sender.addAttachment(RechargeScreen2.mailAttachment);
		try{
			if(sender.send())
				success = 1;
		
		}
	catch(Exception e){
		
	}
	 
	return success;
        	
       } 
	 protected void showResult(Integer result) 
		{

			
		} 
	 @Override
	    protected Object doInBackground(Object[] args0) {
	        return sendMail((String[])args0);
	    }
	 @Override
	    protected void onPostExecute(Object arg0) {
	        showResult((Integer)arg0);
	    }
	    
	    @Override
	    protected void onPreExecute() {

	      	
	    	super.onPreExecute();
			// Created on the UI thread before doInBackground runs, using the host's activity, so
			// the host must be attached when the task starts.
			progressDialog = new ProgressDialog(host.getActivity());
			progressDialog.setMessage("Processing..");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);

	    }
}
