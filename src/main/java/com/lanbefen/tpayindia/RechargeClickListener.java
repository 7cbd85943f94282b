/*
 * Handles the submit tap on the DTH recharge form. It checks the entered number, amount and
 * network, records tracker entries, and stores the three values both in static fields of
 * DthRechargeFragment and in single-row tables of the owner's database. It then chooses a route
 * from the owner's cursor row counts and the checked radio button. In the guest flow, an HTTP
 * status check leads to an activation dialog, the payment page or Login. The other flows lead to a
 * confirmation dialog, a recharge SMS, an online-or-SMS choice or RechargeConfirmTask. The owner's
 * circle lists, cursors and database are read directly at click time, so they must be ready before
 * the listener fires.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Keeps only the form widgets and the owning fragment; everything else it needs is read from the
 * fragment when onClick runs.
 */
class RechargeClickListener implements View.OnClickListener
{
    /**
     * Source of the circle name, code and length lists, the cursors that steer routing, the
     * database and the host activity used for dialogs, toasts and navigation.
     */
    final DthRechargeFragment owner;
    final EditText numberField;
    final EditText amountField;
    final EditText networkField;
    final RadioGroup accountTypeGroup;

    /**
     * Arguments map in order to the recharge number field, the amount field, the network field and
     * the account-type radio group.
     */
    RechargeClickListener(DthRechargeFragment paramFragment, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3, RadioGroup paramRadioGroup)
    {
        owner = paramFragment;
        numberField = paramEditText1;
        amountField = paramEditText2;
        networkField = paramEditText3;
        accountTypeGroup = paramRadioGroup;
    }

    /**
     * Each validation failure shows one toast and stops there without touching the database.
     * Checks run in the order number present, number length, amount, network, so only the first
     * failure is reported.
     */
    public void onClick(View paramView)
    {
        int i = 0;
        try
        {
            // Finds the typed network among circleNames. pageFlag ends at the last matching index
            // and keeps its earlier value when nothing matches; with names A and B and the field
            // holding B, pageFlag becomes 1.
            for (; i < owner.circleNames.size(); i++)
            {
                if (networkField.getText().toString().equals(owner.circleNames.get(i)))
                    DthRechargeFragment.pageFlag = i;
            }
        }
        catch (IndexOutOfBoundsException outOfBounds)
        {
        }
        // The length bounds are strings from circleMinLengths and circleMaxLengths at pageFlag,
        // parsed to int and applied inclusively. With bounds 10 and 12, a 9-character number is
        // rejected and an 11-character one passes.
        if (numberField.getText().toString().equals(""))
        {
            Toast.makeText(owner.getActivity(), "Enter your Recharge Number", Toast.LENGTH_SHORT).show();
        }
        else if ((numberField.getText().toString().length() >= Integer.parseInt((String)owner.circleMinLengths.get(DthRechargeFragment.pageFlag))) && (numberField.getText().toString().length() <= Integer.parseInt((String)owner.circleMaxLengths.get(DthRechargeFragment.pageFlag))))
        {
            // Amount and network are checked only after the number has passed both bounds.
            if (amountField.getText().toString().equals(""))
            {
                Toast.makeText(owner.getActivity(), "Enter your Recharge Amount", Toast.LENGTH_SHORT).show();
            }
            else if (networkField.getText().toString().equals(""))
            {
                Toast.makeText(owner.getActivity(), "Select your Network", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // Records one tracker entry labelled DTH Recharge for every valid submit, before
                // any routing decision.
                owner.getTracker(TrackerType2.APP_TRACKER).a(new com.google.android.gms.b.h().a("DTH Recharge").b("Recharge").c("DTH Recharge Event").a());
                // Column 0 of the first chooseOptionCursor row picks an extra guest entry for "1"
                // or a member entry for "0"; any other value adds no second entry.
                owner.chooseOptionCursor.moveToFirst();
                if (owner.chooseOptionCursor.getString(0).equals("1"))
                    owner.getTracker(TrackerType2.APP_TRACKER).a(new com.google.android.gms.b.h().a("Guest DTH Recharge").b("Recharge").c("Guest DTH Recharge Event").a());
                if (owner.chooseOptionCursor.getString(0).equals("0"))
                    owner.getTracker(TrackerType2.APP_TRACKER).a(new com.google.android.gms.b.h().a("Member DTH Recharge").b("Recharge").c("Member DTH Recharge Event").a());
                // Each value is kept three ways: in a static field, URL-encoded for the payment
                // link, and as the only row of its table. Each insert follows a delete of the
                // whole table, so a repeat submit replaces the earlier row instead of adding one.
                DthRechargeFragment.pendingNumber = numberField.getText().toString();
                owner.database.delete("number21", null, null);
                String encodedNumber = URLEncoder.encode(numberField.getText().toString());
                ContentValues numberValues = new ContentValues();
                numberValues.put("Number21", numberField.getText().toString());
                owner.database.insert("number21", null, numberValues);
                DthRechargeFragment.pendingCircle = networkField.getText().toString();
                owner.database.delete("circle2", null, null);
                String encodedCircle = URLEncoder.encode(networkField.getText().toString());
                ContentValues circleValues = new ContentValues();
                circleValues.put("Circle", networkField.getText().toString());
                owner.database.insert("circle2", null, circleValues);
                owner.database.delete("amount2", null, null);
                String encodedAmount = URLEncoder.encode(amountField.getText().toString());
                DthRechargeFragment.pendingAmount = amountField.getText().toString();
                ContentValues amountValues = new ContentValues();
                amountValues.put("Amount", amountField.getText().toString());
                owner.database.insert("amount2", null, amountValues);
                // productCode is read with the same pageFlag index as the length bounds, so code
                // and bounds belong to the same network.
                DthRechargeFragment.productCode = (String)owner.circleCodes.get(DthRechargeFragment.pageFlag);
                // Both cursors are stored on the owner and moved to their first row; only their
                // row counts affect the routing below.
                owner.serviceOptionCursor = owner.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
                owner.serviceOptionCursor.moveToFirst();
                owner.serviceSetCursor = owner.database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
                owner.serviceSetCursor.moveToFirst();
                // This branch needs no login row and at least one service option row. Every other
                // case falls to the network check, which shows a toast and stops when
                // isNetworkAvailable returns false.
                if ((owner.loginCursor.getCount() == 0) && (owner.serviceOptionCursor.getCount() != 0))
                {
                    // The guest radio button selects the status-check and payment path; any other
                    // selection uses the confirmation dialog or SMS path.
                    if (accountTypeGroup.getCheckedRadioButtonId() == R.id.guestaccount)
                    {
                        owner.userCursor.moveToFirst();
                        ProgressDialog progressDialog = new ProgressDialog(owner.getActivity());
                        progressDialog.setMessage("Processing..");
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(true);
                        progressDialog.show();
                        // With a login row, the status check and payment handoff follow. Without
                        // one, Login opens with pageid and comm both set to 3, and this activity
                        // finishes.
                        owner.loginCursor.moveToFirst();
                        if (owner.loginCursor.getCount() != 0)
                        {
                            String response = "";
                            owner.phoneCursor.moveToFirst();
                            // On API levels above 9 the thread policy is relaxed so the blocking
                            // HTTP request below can run inside onClick without StrictMode
                            // stopping it.
                            if (Build.VERSION.SDK_INT > 9)
                                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                            try
                            {
                                // The phone value from phoneCursor is appended without encoding.
                                // On a protocol or I/O failure the exception is swallowed and
                                // response stays empty.
                                HttpResponse httpResponse = new DefaultHttpClient().execute(new HttpGet("https://m.topup.example/API/check_usertype.aspx?phno=" + owner.phoneCursor.getString(0)));
                                response = EntityUtils.toString(httpResponse.getEntity());
                            }
                            catch (ClientProtocolException protocolException)
                            {
                            }
                            catch (IOException ioException)
                            {
                            }
                            // The account status follows the first comma of the response
                            int commaIndex = 0;
                            // Scans for the first comma. If there is none, commaIndex falls back
                            // to 0, so the status is then read from offset 1. For a response of
                            // 12,Active the comma is at 2 and Active is matched from 3.
                            char[] chars = response.toCharArray();
                            while (true)
                            {
                                if (commaIndex >= response.length())
                                {
                                    commaIndex = 0;
                                    break;
                                }
                                if (chars[commaIndex] == ',')
                                    break;
                                commaIndex++;
                            }
                            for (int k = 0; (k < response.length()) && (chars[k] != ' '); k++);
                            // Only the prefixes Active and Deactive change accountStatus. An empty
                            // or unmatched response leaves the owner's previous value, so an
                            // earlier Inactive result still opens the activation dialog.
                            if (response.startsWith("Active", commaIndex + 1))
                                owner.accountStatus = "Active";
                            if (response.startsWith("Deactive", commaIndex + 1))
                                owner.accountStatus = "Inactive";
                            if ("Inactive".equals(owner.accountStatus))
                            {
                                // The activation dialog is shown and wired, and then onClick
                                // returns. The progress dialog stays open and is handed, with the
                                // activation dialog, to both button listeners.
                                Dialog activationDialog = new Dialog(owner.getActivity());
                                activationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
                                activationDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
                                activationDialog.setContentView(R.layout.accountactivation);
                                activationDialog.show();
                                EditText emailText = (EditText)activationDialog.findViewById(R.id.activationemail);
                                owner.emailCursor.moveToFirst();
                                // A stored email is prefilled and made unfocusable; the touch
                                // listener is attached whether or not a stored value exists.
                                if (owner.emailCursor.getCount() != 0)
                                {
                                    emailText.setText(owner.emailCursor.getString(0));
                                    emailText.setFocusable(false);
                                }
                                emailText.setOnTouchListener(new EmailTouchListener2(RechargeClickListener.this, emailText));
                                Button clickHereButton = (Button)activationDialog.findViewById(R.id.clickhere);
                                ((Button)activationDialog.findViewById(R.id.clickno)).setOnClickListener(new DismissBothListener(RechargeClickListener.this, activationDialog, progressDialog));
                                clickHereButton.setOnClickListener(new ActivationRequestListener3(RechargeClickListener.this, emailText, activationDialog, progressDialog));
                                return;
                            }
                            owner.phoneCursor.moveToFirst();
                            // Query parameters are the encoded network as name, the encoded
                            // phoneCursor value as email, the encoded amount, the encoded recharge
                            // number as phone, and productCode as pdt, which is appended without
                            // encoding.
                            String paymentUrl = "https://m.topup.example/payment.aspx?name=" + encodedCircle + "&email=" + URLEncoder.encode(owner.phoneCursor.getString(0)) + "&amt=" + encodedAmount + "&phone=" + encodedNumber + "&pdt=" + DthRechargeFragment.productCode;
                            if (Build.VERSION.SDK_INT > 9)
                                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                            // RechargeActivity receives the URL and setId 3. finish() only
                            // schedules the close, so the table deletions after it still run in
                            // this call.
                            Intent rechargeIntent = new Intent(owner.getActivity(), RechargeActivity.class);
                            rechargeIntent.putExtra("Url", paymentUrl);
                            rechargeIntent.putExtra("setId", "3");
                            owner.startActivity(rechargeIntent);
                            owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
                            owner.getActivity().finish();
                            // Clears number2 along with the three tables written above, so the
                            // stored form values do not outlive the handoff to the payment page.
                            owner.database.delete("number2", null, null);
                            owner.database.delete("number21", null, null);
                            owner.database.delete("amount2", null, null);
                            owner.database.delete("circle2", null, null);
                            return;
                        }
                        Intent loginIntent = new Intent(owner.getActivity(), Login.class);
                        loginIntent.putExtra("pageid", "3");
                        loginIntent.putExtra("comm", "3");
                        owner.startActivity(loginIntent);
                        owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        owner.getActivity().finish();
                    }
                    else
                    {
                        // Fills the confirmation dialog with each field's text behind a leading
                        // space, and wires cancel, proceed and the no-show check box, before
                        // deciding whether to show it.
                        Dialog confirmDialog = new Dialog(owner.getActivity());
                        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
                        confirmDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
                        confirmDialog.setContentView(R.layout.rechargeconformation);
                        ((EditText)confirmDialog.findViewById(R.id.NumberConfirmation)).setText(" " + numberField.getText().toString());
                        ((EditText)confirmDialog.findViewById(R.id.AmontConfirmation)).setText(" " + amountField.getText().toString());
                        ((EditText)confirmDialog.findViewById(R.id.NetworkConfirmation)).setText(" " + networkField.getText().toString());
                        Button proceedButton = (Button)confirmDialog.findViewById(R.id.confirmproceed);
                        ((Button)confirmDialog.findViewById(R.id.confirmationcancel)).setOnClickListener(new DismissListener(RechargeClickListener.this, confirmDialog));
                        proceedButton.setOnClickListener(new SendRequestClickListener(RechargeClickListener.this, confirmDialog));
                        ((CheckBox)confirmDialog.findViewById(R.id.cofirmnoshow)).setOnCheckedChangeListener(new NoShowSwitchListener(RechargeClickListener.this));
                        // With no smsConfirmCursor rows, the dialog is shown so the user can
                        // confirm. With any row, the dialog is skipped and the SMS is sent at
                        // once.
                        if (owner.smsConfirmCursor.getCount() == 0)
                        {
                            confirmDialog.show();
                        }
                        else
                        {
                            ProgressDialog progressDialog = new ProgressDialog(owner.getActivity());
                            progressDialog.setMessage("Processing..");
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(true);
                            progressDialog.show();
                            // The SMS body is TP, the product code, the number and the amount,
                            // separated by single spaces; for code P, number N and amount A it
                            // reads TP P N A. No sent or delivery intents are passed, so the toast
                            // reports only that the send was requested.
                            String smsText = "TP " + DthRechargeFragment.productCode + " " + numberField.getText().toString() + " " + amountField.getText().toString();
                            SmsManager.getDefault().sendTextMessage("5550100123", null, smsText, null, null);
                            Toast.makeText(owner.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show();
                            // Same table clean-up as the payment path, then MainActivity opens
                            // with setId 3 and this activity finishes.
                            owner.database.delete("number2", null, null);
                            owner.database.delete("number21", null, null);
                            owner.database.delete("amount2", null, null);
                            owner.database.delete("circle2", null, null);
                            Intent mainIntent = new Intent(owner.getActivity(), MainActivity.class);
                            mainIntent.putExtra("setId", "3");
                            owner.startActivity(mainIntent);
                            owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
                            owner.getActivity().finish();
                        }
                    }
                }
                else if (owner.isNetworkAvailable())
                {
                    // Reached when a login row exists or no service option row exists, and the
                    // network is up. The guest flow repeats the one above, with different listener
                    // classes on the activation dialog.
                    if (accountTypeGroup.getCheckedRadioButtonId() == R.id.guestaccount)
                    {
                        ProgressDialog progressDialog = new ProgressDialog(owner.getActivity());
                        progressDialog.setMessage("Processing..");
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(true);
                        progressDialog.show();
                        owner.userCursor.moveToFirst();
                        owner.loginCursor.moveToFirst();
                        // As in the first branch, a login row leads to the status check and
                        // payment page, and no login row leads to Login with pageid and comm set
                        // to 3.
                        if (owner.loginCursor.getCount() != 0)
                        {
                            String response = "";
                            owner.phoneCursor.moveToFirst();
                            // Same thread policy relaxation so the synchronous status request can
                            // run here.
                            if (Build.VERSION.SDK_INT > 9)
                                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                            try
                            {
                                // Same status request; a failed request leaves response empty, and
                                // the comma scan then falls back to index 0.
                                HttpResponse httpResponse = new DefaultHttpClient().execute(new HttpGet("https://m.topup.example/API/check_usertype.aspx?phno=" + owner.phoneCursor.getString(0)));
                                response = EntityUtils.toString(httpResponse.getEntity());
                            }
                            catch (ClientProtocolException protocolException)
                            {
                            }
                            catch (IOException ioException)
                            {
                            }
                            // The account status follows the first comma of the response
                            int commaIndex = 0;
                            // Same comma scan; the status is read from just after the first comma,
                            // or from offset 1 when no comma exists.
                            char[] chars = response.toCharArray();
                            while (true)
                            {
                                if (commaIndex >= response.length())
                                {
                                    commaIndex = 0;
                                    break;
                                }
                                if (chars[commaIndex] == ',')
                                    break;
                                commaIndex++;
                            }
                            for (int k = 0; (k < response.length()) && (chars[k] != ' '); k++);
                            // As above, an unmatched response keeps whatever accountStatus the
                            // owner already held.
                            if (response.startsWith("Active", commaIndex + 1))
                                owner.accountStatus = "Active";
                            if (response.startsWith("Deactive", commaIndex + 1))
                                owner.accountStatus = "Inactive";
                            if ("Inactive".equals(owner.accountStatus))
                            {
                                // Opens the activation dialog and returns, leaving the progress
                                // dialog open for the button listeners to receive.
                                Dialog activationDialog = new Dialog(owner.getActivity());
                                activationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
                                activationDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
                                activationDialog.setContentView(R.layout.accountactivation);
                                activationDialog.show();
                                EditText emailText = (EditText)activationDialog.findViewById(R.id.activationemail);
                                owner.emailCursor.moveToFirst();
                                if (owner.emailCursor.getCount() != 0)
                                {
                                    emailText.setText(owner.emailCursor.getString(0));
                                    emailText.setFocusable(false);
                                }
                                // FocusOnTouchListener3, CancelDialogsListener2 and
                                // ActivationRequestAltListener are attached here, taking the same
                                // arguments as the classes used in the first branch.
                                emailText.setOnTouchListener(new FocusOnTouchListener3(RechargeClickListener.this, emailText));
                                Button clickHereButton = (Button)activationDialog.findViewById(R.id.clickhere);
                                ((Button)activationDialog.findViewById(R.id.clickno)).setOnClickListener(new CancelDialogsListener2(RechargeClickListener.this, activationDialog, progressDialog));
                                clickHereButton.setOnClickListener(new ActivationRequestAltListener(RechargeClickListener.this, emailText, activationDialog, progressDialog));
                                return;
                            }
                            owner.phoneCursor.moveToFirst();
                            // Same payment URL layout as the first branch, with pdt appended
                            // unencoded.
                            String paymentUrl = "https://m.topup.example/payment.aspx?name=" + encodedCircle + "&email=" + URLEncoder.encode(owner.phoneCursor.getString(0)) + "&amt=" + encodedAmount + "&phone=" + encodedNumber + "&pdt=" + DthRechargeFragment.productCode;
                            if (Build.VERSION.SDK_INT > 9)
                                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                            // The table deletions that follow still run after finish(), because
                            // finish() does not end this method.
                            Intent rechargeIntent = new Intent(owner.getActivity(), RechargeActivity.class);
                            rechargeIntent.putExtra("Url", paymentUrl);
                            rechargeIntent.putExtra("setId", "3");
                            owner.startActivity(rechargeIntent);
                            owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
                            owner.getActivity().finish();
                            // Clears the stored form tables, including number2, once the payment
                            // page has been started.
                            owner.database.delete("number2", null, null);
                            owner.database.delete("number21", null, null);
                            owner.database.delete("amount2", null, null);
                            owner.database.delete("circle2", null, null);
                            return;
                        }
                        Intent loginIntent = new Intent(owner.getActivity(), Login.class);
                        loginIntent.putExtra("pageid", "3");
                        loginIntent.putExtra("comm", "3");
                        owner.startActivity(loginIntent);
                        owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        owner.getActivity().finish();
                    }
                    else
                    {
                        // In the non-guest flow the progress dialog is shown first; it is
                        // cancelled only when a login row exists and the choice logic runs.
                        ProgressDialog progressDialog = new ProgressDialog(owner.getActivity());
                        progressDialog.setMessage("Processing..");
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(true);
                        progressDialog.show();
                        owner.phoneCursor.moveToFirst();
                        owner.loginCursor.moveToFirst();
                        // Without a login row the user is sent to Login, as in the guest flow, and
                        // no message is sent.
                        if (owner.loginCursor.getCount() == 0)
                        {
                            Intent loginIntent = new Intent(owner.getActivity(), Login.class);
                            loginIntent.putExtra("pageid", "3");
                            loginIntent.putExtra("comm", "3");
                            owner.startActivity(loginIntent);
                            owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
                            owner.getActivity().finish();
                        }
                        else
                        {
                            progressDialog.cancel();
                            // Builds the online-or-SMS choice, with OnlineOptionListener on the
                            // positive button and SmsOptionListener on the negative one.
                            AlertDialog.Builder choiceBuilder = new AlertDialog.Builder(owner.getActivity());
                            choiceBuilder.setTitle("<--Your Choice -->");
                            choiceBuilder.setPositiveButton("By Online", new OnlineOptionListener(RechargeClickListener.this));
                            choiceBuilder.setNegativeButton("By SMS", new SmsOptionListener(RechargeClickListener.this));
                            // An empty serviceSetCursor shows the choice. Otherwise, a service
                            // option row leads to the confirmation dialog or a direct SMS, and no
                            // service option row starts RechargeConfirmTask.
                            if (owner.serviceSetCursor.getCount() == 0)
                            {
                                choiceBuilder.show();
                            }
                            else if (owner.serviceOptionCursor.getCount() != 0)
                            {
                                // Same confirmation dialog as the first branch, wired with
                                // ConfirmCancelListener, ConfirmProceedListener and
                                // NoShowToggleListener2.
                                Dialog confirmDialog = new Dialog(owner.getActivity());
                                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
                                confirmDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
                                confirmDialog.setContentView(R.layout.rechargeconformation);
                                ((EditText)confirmDialog.findViewById(R.id.NumberConfirmation)).setText(" " + numberField.getText().toString());
                                ((EditText)confirmDialog.findViewById(R.id.AmontConfirmation)).setText(" " + amountField.getText().toString());
                                ((EditText)confirmDialog.findViewById(R.id.NetworkConfirmation)).setText(" " + networkField.getText().toString());
                                Button proceedButton = (Button)confirmDialog.findViewById(R.id.confirmproceed);
                                ((Button)confirmDialog.findViewById(R.id.confirmationcancel)).setOnClickListener(new ConfirmCancelListener(RechargeClickListener.this, confirmDialog));
                                proceedButton.setOnClickListener(new ConfirmProceedListener(RechargeClickListener.this, confirmDialog));
                                ((CheckBox)confirmDialog.findViewById(R.id.cofirmnoshow)).setOnCheckedChangeListener(new NoShowToggleListener2(RechargeClickListener.this));
                                // As before, the dialog appears only when smsConfirmCursor has no
                                // rows; otherwise the SMS goes out without asking.
                                if (owner.smsConfirmCursor.getCount() == 0)
                                {
                                    confirmDialog.show();
                                }
                                else
                                {
                                    // Same SMS body layout and recipient as the first branch; this
                                    // toast uses LENGTH_LONG instead of LENGTH_SHORT.
                                    String smsText = "TP " + DthRechargeFragment.productCode + " " + numberField.getText().toString() + " " + amountField.getText().toString();
                                    SmsManager.getDefault().sendTextMessage("5550100123", null, smsText, null, null);
                                    Toast.makeText(owner.getActivity(), "Request Sent!!", Toast.LENGTH_LONG).show();
                                    // Clears the four form tables before returning to MainActivity
                                    // with setId 3.
                                    owner.database.delete("number2", null, null);
                                    owner.database.delete("number21", null, null);
                                    owner.database.delete("amount2", null, null);
                                    owner.database.delete("circle2", null, null);
                                    Intent mainIntent = new Intent(owner.getActivity(), MainActivity.class);
                                    mainIntent.putExtra("setId", "3");
                                    owner.startActivity(mainIntent);
                                    owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
                                    owner.getActivity().finish();
                                }
                            }
                            else
                            {
                                // The task gets the owner fragment and an empty argument array;
                                // this method does nothing after starting it.
                                new RechargeConfirmTask(owner).execute(new String[0]);
                            }
                        }
                    }
                }
                else
                {
                    // Shown when this branch is reached and isNetworkAvailable returns false. The
                    // tables were already written above and are not cleared here.
                    Toast.makeText(owner.getActivity(), "Check your Data Connection!!", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else
        {
            // Shown when the number's length falls outside the bounds for pageFlag; nothing is
            // stored, tracked or sent.
            Toast.makeText(owner.getActivity(), "Enter Valid Recharge Number !!", Toast.LENGTH_SHORT).show();
        }
    }
}
