/*
 * Handles the button that submits a password change. It checks the three password fields in a
 * fixed order, then sends one HTTP GET whose query carries the phone number from the cursor's
 * first row and the old and new passwords, and shows the server's reply in a dialog. The reply
 * counts as success only when its text before the first '<', minus four characters, equals
 * SUCCESS. On success it fills three static fields of Verfication with a value from the activity's
 * contacts cursor, a fixed message line and an HTML body built from the name field, and then
 * starts a SendMailRetryTask.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class ChangePasswordClickListener implements View.OnClickListener {
	final Verfication activity;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	final EditText confirmPasswordField;
	final Dialog progressDialog;
	/**
	 * Column 0 of this cursor's first row is sent as the phone parameter, so the cursor must hold
	 * at least one row when the button is clicked.
	 */
	final Cursor cursor;
	final EditText nameField;

	ChangePasswordClickListener(Verfication verfication, EditText oldPasswordField,
			EditText newPasswordField, EditText confirmPasswordField, Dialog progressDialog,
			Cursor cursor, EditText nameField) {
		this.activity = verfication;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
		this.confirmPasswordField = confirmPasswordField;
		this.progressDialog = progressDialog;
		this.cursor = cursor;
		this.nameField = nameField;
	}

	@Override
	public void onClick(View v) {
		// Validation stops at the first rule that fails and shows one toast. The old, new and
		// confirm fields must be non-empty, the new password must differ from the old one, and the
		// confirm field must equal the new one.
		if (oldPasswordField.getText().toString().equals("")) {
			Toast.makeText(activity, "Enter Old Password !!",
					Toast.LENGTH_SHORT).show();
		} else if (newPasswordField.getText().toString().equals("")) {
			Toast.makeText(activity, "Enter New Password !!",
					Toast.LENGTH_SHORT).show();
		} else if (confirmPasswordField.getText().toString().equals("")) {
			Toast.makeText(activity, "Re-Enter New Password !!",
					Toast.LENGTH_SHORT).show();
		} else if (newPasswordField.getText().toString()
				.equals(oldPasswordField.getText().toString())) {
			// This check runs before the confirm comparison, so old=abc, new=abc, confirm=xyz
			// reports the passwords as the same rather than as not matching.
			Toast.makeText(activity,
					"Old and New Passwords are both same !!",
					Toast.LENGTH_SHORT).show();
		} else if (confirmPasswordField.getText().toString()
				.equals(newPasswordField.getText().toString())) {
			// Call the API for Change Password

			progressDialog.cancel();

			// The cursor is moved to its first row so that getString(0) below reads the phone
			// number from that row.
			cursor.moveToFirst();

			HttpClient client = new DefaultHttpClient();

			int i = 0;

			try {
				// Setting a permitAll thread policy lets the blocking execute call below run on
				// the thread that delivered the click. The check skips this on API level 9 and
				// lower.
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
							.permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
				// Each value goes through URLEncoder, so characters such as & or spaces in a
				// password stay inside their own query parameter.
				HttpResponse responsePost = client
						.execute(new HttpGet(
								"https://m.quicktopup.example/API/changepassword.aspx?phone="
										+ URLEncoder.encode(cursor.getString(0))
										+ "&oldpassword="
										+ URLEncoder
												.encode(oldPasswordField
														.getText().toString())
										+ "&newPassword="
										+ URLEncoder.encode(newPasswordField
												.getText().toString())));

				HttpEntity r_entity = responsePost.getEntity();

				String resp = EntityUtils.toString(r_entity);

				String neededResponse;

				// Worked example: if the reply is SUCCESS, then four more characters, then <html>,
				// the '<' sits at index 11, so i is 11 and substring(0, 7) yields SUCCESS. With no
				// '<' in the reply, i stays 0, Math.max makes the prefix empty, and the reply can
				// never match.
				int len = resp.length();
				char[] tab = resp.toCharArray();

				// Position of the first '<'; stays 0 when there is none
				for (int pos = 0; pos < len; pos++) {
					if (tab[pos] == '<') {
						i = pos;
						break;
					}
				}

				// Display the Response

				Dialog responseDialog = new Dialog(activity);
				responseDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.parseColor("#F5F5F5")));
				responseDialog.setTitle(Html
						.fromHtml("<font color='#00AEEF'>Response</font>"));

				responseDialog.setContentView(R.layout.memberresponse);

				// Setting OnClick to OK Button

				Button okButton = (Button) responseDialog
						.findViewById(R.id.memberresponseok);
				// The OK button's listener receives both this listener and the response dialog it
				// belongs to.
				okButton.setOnClickListener(new ChangePasswordDialogListener(
						this, responseDialog));
				TextView responseDisplay = (TextView) responseDialog
						.findViewById(R.id.membermessage);

				// Text before the page markup, without its last four characters
				neededResponse = resp.substring(0, Math.max(i - 4, 0));

				// Match the string with SUCCESS

				if (neededResponse.equals("SUCCESS")) {
					responseDisplay.setText("Password changed successfully !!");
					activity.contactsCursor.moveToFirst();

					// The first-row read is guarded by getCount, so nothing is assigned or started
					// when the contacts cursor is empty.
					if (activity.contactsCursor.getCount() != 0) {
						// Notify the user at the stored email address

						Verfication.selectedNumbers = new String[] { activity.contactsCursor
								.getString(0) };

						// All three static fields are assigned before the task is created, so they
						// already hold their new values when execute is called.
						Verfication.sessionToken = "Your QUICKTOPUP Password Changed";

						// The name is HTML-escaped in both places it appears, so characters like <
						// or & in it are shown as text instead of being parsed as markup.
						Verfication.pendingPin = "<HTML>"
								+ "				"
								+ "<head>\n"
								+ "<style>\n"
								+ "\n"
								+ "table#t01 {\n"
								+ "\n"
								+ "      border: 1px solid black;\n"
								+ "    background-color: #fffff;\n"
								+ "padding: 5px;\n"
								+ "    text-align: left;\n"
								+ "}\n"
								+ "</style>\n"
								+ "</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"
								+ "\n"
								+ "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"
								+ "	<tr>\n"
								+ "		<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
								+ "			<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"QUICKTOPUP LOGO\" style=\"max-width: 400px;\"/>\n"
								+ "		</td>\n"
								+ "	</tr>\n"
								+ "	<tr>\n"
								+ "		<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\"  alt=\"QUICKTOPUP\" width=\"650\"/></td>\n"
								+ "	</tr>\n"
								+ "	<tr>\n"
								+ "		<td style=\"padding: 10px;\">\n"
								+ "		<div>\n"
								+ "                       <font color='#FF3600'> <h2 align=\"center\" >YOUR QUICKTOPUP PASSWORD CHANGED</h2></font>\n"
								+ "			<b>Hi <font color='#82C422'><b>"
								+ TextUtils.htmlEncode(nameField.getText().toString())
								+ "</b></font>,<br />\n"
								+ "			<br />\n"
								+ "		  <font>        <b>    Our QUICKTOPUP has been accepted the Password Change Request of you. Your details mentioned below.</font><br />\n"
								+ "			<br />\n"
								+ "\n"
								+ "<table id=\"t01\" align=\"center\">\n"
								+ "  <tr>\n"
								+ "    <td><b>User Name<b></td>\n"
								+ "    <td>: <font color='#177CC7'><b>"
								+ TextUtils.htmlEncode(nameField.getText().toString())
								+ "</b></font></td>		\n"
								+ "    \n"
								+ "  </tr>\n"
								+ "\n"
								+ " <tr>\n"
								+ "    <td><b>Message<b></td>\n"
								+ "    <td>: <font color='#177CC7'><b>Your QUICKTOPUP Password Changed</b></font></td>		\n"
								+ "  \n"
								+ "  </tr>\n"
								+ "  \n"
								+ "</table>\n"
								+ "\n"
								+ "\n"
								+ "			<br />\n"
								+ "			<br />\n"
								+ "	\n"
								+ "			\n"
								+ "		</div>\n"
								+ "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@quicktopup.example & +91-5550100000</h4></font>\n"
								+ "		<div>\n"
								+ "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n"
								+ "			<ul>\n"
								+ "				<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
								+ "				<li>Bill Payment Website/API</li>\n"
								+ "				<li>Bus Ticket Booking Website/API</li>\n"
								+ "\n"
								+ "<li>White labled B2B and B2C  websites</li>\n"
								+ "			</ul>\n"
								+ "			\n"
								+ "			<br />\n"
								+ "			<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n"
								+ "		</div>\n"
								+ "			\n"
								+ "		</td>\n"
								+ "	</tr>\n"
								+ "	\n"
								+ "</table>\n"
								+ "\n"
								+ "</body>"
								+ "			</HTML>";
						SendMailRetryTask smrt = new SendMailRetryTask(
								activity);
						smrt.execute();
					}

				}

				// The dialog is shown for any reply, successful or not. If the request or the body
				// read throws, control jumps to a catch block and no dialog appears.
				responseDialog.show();

			} catch (ClientProtocolException e) {
				// Failures are only printed as a stack trace. The user sees no message and the
				// fields keep their text.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			// This branch is reached only when every field is filled, the new password differs
			// from the old one, and the confirm field differs from the new one.
			Toast.makeText(activity, "Passwords does not match !!",
					Toast.LENGTH_SHORT).show();
		}

	}

}
