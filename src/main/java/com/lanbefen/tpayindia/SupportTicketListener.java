/*
 * Handles the submit button of the customer support form: it reads name, mobile, optional email
 * and complaint, checks them in a fixed order, and on success swaps the form for a progress dialog
 * and a response dialog. The message becomes an HTML mail body stored with its recipient and
 * subject in static PageHelper fields, after which FeedbackMailTaskCopy is started for the owner.
 * The response dialog's OK button gets a DismissDialogsListener that closes both open dialogs. The
 * submit code appears twice, once for a filled email field and once for an empty one.
 */
package com.lanbefen.tpayindia;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

class SupportTicketListener implements OnClickListener {
	
	/**
	 * Supplies the activity used as Context for toasts, dialogs and the account lookup, and is
	 * passed on to the mail task.
	 */
	final PageHelper owner;
	/**
	 * The four form fields are read at click time, so whatever they hold when submit is pressed is
	 * what gets checked and sent.
	 */
	final EditText nameInput;
	final EditText mobileInput;
	final EditText complaintInput;
	final EditText emailInput;
	/**
	 * The form dialog itself; it is cancelled only after every check passes, so a failed check
	 * leaves it open for correction.
	 */
	final Dialog dialog;
	
	SupportTicketListener(
			PageHelper parent,
			EditText nameInput,
			EditText mobileInput,
			EditText complaintInput,
			EditText emailInput,
			Dialog dialog) {
		
		this.owner = parent;
		this.nameInput = nameInput;
		this.mobileInput = mobileInput;
		this.complaintInput = complaintInput;
		this.emailInput = emailInput;
		this.dialog = dialog;
		
	}

	@Override
	public void onClick(View v) {
		
		// Name, mobile and complaint are read once; the email field is re-read where used, giving
		// the same text within this one click.
		String name = nameInput.getText().toString();
		String mobile = mobileInput.getText().toString();
		String complaint = complaintInput.getText().toString();
		// Android's built-in pattern for email addresses, held in a local for the format check
		// below.
		final Pattern EMAIL_ADDRESS = Patterns.EMAIL_ADDRESS;

		
		AccountManager accountManager=AccountManager.get(owner.activity);
		Account[] accounts=accountManager.getAccounts();
		int len=accounts.length;
		
		// Checks stop at the first failure and show one toast each: name, then mobile presence,
		// then mobile length, then email format, then complaint.
		if(name.equals("")) {
			
			Toast.makeText(owner.activity, "Enter your Name!!", Toast.LENGTH_SHORT).show();
			
		} else if(mobile.equals("")) {
			
			Toast.makeText(owner.activity, "Enter your Mobile Number!!", Toast.LENGTH_SHORT).show();
			
		} else if(mobile.length()!=10) {
			
			// Any text of exactly ten characters passes; e.g. a 9-character entry reaches this
			// toast.
			Toast.makeText(owner.activity, "Enter Valid Mobile Number!!", Toast.LENGTH_SHORT).show();
			
		}  else if(!emailInput.getText().toString().equals("")) {
			
			// Email is optional: only a non-empty field is checked, and matches() needs the whole
			// text to fit the pattern. This branch repeats the complaint check and submission of
			// the final else.
			if(!EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
				Toast.makeText(owner.activity, "Enter Valid Email Address !!", Toast.LENGTH_SHORT).show();
			}
			
			else if(complaint.equals("")) {
				
				// The complaint is checked only after the email passes, so an invalid email hides
				// a missing complaint until it is corrected.
				Toast.makeText(owner.activity, "Enter your Complaints!!", Toast.LENGTH_SHORT).show();
				
			}else {
				
				dialog.cancel();
				
				// It is handed to DismissDialogsListener below, which cancels it when OK is
				// pressed on the response dialog.
				final ProgressDialog progressDialog=new ProgressDialog(owner.activity);
				progressDialog.setMessage("Processing..");
				progressDialog.show();	
				String email;
				// This branch is reached only with a non-empty email field, so the Email table row
				// below is the one built.
				if(emailInput.getText().toString().equals("")) {
					
					email=" ";
				}
				else {
					
					// The row is spliced between the Contact and Support rows; htmlEncode escapes
					// markup, e.g. "<b>" becomes "&lt;b&gt;", so user text cannot change the
					// table.
					email = "  <tr>\n" +
							"    <td><b>Email<b></td>\n" +
							"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(emailInput.getText().toString())+"</b></font></td>\t\t\n" +
							"  \n" +
							"  </tr>\n\n";
				}

				// Recipients, subject and body are static fields on PageHelper, shared by every
				// caller; they are assigned before the mail task starts so they hold this ticket's
				// values at that point.
				PageHelper.mailRecipients = new String[]{"support@examplepay.example"};
				PageHelper.mailSubject = "Customer Support";
				// The body is a fixed HTML template; only name, mobile, the email row and
				// complaint vary, each user value passed through htmlEncode first.
				PageHelper.mailBody = "<HTML>\t\t\t\t<head>\n" +
						"<style>\n" +
						"\n" +
						"table#t01 {\n" +
						"\n" +
						"      border: 1px solid black;\n" +
						"    background-color: #fffff;\n" +
						"padding: 5px;\n" +
						"    text-align: left;\n" +
						"}\n" +
						"</style>\n" +
						"</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n" +
						"\n" +
						"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
						"\t<tr>\n" +
						"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
						"\t\t\t<img src=\"http://examplepay.example/images/examplepaylogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n" +
						"\t\t</td>\n" +
						"\t</tr>\n" +
						"\t<tr>\n" +
						"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://examplepay.example/images/12.png\" width=\"650\"/></td>\n" +
						"\t</tr>\n" +
						"\t<tr>\n" +
						"\t\t<td style=\"padding: 10px;\">\n" +
						"\t\t<div>\n" +
						"                       <font color='#FF3600'> <h2 align=\"center\" >CUSTOMER SUPPORT </h2></font>\n" +
						"\t\t\t<b>Hi <font color='#82C422'><b>EXAMPLEPAY</b></font>,<br />\n" +
						"\t\t\t<br />\n" +
						"\t\t  <font>        <b>    Our customer has been requested the Support of EXAMPLEPAY. The Customer details mentioned below.</font><br />\n" +
						"\t\t\t<br />\n" +
						"\n" +
						"<table id=\"t01\" align=\"center\">\n" +
						"  <tr>\n" +
						"    <td><b>Name<b></td>\n" +
						"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(name)+"</b></font></td>\t\t\n" +
						"    \n" +
						"  </tr>\n" +
						"  <tr>\n" +
						"    <td><b>Contact<b></td>\n" +
						"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(mobile)+"</b></font></td>\t\t\n" +
						"  \n" +
						"  </tr>\n"
								+ email +
						" <tr>\n" +
						"    <td><b>Support<b></td>\n" +
						"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(complaint)+"</b></font></td>\t\t\n" +
						"  \n" +
						"  </tr>\n" +
						"  \n" +
						"</table>\n" +
						"\n" +
						"\n" +
						"\t\t\t<br />\n" +
						"\t\t\t<br />\n" +
						"\t\n" +
						"\t\t\t\n" +
						"\t\t</div>\n" +
						"\n" +
						"\t\t<div>The above customer shared their need with EXAMPLEPAY. Please resolve the complaint of EXAMPLEPAY customer and reply them as soon as possible.\n"+
						"<font color='#177CC7'> <h3 align=\"center\" ><b> About EXAMPLEPAY<b></h3></font>\n" +
						"\t\t\t<ul>\n" +
						"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
						"\t\t\t\t<li>Bill Payment Website/API</li>\n" +
						"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" +
						"\n" + 
						"<li>White labled B2B and B2C  websites</li>\n" +
						"\t\t\t</ul>\n" +
						"\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n" +
						"\t\t\t<br />\n" +
						"\t\t\t<a href=\"http://www.examplepay.example/\" ><font text-align=\"center\">Connect to EXAMPLEPAY</font></a>\n" +
						"\t\t</div>\n" +
						"\t\t\t\t\n" +
						"\t\t</td>\n" +
						"\t</tr>\n" +
						"\t\n" +
						"</table>\n" +
						"\n" +
						"</body>\t\t\t</HTML>";

				// The only ticket data set before this call are the static mail fields above;
				// execute receives an empty argument array.
				new FeedbackMailTaskCopy(owner).execute(new String[0]);
				
				// The response dialog is shown whatever the send outcome, and its message is fixed
				// text.
				final Dialog responseDialog=new Dialog(owner.activity);
		        responseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		        responseDialog.setTitle(Html.fromHtml("<font color='"+"#00AEEF"+"'>"+"Response"+"</font>"));
		        // Not cancelable, so back presses and outside taps leave it open; OK closes it
		        // along with the progress dialog.
		        responseDialog.setCancelable(false);
		        responseDialog.setContentView(R.layout.memberresponse);
		        
		        Button responseOk=(Button)responseDialog.findViewById(R.id.memberresponseok);
		        // Passing this listener as parent together with both dialogs lets one click close
		        // everything the submission opened.
		        responseOk.setOnClickListener(new DismissDialogsListener(
		        		this, progressDialog, responseDialog));
		        TextView messageTextView=(TextView)responseDialog.findViewById(R.id.membermessage);
		        messageTextView.setText("Your Compliant has been sent !!");
		        
		        responseDialog.show();
				
			}
		} else if(complaint.equals("")) {
			
			// Reached only with an empty email field, so the complaint is the last check before
			// submitting.
			Toast.makeText(owner.activity, "Enter your Complaints!!", Toast.LENGTH_SHORT).show();
			
		} else {
			
			// From here the submission matches the email branch: form closed, progress shown, mail
			// fields set, task started, response dialog shown.
			dialog.cancel();
			
			final ProgressDialog progressDialog=new ProgressDialog(owner.activity);
			progressDialog.setMessage("Processing..");
			progressDialog.show();	
			String email;
			// The field is empty on this path, so email is the single space and no Email row is
			// added to the table.
			if(emailInput.getText().toString().equals("")) {
				
				email=" ";
			}
			else {
				
				email = "  <tr>\n" +
						"    <td><b>Email<b></td>\n" +
						"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(emailInput.getText().toString())+"</b></font></td>\t\t\n" +
						"  \n" +
						"  </tr>\n\n";
			}

			// Same static fields and recipient as the other branch; a change to the mail content
			// has to be made in both copies.
			PageHelper.mailRecipients = new String[]{"support@examplepay.example"};
			PageHelper.mailSubject = "Customer Support";
			PageHelper.mailBody = "<HTML>\t\t\t\t<head>\n" +
					"<style>\n" +
					"\n" +
					"table#t01 {\n" +
					"\n" +
					"      border: 1px solid black;\n" +
					"    background-color: #fffff;\n" +
					"padding: 5px;\n" +
					"    text-align: left;\n" +
					"}\n" +
					"</style>\n" +
					"</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n" +
					"\n" +
					"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
					"\t<tr>\n" +
					"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
					"\t\t\t<img src=\"http://examplepay.example/images/examplepaylogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n" +
					"\t\t</td>\n" +
					"\t</tr>\n" +
					"\t<tr>\n" +
					"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://examplepay.example/images/12.png\" width=\"650\"/></td>\n" +
					"\t</tr>\n" +
					"\t<tr>\n" +
					"\t\t<td style=\"padding: 10px;\">\n" +
					"\t\t<div>\n" +
					"                       <font color='#FF3600'> <h2 align=\"center\" >CUSTOMER SUPPORT </h2></font>\n" +
					"\t\t\t<b>Hi <font color='#82C422'><b>EXAMPLEPAY</b></font>,<br />\n" +
					"\t\t\t<br />\n" +
					"\t\t  <font>        <b>    Our customer has been requested the Support of EXAMPLEPAY. The Customer details mentioned below.</font><br />\n" +
					"\t\t\t<br />\n" +
					"\n" +
					"<table id=\"t01\" align=\"center\">\n" +
					"  <tr>\n" +
					"    <td><b>Name<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(name)+"</b></font></td>\t\t\n" +
					"    \n" +
					"  </tr>\n" +
					"  <tr>\n" +
					"    <td><b>Contact<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(mobile)+"</b></font></td>\t\t\n" +
					"  \n" +
					"  </tr>\n"
							+ email +
					" <tr>\n" +
					"    <td><b>Support<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(complaint)+"</b></font></td>\t\t\n" +
					"  \n" +
					"  </tr>\n" +
					"  \n" +
					"</table>\n" +
					"\n" +
					"\n" +
					"\t\t\t<br />\n" +
					"\t\t\t<br />\n" +
					"\t\n" +
					"\t\t\t\n" +
					"\t\t</div>\n" +
					"\n" +
					"\t\t<div>The above customer shared their need with EXAMPLEPAY. Please resolve the complaint of EXAMPLEPAY customer and reply them as soon as possible.\n"+
					"<font color='#177CC7'> <h3 align=\"center\" ><b> About EXAMPLEPAY<b></h3></font>\n" +
					"\t\t\t<ul>\n" +
					"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
					"\t\t\t\t<li>Bill Payment Website/API</li>\n" +
					"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" +
					"\n" + 
					"<li>White labled B2B and B2C  websites</li>\n" +
					"\t\t\t</ul>\n" +
					"\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n" +
					"\t\t\t<br />\n" +
					"\t\t\t<a href=\"http://www.examplepay.example/\" ><font text-align=\"center\">Connect to EXAMPLEPAY</font></a>\n" +
					"\t\t</div>\n" +
					"\t\t\t\t\n" +
					"\t\t</td>\n" +
					"\t</tr>\n" +
					"\t\n" +
					"</table>\n" +
					"\n" +
					"</body>\t\t\t</HTML>";

			new FeedbackMailTaskCopy(owner).execute(new String[0]);
			
			final Dialog responseDialog=new Dialog(owner.activity);
	        responseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
	        responseDialog.setTitle(Html.fromHtml("<font color='"+"#00AEEF"+"'>"+"Response"+"</font>"));
	        responseDialog.setCancelable(false);
	        responseDialog.setContentView(R.layout.memberresponse);
	        
	        Button responseOk=(Button)responseDialog.findViewById(R.id.memberresponseok);
	        // The OK button cancels both this progress dialog and the response dialog.
	        responseOk.setOnClickListener(new DismissDialogsListener(
	        		this, progressDialog, responseDialog));
	        TextView messageTextView=(TextView)responseDialog.findViewById(R.id.membermessage);
	        messageTextView.setText("Your Compliant has been sent !!");
	        
	        responseDialog.show();
			
		}

	}

}
