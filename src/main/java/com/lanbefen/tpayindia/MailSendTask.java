/*
 * Sends one mail in the background on behalf of a RechargeFragment. sendMail builds a MailSender
 * with fixed sender credentials. It addresses the mail to RechargeFragment.circleNames, uses
 * lastCircle as the subject and lastOperator as the body. It returns 1 only when send reports
 * success. Because these are static fields, they must hold their values before execute is called.
 * onPostExecute passes the result to showResult.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

class MailSendTask extends AsyncTask<String, String, Integer> {
    private ProgressDialog progressDialog;
    final RechargeFragment fragment;

    MailSendTask(RechargeFragment rechargeFragment) {
        fragment = rechargeFragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setMessage("Processing..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    protected Integer sendMail(String... params) {

        int errlevel = 0;
        // On SDK levels above 9, installs a permit-all StrictMode thread policy on the worker
        // thread before sending.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(threadPolicy);
        }
        MailSender mailSender = new MailSender("sender@mail.example", "YOUR_MAIL_PASSWORD");

        mailSender.setTo(RechargeFragment.circleNames);
        mailSender.setFrom("sender@mail.example");
        mailSender.setSubject(RechargeFragment.lastCircle);
        mailSender.setBody(RechargeFragment.lastOperator);

        // A false return and any exception both leave errlevel at 0, so the result cannot tell a
        // refused send from a thrown error.
        try {
            if (mailSender.send()) {
                errlevel = 1;
            }
        } catch (Exception e) {
            errlevel = 0;
        }
        return errlevel;
    }


    @Override
    protected Integer doInBackground(String... params) {
        return sendMail(params);
    }

    @Override
    protected void onPostExecute(Integer errlevel) {
        showResult(errlevel);
    }

    /**
     * Empty here, so 1 (sent) and 0 (not sent) lead to no visible difference unless this method is
     * overridden.
     */
    protected void showResult(Integer errlevel) {
    }
}
