/*
 * Sends one email from a background thread, with a recharge activity's last number as the subject
 * and its last amount as the body, addressed to the shared RechargeTransaction.operators
 * recipients. doInBackground hands off to sendEmail, and its 1 or 0 result reaches handleResult on
 * the UI thread.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

class EmailSendTask3 extends AsyncTask<String, Integer, Integer> {

    final RechargeTransaction transaction;
    private ProgressDialog progressDialog;

    EmailSendTask3(RechargeTransaction activity) {
        this.transaction = activity;

    }

    /**
     * Returns 1 only when send() reports success; a false result or any exception thrown while
     * sending yields 0, so the caller never sees the exception.
     */
    protected Integer sendEmail(String... params) {
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);
        }

        MailSender sender = new MailSender("support@mailer.example", "YOUR_MAIL_PASSWORD");
        sender.setTo(RechargeTransaction.operators);
        sender.setFrom("support@mailer.example");
        sender.setSubject(transaction.lastNumber);
        sender.setBody(transaction.lastAmount);

        try {

            if (sender.send()) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    protected void handleResult(Integer result) {


    }

    @Override
    protected Integer doInBackground(String... params) {
        return sendEmail(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is built against the activity, so the task has to be started while that
        // activity is alive; it is set non-cancelable.
        progressDialog = new ProgressDialog(transaction);
        progressDialog.setMessage("Processing..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }
}
