/*
 * Sends a recharge request and shows its outcome. onPreExecute shows a progress dialog, and
 * performRecharge sends the GET off the UI thread and reduces the reply to a short status word.
 * showResponse, on the UI thread, dismisses the progress dialog and shows a response dialog wired
 * to ConnectionCheckListener, RechargeOkListener and RechargeTransactionsListener. It also starts
 * a confirmation mail when an activation email is stored and empties the pending-recharge tables.
 * The URL and the recharge details are read from static fields of RechargeActivity2.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.text.Html;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Recharge Asynchronous Task
 */
class RechargeTask3 extends AsyncTask {
	// Fields

	private ProgressDialog progressDialog;
	final RechargeActivity2 host;

	RechargeTask3(RechargeActivity2 host) {
		this.host = host;
	}

	/**
	 * The URL comes from the first row of the rechargeurl table when loginAfterRecharge is "yes",
	 * and from the static rechargeUrl otherwise. The flag is reset to "no" before the request, so
	 * the stored URL is used once even if the request fails.
	 */
	protected String performRecharge(String... urls) {
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		String line = null;
		try {
			HttpClient client = new DefaultHttpClient();
			host.storedUrlCursor = host.database.query("rechargeurl",
					new String[] { "Url" }, null, null, null, null, null);
			host.storedUrlCursor.moveToFirst();
			HttpResponse response;
			if (RechargeActivity2.loginAfterRecharge.equals("yes")) {
				RechargeActivity2.loginAfterRecharge = "no";
				response = client.execute(new HttpGet(host.storedUrlCursor
						.getString(0)));
			} else {
				response = client.execute(new HttpGet(RechargeActivity2.rechargeUrl));
			}
			HttpEntity entity = response.getEntity();
			line = EntityUtils.toString(entity);
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		// Only ClientProtocolException and IOException are caught; either one leaves line null,
		// which is reported as "FAILURE".
		if (line == null) {
			return "FAILURE";
		}
		// The status is up to seven characters after the first comma, the length of SUCCESS,
		// PENDING and FAILURE. For "8812,PENDING,x" the comma is at 4, giving substring(5, 12) =
		// "PENDING". With no comma, recnoindex stays -1 and the first seven characters are taken.
		char[] charline = line.toCharArray();
		int recnoindex = -1;
		for (int timesindex = 0; timesindex < line.length(); timesindex++) {
			if (charline[timesindex] == ',') {
				recnoindex = timesindex;
				break;
			}
		}
		return line.substring(recnoindex + 1,
				Math.min(line.length(), recnoindex + 8));
	}

	/**
	 * Must run after onPreExecute, since it dismisses the progress dialog created there.
	 */
	protected void showResponse(String result) {

		progressDialog.dismiss();
		// The dialog is built on the host's activity with the rechargeresponse layout, and every
		// view below is looked up in the dialog, not in the host's root view.
		final Dialog dialog = new Dialog(host
				.getActivity());
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html
				.fromHtml("<font color='#00AEEF'>Recharge Response</font>"));
		dialog.setContentView(R.layout.rechargeresponse);
		final CheckBox addToConnectionsCheckList = (CheckBox) dialog
				.findViewById(R.id.addconnectionschecklist);
		// Ticking this box saves the last number and circle to connectionslist through
		// ConnectionCheckListener.
		addToConnectionsCheckList
				.setOnCheckedChangeListener(new ConnectionCheckListener(this));
		final ImageView iconImage = (ImageView) dialog
				.findViewById(R.id.responseimage);
		final TextView statusIcon = (TextView) dialog
				.findViewById(R.id.rechargestatusicon);
		final Button responseOk = (Button) dialog
				.findViewById(R.id.rechargestatusok);
		final Button rechargeTransactionOk = (Button) dialog
				.findViewById(R.id.rechargestatustransactions);

		// Any result other than the three known words is shown as FAILURE. The raw result is still
		// passed to the email body and to both button listeners.
		if (result.equals("SUCCESS")) {
			statusIcon.setText(result);
			iconImage.setImageDrawable(host
					.getResources().getDrawable(R.drawable.uccess));
			statusIcon.setTextColor(host
					.getResources().getColor(android.R.color.holo_green_dark));
		} else if (result.equals("PENDING")) {
			statusIcon.setText(result);
			iconImage.setImageDrawable(host
					.getResources().getDrawable(R.drawable.warning));
			statusIcon.setTextColor(host
					.getResources().getColor(
							android.R.color.holo_blue_dark));
		} else if (result.equals("FAILURE")) {
			statusIcon.setText(result);
			statusIcon.setTextColor(host
					.getResources().getColor(android.R.color.holo_red_dark));
			iconImage.setImageDrawable(host
					.getResources().getDrawable(R.drawable.failure));
		} else {
			statusIcon.setText("FAILURE");
			statusIcon.setTextColor(host
					.getResources().getColor(android.R.color.holo_red_dark));
			iconImage.setImageDrawable(host
					.getResources().getDrawable(R.drawable.failure));
		}
		dialog.show();
		// The email is column 0 of the first activation row; when the cursor has no rows, no mail
		// is sent.
		host.activationEmailCursor.moveToFirst();
		if (host.activationEmailCursor.getCount() != 0) {
			int activationCount = 0;
			String emailId = host.activationEmailCursor
					.getString(activationCount);
			// The recipient array and two texts are left in static fields of RechargeActivity2
			// before SendConfirmationMailTask2 starts with no arguments. The HTML text embeds
			// host.tempString, lastNumber, lastAmount, lastCircle and the result.
			RechargeActivity2.tempArray = new String[] { emailId };
			RechargeActivity2.tempText1 = "ACMETOPUP Recharge Transactions";
			RechargeActivity2.tempText2 = "<HTML>"
					+ "\t\t\t\t<head>\n"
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
					+ "</head>"
					+ "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"
					+ "\n"
					+ "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"
					+ "\t<tr>\n"
					+ "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
					+ "\t\t\t<img src=\"http://acmetopup.example/images/logo.jpg\" alt=\"ACMETOPUP LOGO\" style=\"max-width: 400px;\"/>\n"
					+ "\t\t</td>\n"
					+ "\t</tr>\n"
					+ "\t<tr>\n"
					+ "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmetopup.example/images/12.png\"  alt=\"ACMETOPUP\" width=\"650\"/></td>\n"
					+ "\t</tr>\n"
					+ "\t<tr>\n"
					+ "\t\t<td style=\"padding: 10px;\">\n"
					+ "\t\t<div>\n"
					+ "                       <font color='#FF3600'> <h2 align=\"center\" >ACMETOPUP RECHARGE TRANSACTIONS</h2></font>\n"
					+ "\t\t\t<b>Hi <font color='#82C422'><b>"
					+ host.tempString
					+ "</b></font>,<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\t  <font>        <b>    Our ACMETOPUP has been accepted the Mobile Recharge of you. Your details mentioned below.</font><br />\n"
					+ "\t\t\t<br />\n"
					+ "\n"
					+ "<table id=\"t01\" align=\"center\">\n"
					+ "  <tr>\n"
					+ "    <td><b>Recharge Number<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ RechargeActivity2.lastNumber
					+ "</b></font></td>\t\t\n"
					+ "    \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Recharge Amount<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>Rs "
					+ RechargeActivity2.lastAmount
					+ "</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Recharge Network<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ RechargeActivity2.lastCircle
					+ "</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "\n"
					+ " <tr>\n"
					+ "    <td><b>Message<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>Mobile Recharge is "
					+ result
					+ "</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  \n"
					+ "</table>\n"
					+ "\n"
					+ "\n"
					+ "\t\t\t<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\n"
					+ "\t\t\t\n"
					+ "\t\t</div>\n"
					+ "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@acmetopup.example & +91-5550100000</h4></font>\n"
					+ "\t\t<div>\n"
					+ "<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMETOPUP<b></h3></font>\n"
					+ "\t\t\t<ul>\n"
					+ "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
					+ "\t\t\t\t<li>Bill Payment Website/API</li>\n"
					+ "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n"
					+ "<li>White labled B2B and B2C  websites</li>\n"
					+ "\t\t\t</ul>\n"
					+ "\t\t\t\n"
					+ "\t\t\t<br />\n"
					+ "\t\t\t<a href=\"http://www.acmetopup.example/\" ><font text-align=\"center\">Connect to ACMETOPUP</font></a>\n"
					+ "\t\t</div>\n"
					+ "\t\t\t\t\n" + "\t\t</td>\n" + "\t</tr>\n" + "\t\n"
					+ "</table>\n" + "\n" + "</body>" + "\t\t\t</HTML>";
			SendConfirmationMailTask2 sendConfirmationMailTask= new SendConfirmationMailTask2(
					host);
			sendConfirmationMailTask.execute(new String[0]);
		}
		// Both listeners receive this task, reaching the host through its host field, plus the
		// result, so the tracker strings carry the raw status.
		responseOk.setOnClickListener(new RechargeOkListener(this,
				result, dialog));
		rechargeTransactionOk
				.setOnClickListener(new RechargeTransactionsListener(this,
						result));
		// These four tables are emptied on every outcome, FAILURE included, right after the dialog
		// is shown.
		host.database.delete("number1", null, null);
		host.database.delete("number11", null, null);
		host.database.delete("amount1", null, null);
		host.database.delete("circle1", null, null);

	}

	@Override
	protected Object doInBackground(Object[] params) {
		return performRecharge((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {

		showResponse((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(host
				.getActivity());
		progressDialog.setIndeterminate(false);
		// The progress dialog is cancelable, but cancelling it does not stop the request;
		// showResponse still dismisses it when the reply arrives.
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Recharging..");
		progressDialog.show();
	}

}
