package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * "Click here" of the activation dialog that Login shows for an inactive account: mails the
 * activation request to support and a confirmation to the member.
 */
class LoginActivationClickListener implements View.OnClickListener {
	final LoginTask task;
	final EditText emailInput;
	final Dialog dialog;
	final ProgressDialog progressDialog;

	LoginActivationClickListener(LoginTask task, EditText emailInput, Dialog dialog, ProgressDialog progressDialog) {
		this.task = task;
		this.emailInput = emailInput;
		this.dialog = dialog;
		this.progressDialog = progressDialog;
	}

	static void send(String to, String subject, String body) {
		MailSender sender = new MailSender("customers@mailer.example", "PASSWORD_PLACEHOLDER");
		sender.setTo(new String[] { to });
		sender.setSubject(subject);
		sender.setBody(body);
		try {
			sender.send();
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onClick(View view) {
		final String email = emailInput.getText().toString();
		if (email.equals("")) {
			Toast.makeText(task.login, "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
			return;
		}
		dialog.cancel();
		task.login.backupDatabase.delete("mail", null, null);
		ContentValues values = new ContentValues();
		values.put("Email", email);
		task.login.backupDatabase.insert("mail", null, values);
		final String details = "<HTML><body><table><tr><td><b>Name</b></td><td>: "
				+ TextUtils.htmlEncode(task.usernameField.getText().toString()) + "</td></tr><tr><td><b>Contact</b></td><td>: "
				+ TextUtils.htmlEncode(String.valueOf(Login.lastQuery)) + "</td></tr><tr><td><b>Email</b></td><td>: "
				+ TextUtils.htmlEncode(email) + "</td></tr><tr><td><b>Message</b></td><td>: QUICKTOPUP Account Activation</td></tr></table></body></HTML>";
		new Thread() {
			public void run() {
				send("support@quicktopup.example", "Account Activation Request via QUICKTOPUP APP", details);
				send(email, "QUICKTOPUP Activation Request submitted", details);
			}
		}.start();
		progressDialog.dismiss();
		final Dialog response = new Dialog(task.login);
		response.setTitle("Confirmation");
		response.setContentView(R.layout.memberresponse);
		((TextView) response.findViewById(R.id.membermessage))
				.setText("Activation Request has been sent !!\n\nAccount will be activated within few minutes!!");
		response.findViewById(R.id.memberresponseok).setOnClickListener(v -> response.dismiss());
		response.show();
	}
}
