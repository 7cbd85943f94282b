/*
 * Runs a DTH recharge screen. onCreateView copies launch extras into static fields, and setupViews
 * fills the network, number and amount fields from those extras and from small SQLite tables
 * before attaching listeners. State is shared across instances and screens through the static
 * fields and through tables such as chooseoption2, number2, number21, amount2 and circle2, which
 * are cleared once a request is handed on. A request ends in a payment page opened in
 * RechargeActivity, an SMS sent from the device, RechargeConfirmTask started with a URL stored in
 * rechargeurl2, or a detour to Login. Before the payment page opens, the user's account type is
 * fetched over HTTP on the calling thread, and an inactive account gets an activation dialog
 * instead.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Most form state is held in static fields, so a value set by one instance is still there for the
 * next instance created in the same process. setupViews and the attached listeners read these
 * fields and reset some of them.
 */
public class DthRechargeFragment extends Fragment {
    /**
     * Network name from the "Operator2" extra. It is shown only if it equals a circleNames entry
     * exactly.
     */
    static String operatorExtra;
    /**
     * Amount from the "Amount2" extra, shown in the amount field and also stored in the amount2
     * table.
     */
    static String amountExtra;
    /**
     * When this is 1, the operator, amount and number are prefilled from extras and from
     * rechargeNumber. Any other value skips that prefill.
     */
    static int prefillFlag;
     /**
      * Number taken from a picked contact in onActivityResult. setupViews shows it when
      * prefillFlag is 1 and later sets it back to null, showing savedNetwork and savedAmount in
      * its place.
      */
     static String rechargeNumber;
    static String lastNumber;
     /**
      * Short operator code such as "DT" or "TS". It goes into the payment URL, the SMS text and
      * the recharge URL, and comes from circleCodes at the index where circleNames matches the
      * network field.
      */
     static String productCode;
     static String[] networkNames;
     /**
      * Value of the "PlansRecharge" extra. When it is "yes2", setupViews validates and submits the
      * form at once instead of waiting for the proceed button.
      */
     static String plansRecharge;
    static int initialFlag = 1;
    static String sharedText;
    static String pendingValue;
    static String pendingNumber;
    static String pendingCircle;
    static String pendingAmount;
     /**
      * Value of the "way" extra. "direct" prefills operator and amount the same way prefillFlag 1
      * does, and a missing extra leaves "indirect".
      */
     static String rechargeWay;
      /**
       * Recharge request URL, which carries the login phone, the product code, the number and the
       * amount. It is kept here and also stored as the only row of rechargeurl2.
       */
      static String rechargeUrl;
       /**
        * Value of the "Loginafterrecharge" extra. "yes2" combined with a stored login makes
        * setupViews resume the recharge right after returning from login.
        */
       static String loginAfterRecharge;
    /**
     * Values of the "Connections", "ConnectionsNumber" and "ConnectionsNetwork" extras, each
     * defaulting to "no". A flag of "yes" makes the number and network override every other
     * prefill.
     */
    static String connectionsFlag,connectionsNumber,connectionsNetwork;
    static  int pageFlag;
    /**
     * savedNetwork and savedAmount replace the network and amount fields in the step where a
     * non-null rechargeNumber is cleared.
     */
    static String savedNetwork;
    static String savedAmount;
    /**
     * Set to "Active" or "Inactive" from the account-type response. It is not reset between
     * checks, so a response matching neither word leaves the earlier value.
     */
    String accountStatus = null;
    ListView operatorList;
    /**
     * Adapter built while operatorList is still null. setupViews attaches it to the dialog list
     * once that list exists, then sets this field back to null.
     */
    ListAdapter operatorAdapter = null;
    /**
     * circleDisplayList holds one map per operator with key "circles", which SimpleAdapter binds
     * to the circlelist123 view.
     */
    final ArrayList circleDisplayList = new ArrayList();
    /**
     * circleNames, circleCodes, circleMaxLengths and circleMinLengths are parallel lists: index i
     * in each describes the same operator, so an entry must be added to all four together.
     */
    ArrayList circleNames = new ArrayList();
    ArrayList circleMinLengths = new ArrayList();
    /**
     * Maps each TrackerType2 key to its lazily created Tracker.
     */
    HashMap trackers = new HashMap();
    SQLiteDatabase database;
    /**
     * Cursors over the app's single-column tables. Most of them are read with getString(0) after
     * moveToFirst, which throws CursorIndexOutOfBoundsException when the table is empty.
     */
    Cursor phoneCursor,circleCountCursor,circleCursor,planCursor,amountCursor,serviceOptionCursor,numberCursor,
            numberCursor2,userCursor,loginCursor,smsConfirmCursor,emailCursor,chooseOptionCursor,serviceSetCursor,operatorCursor,circleListCursor,
    balanceCursor,savedNetworkCursor,profileCursor,customerCursor,historyCursor,statusCursor,settingsCursor,
    rechargeUrlCursor,pinCursor,connectionsCursor,referenceCursor,serviceCursor,maxCursor,minCursor;
    static String unusedString,unusedText;
    static int rechargeType;
    String unusedString2;
    /**
     * Shared watcher added to the recharge number field in setupViews.
     */
    TextWatcher numberWatcher = new NumberTextWatcher(this);
    /**
     * Operator codes, in the same order as circleNames.
     */
    ArrayList circleCodes = new ArrayList();
    /**
     * Maximum number lengths, in the same order as circleNames; circleMinLengths holds the
     * minimums.
     */
    ArrayList circleMaxLengths = new ArrayList();
    View rootView;
    String responseText;
    /**
     * Returns true when at least one network of type WIFI or MOBILE reports isConnected(). Other
     * network types are ignored, and with no networks at all the result is false.
     */
    final boolean isNetworkAvailable() {
        boolean WIFI = false;boolean MOBILE = false;
        ConnectivityManager connectManager = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = connectManager.getAllNetworkInfo();
        for (NetworkInfo netInfo : networkInfo) {
            // The type name is compared ignoring case, so "wifi" and "WIFI" both count.
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    WIFI = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    MOBILE = true;
        }
       return WIFI || MOBILE;

    }

    /**
     * Inflates the dth layout, normalises the launch extras into static fields, sets the account
     * radio button from chooseoption2 and hands all views to setupViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dth,
                container, false);
        // The lines below read chooseOptionCursor and database right after this task is started,
        // so both must be non-null by this point.
        new DatabaseLoadTask(DthRechargeFragment.this).execute(new String[0]);
        // On first run chooseoption2 gets a single row "0". That value selects the member account
        // button further down.
        if (chooseOptionCursor.getCount()==0){
            ContentValues values1=new ContentValues();
            values1.put("ChooseOption","0");
            database.insert("chooseoption2",null,values1);
        }else {
            chooseOptionCursor.moveToFirst();
        }
            Intent connectionsIntent = getActivity().getIntent();
        try {
            // getStringExtra returns null for an absent extra. The checks that follow turn null
            // into "no".
            connectionsFlag = connectionsIntent.getStringExtra("Connections");
            connectionsNumber =connectionsIntent.getStringExtra("ConnectionsNumber");
            connectionsNetwork =connectionsIntent.getStringExtra("ConnectionsNetwork");
        }catch(NullPointerException ex){
            connectionsFlag ="no";
            connectionsNumber="no";
            connectionsNetwork="no";
        }
        try {
            // Calling equals on a null reference throws NullPointerException, and that is the path
            // that assigns the default. A non-null string never equals null, so the if body does
            // not run.
            if (connectionsFlag.equals(null)) {
                connectionsFlag ="no";
            }
        }catch(NullPointerException ex){
            connectionsFlag ="no";
        }
        try {
            if (connectionsNumber.equals(null)) {
                connectionsNumber = "no";
            }
        }catch(NullPointerException ex){
            connectionsNumber = "no";
        }
        try {
            if (connectionsNetwork.equals(null)) {
                connectionsNetwork = "no";
            }
        }catch(NullPointerException ex){
            connectionsNetwork="no";
        }
        Intent way = getActivity().getIntent();
        try {
            rechargeWay = way.getStringExtra("way");
        }catch(NullPointerException ex){
            rechargeWay="indirect";
        }
        try {
            if (rechargeWay.equals(null)) {
                rechargeWay="indirect";
            }
        }catch(NullPointerException ex){
            rechargeWay="indirect";
        }
        // Prefill and direct launches both read the operator and amount from the same two extras.
        if (prefillFlag ==1){
            Intent detailsIntent = getActivity().getIntent();
            operatorExtra = detailsIntent.getStringExtra("Operator2");
            amountExtra = detailsIntent.getStringExtra("Amount2");
        }
        if (rechargeWay.equals("direct")){
            Intent detailsIntent2 = getActivity().getIntent();
            operatorExtra = detailsIntent2.getStringExtra("Operator2");
            amountExtra = detailsIntent2.getStringExtra("Amount2");
        }
        Intent loginIntent = getActivity().getIntent();
        try {
            // An absent extra leaves null here, and the next block turns that into "no".
            loginAfterRecharge = loginIntent.getStringExtra("Loginafterrecharge");
        }catch(NullPointerException ex){
        }
        try {
            if (loginAfterRecharge.equals(null)) {
                loginAfterRecharge="no";
            }
        }catch(NullPointerException ex){
            loginAfterRecharge="no";
        }
        Intent plansRechargeIntent = getActivity().getIntent();
        try {
            plansRecharge = plansRechargeIntent.getStringExtra("PlansRecharge");
        }catch(NullPointerException ex){
            plansRecharge="no";
        }
        try {
            if (plansRecharge.equals(null)) {
                plansRecharge="no";
            }
        }catch(NullPointerException ex){
            plansRecharge="no";
        }
        ImageButton back = (ImageButton) rootView.findViewById(R.id.left);
        ImageButton locateVia = (ImageButton) rootView.findViewById(R.id.right);
         EditText networkProvider= (EditText)  rootView.findViewById(R.id.networkprovider);
        EditText rechargenum= (EditText)  rootView.findViewById(R.id.rechargenumber);
        EditText amountRecharge= (EditText)  rootView.findViewById(R.id.rechargeamount);
         Button proceed = (Button)  rootView.findViewById(R.id.proceed);
         ImageButton contactPick = (ImageButton)  rootView.findViewById(R.id.contactbutton);
        ImageButton offers= (ImageButton)  rootView.findViewById(R.id.offers);
        RadioGroup radioButtons=(RadioGroup)  rootView.findViewById(R.id.radiobuttons);
        RadioButton guestAccount= (RadioButton)  rootView.findViewById(R.id.guestaccount);
        RadioButton memberAccount= (RadioButton)  rootView.findViewById(R.id.memberaccount);
        // Requeried so the row inserted above on first run is visible. "0" checks the member
        // button and any other value checks the guest button.
        chooseOptionCursor = database.query("chooseoption2", new String[] { "ChooseOption" }, null, null, null,null,null);
        chooseOptionCursor.moveToFirst();
        if (chooseOptionCursor.getString(0).equals("0")) {
            memberAccount.setChecked(true);
        }else {
            guestAccount.setChecked(true);
        }
        // Every view is passed on explicitly, because setupViews and the listeners it creates work
        // only with these references.
        setupViews(networkProvider,rechargenum, amountRecharge, proceed,contactPick,offers,back,locateVia,radioButtons,guestAccount,memberAccount);
         return rootView;
    }
    /**
     * Creates at most one Tracker per key from the global_tracker config and caches it. The method
     * is synchronized, so concurrent callers cannot create two trackers for the same key.
     */
    synchronized Tracker getTracker(TrackerType2 trackerId) {
        if (!trackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(getActivity());
            Tracker tracker = analytics.newTracker(R.xml.global_tracker);
            trackers.put(trackerId, tracker);
            tracker.c(true);
        }
        return (Tracker) trackers.get(trackerId);
    }

    /**
     * Handles only request code 1, the contact pick. It looks up the contact's first phone number,
     * strips formatting characters, stores the result in rechargeNumber and lastNumber, and starts
     * OperatorLookupTask when a network is connected.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case 1:
                // Any failure is swallowed by the catch below and the fields stay unchanged, for
                // example null data when the pick was cancelled, or a contact with no phone rows.
                try {
                    Cursor cursor2 = getActivity().managedQuery(data.getData(),
                            null, null, null, null);
                    if (cursor2.moveToFirst()) {
                        String contactId = cursor2.getString(cursor2.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                        // HAS_PHONE_NUMBER is read as a string, and only "1" continues.
                        String hasPhone = cursor2.getString(cursor2.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getActivity().getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{contactId}, null);phones.moveToFirst();
                            String ss = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // The leading "a" keeps index 0 occupied, so ss always has at least
                            // one character for the sc[0] check below. Spaces, dashes and
                            // parentheses are removed; any other character is kept.
                            ss = "a" + ss;String si = "";
                            for (char c : ss.toCharArray()){
                                if (c == ' ' || c == '-' || c == ')'||c == '(')
                                   continue;
                                else
                                    si += c;
                            }
                             ss = si.substring(1);
                            boolean ch;char[] sc = ss.toCharArray();
                            // Example: "(012) 345-6789" becomes si "a0123456789", so substring(1)
                            // gives "0123456789". "+12 3456-7890" becomes "a+1234567890", so
                            // substring(4) drops "a", "+" and the next two digits, leaving
                            // "34567890".
                            if (sc[0] == '+'){ch = true;}else{ch = false;}
                            // si still begins with the placeholder "a", which both substrings drop
                            if (ch)
                                rechargeNumber = si.toString().substring(4);
                            else
                                rechargeNumber = si.toString().substring(1);
                            lastNumber = rechargeNumber;
                            if (isNetworkAvailable() ){
                                // A looked-up operator can only be fetched when a network is
                                // connected. Offline, just the number is kept.
                                new OperatorLookupTask(DthRechargeFragment.this).execute(new String[0]);
                            }
                        }
                    }
                } catch (Exception e) {

                }

        }

    }
    /**
     * Fills the form and attaches listeners. When loginAfterRecharge or plansRecharge is "yes2",
     * it also submits a recharge directly. Later assignments to a field win over earlier ones, so
     * the order of the prefill blocks decides what is shown.
     */
    void setupViews(final EditText networkProvider,final EditText rechargenum,final EditText amountRecharge,final Button proceed,
                    ImageButton contactPick,ImageButton offers,ImageButton back,ImageButton locatevia,RadioGroup radioButtons,
                    RadioButton guestAccount,RadioButton memberAccount){
        amountCursor.moveToFirst();numberCursor2.moveToFirst();circleCountCursor.moveToFirst();
        // When no operator data is stored and no network is connected, a built-in list of six
        // operators is used, with maximum lengths of 11 or 10 and a minimum of 10.
        if (circleCountCursor.getCount()==0){
            if (!isNetworkAvailable()){
                // The lists are cleared first so that a repeated call does not duplicate entries.
                // All four lists stay index-aligned.
                circleNames.clear();circleDisplayList.clear();circleCodes.clear();
                circleMaxLengths.clear();circleMinLengths.clear();
                       circleNames.add("DISH TV DTH");circleCodes.add("DT");
                       circleMaxLengths.add("11");circleMinLengths.add("10");
                       circleNames.add("SUN DIRECT DTH");circleCodes.add("SD");
                       circleMaxLengths.add("10");circleMinLengths.add("10");
                       circleNames.add("TATA SKY");circleCodes.add("TS");
                       circleMaxLengths.add("11");circleMinLengths.add("10");
                       circleNames.add("BIG TV");circleCodes.add("BT");
                       circleMaxLengths.add("11");circleMinLengths.add("10");
                       circleNames.add("AIRTEL DTH");circleCodes.add("AD");
                       circleMaxLengths.add("11");circleMinLengths.add("10");
                       circleNames.add("VIDEOCON DTH");circleCodes.add("VT");
                       circleMaxLengths.add("11");circleMinLengths.add("10");
                for (int j = 0; j < circleNames.size(); ++j) {
                    HashMap item = new HashMap();
                    item.put("circles", circleNames.get(j));
                    circleDisplayList.add(item);
                    // The adapter is rebuilt on every pass; the one from the last pass covers all
                    // six rows. While operatorList is still null, it only waits in
                    // operatorAdapter.
                    operatorAdapter = new SimpleAdapter(this.getActivity(), circleDisplayList,
                            R.layout.circlelist,
                            new String[]{"circles"},
                            new int[]{R.id.circlelist123});
                    if (operatorList != null) {
                        operatorList.setAdapter(operatorAdapter);
                    }
                }
            }
        }
        rechargenum.setOnTouchListener(new FocusOnTouchListener2(this,rechargenum));
        rechargenum.setOnFocusChangeListener(new RechargeNumberFocusListener2(this,rechargenum));
        rechargenum.addTextChangedListener(numberWatcher);
        amountRecharge.setOnTouchListener(new EditTextTouchListener(this, amountRecharge));
        amountRecharge.setOnFocusChangeListener(new RechargeAmountFocusListener2(this,amountRecharge));
        // Prefill shows amountExtra and stores it as a row of amount2. The catch shows the
        // placeholder text if that fails.
        if (prefillFlag ==1){
            try{
                amountRecharge.setText(amountExtra);
                ContentValues values2=new ContentValues();values2.put("Amount",amountExtra);
                database.insert("amount2",null,values2);
                amountCursor.moveToFirst();
            }catch (Exception e){
                amountRecharge.setText("Recharge Amount");
            }
        }
        if (rechargeWay.equals("direct")){
            try{
                amountRecharge.setText(amountExtra);
                ContentValues values2=new ContentValues();values2.put("Amount",amountExtra);
                database.insert("amount2",null,values2);
                amountCursor.moveToFirst();
            }catch (Exception e){
                amountRecharge.setText("Recharge Amount");
            }
        }
        // The operator picker dialog is built once here and opened by touching the network field.
        final Dialog dialogs = new Dialog(this.getActivity());
        dialogs.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#F5F5F5")));
        dialogs.setTitle(Html.fromHtml("<font color='#00AEEF'>Select Network</font>"));
        dialogs.setContentView(R.layout.opratorslist);
         operatorList = (ListView) dialogs
                .findViewById(R.id.operatorList);
        // Without a pending adapter the list is made non-clickable. With one, the adapter is
        // attached and the field cleared, so it is used only once.
        if (operatorAdapter==null){
            operatorList.setClickable(false);
        }else {
            operatorList.setAdapter(operatorAdapter);
            operatorAdapter=null;
        }
        networkProvider.setOnTouchListener(new DialogShowTouchListener(this,dialogs));
        operatorList.setOnItemClickListener(new NetworkListItemClickListener(this,dialogs,networkProvider));
        if (prefillFlag ==1){
            boolean pre = false;int ppFlg;
            // Linear search for an exact match of operatorExtra. A null operatorExtra throws at
            // every index and is skipped, so pre stays false and the field keeps its current text.
            for (ppFlg = 0;ppFlg<circleNames.size();ppFlg++){
                try {
                    if (operatorExtra.equals(circleNames.get(ppFlg))) {
                        pre = true;
                        break;
                    }
                }catch (NullPointerException ex){
                }
            }
            // After the break, ppFlg is the matching index. Without a match the loop ends at
            // circleNames.size() and nothing is set.
            if (pre) {
               networkProvider.setText((String)circleNames.get(ppFlg));
            }
        }
        if (rechargeWay.equals("direct")){
            boolean pre2 = false;int ppFlg2;
            for (ppFlg2 = 0;ppFlg2<circleNames.size();ppFlg2++){
                try {
                    if (operatorExtra.equals(circleNames.get(ppFlg2))) {
                        pre2 = true;
                        break;
                    }
                }catch (NullPointerException ex){
                }
            }
            if (pre2) {
                networkProvider.setText((String)circleNames.get(ppFlg2));
            }
        }
            // Prefill shows rechargeNumber. Otherwise the "numbers2" extra is shown and also
            // stored as a new row of number2. When amount2 has rows, its first row fills the
            // amount.
            Intent i = getActivity().getIntent();
        try {
            amountCursor.moveToFirst();
           if (prefillFlag ==1) {
              rechargenum.setText(rechargeNumber);
               if (amountCursor.getCount() != 0) {
                    amountRecharge.setText(amountCursor.getString(0));
                }
            }else {
               rechargenum.setText(i.getStringExtra("numbers2"));
               ContentValues values = new ContentValues();
               values.put("Number", i.getStringExtra("numbers2"));
               database.insert("number2", null, values);
               numberCursor2.moveToFirst();
               amountCursor.moveToFirst();
               if (amountCursor.getCount()!=0) {
                   amountRecharge.setText(amountCursor.getString(0));
               }
           }
        }catch (NullPointerException ex){
            rechargenum.setHint("Recharge Number");
        }
            // This runs after the number was shown above. Clearing rechargeNumber means the
            // contact number is used once, and the network and amount come from savedNetwork and
            // savedAmount.
            if (rechargeNumber != null) {
                try {
                    rechargeNumber = null;
                    networkProvider.setText(savedNetwork);
                 amountRecharge.setText(savedAmount);
                } catch (NullPointerException ex) {
                    networkProvider.setHint("Select Network");
                }
            }
        contactPick.setOnClickListener(new ContactSaveClickListener(this,networkProvider,amountRecharge));
        offers.setOnClickListener(new DthNoPlansAltClickListener(this));
        // The stored pending number, amount and network win over the prefills above. An empty
        // table throws CursorIndexOutOfBoundsException, and that path shows only the hint.
        try {
            numberCursor.moveToFirst();
            rechargenum.setText(numberCursor.getString(0));
        }catch(NullPointerException ex){
            rechargenum.setHint("Recharge Number");
        }
        catch(CursorIndexOutOfBoundsException ex){
            rechargenum.setHint("Recharge Number");
        }
            try {
                amountCursor.moveToFirst();
                amountRecharge.setText(amountCursor.getString(0));
            }catch(NullPointerException ex){
                amountRecharge.setHint("Recharge Amount");
            }
            catch(CursorIndexOutOfBoundsException ex){
                amountRecharge.setHint("Recharge Amount");
            }
            try {
                savedNetworkCursor.moveToFirst();
               networkProvider.setText(savedNetworkCursor.getString(0));
            }catch(NullPointerException ex){
                networkProvider.setHint("Select Network");
            }
            catch(CursorIndexOutOfBoundsException ex){
                networkProvider.setHint("Select Network");
            }
        // A network stored in circledth takes precedence over savedNetworkCursor. The table is
        // emptied after reading so the value is used once, and it is recreated if missing so later
        // inserts still work.
        try{
            circleCursor.moveToFirst();
           networkProvider.setText(circleCursor.getString(0));
            database.delete("circledth",null,null);
            String dbTable2 = "create table if not exists circledth(Circledth varchar);";
            database.execSQL(dbTable2);
        }catch(NullPointerException ex){
            networkProvider.setHint("Select Network");
        }
        catch(CursorIndexOutOfBoundsException ex){
            networkProvider.setHint("Select Network");
        }
        // The account choice listener is attached before the resume branch below, which reads the
        // checked radio button.
        radioButtons.setOnCheckedChangeListener(new AccountChoiceListener(this));
        // Resumes a recharge after login. It runs only when a login row exists and
        // loginAfterRecharge is "yes2". A NullPointerException anywhere in this block ends it
        // silently.
        if (loginCursor.getCount()!=0) {
        try {
            if (loginAfterRecharge.equals("yes2")) {
                if (radioButtons.getCheckedRadioButtonId() == R.id.guestaccount) {
                    ProgressDialog progressDialog= new ProgressDialog(getActivity());
                    progressDialog.setMessage("Processing..");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                    phoneCursor.moveToFirst();
                    // permitAll lifts the StrictMode thread policy, which lets the blocking HTTP
                    // call below run on the thread calling setupViews.
                    if (android.os.Build.VERSION.SDK_INT > 9) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                    }
                    // The account type is looked up by the phone number in the first row of
                    // phoneCursor.
                    String mAccountUrl = "https://m.topupservice.example/API/check_usertype.aspx?phno="+ phoneCursor.getString(0);
                    String resourse = null;
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpGet httpGet = new HttpGet(mAccountUrl);
                    try {
                        HttpResponse response = httpClient.execute(httpGet);
                        HttpEntity entity = response.getEntity();
                        // On a protocol or IO error, resourse stays null and the null branch below
                        // shows a toast.
                        resourse = EntityUtils.toString(entity);
                    } catch (ClientProtocolException e) {

                    } catch (IOException e) {

                    }
                    if (resourse == null) {
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), "Unable to reach server", Toast.LENGTH_SHORT).show();
                    } else {
                    // the account status follows the first comma of the response
                    char[] c = resourse.toCharArray();int i3 =0;
                    for(i3=0;i3<resourse.length();i3++){
                        if (c[i3] == ',')
                            break;
                        else
                            continue;
                    }
                    // When there is no comma, i3 ends equal to the length and is reset to 0, so
                    // the status is read from index 1. With "1,Active", the comma is at 1 and
                    // startsWith checks from index 2, giving "Active".
                    if (i3 >= resourse.length()) {
                        i3 = 0;
                    }
                    for (int i6=0;i6 < resourse.length(); ++i6) {
                        if (c[i6] == ' ')
                            break;
                    }
                    if (resourse.startsWith("Active", i3 + 1)) {
                        accountStatus = "Active";
                    }
                    if (resourse.startsWith("Deactive", i3 + 1)) {
                        accountStatus= "Inactive";
                    }
                    // Only an inactive account gets the activation dialog. An active account, or
                    // an unchanged earlier status, goes straight to the payment page.
                    if ("Inactive".equals(accountStatus)){
                        // Clearing loginAfterRecharge stops a later call from resuming this
                        // recharge again.
                        loginAfterRecharge = null;
                        final Dialog dialog = new Dialog(this.getActivity());
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.parseColor("#F5F5F5")));
                        dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
                        dialog.setContentView(R.layout.accountactivation);
                        dialog.show();
                        final EditText email = (EditText) dialog.findViewById(R.id.activationemail);
                        emailCursor.moveToFirst();
                        // A stored email is filled in and locked. Otherwise the user types one.
                        if (emailCursor.getCount() != 0) {
                            email.setText(emailCursor.getString(0));
                            email.setFocusable(false);
                        }
                        email.setOnTouchListener(new FocusOnTouchListener(this,email));
                        Button clickHere = (Button) dialog.findViewById(R.id.clickhere);
                        Button clickNo = (Button) dialog.findViewById(R.id.clickno);
                        clickNo.setOnClickListener(new DialogCancelListener2(this,dialog,progressDialog));
                        clickHere.setOnClickListener(new ActivationRequestListener(this,email, dialog,progressDialog));

                    }else {
                        phoneCursor.moveToFirst();
                        // The network name and the login phone are URL-encoded. The amount and
                        // number are taken as stored.
                        String eUrl = "https://m.topupservice.example/payment.aspx?name=" + URLEncoder.encode(networkProvider.getText().toString())+"&email=" +
                                URLEncoder.encode(phoneCursor.getString(0))+ "&amt=" + amountCursor.getString(0) +"&phone=" + numberCursor.getString(0)+ "&pdt="
                                + productCode;
                        if (android.os.Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }
                        Intent intent = new Intent(getActivity(),
                                RechargeActivity.class);
                        intent.putExtra("Url", eUrl);intent.putExtra("setId", "3");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.animation1,
                                R.anim.animation2);
                        // The pending-request tables are emptied after RechargeActivity is started
                        // and this activity is finishing, so a later visit starts blank.
                        getActivity().finish();
                        database.delete("number2",null,null);
                        database.delete("number21",null,null);
                        database.delete("amount2",null,null);
                        database.delete("circle2",null,null);
                    }
                    }
                } else {
                    // Every submit logs a general event. A further guest or member event is logged
                    // when chooseoption2 holds "1" or "0".
                    getTracker(TrackerType2.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("DTH Recharge").setAction("Recharge").setLabel("DTH Recharge Event").build());
                    chooseOptionCursor.moveToFirst();
                    if (chooseOptionCursor.getString(0).equals("1")){getTracker(TrackerType2.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Guest DTH Recharge").setAction("Recharge").setLabel("Guest DTH Recharge Event").build());
                    }if (chooseOptionCursor.getString(0).equals("0")){getTracker(TrackerType2.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Member DTH Recharge").setAction("Recharge").setLabel("Member DTH Recharge Event").build());
                    }planCursor.moveToFirst();amountCursor = database.query("amount2", new String[]{"Amount"}, null, null, null, null, null);
                    amountCursor.moveToFirst();
                    numberCursor2 = database.query("number2", new String[]{"Number"}, null, null, null, null, null);
                    numberCursor = database.query("number21", new String[]{"Number21"}, null, null, null, null, null);
                    numberCursor.moveToFirst();
                    // The message parameter is "TP <code> <number> <amount>" with spaces written
                    // as %20, matching the SMS text used elsewhere.
                    rechargeUrl = "https://m.topupservice.example/API/doezrecharge.aspx?fromno=" + phoneCursor.getString(0) + "&message=TP%20" + productCode + "%20" + numberCursor.getString(0) + "%20" + amountCursor.getString(0);
                    Log.d("Url", rechargeUrl);
                    // rechargeurl2 is cleared before the insert, so it holds exactly one URL when
                    // RechargeConfirmTask starts.
                    database.delete("rechargeurl2",null,null);
                    ContentValues values1 = new ContentValues();values1.put("Url", rechargeUrl);
                    database.insert("rechargeurl2", null, values1);
                    new RechargeConfirmTask(this).execute(new String[0]);
                      }
                }
        }catch(NullPointerException ex){
        }
        }
        // Submits the form without a button press when the screen was opened with "PlansRecharge"
        // set to "yes2".
        if (plansRecharge.equals("yes2")){
            // If no name matches, productCode keeps its previous value. If names repeat, the last
            // match wins.
            for (int ik=0; ik < circleNames.size(); ik++) {
                if (networkProvider.getText().toString().equals(circleNames.get(ik))) {
                    productCode = (String) circleCodes.get(ik);
                }
            }
            // Checks run in order and stop at the first failure. For example, "12345" has length
            // 5, outside 10 to 11, so "Enter Valid Recharge Number !!" is shown even when the
            // amount is also empty.
            if (rechargenum.getText().toString().equals("")){
                Toast.makeText(getActivity(), "Enter your Recharge Number", Toast.LENGTH_SHORT).show();
               }else if (((rechargenum.getText().toString().length()<10))||((rechargenum.getText().toString().length()>11))){
                Toast.makeText(getActivity(), "Enter Valid Recharge Number !!", Toast.LENGTH_SHORT).show();
                  }else if (amountRecharge.getText().toString().equals("")){
                Toast.makeText(getActivity(), "Enter your Recharge Amount", Toast.LENGTH_SHORT).show();}
                else if (networkProvider.getText().toString().equals("")){
                Toast.makeText(getActivity(), "Select your Network", Toast.LENGTH_SHORT).show();
                  }else {
                getTracker(TrackerType2.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("DTH Recharge").setAction("Recharge").setLabel("DTH Recharge Event").build());
               chooseOptionCursor.moveToFirst();
               if (chooseOptionCursor.getString(0).equals("1")){getTracker(TrackerType2.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Guest DTH Recharge").setAction("Recharge").setLabel("Guest DTH Recharge Event").build());
               }if (chooseOptionCursor.getString(0).equals("0")){getTracker(TrackerType2.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Member DTH Recharge").setAction("Recharge").setLabel("Member DTH Recharge Event").build());
               }
                // Number, network and amount each replace the single row of number21, circle2 and
                // amount2, and are also kept in the pending fields. The URL-encoded copies are
                // used for the payment URL.
                pendingNumber = rechargenum.getText().toString();
                database.delete("number21",null,null);
                String number = URLEncoder.encode(rechargenum.getText().toString());
                ContentValues values1 = new ContentValues();values1.put("Number21", rechargenum.getText().toString());
                database.insert("number21", null, values1);
                pendingCircle = networkProvider.getText().toString();
                database.delete("circle2",null,null);
                String circleName =URLEncoder.encode(networkProvider.getText().toString());
                ContentValues values2 = new ContentValues();values2.put("Circle",networkProvider.getText().toString());
                database.insert("circle2", null, values2);
                database.delete("amount2",null,null);
                String amount = URLEncoder.encode(amountRecharge.getText().toString());
                pendingAmount=amountRecharge.getText().toString();
                ContentValues values3 = new ContentValues();values3.put("Amount",amountRecharge.getText().toString());
                database.insert("amount2", null, values3);
                // When the field text equals one of these six labels exactly, the code set here
                // replaces the one found from circleCodes. Any other text leaves productCode
                // unchanged.
                if (networkProvider.getText().toString().equals("Videocon DTH")){productCode = "VT";}
                if (networkProvider.getText().toString().equals("Sun DTH")){productCode = "SD";}
                if (networkProvider.getText().toString().equals("Airtel DTH")){productCode = "AD";}
                if (networkProvider.getText().toString().equals("Tata Sky DTH")){productCode = "TS";}
                if (networkProvider.getText().toString().equals("Dish TV")){productCode = "DT";}
                if (networkProvider.getText().toString().equals("Big TV")){productCode = "BT";}
                // Stored service settings choose the path below. customer2 must have a row to
                // enter the first branch, and customer5 decides whether the online-or-SMS choice
                // is offered.
                serviceOptionCursor = database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
                serviceOptionCursor.moveToFirst();
                serviceSetCursor = database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
                serviceSetCursor.moveToFirst();
                // This branch is for a missing login with a stored service option. The else branch
                // covers an existing login, or no stored service option.
                if (loginCursor.getCount()==0&&serviceOptionCursor.getCount() != 0){
                    if (radioButtons.getCheckedRadioButtonId() == R.id.guestaccount) {
                        loginCursor.moveToFirst();
                        if (loginCursor.getCount()!=0){
                            userCursor.moveToFirst();
                            final ProgressDialog progressDialog= new ProgressDialog(getActivity());
                            progressDialog.setMessage("Processing..");
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(true);
                            progressDialog.show();
                            phoneCursor.moveToFirst();
                            if (android.os.Build.VERSION.SDK_INT > 9) {
                                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                StrictMode.setThreadPolicy(policy);
                            }
                            String mAccountUrl = "https://m.topupservice.example/API/check_usertype.aspx?phno=" + phoneCursor.getString(0);
                            String resourse = null;
                            HttpClient httpClient = new DefaultHttpClient();
                            HttpGet httpGet = new HttpGet(mAccountUrl);
                            try {
                                HttpResponse response = httpClient.execute(httpGet);
                                HttpEntity entity = response.getEntity();
                                resourse = EntityUtils.toString(entity);
                            } catch (ClientProtocolException e) {

                            } catch (IOException e) {

                            }
                            char[] c = resourse.toCharArray();
                            int i3 = 0;
                            for (i3 = 0; i3 < resourse.length(); i3++) {
                                if (c[i3] == ',')
                                    break;
                                else
                                    continue;
                            }
                            if (i3 >= resourse.length()) {
                                i3 = 0;
                            }
                            for (int i6 = 0; i6 < resourse.length(); ++i6) {
                                if (c[i6] == ' ')
                                    break;
                            }
                            if (resourse.substring(i3 + 1, i3 + 7).equals("Active")) {
                                accountStatus = "Active";
                            }
                            if (resourse.substring(i3+1,i3+9).equals("Deactive")) {
                                accountStatus= "Inactive";
                            }
                            if (accountStatus .equals("Inactive")){
                                final Dialog dialog = new Dialog(this.getActivity());
                                dialog.getWindow().setBackgroundDrawable(
                                        new ColorDrawable(Color.parseColor("#F5F5F5")));
                                dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
                                dialog.setContentView(R.layout.accountactivation);
                                dialog.show();
                                final EditText email = (EditText) dialog.findViewById(R.id.activationemail);
                                emailCursor.moveToFirst();
                                if (emailCursor.getCount() != 0) {
                                    email.setText(emailCursor.getString(0));
                                    email.setFocusable(false);
                                }
                                email.setOnTouchListener(new FocusOnTouchListenerAlt(this,email));
                                Button clickHere = (Button) dialog.findViewById(R.id.clickhere);
                                Button clickNo = (Button) dialog.findViewById(R.id.clickno);
                                clickNo.setOnClickListener(new DialogCancelListenerAlt(this,dialog,progressDialog));
                                clickHere.setOnClickListener(new ActivationRequestListener2(this,email, dialog,progressDialog));
                            }else { phoneCursor.moveToFirst();
                            String eUrl = "https://m.topupservice.example/payment.aspx?name=" + circleName + "&email=" +
                                    URLEncoder.encode(phoneCursor.getString(0)) + "&amt=" + amount + "&phone=" + number + "&pdt="
                                    + productCode;
                            if (android.os.Build.VERSION.SDK_INT > 9) {
                                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                StrictMode.setThreadPolicy(policy);
                            }Intent intent = new Intent(getActivity(),RechargeActivity.class);
                            intent.putExtra("Url", eUrl);intent.putExtra("setId", "3");
                            startActivity(intent);getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
                            getActivity().finish();database.delete("number2",null,null);database.delete("number21",null,null);
                            database.delete("amount2",null,null);database.delete("circle2",null,null);}
                        }else{
                            // Opens Login with pageid and comm set to "3" and closes this screen.
                            Intent intent = new Intent(getActivity(),
                                    Login.class);
                            intent.putExtra("pageid", "3");intent.putExtra("comm", "3");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.animation1,
                                    R.anim.animation2);
                            getActivity().finish();
                        }
                    }else{
                        // Member account: shows a confirmation with number, amount and network,
                        // each prefixed by a space. Proceed sends an SMS through
                        // SmsRechargeClickListener.
                        final Dialog dialog1 = new Dialog(this.getActivity());
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
                        dialog1.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
                        dialog1.setContentView(R.layout.rechargeconformation);
                        EditText numberConfirmation = (EditText)dialog1.findViewById(R.id.NumberConfirmation);
                        numberConfirmation.setText(" "+rechargenum.getText().toString());
                        EditText amountConfirmation = (EditText)dialog1.findViewById(R.id.AmontConfirmation);
                        amountConfirmation.setText(" "+amountRecharge.getText().toString());
                        EditText networkConfirmation = (EditText)dialog1.findViewById(R.id.NetworkConfirmation);
                        networkConfirmation.setText(" "+networkProvider.getText().toString());
                        Button sMSProceed = (Button) dialog1.findViewById(R.id.confirmproceed);
                        Button cancelConfirmation = (Button) dialog1.findViewById(R.id.confirmationcancel);
                        cancelConfirmation.setOnClickListener(new DialogCancelListener3(this,dialog1));
                        sMSProceed.setOnClickListener(new SmsRechargeClickListener(this,dialog1,rechargenum,amountRecharge));
                        final CheckBox showConfirm = (CheckBox) dialog1.findViewById(R.id.cofirmnoshow);
                        showConfirm.setOnCheckedChangeListener(new NoShowToggleListener(this));
                        // With no row in the SMS-confirm table the dialog is shown. Otherwise the
                        // SMS is sent at once without asking.
                        if (smsConfirmCursor.getCount()==0){
                            dialog1.show();
                        }else{
                            ProgressDialog progressDialog= new ProgressDialog(getActivity());
                            progressDialog.setMessage("Processing..");
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(true);
                            progressDialog.show();
                            // The SMS body is "TP <code> <number> <amount>", for example "TP DT
                            // 0123456789 100", sent to a fixed number with no delivery callbacks.
                            String numberSend = "TP " + productCode +" "+ rechargenum.getText().toString()+" "+ amountRecharge.getText().toString() ;
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage("9000000000", null, numberSend, null, null);
                            Toast.makeText(getActivity(),"Request Sent !!",Toast.LENGTH_SHORT).show();
                            // The pending tables are emptied and the app returns to MainActivity
                            // with setId "3".
                            database.delete("number2",null,null);
                            database.delete("number21",null,null);
                            database.delete("amount2",null,null);
                            database.delete("circle2",null,null);
                            Intent intent = new Intent(getActivity(),
                                    MainActivity.class);
                            intent.putExtra("setId", "3");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.animation1,
                                    R.anim.animation2);
                            getActivity().finish();
                        }
                    }


                }else{
                    // The progress dialog is shown before branching. Each path that leaves the
                    // screen finishes the activity, and the online-or-SMS choice cancels it.
                    final ProgressDialog progressDialog= new ProgressDialog(getActivity());
                    progressDialog.setMessage("Processing..");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                    phoneCursor.moveToFirst();
                    if (radioButtons.getCheckedRadioButtonId() == R.id.guestaccount) {
                       // A guest choice without a stored login goes to Login first.
                       if (loginCursor.getCount()==0){
                           Intent intent = new Intent(getActivity(),
                                   Login.class);
                           intent.putExtra("pageid", "3");intent.putExtra("comm", "3");
                           startActivity(intent);
                           getActivity().overridePendingTransition(R.anim.animation1,
                                   R.anim.animation2);
                           getActivity().finish();}else{
                           userCursor.moveToFirst();
                           if (android.os.Build.VERSION.SDK_INT > 9) {
                               StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                               StrictMode.setThreadPolicy(policy);
                           }

                           String mAccountUrl = "https://m.topupservice.example/API/check_usertype.aspx?phno=" + phoneCursor.getString(0);
                           String resourse = null;
                           HttpClient httpClient = new DefaultHttpClient();
                           HttpGet httpGet = new HttpGet(mAccountUrl);
                           try {
                               HttpResponse response = httpClient.execute(httpGet);
                               HttpEntity entity = response.getEntity();
                               resourse = EntityUtils.toString(entity);
                           } catch (ClientProtocolException e) {

                           } catch (IOException e) {

                           }
                           // An unreachable server dismisses the progress dialog and keeps the
                           // form, so the user can retry.
                           if (resourse == null) {
                               progressDialog.dismiss();
                               Toast.makeText(getActivity(), "Unable to reach server", Toast.LENGTH_SHORT).show();
                           } else {
                           char[] c = resourse.toCharArray();
                           int i3 = 0;
                           for (i3 = 0; i3 < resourse.length(); i3++) {
                               if (c[i3] == ',')
                                   break;
                               else
                                   continue;
                           }
                           if (i3 >= resourse.length()) {
                               i3 = 0;
                           }
                           for (int i6 = 0; i6 < resourse.length(); ++i6) {
                               if (c[i6] == ' ')
                                   break;
                           }
                           // Unlike the resume branch, a fixed-length substring is compared here.
                           // With "1,Active" the first test reads indexes 2 to 7.
                           if (resourse.substring(i3 + 1, i3 + 7).equals("Active")) {
                               accountStatus = "Active";
                           }
                           if (resourse.substring(i3+1,i3+9).equals("Deactive")) {
                               accountStatus= "Inactive";
                           }
                           if (accountStatus .equals("Inactive")){
                               final Dialog dialog = new Dialog(this.getActivity());
                               dialog.getWindow().setBackgroundDrawable(
                                       new ColorDrawable(Color.parseColor("#F5F5F5")));
                               dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
                               dialog.setContentView(R.layout.accountactivation);
                               dialog.show();
                               final EditText email = (EditText) dialog.findViewById(R.id.activationemail);
                               emailCursor.moveToFirst();
                               if (emailCursor.getCount() != 0) {
                                   email.setText(emailCursor.getString(0));
                                   email.setFocusable(false);
                               }
                               email.setOnTouchListener(new EmptyCheckFocusListener(this,email));
                               Button clickHere = (Button) dialog.findViewById(R.id.clickhere);
                               Button clickNo = (Button) dialog.findViewById(R.id.clickno);
                               clickNo.setOnClickListener(new CancelDialogsListener(this,dialog,progressDialog));
                               clickHere.setOnClickListener(new ActivationSubmitListener2(this,email, dialog,progressDialog));
                           }else { phoneCursor.moveToFirst();
                           // The payment URL uses the URL-encoded network, number and amount
                           // prepared above, with the login phone as the email parameter.
                           String eUrl = "https://m.topupservice.example/payment.aspx?name=" + circleName + "&email=" +
                                   URLEncoder.encode(phoneCursor.getString(0)) + "&amt=" + amount + "&phone=" + number + "&pdt="
                                   + productCode;
                           if (android.os.Build.VERSION.SDK_INT > 9) {
                               StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                               StrictMode.setThreadPolicy(policy);
                           }Intent intent = new Intent(getActivity(),RechargeActivity.class);
                           intent.putExtra("Url", eUrl);intent.putExtra("setId", "3");
                           startActivity(intent);getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
                           getActivity().finish();database.delete("number2",null,null);database.delete("number21",null,null);
                           database.delete("amount2",null,null);database.delete("circle2",null,null);}}}} else {
                        loginCursor.moveToFirst();
                        // A member choice without a stored login goes to Login with only pageid
                        // set.
                        if (loginCursor.getCount()==0){
                            Intent intent = new Intent(getActivity(),Login.class);
                            intent.putExtra("pageid", "3");startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.animation1,
                                    R.anim.animation2);
                            getActivity().finish();
                        }else{
                            // The progress dialog is cancelled before a choice dialog is offered.
                            progressDialog.cancel();
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            // "By Online" and "By SMS" are handled by RechargeConfirmListener and
                            // SmsRequestListener.
                            builder.setTitle("<--Your Choice -->");
                            builder.setPositiveButton("By Online", new RechargeConfirmListener(this));
                            builder.setNegativeButton("By SMS", new SmsRequestListener(this,rechargenum,amountRecharge));
                            // With no row in customer5 the user is asked each time. Otherwise the
                            // stored service option decides, and if customer2 is empty
                            // RechargeConfirmTask is started directly.
                            if (serviceSetCursor.getCount()==0){
                                builder.show();
                            }else {
                               if  (serviceOptionCursor.getCount() != 0) {
                                   final Dialog dialog1= new Dialog(this.getActivity());
                                   dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
                                   dialog1.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
                                   dialog1.setContentView(R.layout.rechargeconformation);
                                   EditText numberConfirmation = (EditText)dialog1.findViewById(R.id.NumberConfirmation);
                                   numberConfirmation.setText(" "+rechargenum.getText().toString());
                                   EditText networkConfirmation = (EditText)dialog1.findViewById(R.id.NetworkConfirmation);
                                   networkConfirmation.setText(" "+networkProvider.getText().toString());
                                   EditText amountConfirmation = (EditText)dialog1.findViewById(R.id.AmontConfirmation);
                                   amountConfirmation.setText(" "+amountRecharge.getText().toString());
                                   Button sMSProceed = (Button) dialog1.findViewById(R.id.confirmproceed);
                                   Button cancelConfirmation = (Button) dialog1.findViewById(R.id.confirmationcancel);
                                   cancelConfirmation.setOnClickListener(new DialogDismissListener(this,dialog1));
                                   sMSProceed.setOnClickListener(new SmsSendListener(this,dialog1,rechargenum,amountRecharge));
                                   final CheckBox showConfirm = (CheckBox) dialog1.findViewById(R.id.cofirmnoshow);
                                   showConfirm.setOnCheckedChangeListener(new NoShowCheckListener2(this));
                                   // As in the member branch, a row in the SMS-confirm table sends
                                   // the SMS without showing the confirmation.
                                   if (smsConfirmCursor.getCount()==0){
                                       dialog1.show();
                                   }else{
                                     String numberSend = "TP " + productCode +" "+ rechargenum.getText().toString()+" "+ amountRecharge.getText().toString() ;
                                       SmsManager smsManager = SmsManager.getDefault();
                                       smsManager.sendTextMessage("9000000000", null, numberSend, null, null);
                                       Toast.makeText(getActivity(),"Request Sent !!",Toast.LENGTH_SHORT).show();
                                       database.delete("number2",null,null);
                                       database.delete("number21",null,null);
                                       database.delete("amount2",null,null);
                                       database.delete("circle2",null,null);
                                       Intent intent = new Intent(getActivity(),
                                               MainActivity.class);
                                       intent.putExtra("setId", "3");
                                       startActivity(intent);
                                       getActivity().overridePendingTransition(R.anim.animation1,
                                               R.anim.animation2);
                                       getActivity().finish();
                                   }
                               }else{
                                    new RechargeConfirmTask(this).execute(new String[0]);
                                   }
                             }
                        }
                    }
                }
            }}
        // Runs last so that a number and network passed from a connections entry override every
        // restore above.
        if (connectionsFlag.equals("yes")){
            rechargenum.setText(connectionsNumber);
            networkProvider.setText(connectionsNetwork);
        }
        // The proceed button gets the same views, so a later tap reads the values shown at that
        // time.
        proceed.setOnClickListener(new RechargeClickListener(this,rechargenum,amountRecharge,networkProvider,radioButtons));

    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
    }
    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(getActivity()).reportActivityStop(getActivity());
    }

    /**
     * Looks up the form views through the activity, opens a picker of 24 entries whose first row
     * is the "Network Operators" header, and stores the current network text as a row of
     * circledth. It then starts MainActivity with the contact number and finishes this activity,
     * attaching new listeners to the old views.
     */
    void showOperatorDialog() {
        final EditText networkProvider = (EditText) getActivity()
                .findViewById(R.id.networkprovider);

        final ArrayList circleArray = new ArrayList();
        final ArrayList circleDisplayList = new ArrayList();
        circleArray.clear();
        circleDisplayList.clear();
        circleArray.add("Network Operators");
        circleArray.add("Airtel");
        circleArray.add("BSNL");
        circleArray.add("Aircel");
        circleArray.add("BSNL Special");
        circleArray.add("Idea");
        circleArray.add("Vodafone");
        circleArray.add("Tata Docomo GSM");
        circleArray.add("Tata Docomo Special");
        circleArray.add("Uninor");
        circleArray.add("Uninor Special");
        circleArray.add("Loop Mobile");
        circleArray.add("Reliance CDMA");
        circleArray.add("Reliance GSM");
        circleArray.add("Videocon");
        circleArray.add("Videocon Special");
        circleArray.add("STEL");
        circleArray.add("MTS");
        circleArray.add("MTNL DL TopUp");
        circleArray.add("MTNL Mumbai");
        circleArray.add("MTNL Mumbai Special");
        circleArray.add("Tata Walky");
        circleArray.add("Virgin GSM");
        circleArray.add("Virgin CDMA");

        ArrayList circleNames1 = new ArrayList();
        circleNames1.clear();
        circleNames1.add("Operator");
        circleNames1.add("BSNL");
        circleNames1.add("Tata DOCOMO");
        circleNames1.add("Uninor");
        circleNames1.add("Idea");
        circleNames1.add("Aircel");
        circleNames1.add("Reliance CDMA");
        circleNames1.add("Reliance GSM");
        circleNames1.add("Vodafone");
        circleNames1.add("Airtel");
        SimpleAdapter adapter1 = null;

        // One map per entry with key "circles". The adapter built on the last pass covers the
        // whole list.
        for (int j = 0; j < circleArray.size(); ++j) {

            HashMap item = new HashMap();
            item.put("circles",
                    circleArray.get(j));
            circleDisplayList.add(item);

            adapter1 = new SimpleAdapter(
                    this.getActivity(), circleDisplayList, R.layout.circlelist,
                    new String[]{"circles"},
                    new int[]{R.id.circlelist123});
        }
        final Dialog dialog = new Dialog(getActivity());
        dialog.setTitle("Select Network");
        // setupViews reads circleCursor and then empties circledth, so a value saved here is shown
        // at most once.
        ContentValues values2=new ContentValues();values2.put("Circledth",networkProvider.getText().toString());
        database.insert("circledth",null,values2);
        dialog.setContentView(R.layout.opratorslist);
        ListView operatorList = (ListView) dialog
                .findViewById(R.id.operatorList);
        operatorList.setAdapter(adapter1);
        networkProvider.setOnClickListener(new ShowDialogListener(this, dialog));
        operatorList.setOnItemClickListener(new OperatorSelectListener(this, dialog, networkProvider, circleArray));
        final EditText rechargenum = (EditText) getActivity()
                .findViewById(R.id.rechargenumber);
        final EditText amountRecharge = (EditText) getActivity()
                .findViewById(R.id.rechargeamount);
        if (prefillFlag ==1){
            try{
            amountRecharge.setText(amountExtra);
            }catch (Exception e){
                amountRecharge.setText("Recharge Amount");
            }
       }
        ImageButton contactPick = (ImageButton) getActivity()
                .findViewById(R.id.contactbutton);
        ImageButton offers = (ImageButton) getActivity().findViewById(R.id.offers);
        // The number is shown here and also passed as "numbers2", the same extra key setupViews
        // reads when prefillFlag is not 1.
        rechargenum.setText(rechargeNumber);
        Intent intent = new Intent(getActivity(),
                MainActivity.class);intent.putExtra("setId", "3");
        intent.putExtra("numbers2",rechargeNumber);
        startActivity(intent);getActivity().overridePendingTransition(R.anim.animation1,
                R.anim.animation2);
        // finish only schedules the close, so the listener setup below still runs on the current
        // views.
        getActivity().finish();
           contactPick.setOnClickListener(new ContactPickClickListener(this));
        offers.setOnClickListener(new DthNoPlansClickListener(this));
        Button proceed = (Button) getActivity().findViewById(R.id.proceed);
        proceed.setOnClickListener(new RechargeSubmitClickListener(this, rechargenum, networkProvider, amountRecharge));
           }



}
