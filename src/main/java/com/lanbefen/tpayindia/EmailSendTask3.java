package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

class EmailSendTask3 extends AsyncTask<String, Integer, Integer> {

    final RechargeScreen2 transaction;
    private ProgressDialog progressDialog;

    EmailSendTask3(RechargeScreen2 activity) {
        this.transaction = activity;

    }

    protected Integer sendEmail(String... params) {
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);
        }

        MailSender sender = new MailSender("support@mailer.example", "YOUR_MAIL_PASSWORD");
        sender.setTo(RechargeScreen2.mailRecipients);
        sender.setFrom("support@mailer.example");
        sender.setSubject(RechargeScreen2.mailSubject);
        sender.setBody(RechargeScreen2.mailBody);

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
        progressDialog = new ProgressDialog(transaction.getActivity());
        progressDialog.setMessage("Processing..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }
}
