/*
 * Runs the checks that come before a recharge off the UI thread, then picks the dialog the user
 * sees. doInBackground reads saved values through the owning fragment's cursors and database,
 * stores a recharge URL, then makes up to three HTTP GET calls: one for the user name, one for
 * that user's balance and one for the account state. The balance text goes to onPostExecute, while
 * the user name and the account state are left in the owner's pendingText and pendingError fields.
 * onPostExecute then shows an activation dialog, a low-balance prompt or the confirmation dialog,
 * or starts RechargeTask4 directly.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class RechargeCheckTask2 extends AsyncTask<String, Void, String>
{
	
	/**
	 * Shown in onPreExecute and cancelled by onCancelled or by the null-balance, low-balance and
	 * ready branches of onPostExecute.
	 */
	ProgressDialog progressDialog ;
    /**
     * Its cursors, database, view and pending fields are read and replaced by this task, so they
     * must be set up before execute is called.
     */
    final RechargeFragment owner ;
    

    RechargeCheckTask2 ( RechargeFragment rechargeFragment )
    {
        owner = rechargeFragment;
    }

    /**
     * Runs on the UI thread before doInBackground, so the spinner is visible during the network
     * calls. It is cancelable, but closing it does not stop the calls.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(owner.rootView.getContext());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Processing..");
        progressDialog.show();
    }

    /**
     * Called instead of onPostExecute when doInBackground calls cancel(false). The activity check
     * avoids cancelling the dialog once its activity is gone or finishing.
     */
    @Override
    protected void onCancelled() {
        if (owner.getActivity() != null && !owner.getActivity().isFinishing())
            progressDialog.cancel();
    }

    /**
     * params are never read. Returns the raw balance reply, or null when the balance request
     * throws; it also returns null after cancelling when no recharge row exists or a lookup yields
     * no body.
     */
    @Override
    protected String doInBackground(String... params) {
        // Stays null if the balance request throws, and onPostExecute then only closes the
        // spinner.
        String balanceBufferString = null;
        owner.mobileNumberCursor.moveToFirst();
        // When rechargeCursor has no rows, nothing is saved to recharge, and the user is sent to
        // the Login screen instead.
        if(owner.rechargeCursor.getCount()!=0) {
            owner.mobileNumberCursor.moveToFirst();
            owner.operatorCursor.moveToFirst();
            owner.consumerCursor.moveToFirst();
            owner.billAmountCursor.moveToFirst();
            // Each query replaces one of the owner's cursors with a fresh result, and later code
            // reads only the first row of each.
            owner.operatorCursor = owner.database.query("loginpassword", new String[]{"LoginPassword"}, null, null, null, null, null);
            owner.operatorCursor.moveToFirst();
            owner.billAmountCursor = owner.database.query("amount16", new String[]{"Amount"}, null, null, null, null, null);
            owner.customerCursor = owner.database.query("number16", new String[]{"Number"}, null, null, null, null, null);
            owner.consumerCursor = owner.database.query("number115", new String[]{"Number1"}, null, null, null, null, null);
            owner.customerNameCursor = owner.database.query("name115", new String[]{"Name1"}, null, null, null, null, null);
            owner.customerNameCursor.moveToFirst();
            owner.accountCursor = owner.database.query("state115", new String[]{"State1"}, null, null, null, null, null);
            owner.accountCursor.moveToFirst();
            owner.consumerCursor.moveToFirst();
            owner.billAmountCursor.moveToFirst();
            owner.circleCursor = owner.database.query("circle11", new String[]{"Circle"}, null, null, null, null, null);
            owner.circleCursor.moveToFirst();

            // Joins "TP EB", the encoded name, the consumer number, an encoded "_" plus circle,
            // and the amount with %20. The mobile number and consumer number are added unencoded.
            RechargeFragment.rechargeUrl = "https://m.acmetopup.example/API/doezrecharge.aspx?fromno="+owner.mobileNumberCursor.getString(0)+"&message=TP%20EB%20"+URLEncoder.encode(owner.customerNameCursor.getString(0))+"%20"+owner.consumerCursor.getString(0)+URLEncoder.encode("_"+owner.circleCursor.getString(0))+"%20"+owner.billAmountCursor.getString(0);
            // Deleting before inserting leaves rechargeurl16 with just this one URL row.
            owner.database.delete("rechargeurl16", null, null);
            ContentValues contentValues6 = new ContentValues();
            contentValues6.put("Url", RechargeFragment.rechargeUrl);
            owner.database.insert("rechargeurl16", null, contentValues6);
            // setThreadPolicy affects only the calling thread, which is the background worker
            // here.
            if (Build.VERSION.SDK_INT > 9)
            {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            String bufferString2 = null;


            // Both exceptions are swallowed, so any failure leaves bufferString2 null for the
            // check below.
            try {HttpClient httpclient2 = new DefaultHttpClient();
                HttpGet httpget2 = new HttpGet("https://m.acmetopup.example/api/get_user.aspx?phno="+owner.mobileNumberCursor.getString(0));
                HttpResponse response = httpclient2.execute(httpget2);
                bufferString2 = EntityUtils.toString(response.getEntity());
            } catch (ClientProtocolException e2) {
            } catch (IOException e2) {
            }
            // cancel(false) makes AsyncTask call onCancelled rather than onPostExecute, so no
            // dialog is built without a user name.
            if (bufferString2 == null) {
                cancel(false);
                return null;
            }
            // the user name is the text before the first comma
            char[] bufferChars2 = bufferString2.toCharArray();
            // Holds the index of the first comma, or 0 if there is none, in which case the user
            // name is empty. For example, "name,rest" gives b3 = 4 and the user "name".
            int b3 = 0;
            for(int a2=0;a2<bufferString2.length();a2++)
            {
                if(bufferChars2[a2]==',')
                {
                    b3 = a2;
                    break;
                }
            }
            int c3 = 0;
            for(int a3=0;a3<bufferString2.length();a3++)
            {
                if(bufferChars2[a3]==' ')
                {
                    c3 = a3;
                    break;
                }
            }
            try
            {HttpClient httpclient  = new DefaultHttpClient();
                // A failure here is swallowed, so balanceBufferString stays null while the
                // account-state check still runs.
                HttpGet httpget  = new HttpGet("https://m.acmetopup.example/API/balance.aspx?user="+URLEncoder.encode(bufferString2.substring(0, b3)));
                // This is stored before the request runs, so it is kept even if the balance call
                // fails.
                owner.pendingText = (bufferString2.substring(0, b3));
                HttpResponse response = httpclient.execute(httpget);
                String bufferString = EntityUtils.toString(response.getEntity());
                balanceBufferString = bufferString;
            } catch (ClientProtocolException e)
            {
            } catch (IOException e)
            {
            }
        }
        else
        {
            // Opens Login with pageid "4" and finishes the current activity, then cancels so that
            // onPostExecute is skipped.
            Intent intent3 = new Intent(owner.getActivity(), Login.class);
            intent3.putExtra("pageid", "4");
            owner.startActivity(intent3);
            owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
            owner.getActivity().finish();
            cancel(false);
            return null;
        }

        if (Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        String bufferString2 = null;


        // Reuses the mobile number cursor, still on its first row. A failure again leaves the
        // buffer null.
        try {HttpClient httpclient2 = new DefaultHttpClient();
            HttpGet httpget2 = new HttpGet("https://m.acmetopup.example/API/check_usertype.aspx?phno="+owner.mobileNumberCursor.getString(0));
            HttpResponse response = httpclient2.execute(httpget2);
            bufferString2 = EntityUtils.toString(response.getEntity());
        } catch (ClientProtocolException e2) {
        } catch (IOException e2) {
        }
        // Without the account state, the task cancels even if a balance was already fetched.
        if (bufferString2 == null) {
            cancel(false);
            return null;
        }
        // the account state follows the first comma
        char[] bufferChars2 = bufferString2.toCharArray();
        // The state word is matched from b3+1. With "x,Deactive", b3 is 1 and matching starts at
        // index 2; without a comma, it starts at index 1.
        int b3 = 0;
        for(int a2=0;a2<bufferString2.length();a2++)
        {
            if(bufferChars2[a2]==',')
            {
                b3 = a2;
                break;
            }
        }
        int c3 = 0;
        for(int a3=0;a3<bufferString2.length();a3++)
        {
            if(bufferChars2[a3]==' ')
            {
                c3 = a3;
                break;
            }
        }
        // Other text leaves pendingError as it was. "Deactive" does not begin with "Active", so at
        // most one of the two checks matches.
        if(bufferString2.startsWith("Active", b3+1))
            owner.pendingError = "Active";
        if(bufferString2.startsWith("Deactive", b3+1))
            owner.pendingError = "Inactive";

        return balanceBufferString;

    }

    /**
     * Runs on the UI thread with the balance text. The confirmation dialog is built on every call,
     * but it is shown only on the branch where stateCursor is empty.
     */
    @Override
    protected void onPostExecute(final String buffer)
    {

        Log.d("EB", RechargeFragment.rechargeUrl);

        // Rewinds the cursors so that getString(0) reads the same first rows used in the recharge
        // URL.
        owner.customerNameCursor.moveToFirst();
        owner.consumerCursor.moveToFirst();
        owner.billAmountCursor.moveToFirst();
        owner.circleCursor.moveToFirst();


        // A fresh circle query replaces the cursor opened in doInBackground.
        owner.circleCursor = owner.database.query("circle11", new String[]{"Circle"}, null, null, null, null, null);
        owner.circleCursor.moveToFirst();

        // Built first so that the proceed, cancel and no-show listeners can hold it, even on
        // branches where it is never shown.
        final Dialog confirmdialog = new Dialog(owner.rootView.getContext());
        confirmdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
        confirmdialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));

        confirmdialog.setContentView(R.layout.ebconfirms);
        EditText customername = (EditText) confirmdialog.findViewById(R.id.consumernameconfirms);
        // Each field shows its cursor value after a leading space.
        customername.setText(" "+owner.customerNameCursor.getString(0));
        EditText consumername = (EditText) confirmdialog.findViewById(R.id.NumberConfirmation);
        consumername.setText(" "+owner.consumerCursor.getString(0));
        EditText amount = (EditText) confirmdialog.findViewById(R.id.AmontConfirmation);
        amount.setText(" "+owner.billAmountCursor.getString(0));
        EditText circle = (EditText) confirmdialog.findViewById(R.id.NetworkConfirmation);
        circle.setText(" "+owner.circleCursor.getString(0));
        Button proceed = (Button) confirmdialog.findViewById(R.id.confirmproceed);
        Button cancel = (Button) confirmdialog.findViewById(R.id.confirmationcancel);

        // Each listener is given this task and the dialog, and its behaviour lives in that
        // listener's class.
        cancel.setOnClickListener(new CancelDialogClickListener(this, confirmdialog));
        proceed.setOnClickListener(new ProceedClickListener2(this, confirmdialog));
        CheckBox confirmnoshow = (CheckBox) confirmdialog.findViewById(R.id.cofirmnoshow);
        confirmnoshow.setOnCheckedChangeListener(new NoShowCheckedListener(this));

        // An inactive account takes priority over every balance outcome: loginAfterRecharge is
        // cleared and the activation dialog is shown instead.
        if(owner.pendingError.equals("Inactive"))
        {
            RechargeFragment.loginAfterRecharge = null;
            Dialog inactive = new Dialog(owner.rootView.getContext());
            inactive.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
            inactive.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));

            inactive.setContentView(R.layout.accountactivation);
            inactive.show();
            Button cancel1 = (Button) inactive.findViewById(R.id.clickno);
            Button proceed1 = (Button) inactive.findViewById(R.id.clickhere);
            final EditText email = (EditText) inactive.findViewById(R.id.activationemail);
            // If pendingCursor has a row, its first column fills the email field, and the field is
            // made non-focusable so the stored address is kept.
            owner.pendingCursor.moveToFirst();
            if(owner.pendingCursor.getCount()!=0)
            {
                email.setText(owner.pendingCursor.getString(0));
                email.setFocusable(false);
            }
            // Touch, no and proceed actions are handled by listener classes that are given this
            // task, the field and the dialog.
            email.setOnTouchListener(new EmailTouchListener5(this, email));
            cancel1.setOnClickListener(new DismissClickListener2(this, inactive));
            proceed1.setOnClickListener(new ActivationClickListener(this, email, inactive));

        }
        else if(buffer == null)
        {
            // With a null balance, the spinner is closed and no further dialog appears.
            progressDialog.cancel();
        }
        else if(buffer.substring(0, 1).equals("0"))
        {
            // Any reply whose first character is 0, such as "0.00", opens the add-money prompt
            // instead of the confirmation.
            progressDialog.cancel();
            final Dialog addamountdialog = new Dialog(owner.rootView.getContext());
            addamountdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
            addamountdialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));

            addamountdialog.setContentView(R.layout.addmoneyconfirmation);
            addamountdialog.show();
            Button cancel1 = (Button) addamountdialog.findViewById(R.id.clickno);
            Button proceed1 = (Button) addamountdialog.findViewById(R.id.clickhere);
            cancel1.setOnClickListener(new AddMoneyCancelListener2(this, addamountdialog));
            proceed1.setOnClickListener(new AddMoneyProceedListener(this, addamountdialog));
        }
        else
        {
            progressDialog.cancel();
            // With no rows in stateCursor, the user confirms in confirmdialog first; otherwise the
            // recharge goes straight to RechargeTask4.
            if(owner.stateCursor.getCount()==0)
            {
                // This local dialog shadows the field and is cancelled right after confirmdialog
                // is shown.
                ProgressDialog progressDialog = new ProgressDialog(owner.rootView.getContext());
                progressDialog.setMessage("Processing..");
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.show();
                confirmdialog.show();
                progressDialog.cancel();
            }
            else
            {
                // Given the same fragment, so it works with the owner state prepared above.
                RechargeTask4 rechargetask = new RechargeTask4(owner);
                rechargetask.execute();
            }
        }

    }

}
