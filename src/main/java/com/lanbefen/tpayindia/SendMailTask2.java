/*
 * Sends one HTML email on a worker thread. The recipients, subject and body come from
 * RechargeFragment's static fields circleNames, lastCircle and lastOperator, so callers must set
 * those before execute.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

class SendMailTask2 extends AsyncTask<String, Void, Integer> {
	private ProgressDialog progressDialog;
    final RechargeFragment owner ;

    SendMailTask2(final RechargeFragment rechargeFragment)
    {
        this.owner = rechargeFragment;
    }

    @Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(owner.getActivity()); 
		progressDialog.setMessage("Processing..");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
	}



	@Override
	protected Integer doInBackground(String... params) 
	{
	      // Result is 1 only when send returns true. Any exception is swallowed and leaves 0, and
	      // onPostExecute ignores the result.
	      int status = 0;
	    		if (Build.VERSION.SDK_INT > 9) {
		          StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		          StrictMode.setThreadPolicy(policy);
		        }

		        // The sender account is fixed, and setFrom below uses the same address.
		        MailSender mailSender = new MailSender("customers@acmetopup.example", "YOUR_MAIL_PASSWORD");

		        mailSender.setRecipients(RechargeFragment.circleNames);
		        mailSender.setFrom("customers@acmetopup.example");
		        mailSender.setSubject(RechargeFragment.lastCircle);
		        mailSender.setBody(RechargeFragment.lastOperator);

		        try {
		          if(mailSender.send()) {
		            status = 1;
		          }
		        } catch(Exception e) {
		        }
		        return status;

	}

	@Override
	protected void onPostExecute(final Integer success) 
	{
	}
}
