/*
 * Checks a user's recharge off the UI thread and then asks for confirmation on it. onPreExecute
 * shows a progress dialog. The background step reads the stored recharge fields, saves a request
 * URL, and makes three HTTP GETs: user record, balance and user type. onPostExecute passes the
 * balance text to showConfirmation, which shows an activation dialog, an add-money dialog, the
 * confirmation dialog, or starts RechargeTask at once. State is shared through RechargeScreen2's
 * cursors, database and static fields, so its userCursor, database, emailCursor and noShowCursor
 * must be open before execute.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

 class RechargeTask2 extends AsyncTask<String, Void, String> {
    /**
     * Screen whose cursors, database and fields both the background step and the UI step read and
     * write.
     */
    final RechargeScreen2 activity;
    /**
     * Created in onPreExecute and closed in showConfirmation; AsyncTask runs onPreExecute first,
     * so it is never null there.
     */
    ProgressDialog progressDialog;
    RechargeTask2(RechargeScreen2 activity) {
        this.activity = activity;
    }

    /**
     * Runs on the worker thread and returns the raw balance text. It returns null when the user
     * record or user-type request produced no text, or when the balance request failed.
     */
    protected String processRecharge(String... url) {
        // Row 0, column 0 of the user table is the value sent as fromno and phno in every request
        // below.
        activity.userCursor.moveToFirst();

        // Each query reads a whole table, but only the first row's single column is used. The
        // cursors are kept on the activity so showConfirmation can read the same values.
        activity.amountCursor=activity.database.query ("amount",  new String[] {"Amount" },null, null, null, null, null);
        activity.amountCursor.moveToFirst();

        activity.accountCursor=activity.database.query ("account",  new String[] {"AccountNo" },null, null, null, null, null);
        activity.accountCursor.moveToFirst();

        activity.circleCodeCursor=activity.database.query ("circlecode",  new String[] {"CircleCode" },null, null, null, null, null);
        activity.circleCodeCursor.moveToFirst();

        activity.number12Cursor=activity.database.query ("number12",  new String[] {"Number12" },null, null, null, null, null);
        activity.number12Cursor.moveToFirst();

        activity.circleCursor=activity.database.query ("circle",  new String[] {"Circle" },null, null, null, null, null);
        activity.circleCursor.moveToFirst();

        activity.loginPasswordCursor=activity.database.query ("loginpassword",  new String[] {"LoginPassword" },null, null, null, null, null);
        activity.loginPasswordCursor.moveToFirst();

        // Space-separated parts are joined with %20. Only the circle id goes through URLEncoder;
        // the other parts are inserted as stored. For example, operator X, number 9, amount 10,
        // account A and circle C give message TP%20X%209%2010%20A%20C.
        RechargeScreen2.rechargeUrl="https://m.acmewallet.example/API/doezrecharge.aspx?fromno="+activity.userCursor.getString(0)+"&message=TP%20"+""+RechargeScreen2.operatorCode+""+"%20"+activity.number12Cursor.getString(0)+"%20"+activity.amountCursor.getString(0)+"%20"+activity.accountCursor.getString(0)+"%20"+ URLEncoder.encode(RechargeScreen2.circleId);
        // Deleting before inserting keeps rechargeurl1 at a single row holding the latest URL.
        activity.database.delete("rechargeurl1",null,null);
        ContentValues contentValues=new ContentValues();
        contentValues.put("Url",RechargeScreen2.rechargeUrl);
        activity.database.insert("rechargeurl1",null, contentValues);

        HttpClient httpClient = null;
        HttpGet httpGet = null;
        String text=null;
        String balance1=null;

        activity.userCursor.moveToFirst();

        // Relaxes StrictMode thread checks for this thread on API levels above 9.
        if(Build.VERSION.SDK_INT>9)
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        try {
            httpClient = new DefaultHttpClient();
            httpGet = new HttpGet("https://m.acmewallet.example/api/get_user" + "" + ".aspx?phno=" + activity.userCursor.getString(0));
            HttpResponse response = (HttpResponse) httpClient.execute(httpGet);
            HttpEntity entity = response.getEntity();
            text = EntityUtils.toString(entity);
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }

        // Both exceptions are swallowed, so null text is the only sign of failure.
        // showConfirmation then just dismisses the progress dialog.
        if (text == null) return null;
        // the user name is the text before the first comma
        char arr[]=new char[2000];
        // The new array has exactly text.length() chars, so the loops cannot overrun it. If there
        // is no comma, indicator stays 0 and the name is empty. For example, "abc,5" gives
        // indicator 3 and name "abc".
        arr=text.toCharArray();
        int indicator=0;
        for(int i=0;i<text.length();i++)
        {
            if(arr[i]==',')
            {
                indicator=i;
                break;
            }
        }
        int indicator2=0;
        for(int i=0;i<text.length();i++){
            if(arr[i]==' '){
                indicator2=i;
                break;
            }
        }

        try {
            httpClient = new DefaultHttpClient();
            httpGet = new HttpGet(
                    "https://m.acmewallet.example/API/balance" + "" + ".aspx?user="
                            + URLEncoder.encode(text.substring(0, indicator)));

            // Set before the request runs, so userName is stored even if the balance call fails.
            activity.userName=text.substring(0, indicator);
            HttpResponse response = (HttpResponse) httpClient
                    .execute(httpGet);
            HttpEntity entity = response.getEntity();
            balance1 = EntityUtils.toString(entity);

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }

        if(Build.VERSION.SDK_INT>9)
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        String name2=null;
        try {
            httpClient = new DefaultHttpClient();
            httpGet = new HttpGet("https://m.acmewallet.example/API/check_usertype" + "" + ".aspx?phno=" + activity.userCursor.getString(0));
            HttpResponse response = (HttpResponse) httpClient.execute(httpGet);
            HttpEntity entity = response.getEntity();
            name2 = EntityUtils.toString(entity);
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }

        // A failed user-type call also discards any balance already fetched.
        if (name2 == null) return null;
        // the account status follows the first comma
        char arr1[]=new char[2000];
        arr1=name2.toCharArray();
        // Resets indicator so the first-comma search runs fresh on the new response.
        indicator=0;

        for(int i=0;i<name2.length();i++)
        {
            if(arr1[i]==',')
            {
                indicator=i;
                break;
            }
        }
        indicator2=0;
        for(int i=0;i<name2.length();i++){
            if(arr1[i]==' '){
                indicator2=i;
                break;
            }
        }

        // Tests the text right after the first comma. For "x,Active", indicator is 1 and the match
        // starts at index 2. If neither word matches, accountStatus keeps its earlier value.
        if(name2.startsWith("Active", indicator+1)){activity.accountStatus="Active";}
        if(name2.startsWith("Deactive", indicator+1)){activity.accountStatus="Inactive";}

        return balance1;
    }

    /**
     * Runs on the UI thread with the balance from processRecharge. A null balance only closes the
     * progress dialog.
     */
    protected void showConfirmation(String balance)
    {
        if (balance == null) { progressDialog.dismiss(); return; }
        // Rewinds the cursors so each getString below reads the first row.
        activity.userCursor.moveToFirst();

        activity.number12Cursor.moveToFirst();
        activity.amountCursor.moveToFirst();

        activity.circleCursor.moveToFirst();
        activity.accountCursor.moveToFirst();
        activity.circleCodeCursor.moveToFirst();
        // Built in every case but shown only in the last branch, when the no-show table is empty.
        final Dialog dialog=new Dialog(activity.getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.parseColor("#F5F5F5")));
        dialog.setTitle(Html
                .fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
        dialog.setContentView(R.layout.rechargeconfirmdata);

        EditText number=(EditText)dialog.findViewById(R.id.NumberConfirmation);
        number.setText(" "+activity.number12Cursor.getString(0));
        EditText amount=(EditText)dialog.findViewById(R.id.AmontConfirmation);
        amount.setText(" "+activity.amountCursor.getString(0));

        EditText circle=(EditText)dialog.findViewById(R.id.NetworkConfirmation);
        circle.setText(" "+activity.circleCursor.getString(0));

        EditText account=(EditText)dialog.findViewById(R.id.postpaidaccountconfirms);

        // An empty account table makes getString throw a cursor IndexOutOfBoundsException. The
        // catch lets the dialog still build, with the field already made visible but left blank.
        try {if(RechargeScreen2.operatorCode.equals("BSL")||RechargeScreen2.operatorCode.equals("BSP")||RechargeScreen2.operatorCode.equals(
                "MTNLDL")){account.setVisibility(View.VISIBLE);account.setText(" "+activity.accountCursor.getString(0));}else{account.setVisibility(View.GONE);}
        } catch (IndexOutOfBoundsException e) {}

        EditText circlecode=(EditText)dialog.findViewById(R.id.CircleConfirmation);
        circlecode.setText(" "+activity.circleCodeCursor.getString(0));

        Button button=(Button)dialog.findViewById(R.id.confirmationcancel);
        final Button button2=(Button)dialog.findViewById(R.id.confirmproceed);
        // Each listener gets this task and the dialog it acts on.
        button.setOnClickListener(new DialogCancelListener(this, dialog));
        button2.setOnClickListener(new ProceedClickListener(this, dialog));

        CheckBox noshow=(CheckBox)dialog.findViewById(R.id.cofirmnoshow);
        noshow.setOnCheckedChangeListener(new NoShowCheckListener(this));

        // Account status is checked before balance, so an inactive account never reaches the
        // add-money or recharge paths.
        if(activity.accountStatus.equals("Inactive")){
            RechargeScreen2.loginAfterRecharge = null;
            final Dialog dialog1 = new Dialog(activity.getActivity());
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.parseColor("#F5F5F5")));
            dialog1.setTitle(Html
                    .fromHtml("<font color='#00AEEF'>Confirmation</font>"));
            dialog1.setContentView(R.layout.accountactivation);
            dialog1.show();

            EditText activationmail=(EditText)dialog1.findViewById(R.id.activationemail);
            activity.emailCursor.moveToFirst();
            // A stored email is filled in and locked; with no stored email the field stays
            // editable.
            if(activity.emailCursor.getCount()!=0)
            {
                activationmail.setText(activity.emailCursor.getString(0));
                activationmail.setFocusable(false);
            }

            activationmail.setOnTouchListener(new EmailTouchListener(this, activationmail));
            Button button4=(Button)dialog1.findViewById(R.id.clickhere);
            Button button3=(Button)dialog1.findViewById(R.id.clickno);
            button3.setOnClickListener(new DismissClickListener(this, dialog1));
            button4.setOnClickListener(new ActivationSubmitListener(this, activationmail, dialog1));
        } else if(balance.substring(0,1).equals("0")){
            final Dialog dialog4 = new Dialog(activity.getActivity());
            dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.parseColor("#F5F5F5")));
            dialog4.setTitle(Html
                    .fromHtml("<font color='#00AEEF'>Confirmation</font>"));
            dialog4.setContentView(R.layout.addmoneyconfirmation);
            dialog4.show();
            progressDialog.dismiss();
            Button button6 = (Button) dialog4.findViewById(R.id.clickhere);
            Button button5 = (Button) dialog4.findViewById(R.id.clickno);
            button5.setOnClickListener(new AddMoneyCancelListener(this, dialog4));
            button6.setOnClickListener(new AddMoneyGoListener(this, dialog4));
        } else
        {
            progressDialog.cancel();

            // Rows in the no-show table skip the confirmation dialog and start RechargeTask
            // straight away.
            if(activity.noShowCursor.getCount()==0)
            {
                // This processing dialog is shown and cancelled within the same call, around
                // showing the confirmation dialog.
                ProgressDialog dialog3 = new ProgressDialog(activity.getActivity());
                dialog3.setMessage("Processing..");
                dialog3.setIndeterminate(false);
                dialog3.setCancelable(true);

                dialog3.show();
                dialog.show();
                dialog3.cancel();
            }
            else
            {
                RechargeTask rechargeTask=new RechargeTask(activity);rechargeTask.execute();}
        }
    }
    /**
     * Delegates to processRecharge, which ignores the passed parameters and uses only the
     * activity's stored values.
     */
    @Override
    protected String doInBackground(String... params) {
        return processRecharge(params);
    }

    /**
     * Called on the UI thread with processRecharge's result, which may be null.
     */
    @Override
    protected void onPostExecute(String balance) {
        showConfirmation(balance);
    }



    /**
     * Shows a cancelable progress dialog before any background work starts.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity.getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Processing..");
        progressDialog.show();
    }
}
