/*
 * Sends one mail through MailSender on the AsyncTask worker thread and returns 1 when send()
 * reports true, otherwise 0. Recipients, subject and body come straight from DthRechargeFragment's
 * static fields at the moment the worker reaches them. Whatever those fields hold then is what
 * gets sent.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

/**
 * Unlike the activation task, this reads the shared DthRechargeFragment fields on the background thread
 * at send time, not when the task starts.
 */
class SendConfirmationMailTask extends AsyncTask {
    private ProgressDialog progressDialog;
    final DthRechargeFragment activity;

    SendConfirmationMailTask(DthRechargeFragment activity) {
        super();
        this.activity = activity;
    }

    protected Integer onConfirmationResult(String... url) {

        int flag = 0;

        // For SDK levels above 9, the worker thread's StrictMode policy is set to permitAll before
        // the mail is sent.
        if (Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        final MailSender sender = new MailSender("mailer@rechargehub.example", "YOUR_MAIL_PASSWORD");
        // The three fields are read one after another, so together they must describe one message
        // until this point. The activation click handler sets all three before execute() and does
        // not change them afterwards.
        sender.setRecipients(DthRechargeFragment.networkNames);
        sender.setSender("mailer@rechargehub.example");
        sender.setSubject(DthRechargeFragment.unusedString);
        sender.setBody(DthRechargeFragment.unusedText);

        try
        {
            // A false result or any exception leaves flag at 0.
            if (sender.send()) {
                flag=1;
            }
        }
        catch (Exception e) {

        }
        return flag;
    }

    /**
     * Receives the 0 or 1 on the UI thread, and the body does nothing with it.
     */
    protected void handleConfirmationResult(Integer result) {
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created in onPreExecute on the UI thread because it needs the fragment's
        // activity as its context.
        progressDialog = new ProgressDialog(activity.getActivity());
        progressDialog.setMessage("Processing..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return onConfirmationResult((String[])params);
    }

    @Override
    protected void onPostExecute(Object url)
    {
        handleConfirmationResult((Integer)url);
    }
}
