/*
 * Sends one mail through MailSender on the AsyncTask worker thread. It returns 1 when send()
 * reports true, and 0 when it reports false or throws. The recipients, subject and body are copied
 * on the UI thread in onPreExecute. Later writes to the shared fields therefore do not change this
 * mail.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

/**
 * Sends one mail built from the shared DthRechargeFragment fields as they were when execute() was
 * called.
 */
class SendActivationMailTask extends AsyncTask {
    private ProgressDialog progressDialog;
    final DthRechargeFragment activity;
    /**
     * Snapshots written in onPreExecute on the UI thread and read in doInBackground. AsyncTask
     * orders these two steps, so the worker sees the copied values.
     */
    private String[] recipients;
    private String subject;
    private String body;

    SendActivationMailTask(DthRechargeFragment activity) {
        super();
        this.activity = activity;
    }

    protected Integer onSendResult(String... traceUrl) {

        int flag = 0;

        // For SDK levels above 9, the thread policy of the calling thread is set to permitAll.
        // Here that thread is the AsyncTask worker.
        if (Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        final MailSender sender = new MailSender("mailer@rechargehub.example", "YOUR_MAIL_PASSWORD");
        sender.setRecipients(recipients);
        sender.setSender("mailer@rechargehub.example");
        sender.setSubject(subject);
        sender.setBody(body);

        try
        {
            // flag stays 0 when send() returns false or throws; the exception itself is discarded.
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
    protected void handleSendResult(Integer result) {
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The caller overwrites the shared message fields right after execute(), so keep this message now
        recipients = DthRechargeFragment.networkNames;
        subject = DthRechargeFragment.unusedString;
        body = DthRechargeFragment.unusedText;
        progressDialog = new ProgressDialog(activity.getActivity());
        progressDialog.setMessage("Processing..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The caller's execute(new String[0]) hands over a String[] as the params array, so this
        // cast succeeds.
        return onSendResult((String[])params);
    }

    @Override
    protected void onPostExecute(Object trace)
    {
        handleSendResult((Integer)trace);
    }
}
