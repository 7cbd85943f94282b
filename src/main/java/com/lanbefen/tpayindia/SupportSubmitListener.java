/*
 * Validates and sends a customer complaint typed into a form dialog. The constructor captures the
 * form's name, mobile, complaint and email fields, the dialog itself and the recharge details to
 * quote. onClick checks the fields, then closes the form and shows a progress dialog. It fills the
 * static recipient list and the transaction's lastNumber and lastAmount, starts an EmailSendTask3,
 * and opens a non-cancelable response dialog whose OK button closes both dialogs. When a check
 * fails, only a toast appears and nothing is sent.
 */
package com.lanbefen.tpayindia;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

class SupportSubmitListener implements View.OnClickListener
{

/**
 * Serves as the Context for toasts, dialogs and AccountManager. It also holds debitCursor,
 * lastNumber and lastAmount, which this listener sets before the email task starts.
 */
final RechargeTransaction transaction;
final EditText nameText;
final EditText mobileText;
final EditText complaintText;
final EditText emailText;
final Dialog complaintDialog;
/**
 * Must be at least 10 characters long, because the part from index 10 on names the complaint:
 * "Details - Recharge" gives "Recharge". An exact match to that string selects the
 * ResponseOkListener8 branch.
 */
final String title;
/**
 * These recharge details are inserted unescaped into the HTML table, with date and time joined by
 * a single space.
 */
final String network;
final String rechargeNumber;
final String amount;
final String date;
final String time;
final String orderId;
    
SupportSubmitListener ( final RechargeTransaction transaction, final EditText nameText, final EditText mobileText, final EditText complaintText, final EditText emailText, final android.app.Dialog complaintDialog, final String title, final String network, final String rechargeNumber, final String amount, final String date, final String time, final String orderId ) {
  this.transaction = transaction;
  this.nameText = nameText;
  this.mobileText = mobileText;
  this.complaintText = complaintText;
  this.emailText = emailText;
  this.complaintDialog = complaintDialog;
  this.title = title;
  this.network = network;
  this.rechargeNumber = rechargeNumber;
  this.amount = amount;
  this.date = date;
  this.time = time;
  this.orderId = orderId;
 }
 
 /**
  * Checks the fields in a fixed order and stops at the first problem with a toast, leaving the
  * complaint dialog open for correction. Only when every check passes does it close the form and
  * send.
  */
 @Override
 public void onClick ( final View v )
 {
  final String str1 = this.nameText.getText ( ).toString ( );
  final String str2 = this.mobileText.getText ( ).toString ( );
  final String str3 = this.complaintText.getText ( ).toString ( );
  // Email is optional: it is matched against this pattern only when the field is non-empty.
  final Pattern p = Patterns.EMAIL_ADDRESS;
  final Account [] acc = AccountManager.get ( this.transaction ).getAccounts ( );
  final int accountsSize = acc.length;
  // The empty checks use equals(""), so input made only of spaces passes them.
  if ( str1.equals ( "" ) ) {
   Toast.makeText ( this.transaction, "Enter your Name!!", Toast.LENGTH_SHORT).show ( );
  }
  else if ( str2.equals ( "" ) ) {
   Toast.makeText ( this.transaction, "Enter your Mobile Number!!", Toast.LENGTH_SHORT).show ( );
  }
  else if ( !( this.emailText.getText ( ).toString ( ).equals ( "" ) )
    && !( p.matcher ( this.emailText.getText ( ).toString ( ) ).matches ( ) ) ) {
   Toast.makeText ( this.transaction, "Enter Valid  Email Address !!", Toast.LENGTH_SHORT).show ( );
  }
  else if ( str3.equals ( "" ) ) {
   Toast.makeText ( this.transaction, "Enter your Complaints!!", Toast.LENGTH_SHORT).show ( );
  }
  else {
     // The progress dialog shown next stays up until the response dialog's OK listener cancels it.
     this.complaintDialog.cancel ( );
     final ProgressDialog dialog = new ProgressDialog ( this.transaction );
     dialog.setMessage ( "Processing.." );
     dialog.show ( );
     String email;
     // An empty email becomes a single space, so the registration line ends with the mobile number
     // and a trailing space. Otherwise " Email: " plus the address is appended.
     if ( this.emailText.getText ( ).toString ( ).equals ( "" ) ) {
      email = " ";
     }
     else {
      email = " Email: " + this.emailText.getText ( ).toString ( );
     }
     // Rewinds the transaction's shared debit cursor to its first row before either branch runs.
     this.transaction.debitCursor.moveToFirst ( );
     // This is an exact, case-sensitive match. The two branches differ only in which OK listener
     // the response dialog gets, and both listeners cancel the same two dialogs.
     if ( this.title.equals ( "Details - Recharge" ) ) {
      // The recipient list and both message fields are assigned before EmailSendTask3 is started, so
      // the task is created after they hold this complaint.
      RechargeTransaction.operators = new String [ ] { "support@recharge.example"  };
      // With name N, mobile M and no email, this reads "Recharge Complaint Reg - Name: N Mobile
      // Number: M ".
      this.transaction.lastNumber = this.title.substring ( 10 ) + " Complaint Reg - Name: " + str1 + " Mobile Number: " + str2 + email;
      // The HTML body is built by concatenation. The title suffix in upper case becomes the
      // heading, and the network, number, amount (after "Rs "), date and time, and order id fill
      // the table rows.
      this.transaction.lastAmount = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://recharge.example/images/logo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://recharge.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >" + this.title.substring ( 10 ).toUpperCase ( ) + " COMPLAINT</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>RECHARGEHUB</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our customer has been sent the " + this.title.substring ( 10 ) + " Complaintof RECHARGEHUB. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>Network<b></td>\n    <td>: <font color='#177CC7'><b>" + this.network + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Recharge Number<b></td>\n    <td>: <font color='#177CC7'><b>" + this.rechargeNumber + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Recharge Amount<b></td>\n    <td>: <font color='#177CC7'><b>Rs " + this.amount + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Date<b></td>\n    <td>: <font color='#177CC7'><b>" + this.date + " " + this.time + "</b></font></td>\t\t\n  \n  </tr>\n  \n\n <tr>\n    <td><b>Order Id<b></td>\n    <td>: <font color='#177CC7'><b>" + this.orderId + "</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with RECHARGEHUB. Please resolve the complaint of RECHARGEHUB customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About RECHARGEHUB<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n\t\t\t<br />\n\t\t\t<a href=\"http://www.recharge.example/\" ><font text-align=\"center\">Connect to RECHARGEHUB</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
      // execute passes an empty array, so this complaint reaches the task only through
      // RechargeTransaction.operators and the lastNumber and lastAmount values set just above.
      new EmailSendTask3 ( this.transaction ).execute ( new String [ 0 ] );
      // The response dialog is built and shown right after execute returns. Its fixed "Ticket has
      // been sent !!" text therefore appears before the task's outcome is known.
      final Dialog responseDialog = new Dialog ( this.transaction );
      responseDialog.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( Color.parseColor ( "#F5F5F5" ) ) );
      responseDialog.setTitle ( Html.fromHtml ( "<font color='#00AEEF'>Response</font>" ) );
      // Back presses and outside taps don't close it, so the OK listener is what dismisses it,
      // together with the progress dialog.
      responseDialog.setCancelable ( false );
      responseDialog.setContentView ( R.layout.memberresponse );
      ( ( Button ) responseDialog.findViewById ( R.id.memberresponseok ) ).setOnClickListener ( new ResponseOkListener8 ( this, dialog, responseDialog ) );
      ( ( TextView ) responseDialog.findViewById ( R.id.membermessage ) ).setText ( "Ticket has been sent !!" );
      responseDialog.show ( );
     }
     else {
      RechargeTransaction.operators = new String [ ] { "support@recharge.example"  };
      // This is the same payload as the branch above, for any other title. A title of exactly 10
      // characters gives an empty prefix, and a shorter one makes substring(10) throw
      // StringIndexOutOfBoundsException.
      this.transaction.lastNumber = this.title.substring ( 10 ) + " Complaint Reg - Name: " + str1 + " Mobile Number: " + str2 + email;
      this.transaction.lastAmount = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://recharge.example/images/logo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://recharge.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >" + this.title.substring ( 10 ).toUpperCase ( ) + " COMPLAINT</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>RECHARGEHUB</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our customer has been sent the " + this.title.substring ( 10 ) + " Complaintof RECHARGEHUB. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>Network<b></td>\n    <td>: <font color='#177CC7'><b>" + this.network + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Recharge Number<b></td>\n    <td>: <font color='#177CC7'><b>" + this.rechargeNumber + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Recharge Amount<b></td>\n    <td>: <font color='#177CC7'><b>Rs " + this.amount + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Date<b></td>\n    <td>: <font color='#177CC7'><b>" + this.date + " " + this.time + "</b></font></td>\t\t\n  \n  </tr>\n  \n\n <tr>\n    <td><b>Order Id<b></td>\n    <td>: <font color='#177CC7'><b>" + this.orderId + "</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with RECHARGEHUB. Please resolve the complaint of RECHARGEHUB customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About RECHARGEHUB<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n\t\t\t<br />\n\t\t\t<a href=\"http://www.recharge.example/\" ><font text-align=\"center\">Connect to RECHARGEHUB</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
      new EmailSendTask3 ( this.transaction ).execute ( new String [ 0 ] );
      final Dialog responseDialog = new Dialog ( this.transaction );
      responseDialog.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( Color.parseColor ( "#F5F5F5" ) ) );
      responseDialog.setTitle ( Html.fromHtml ( "<font color='#00AEEF'>Response</font>" ) );
      responseDialog.setCancelable ( false );
      responseDialog.setContentView ( R.layout.memberresponse );
      ( ( Button ) responseDialog.findViewById ( R.id.memberresponseok ) ).setOnClickListener ( new ResponseDismissListener ( this, dialog, responseDialog ) );
      ( ( TextView ) responseDialog.findViewById ( R.id.membermessage ) ).setText ( "Ticket has been sent !!" );
      responseDialog.show ( );
     }
  }
 }
}
