package com.lanbefen.tpayindia;

import android.os.AsyncTask;

/** Sends the transactions screen's ticket mail (RechargeTransaction.operators, lastNumber, lastAmount). */
class TicketMailTask extends AsyncTask<String, Integer, Integer> {
    final RechargeTransaction transaction;

    TicketMailTask(RechargeTransaction activity) {
        this.transaction = activity;
    }

    @Override
    protected Integer doInBackground(String... params) {
        MailSender sender = new MailSender("support@mailer.example", "YOUR_MAIL_PASSWORD");
        sender.setTo(RechargeTransaction.operators);
        sender.setFrom("support@mailer.example");
        sender.setSubject(transaction.lastNumber);
        sender.setBody(transaction.lastAmount);
        try {
            return sender.send() ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
