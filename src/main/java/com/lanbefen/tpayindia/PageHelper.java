/*
 * Drives one activity's slide-in side menu and the dialogs opened from it for a recharge and
 * payment app. slideMenuIn(boolean) must run first: besides shifting the activity content right
 * and inserting the inflated menu, it opens the local SQLite database and the mobile, checklogin,
 * noshow and mail cursors that most other methods read. Each show method queries the tables it
 * needs and builds a Dialog with a form. Most forms also get an AlertDialog.Builder offering an
 * online or an SMS route, which is handed to a listener class. Online requests come back through
 * sendServerRequest, which fetches a URL, cuts the reply text, shows it in a Response dialog and,
 * for some request codes, fills the static mail fields and starts a mail task. hideMenu undoes the
 * layout shift made by slideMenuIn.
 */
package com.lanbefen.tpayindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Most state lives in fields rather than being passed along: the views and status bar height are
 * static and shared by every instance, while the cursors and database belong to one instance and
 * are filled by slideMenuIn(boolean).
 */
public class PageHelper {
    /**
     * Static, so every PageHelper shares it and the constructor overwrites it. showInviteDialog
     * and showRechargeConfirmation build their dialogs on this field, while the other dialogs use
     * the instance field activity; the two differ only if another PageHelper was built for a
     * different activity.
     */
    static Activity mainActivity;
    /**
     * contentContainer, rootLayout and menuView are set only by slideMenuIn(boolean) and read by
     * hideMenu, so hideMenu must not run before a slideMenuIn call has filled them, or it
     * dereferences null.
     */
    private static ViewGroup contentContainer;
    private static FrameLayout rootLayout;
    private static View menuView;
    /**
     * Pixel width from ViewUtils.dpToPx(250, activity). The content margin, the opening animation
     * and the closing animation all use it, so opening and closing travel the same distance.
     */
    private static int menuWidth;
    /**
     * Set true at the end of slideMenuIn(boolean) and false at the end of hideMenu.
     */
    private static boolean menuOpen = false;
    /**
     * Starts at 0. slideMenuIn(int, ...) fills it from the window's visible display frame while it
     * is still 0, readStatusBarHeight fills it only when it holds -1, and the menu view gets this
     * many pixels of top margin.
     */
    private static int statusBarHeight = 0;
    /**
     * Static request values that sendServerRequest reads when it fills mail bodies. Each one goes
     * through htmlText first, so a value that was never set shows in the mail as the text null.
     */
    static String transferredAmount;
    static String requestedAmount;
    static String bankName;
    static String retailerName;
    static String retailerPlace;
    static String retailerContact;
    static String transferMobile;
    static String reversedAmount;
    static String reversedMobile;
    /**
     * Written by sendServerRequest just before each FeedbackMailTaskCopy is started. The task gets
     * an empty argument array, so these three fields are the only data handed to it, and each new
     * mail overwrites the values of the one before.
     */
    static String[] mailRecipients;
    static String mailSubject;
    static String mailBody;
    static String savedNumber;
    static String savedText;
    /**
     * Cursors over single-column tables of the Game database. A method that re-queries a table
     * replaces the cursor here, and every reader calls moveToFirst before reading column 0.
     */
    Cursor enableCursor;
    /**
     * Set to this by setupMenuList and null until then.
     */
    public PageHelper instance = null;
    Cursor loginCursor;
    Cursor mailCursor;
    Activity activity;
    Cursor mobileCursor;
    Cursor noShowCursor;
    Cursor pinCursor;
    Cursor queryCursor;
    Cursor referCursor;
    Cursor serviceOptionCursor;
    Cursor serviceSetCursor;
    Cursor spareCursor;
    /**
     * Opened, and created if absent, by slideMenuIn(boolean). Every method that queries a table
     * needs it, so none of them may run before the menu has been slid in once.
     */
    SQLiteDatabase database;
    /**
     * Cache holding one tracker per TrackerType, filled lazily by getTracker.
     */
    HashMap trackers = new HashMap();

    /**
     * Replaced wholesale by slideMenuIn(int, ...) with the caller's list. setupMenuList builds the
     * adapter from whatever this holds when it runs.
     */
    public ArrayList<Selection> menuItems = new ArrayList<Selection>();
    public ArrayList pendingItems = new ArrayList();
    int menuType;
    MenuAdapter menuAdapter;
    String balanceText;
    String distributorName;
    /**
     * Stores the activity twice, in the instance field and in the static mainActivity, so the most
     * recently constructed PageHelper decides which activity the mainActivity-based dialogs attach
     * to.
     */
    PageHelper(Activity activity) {
        this.activity = activity;
        mainActivity = activity;
    }

    /**
     * Walks every network the ConnectivityManager reports. It returns true when at least one entry
     * of type WIFI or MOBILE, compared case-insensitively, is connected. Other types are ignored,
     * and an empty array gives false.
     */
    final boolean isNetworkAvailable() {
        NetworkInfo[] activeNetworkInfo = ((ConnectivityManager) this.activity.getSystemService("connectivity")).getAllNetworkInfo();
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;
        for (NetworkInfo netInfo : activeNetworkInfo) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI") && netInfo.isConnected()) {
                wifiAvailable = true;
            }
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE") && netInfo.isConnected()) {
                mobileAvailable = true;
            }
        }
        return wifiAvailable || mobileAvailable;
    }

    /**
     * Reads the top edge of the window's visible display frame into statusBarHeight, but only when
     * the field holds -1; any other stored value is left untouched.
     */
    private void readStatusBarHeight() {
        if (statusBarHeight == -1) {
            Rect rect = new Rect();
            this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
        }
    }

    /**
     * Synchronized so two threads asking for the same TrackerType cannot both create and store
     * one. The first request for a key builds the object from R.xml.global_tracker through the
     * shown calls, calls c(true) on it and caches it in trackers; later requests return the cached
     * object.
     */
    synchronized com.google.android.gms.b.m getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {
            com.google.android.gms.b.m tracker = com.google.android.gms.b.c.a((Context) activity).a(R.xml.global_tracker);
            trackers.put(trackerId, tracker);
            tracker.c(true);
        }
        return (com.google.android.gms.b.m) trackers.get(trackerId);
    }

    // Builds a time-dependent code from the digit sum of the given text and the current date and time.
    String generateCode(String text) {
        // Each character is parsed on its own as a decimal digit, so text must hold only 0-9. Any
        // other character, including a sign or a space, makes Integer.parseInt throw
        // NumberFormatException. An empty string leaves total at 0.
        char[] charArray = text.toCharArray();
        int textlength = text.length();
        int total = 0;
        for (int c = 0; c < textlength; c++) {
            total = Integer.parseInt(Character.valueOf(charArray[c]).toString()) + total;
        }
        // Collapses total once into the sum of its decimal digits, without repeating. For text
        // 9876543210 the digit total is 45, so sum is 4 + 5 = 9. A total of 0 leaves sum at 0.
        int sum = 0;
        while (total > 0) {
            sum += total % 10;
            total /= 10;
        }
        Calendar currentDate = Calendar.getInstance();
        // Calendar.MONTH is zero-based and Calendar.HOUR is the 12-hour clock value 0-11, so
        // neither is the month or hour as usually written.
        int date = currentDate.get(Calendar.DATE);
        int month = currentDate.get(Calendar.MONTH);
        int year = currentDate.get(Calendar.YEAR);
        int hour = currentDate.get(Calendar.HOUR);
        int minute = currentDate.get(Calendar.MINUTE);
        // Joins the decimal strings of date*sum and month*sum, then subtracts the year. With sum
        // 9, day 15 and month index 2, the joined string is "135" + "18" = 13518, and the year is
        // taken off that. With sum 0 both products are 0, the string is "00", and dtpin becomes
        // minus the year.
        int dtpin = Integer.parseInt(Integer.valueOf(date * sum).toString()+ Integer.valueOf(month * sum).toString()) - year;
		// Makes a negative dtpin non-negative. When hour > minute, the loop keeps adding hour -
		// minute until it reaches 0 or more; otherwise one pass negates it. For example, dtpin -5
		// with hour 9 and minute 2 goes -5 → 2 in one pass.
		while (dtpin < 0) {
            dtpin = hour > minute ? (dtpin + hour) - minute : -dtpin;
        }
        // Appends the five lowest decimal digits of dtpin, lowest first, after a leading "1" that
        // substring(1) drops again. For dtpin 11518, num becomes "181511" and the kept digits are
        // 81511. For 1200 the digits are "00210", which parse to 210, so leading zeros vanish.
        int i = 0;
        String num = "1";
        while (i <= 4) {
            num = num + Integer.valueOf(dtpin % 10).toString();
            dtpin /= 10;
            i++;
        }
        // Adds hour + minute + year + 1000 to the reversed digits. For example, 81511 at hour 3
        // and minute 20 becomes 81511 + 23 + year + 1000, so the result depends on the minute of
        // the call as well as on the date.
        return Integer.valueOf(Integer.parseInt(num.substring(1))+((hour + minute) + year + 1000)).toString();
    }

    /**
     * Reads the refer table. With no row, it logs an Invite Friends event on the APP_TRACKER and
     * shows the invitation dialog, whose proceed button goes to ReferAppListener. Any existing row
     * only shows a thank-you toast, and the dialog, though built, is never shown. database must
     * already be open.
     */
    void showInviteDialog() {
        this.referCursor = this.database.query("refer", new String[]{"Refer"}, null, null, null, null, null);
        this.referCursor.moveToFirst();
        final Dialog dialog = new Dialog(mainActivity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
        dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>User Confirmation</font>"));
        dialog.setContentView(R.layout.invitefriends);
        Button InviteCancel = (Button) dialog.findViewById(R.id.confirmationcancel);
        Button InviteProceed = (Button) dialog.findViewById(R.id.confirmproceed);
        InviteCancel.setOnClickListener(new CancelDialogListener3(this, dialog));
        InviteProceed.setOnClickListener(new ReferAppListener(this, dialog));
        if (this.referCursor.getCount() == 0) {
            getTracker(TrackerType.APP_TRACKER).a(new com.google.android.gms.b.h().a("Invite Friends").b("Invite Friends Action").c("Invite Friends Event").a());
            dialog.show();
            return;
        }
        Toast.makeText(mainActivity, "Already App Referred by You !!\n   Thanks for your Support !!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the caller's menu type, distributor name, balance text and item list, then opens the
     * menu with animation. The status bar height is read here only while it is still 0, so the
     * first call fixes it for later ones. genId is a raw list assigned to the Selection-typed
     * menuItems without a check.
     */
    public void slideMenuIn(int menuType,String distributorName,String balText,ArrayList genId) {
        if (statusBarHeight == 0) {
            Rect rect = new Rect();
            this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
        }
        this.menuType = menuType;
        this.distributorName = distributorName;
        this.menuItems = genId;
        this.balanceText = balText;
        slideMenuIn(true);
        return;
    }

    /**
     * Either asks for confirmation or sends the SMS at once, depending on the noshow table. With
     * no row, the confirmation dialog opens and RequestSmsSender receives every argument. With a
     * row, the message is built here and sent to number straight away. noShowCursor comes from
     * slideMenuIn(boolean), so that must have run.
     */
    void showRechargeConfirmation(final Cursor myCursor, final String number, final int cancel, final String serviceOption, final String additionalNumber, final String amount) {
		// Moved to its first row because code 1 reads column 0 from it for the message.
		myCursor.moveToFirst();
		final Dialog dialog = new Dialog(mainActivity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
		dialog.setContentView(R.layout.rechargeconformation);
        ImageButton imgBtnMobNum1 = (ImageButton) dialog.findViewById(R.id.rr);
        ImageButton imgBtnMobNum2 = (ImageButton) dialog.findViewById(R.id.rs);
        imgBtnMobNum1.setVisibility(8);
        imgBtnMobNum2.setVisibility(8);
        TableLayout tl = (TableLayout) dialog.findViewById(R.id.as);
        TableLayout edMobNum2 = (TableLayout) dialog.findViewById(R.id.ad);
        tl.setVisibility(8);
        edMobNum2.setVisibility(8);
        ((EditText) dialog.findViewById(R.id.NumberConfirmation)).setVisibility(8);
        ((EditText) dialog.findViewById(R.id.AmontConfirmation)).setVisibility(8);
        ((EditText) dialog.findViewById(R.id.NetworkConfirmation)).setVisibility(8);
		Button proceed = (Button) dialog.findViewById(R.id.confirmproceed);
		((Button) dialog.findViewById(R.id.confirmationcancel)).setOnClickListener(new CancelDialogListener3(this, dialog));
		proceed.setOnClickListener(new RequestSmsSender(this, dialog, cancel, myCursor, amount, serviceOption, additionalNumber, number));
		((CheckBox) dialog.findViewById(R.id.cofirmnoshow)).setOnCheckedChangeListener(new NoShowCheckListener7(this));
		// An empty noshow table means confirmation is wanted; the dialog carries the no-show check
		// box listener, so ticking it can change this choice for later calls.
		if (this.noShowCursor.getCount() == 0) {
			dialog.show();
			return;
		}
		// The progress dialog is shown and cancelled within this same call, around the synchronous
		// sendTextMessage.
		final ProgressDialog pd = new ProgressDialog(mainActivity);
		pd.setMessage("Processing..");
		pd.setIndeterminate(true);
		pd.setCancelable(true);
		pd.show();
		String msg = null;
		// cancel picks the message format, and amount, serviceOption and additionalNumber land in
		// different positions for each format. Code 2 with amount 50, option A and number 123
		// gives "TP 50 A 123", while code 3 gives "TP REG A 123 50". Codes 6 and 7 leave amount
		// out, codes 8 and 18 use only amount, and code 10 uses none of them. Codes without a
		// branch, such as 9, leave msg null.
		if (cancel == 1) {
			msg = "TP BAL " + myCursor.getString(0);
		}
		if (cancel == 2) {
			msg = "TP " + amount + " " + serviceOption + " " + additionalNumber;
		}
		if (cancel == 3) {
			msg = "TP REG " + serviceOption + " " + additionalNumber + " " + amount;
		}
		if (cancel == 4) {
			msg = "TP EB " + serviceOption + " " + additionalNumber + " " + amount;
		}
		if (cancel == 5) {
			msg = "TP TPR " + serviceOption + " " + additionalNumber + " " + amount;
		}
		if (cancel == 6) {
			msg = "TP XFR " + serviceOption + " " + additionalNumber;
		}
		if (cancel == 7) {
			msg = "TP RXFR " + serviceOption + " " + additionalNumber;
		}
		if (cancel == 8) {
			msg = "TP RBAL " + amount;
		}
		if (cancel == 18) {
			msg = "TP CT " + amount;
		}
		if (cancel == 10) {
			msg = "TP BAL " ;
		}
		// Sent with no sent or delivery intents, so the toast only means the text was handed to
		// SmsManager, not that it arrived.
		SmsManager.getDefault().sendTextMessage(number, null, msg, null, null);
		Toast.makeText(mainActivity, "Request Sent !!", Toast.LENGTH_SHORT).show();
		pd.cancel();
	}

    /**
     * Re-queries customer5 and customer2 so the service cursors are fresh for the listeners, and
     * moves mobileCursor, which must already exist from slideMenuIn(boolean), to its first row.
     * The dialog is shown before its views are wired, and the wiring happens in the same call.
     */
    void showCheckRechargeTransactions(final String data, int backAndRefresh) {
		this.serviceSetCursor = this.database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
		this.serviceOptionCursor = this.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
		this.serviceSetCursor.moveToFirst();
		this.serviceOptionCursor.moveToFirst();
		this.mobileCursor.moveToFirst();
		final Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Check Recharge Transactions</font>"));
		dialog.setContentView(R.layout.customerbalance);
		dialog.show();
        final EditText rechargenumber = (EditText) dialog.findViewById(R.id.customernumber);
		rechargenumber.setHint("Recharge Number");
		rechargenumber.setOnFocusChangeListener(new RechargeNumberHintListener(this, rechargenumber));
		// Only backAndRefresh == 1 pre-fills the number field with data; any other value leaves it
		// empty.
		if (backAndRefresh == 1) {
			rechargenumber.setText(data);
		}
		// The route builder is only prepared here. It goes to RechargeNumberListener together with
		// the number field and the dialog, with both route listeners already attached.
		final AlertDialog.Builder b = new AlertDialog.Builder(this.activity);
		b.setTitle("<--Your Choice -->");
		b.setPositiveButton("By Online", new BalanceRequestListener(this, rechargenumber));
		b.setNegativeButton("By SMS", new ReverseAmountDialogListener(this, rechargenumber));
		((ImageButton) dialog.findViewById(R.id.contactbutton8)).setOnClickListener(new ReturnToActivityWithCodeListener(this, dialog));
		((Button) dialog.findViewById(R.id.customerok)).setOnClickListener(new RechargeNumberListener(this, rechargenumber, dialog, b));
	}

    /**
     * Opens the menu. It moves the activity content right by menuWidth, wraps the content in a
     * FrameLayout when needed, adds the inflated menu beside it, loads the cursors and the header
     * text, disables the content and fills the list. animated controls only whether the two 250 ms
     * slide animations run; the layout change happens either way.
     */
    public void slideMenuIn(boolean animated) {
        menuWidth = ViewUtils.dpToPx(250, this.activity);
        boolean changeContentView = true;
        boolean containsSdk = false;
        try {
            // Reflection looks for getSupportActionBar on the activity and calls toString on its
            // result. A missing method or a null action bar throws and lands in the catch, which
            // also reads the status bar height. When the call succeeds, the height is read only on
            // SDK 11 and up.
            this.activity.getClass().getMethod("getSupportActionBar", (Class[]) null).invoke(this.activity, (Object[]) null).toString();
            if (Build.VERSION.SDK_INT >= 11) {
                containsSdk = true;
            }
            if (containsSdk) {
                readStatusBarHeight();
            }
        } catch (Exception e) { readStatusBarHeight(); }
        try {
            // First tries the parent of the content view as a LinearLayout. If that cast fails,
            // SDK 18 and up still use that parent as a plain ViewGroup, while older versions use
            // the content view itself.
            PageHelper.contentContainer = (LinearLayout) this.activity.findViewById(16908290).getParent();
        } catch (ClassCastException e) {
            if (Build.VERSION.SDK_INT >= 18) {
                changeContentView = false;
            }
            if (changeContentView) {
                PageHelper.contentContainer = (ViewGroup) this.activity.findViewById(16908290);
            } else {
                PageHelper.contentContainer = (ViewGroup) this.activity.findViewById(16908290).getParent();
            }
        }
        // The container's layout params are cast to FrameLayout.LayoutParams. A left margin of
        // menuWidth with a matching negative right margin shifts the content right while keeping
        // its width. For example, with menuWidth 500 px the content moves 500 px and still spans
        // its old width.
        FrameLayout.LayoutParams cntLayoutParams = (FrameLayout.LayoutParams) PageHelper.contentContainer.getLayoutParams();
        cntLayoutParams.setMargins(menuWidth, 0, -menuWidth, 0);
        PageHelper.contentContainer.setLayoutParams(cntLayoutParams);
        // Animates from -menuWidth to 0, so the content appears to start at its old spot and glide
        // to the new margin.
        TranslateAnimation translateAnimation = new TranslateAnimation((float) (-menuWidth), 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(250);
        if (animated) {
            PageHelper.contentContainer.startAnimation(translateAnimation);
        }
        // On Sony devices with SDK 11 to 15, the container's X is also set to menuWidth.
        if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT <= 15 && Build.MANUFACTURER.contains("Sony")) {
            PageHelper.contentContainer.setX(menuWidth);
        }
        // The menu needs a FrameLayout parent shared with the content. If the container's parent
        // is a LinearLayout, a new FrameLayout is inserted at index 0 of it and the container is
        // moved inside. A parent that is neither type makes the second cast throw as well.
        try {
            PageHelper.rootLayout = (FrameLayout) PageHelper.contentContainer.getParent();
        } catch (ClassCastException e2) {
            LinearLayout root = (LinearLayout) PageHelper.contentContainer.getParent();
            PageHelper.rootLayout = new FrameLayout(this.activity);
            root.addView(PageHelper.rootLayout, 0);
            root.removeView(PageHelper.contentContainer);
            PageHelper.rootLayout.addView(PageHelper.contentContainer);
        }
		// Inflated without a parent, so its layout params are set by hand further down.
		PageHelper.menuView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.menu, null);
		// From this point the database and the mobile, checklogin, noshow and mail cursors exist,
		// and the other methods can query and read them.
		this.database = this.activity.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		this.mobileCursor = this.database.query("mobile", new String[]{"MobileNumber"}, null, null, null, null, null);
		this.loginCursor = this.database.query("checklogin", new String[]{"logincheck"}, null, null, null, null, null);
		this.noShowCursor = this.database.query("noshow", new String[]{"NoShow"}, null, null, null, null, null);
		// noShowCursor, mailCursor and loginCursor are moved to their first row here. mobileCursor
		// is moved by each method that reads it.
		this.noShowCursor.moveToFirst();
		this.mailCursor = this.database.query("mail", new String[]{"Email"}, null, null, null, null, null);
		this.mailCursor.moveToFirst();
		this.loginCursor.moveToFirst();
        TextView mName = (TextView) PageHelper.menuView.findViewById(R.id.memberusername);
        TextView mBal = (TextView) PageHelper.menuView.findViewById(R.id.memberbalance);
        // An empty checklogin table means a guest, so only the welcome line is set. Otherwise the
        // welcome line uses distributorName and the balance line shows balanceText after a rupee
        // sign.
        if (this.loginCursor.getCount() == 0) {
            mName.setText("   Welcome , Guest");
        } else {
            mName.setText("Welcome ,  " + this.distributorName);
            mBal.setVisibility(0);
            mBal.setText("Balance \u20b9 " + this.balanceText);
        }
        // Full-size params with a top margin of statusBarHeight, so the menu starts below that
        // many pixels.
        FrameLayout.LayoutParams menuLayoutParams = new FrameLayout.LayoutParams(-1, -1, 3);
        menuLayoutParams.setMargins(0, statusBarHeight, 0, 0);
        PageHelper.menuView.setLayoutParams(menuLayoutParams);
        // The menu must join rootLayout before the list lookup below. That lookup and
        // setupMenuList find menu_listview through the activity, which only sees views already
        // attached to its window.
        PageHelper.rootLayout.addView(PageHelper.menuView);
        // Opened here without moving to a row; each dialog method runs its own query of these
        // tables before use.
        this.serviceSetCursor = this.database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
        this.serviceOptionCursor = this.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
		((ListView) this.activity.findViewById(R.id.menu_listview)).setOnItemClickListener(new MenuItemClickListener(this));
        if (animated) {
            PageHelper.menuView.startAnimation(translateAnimation);
        }
        // Clicks on the overlay go to ClickForwardListener, and ViewUtils.setViewsEnabled turns
        // the content views off while the menu is open.
        PageHelper.menuView.findViewById(R.id.overlay).setOnClickListener(new ClickForwardListener(this));
        ViewUtils.setViewsEnabled(PageHelper.contentContainer, false);
        PageHelper.menuOpen = true;
        // Runs last so it sees the caller's menuItems and the attached list view.
        setupMenuList();
    }

    /**
     * The enable box starts checked only when both the enable and lockmyapp tables have a row. The
     * change and forgot buttons get their visibility set only when a PIN row exists, even if
     * enable has none. All three views and the dialog go to each listener so that one listener can
     * update the others.
     */
    void showLockMyApp() {
        this.enableCursor = this.database.query("enable", new String[]{"Enable"}, null, null, null, null, null);
        this.enableCursor.moveToFirst();
        this.pinCursor = this.database.query("lockmyapp", new String[]{"Pin"}, null, null, null, null, null);
        this.pinCursor.moveToFirst();
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Lock My App</font>"));
		dialog.setContentView(R.layout.lockmode);
		dialog.show();
		CheckBox enable = (CheckBox) dialog.findViewById(R.id.enablelockmode);
		Button change = (Button) dialog.findViewById(R.id.changepin);
		Button forgot = (Button) dialog.findViewById(R.id.forgotpin);
		if (this.enableCursor.getCount() == 0 || this.pinCursor.getCount() == 0) {
			enable.setChecked(false);
		} else {
			enable.setChecked(true);
		}
		if (this.pinCursor.getCount() != 0) {
			change.setVisibility(0);
			forgot.setVisibility(0);
		}
		enable.setOnCheckedChangeListener(new PinToggleListener(this, enable, change, forgot, dialog));
		forgot.setOnClickListener(new ForgotPinClickListener2(this, enable, change, forgot, dialog));
		change.setOnClickListener(new ChangePinOpener(this, enable, change, forgot, dialog));
	}

    /**
     * Offers the form only when a network is connected. Otherwise it shows a Response dialog
     * asking the user to check the data connection or switch to the SMS route, and builds nothing
     * else.
     */
    void showCustomerValidation(final String data, int backAndRefresh) {
		if (isNetworkAvailable()) {
			final Dialog dialog = new Dialog(this.activity);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Customer Validation</font>"));
			dialog.setContentView(R.layout.customerbalance);
			dialog.show();
			final EditText rechargenumber = (EditText) dialog.findViewById(R.id.customernumber);
			rechargenumber.setHint("Registered Mobile Number");
			// Starts non-focusable; its touch and focus listeners receive the field itself, so
			// they can act on it directly.
			rechargenumber.setFocusable(false);
			rechargenumber.setOnTouchListener(new PinInputTouchListener(this, rechargenumber));
			rechargenumber.setOnFocusChangeListener(new RegisteredMobileHintListener(this, rechargenumber));
			// Only backAndRefresh == 1 pre-fills the field with data.
			if (backAndRefresh == 1) {
				rechargenumber.setText(data);
			}
			final AlertDialog.Builder b = new AlertDialog.Builder(this.activity);
			b.setTitle("<--Your Choice -->");
			b.setPositiveButton("By Online", new SmsRechargeListener(this, rechargenumber));
			b.setNegativeButton("By SMS", new SmsSendListener2(this, rechargenumber));
			((ImageButton) dialog.findViewById(R.id.contactbutton8)).setOnClickListener(new ActivityRestartListener(this, dialog));
			((Button) dialog.findViewById(R.id.customerok)).setOnClickListener(new MobileForgotPinListener(this, rechargenumber, dialog));
			return;
		}
		final Dialog dialogNI = new Dialog(this.activity);
		dialogNI.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialogNI.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
		dialogNI.setContentView(R.layout.memberresponse);
		((Button) dialogNI.findViewById(R.id.memberresponseok)).setOnClickListener(new DismissDialogListener5(this, dialogNI));
		((TextView) dialogNI.findViewById(R.id.membermessage)).setText("Check your Data Connection !!\nOr\nChange to SMS Route in Route Selection !!");
		dialogNI.show();
	}

    /**
     * String.valueOf turns null into the text null, so htmlEncode never receives null. The result
     * has HTML special characters such as < and & escaped, ready for insertion into the mail
     * bodies.
     */
    private static String htmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Shows a fixed contactus layout with no listeners.
     */
    void showContactUs() {
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Contact Us</font>"));
		dialog.setContentView(R.layout.contactus);
		dialog.show();
	}

    /**
     * Needs a connection, like showCustomerValidation. When checklogin has a row, it pre-fills
     * name from distributorName, mobile from the first mobile row and, if mail has a row, the
     * email field. It assumes mobile has a row whenever checklogin does.
     */
    void showCustomerSupport(final String data, final int backAndRefresh) {
		if (isNetworkAvailable()) {
			final Dialog dialog = new Dialog(this.activity);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Customer Support</font>"));
			dialog.setContentView(R.layout.support);
			dialog.show();
			final EditText name = (EditText) dialog.findViewById(R.id.supportname);
			name.setFocusable(false);
			name.setOnTouchListener(new EditableStateTouchListener(this, name));
			name.setOnFocusChangeListener(new NameHintListener(this, name));
			ImageButton contact = (ImageButton) dialog.findViewById(R.id.contactbutton1);
			contact.setOnClickListener(new ActivityReloadListener(this, dialog));
			final EditText complaint = (EditText) dialog.findViewById(R.id.supportcomplaint);
			complaint.setFocusable(false);
			complaint.setOnTouchListener(new TouchEnableListener(this, complaint));
			complaint.setOnFocusChangeListener(new ComplaintHintListener(this, complaint));
			final EditText email = (EditText) dialog.findViewById(R.id.supportemailaddress);
			email.setFocusable(false);
			email.setOnTouchListener(new InputTouchListener(this, email));
			email.setOnFocusChangeListener(new EmailHintListener(this, email));
			final EditText mobile = (EditText) dialog.findViewById(R.id.supportmobilenumber);
			mobile.setFocusable(false);
			mobile.setOnTouchListener(new EditableTouchListener(this, mobile));
			mobile.setOnFocusChangeListener(new MobileNumberHintListener(this, mobile));
			if (this.loginCursor.getCount() != 0) {
				name.setText(this.distributorName);
				mobileCursor.moveToFirst();
				mobile.setText(mobileCursor.getString(0));
				this.mailCursor.moveToFirst();
				if (this.mailCursor.getCount() != 0) {
					email.setText(this.mailCursor.getString(0));
				}
			}
			// Comes after the pre-fill, so backAndRefresh == 1 replaces the stored mobile number
			// with data.
			if (backAndRefresh == 1) {
				mobile.setText(data);
			}
			((Button) dialog.findViewById(R.id.supportsubmit)).setOnClickListener(new SupportTicketListener(this, name, mobile, complaint, email, dialog));
			return;
		}
		final Dialog dialogNI = new Dialog(this.activity);
		dialogNI.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialogNI.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
		dialogNI.setContentView(R.layout.memberresponse);
		((Button) dialogNI.findViewById(R.id.memberresponseok)).setOnClickListener(new CancelDialogListener3(this, dialogNI));
		((TextView) dialogNI.findViewById(R.id.membermessage)).setText("Check your Data Connection !!\nOr\nChange to SMS Route in Route Selection !!");
		dialogNI.show();
	}

    /**
     * Shows a fixed ourbanks layout with no listeners.
     */
    void showOurBanks() {
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Our Banks</font>"));
		dialog.setContentView(R.layout.ourbanks);
		dialog.show();
	}

    /**
     * Same shape as showCheckRechargeTransactions, except that the number field starts
     * non-focusable. The builder reaches RbalRechargeListener with both route listeners attached.
     */
    void showCustomerBalance(final String data, int backAndRefresh) {
		this.serviceSetCursor = this.database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
		this.serviceOptionCursor = this.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
		this.serviceSetCursor.moveToFirst();
		this.serviceOptionCursor.moveToFirst();
		this.mobileCursor.moveToFirst();
		final Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Customer Balance</font>"));
		dialog.setContentView(R.layout.customerbalance);
		dialog.show();
        final EditText rechargenumber = (EditText) dialog.findViewById(R.id.customernumber);
		rechargenumber.setFocusable(false);
		rechargenumber.setOnTouchListener(new ShowFocusTouchListener(this, rechargenumber));
		rechargenumber.setOnFocusChangeListener(new CustomerHintFocusListener(this, rechargenumber));
		if (backAndRefresh == 1) {
			rechargenumber.setText(data);
		}
		final AlertDialog.Builder b = new AlertDialog.Builder(this.activity);
		b.setTitle("<--Your Choice -->");
		b.setPositiveButton("By Online", new BalanceSenderRequestListener(this, rechargenumber));
		b.setNegativeButton("By SMS", new ManualRechargeListener(this, rechargenumber));
		((ImageButton) dialog.findViewById(R.id.contactbutton8)).setOnClickListener(new ReturnToActivityListener(this, dialog));
		((Button) dialog.findViewById(R.id.customerok)).setOnClickListener(new RbalRechargeListener(this, rechargenumber, dialog, b));
	}

    /**
     * Starts a HowToRechargeThread only when a connection exists. Without one, it shows the same
     * no-connection Response dialog as the forms above and starts nothing.
     */
    void startBackgroundSync() {
		if (isNetworkAvailable()) {
			new HowToRechargeThread(this).start();
			return;
		}
		final Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
		dialog.setContentView(R.layout.memberresponse);
		((Button) dialog.findViewById(R.id.memberresponseok)).setOnClickListener(new DismissListener2(this, dialog));
		((TextView) dialog.findViewById(R.id.membermessage)).setText("Check your Data Connection !!\nOr\nChange to SMS Route in Route Selection !!");
		dialog.show();
	}

    /**
     * Needs mobileCursor from slideMenuIn(boolean), which is moved to its first row here after
     * customer5 and customer2 are re-queried.
     */
    void showPaymentReverse(final String data, int backAndRefresh) {
		this.serviceSetCursor = this.database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
		this.serviceOptionCursor = this.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
		this.serviceSetCursor.moveToFirst();
		this.serviceOptionCursor.moveToFirst();
		this.mobileCursor.moveToFirst();
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Payment Reverse</font>"));
		// This second setTitle replaces the HTML-coloured title with plain text.
		dialog.setTitle("Payment Reverse");
		dialog.setContentView(R.layout.paymentreverse);
		final AlertDialog.Builder b = new AlertDialog.Builder(this.activity);
		b.setTitle("<--Your Choice -->");
		final EditText mobile = (EditText) dialog.findViewById(R.id.reversemobilenumber);
		mobile.setFocusable(false);
		mobile.setOnTouchListener(new TouchFocusListener(this, mobile));
		mobile.setOnFocusChangeListener(new ReverseHintListener(this, mobile));
		if (backAndRefresh == 1) {
			mobile.setText(data);
		}
		final EditText amount = (EditText) dialog.findViewById(R.id.paymentamountreverse);
		amount.setFocusable(false);
		// The same TouchFocusListener class serves both fields, each instance bound to its own
		// EditText.
		amount.setOnTouchListener(new TouchFocusListener(this, amount));
		amount.setOnFocusChangeListener(new ReverseAmountHintListener(this, amount));
		((ImageButton) dialog.findViewById(R.id.contactbutton4)).setOnClickListener(new ReverseContactClickListener(this, dialog));
		((Button) dialog.findViewById(R.id.customeraddreverse)).setOnClickListener(new ReverseRechargeListener(this, mobile, amount, dialog, b));
		// The route buttons are added after the builder was passed to ReverseRechargeListener. The
		// builder object is shared, so these buttons are part of it whenever it is used later.
		b.setPositiveButton("By Online", new ReverseUrlDialogListener(this, mobile, amount));
		b.setNegativeButton("By SMS", new ReverseSendDialogListener(this, mobile, amount));
		dialog.show();
	}

    /**
     * The image buttons are wired after show(), in the same call.
     */
    void showAboutUs() {
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>About Us</font>"));
		dialog.setContentView(R.layout.aboutus);
		dialog.show();
		((ImageButton) dialog.findViewById(R.id.facebook)).setOnClickListener(new FacebookClickListener(this));
		((ImageButton) dialog.findViewById(R.id.skype)).setOnClickListener(new SkypeClickListener(this));
	}

    /**
     * Re-queries the service tables and moves mobileCursor first. The mobile field reuses
     * CustomerHintFocusListener from showCustomerBalance, and the builder with both routes goes to
     * RegisterCustomerListener along with the three fields.
     */
    void showAddCustomer(final String data, int backAndRefresh) {
		this.serviceSetCursor = this.database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
		this.serviceOptionCursor = this.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
		this.serviceSetCursor.moveToFirst();
		this.serviceOptionCursor.moveToFirst();
		this.mobileCursor.moveToFirst();
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Add Customer</font>"));
		dialog.setContentView(R.layout.customercreation);
		AlertDialog.Builder b = new AlertDialog.Builder(this.activity);
		b.setTitle("<--Your Choice -->");
		EditText name = (EditText) dialog.findViewById(R.id.customername);
		name.setFocusable(false);
		name.setOnFocusChangeListener(new NameHintFocusListener3(this, name));
		name.setOnTouchListener(new TouchFocusListener(this, name));
		EditText place = (EditText) dialog.findViewById(R.id.customerplace);
		place.setFocusable(false);
		place.setOnFocusChangeListener(new PlaceHintFocusListener(this, place));
		place.setOnTouchListener(new TouchFocusListener(this, place));
		EditText mobile = (EditText) dialog.findViewById(R.id.customermobilenumber);
		mobile.setFocusable(false);
		mobile.setOnFocusChangeListener(new CustomerHintFocusListener(this, mobile));
		mobile.setOnTouchListener(new TouchFocusListener(this, mobile));
		// Only backAndRefresh == 1 puts data into the mobile field; name and place always start
		// empty.
		if (backAndRefresh == 1) {
			mobile.setText(data);
		}
		((ImageButton) dialog.findViewById(R.id.contactbutton2)).setOnClickListener(new ReturnToActivityListener2(this, dialog));
		((Button) dialog.findViewById(R.id.customeradd)).setOnClickListener(new RegisterCustomerListener(this, dialog, name, place, mobile, b));
		b.setPositiveButton("By Online", new RegisterCustomerUrlDialogListener(this, name, place, mobile));
		b.setNegativeButton("By SMS", new RegisterCustomerSendDialogListener(this, name, place, mobile));
		dialog.show();
	}

    /**
     * Shows a fixed ourservices layout with no listeners.
     */
    void showOurServices() {
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Our Services</font>"));
		dialog.setContentView(R.layout.ourservices);
		dialog.show();
	}

    /**
     * Queries customer5 twice. The second query replaces the first cursor before any listener is
     * created, and mobileCursor is moved after the content view is set.
     */
    void showPaymentTransfer(final String data, int backAndRefresh) {
		this.serviceSetCursor = this.database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
		this.serviceOptionCursor = this.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
		this.serviceOptionCursor.moveToFirst();
		this.serviceSetCursor.moveToFirst();
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Payment Transfer</font>"));
		dialog.setContentView(R.layout.paymenttransfer);
		this.serviceOptionCursor.moveToFirst();
		this.serviceSetCursor = this.database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
		this.serviceSetCursor.moveToFirst();
		this.mobileCursor.moveToFirst();
		final AlertDialog.Builder b = new AlertDialog.Builder(this.activity);
		b.setTitle("<--Your Choice -->");
		final EditText mobilenumber = (EditText) dialog.findViewById(R.id.tranfermobilenumber);
		mobilenumber.setFocusable(false);
		mobilenumber.setOnTouchListener(new TouchFocusListener(this, mobilenumber));
		mobilenumber.setOnFocusChangeListener(new NumberFocusListener2(this, mobilenumber));
		// Only backAndRefresh == 1 pre-fills the mobile number with data; amount always starts
		// empty.
		if (backAndRefresh == 1) {
			mobilenumber.setText(data);
		}
		final EditText amount = (EditText) dialog.findViewById(R.id.paymentamounttransfer);
		amount.setFocusable(false);
		amount.setOnTouchListener(new TouchFocusListener(this, amount));
		amount.setOnFocusChangeListener(new AmountFocusListener3(this, amount));
		((ImageButton) dialog.findViewById(R.id.contactbutton3)).setOnClickListener(new ActivityCallbackListener(this, dialog));
		((Button) dialog.findViewById(R.id.customeraddtransfer)).setOnClickListener(new TransferClickListener2(this, mobilenumber, amount, dialog, b));
		b.setPositiveButton("By Online", new TransferConfirmListener(this, mobilenumber, amount));
		b.setNegativeButton("By SMS", new TransferDirectListener(this, mobilenumber, amount));
		dialog.show();
	}

    /**
     * Unlike the other forms, the three fields keep their default focusability and get no hint or
     * touch listeners. The fields, the dialog and the builder go to EbPaymentListener.
     */
    void showEbRequest() {
		this.serviceSetCursor = this.database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
		this.serviceOptionCursor = this.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
		this.serviceSetCursor.moveToFirst();
		this.serviceOptionCursor.moveToFirst();
		this.mobileCursor.moveToFirst();
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>EB Request</font>"));
		dialog.setContentView(R.layout.ebbill);
		AlertDialog.Builder b = new AlertDialog.Builder(this.activity);
		b.setTitle("<--Your Choice -->");
		EditText name = (EditText) dialog.findViewById(R.id.customernameeb);
		EditText ebnumber = (EditText) dialog.findViewById(R.id.ebnumber);
		EditText amount = (EditText) dialog.findViewById(R.id.ebamount);
		((Button) dialog.findViewById(R.id.customeraddeb)).setOnClickListener(new EbPaymentListener(this, name, ebnumber, amount, dialog, b));
		b.setPositiveButton("By Online", new EbRechargeUrlListener(this, name, ebnumber, amount));
		b.setNegativeButton("By SMS", new SendEbRechargeListener(this, name, ebnumber, amount));
		dialog.show();
	}

    // The useful part of each server reply ends four characters before the first '<'.
    void sendServerRequest(String generatedUrl, int request) {
		ProgressDialog pd = new ProgressDialog(this.activity);
		pd.setIndeterminate(false);
		pd.setMessage("Processing..");
		pd.setCancelable(true);
		pd.show();
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
		dialog.setContentView(R.layout.memberresponse);
		((Button) dialog.findViewById(R.id.memberresponseok)).setOnClickListener(new ResponseDismissListener(this, pd, dialog));
		TextView message = (TextView) dialog.findViewById(R.id.membermessage);
		// Codes 1 and 2 only POST the URL, ignore the response and show nothing. Only code 1
		// relaxes StrictMode first.
		if (request == 1) {
			pd.cancel();
			try {
				if (Build.VERSION.SDK_INT > 9) {
					// permitAll lifts the StrictMode thread checks for the current thread,
					// including the one against network access on the main thread, so the blocking
					// HTTP call can run here.
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				}
				new DefaultHttpClient().execute(new HttpPost(generatedUrl));
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
		if (request == 2) {
			pd.cancel();
			try {
				new DefaultHttpClient().execute(new HttpPost(generatedUrl));
			} catch (ClientProtocolException e3) {
				e3.printStackTrace();
			} catch (IOException e4) {
				e4.printStackTrace();
			}
		}
		if (request == 3) {
			pd.cancel();
			try {
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				}
				// EntityUtils.toString reads the whole response body into one string.
				String ServerResponse = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(generatedUrl)).getEntity());
				int contentlengthres = 0;
				char[] chara = ServerResponse.toCharArray();
				int k = ServerResponse.length() - 0;
				int i = 0;
				// Finds the first '<'. If there is none, contentlengthres stays 0.
				while (i < k) {
					if (chara[i] == '<') {
						contentlengthres = i;
						break;
					}
					i++;
				}
				int response = 0;
				// A reply with no '<', or with '<' in its first four characters, is turned into an
				// IOException. The catch below prints it, so no dialog appears.
				if (contentlengthres < 4) throw new IOException("Unexpected server reply");
				// Example: for a reply of "OK,55" followed by four characters and then '<', the
				// '<' is at index 9, the kept text is substring(0, 5) = "OK,55", and the first
				// comma puts response at 2.
				chara = ServerResponse.substring(0, contentlengthres - 4).toCharArray();
				k = ServerResponse.substring(0, contentlengthres - 4).length();
				i = 0;
				while (i < k) {
					if (chara[i] == ',') {
						response = i;
						break;
					}
					i++;
				}
				k = ServerResponse.substring(response, contentlengthres - 4).length();
				i = 0;
				while (i < k && chara[i] != ',') {
					i++;
				}
				// The text before the first comma decides the outcome. Exactly FAILURE means the
				// customer was not created; anything else, such as "OK" in "OK,55", counts as
				// created.
				if (ServerResponse.substring(0, response).equals("FAILURE")) {
					message.setText("Customer has not been created !!");
				} else {
					message.setText("Customer has been created !!");
					// The static retailer fields are escaped through htmlText before going into
					// the HTML bodies.
					String retailerName = htmlText(PageHelper.retailerName);
					String retailerPlace = htmlText(PageHelper.retailerPlace);
					String retailerContact = htmlText(PageHelper.retailerContact);
					// On success, four mails go out. For each one, mailRecipients, mailSubject and
					// mailBody are overwritten and a new FeedbackMailTaskCopy is started. The
					// first two go to a fixed support recipient, and the last two go to the
					// address in the mail table, only if it has a row.
					mailRecipients = new String[]{"support@zentopup.example"};
					mailSubject = "Retailer Account Created via ZENTOPUP APP";
					mailBody = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://zentopup.example/images/zentopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://zentopup.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP RETAILER ACCOUNT CREATED</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>ZENTOPUP</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our customer has been created the ZENTOPUP Retailer Account. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>Retailer Name<b></td>\n    <td>: <font color='#177CC7'><b>" + retailerName + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Retailer Place<b></td>\n    <td>: <font color='#177CC7'><b>" + retailerPlace + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Retailer Contact<b></td>\n    <td>: <font color='#177CC7'><b>" + retailerContact + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Distributor<b></td>\n    <td>: <font color='#177CC7'><b>" + this.distributorName + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>ZENTOPUP Retailer Account Created</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with ZENTOPUP. Please resolve the complaint of ZENTOPUP customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n\t\t\t<br />\n\t\t\t<a href=\"http://www.zentopup.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
					new FeedbackMailTaskCopy(this).execute(new String[0]);
					mailRecipients = new String[]{"support@zentopup.example"};
					mailSubject = "Retailer Account Activation Request via ZENTOPUP APP";
					mailBody = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://zentopup.example/images/zentopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://zentopup.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP RETAILER ACCOUNT CREATED</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>ZENTOPUP</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our customer has been created the ZENTOPUP Retailer Account. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>Retailer Name<b></td>\n    <td>: <font color='#177CC7'><b>" + retailerName + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Retailer Place<b></td>\n    <td>: <font color='#177CC7'><b>" + retailerPlace + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Retailer Contact<b></td>\n    <td>: <font color='#177CC7'><b>" + retailerContact + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Distributor<b></td>\n    <td>: <font color='#177CC7'><b>" + this.distributorName + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>ZENTOPUP Retailer Account Created</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with ZENTOPUP. Please resolve the complaint of ZENTOPUP customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n\t\t\t<br />\n\t\t\t<a href=\"http://www.zentopup.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
					new FeedbackMailTaskCopy(this).execute(new String[0]);
					this.mailCursor.moveToFirst();
					if (this.mailCursor.getCount() != 0) {
						mailRecipients = new String[]{this.mailCursor.getString(0)};
						mailSubject = "ZENTOPUP Retailer Account Request submitted";
						mailBody = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://zentopup.example/images/zentopuplogo.jpg\" alt=\"ZENTOPUP LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://zentopup.example/images/12.png\"  alt=\"ZENTOPUP\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP RETAILER ACCOUNT CREATION</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>" + this.distributorName + "</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our ZENTOPUP has been accepted the Retailer Account Creation Request of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>Retailer Name<b></td>\n    <td>: <font color='#177CC7'><b>" + retailerName + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Retailer Place<b></td>\n    <td>: <font color='#177CC7'><b>" + retailerPlace + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Distributor<b></td>\n    <td>: <font color='#177CC7'><b>" + this.distributorName + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Retailer Account Creation Request</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@zentopup.example & +91-5550100200</h4></font>\n\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\t\n\t\t\t<br />\n\t\t\t<a href=\"http://www.zentopup.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
						new FeedbackMailTaskCopy(this).execute(new String[0]);
						this.mailCursor.moveToFirst();
						mailRecipients = new String[]{this.mailCursor.getString(0)};
						mailSubject = "ZENTOPUP Retailer Account Activation Request submitted";
						mailBody = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://zentopup.example/images/zentopuplogo.jpg\" alt=\"ZENTOPUP LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://zentopup.example/images/12.png\"  alt=\"ZENTOPUP\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP RETAILER ACCOUNT ACTIVATION</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>" + this.distributorName + "</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our ZENTOPUP has been accepted the Retailer Account Activation Request of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>Retailer Name<b></td>\n    <td>: <font color='#177CC7'><b>" + retailerName + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Retailer Place<b></td>\n    <td>: <font color='#177CC7'><b>" + retailerPlace + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Distributor<b></td>\n    <td>: <font color='#177CC7'><b>" + this.distributorName + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Retailer Account Activation Request</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@zentopup.example & +91-5550100200</h4></font>\n\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\t\n\t\t\t<br />\n\t\t\t<a href=\"http://www.zentopup.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
						new FeedbackMailTaskCopy(this).execute(new String[0]);
					}
				}
				// Shown for both outcomes; only the exception path skips it.
				dialog.show();
			} catch (ClientProtocolException e5) {
				e5.printStackTrace();
			} catch (IOException e6) {
				e6.printStackTrace();
			}
		}
		// Code 4 shows the kept reply text unchanged.
		if (request == 4) {
			pd.cancel();
			try {
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				}
				String ServerResponse = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(generatedUrl)).getEntity());
				int contentlengthres = 0;
				char[] chara2 = ServerResponse.toCharArray();
				int k = ServerResponse.length() - 0;
				int i = 0;
				while (i < k) {
					if (chara2[i] == '<') {
						contentlengthres = i;
						break;
					}
					i++;
				}
				if (contentlengthres < 4) throw new IOException("Unexpected server reply");
				contentlengthres -= 4;
				message.setText(ServerResponse.substring(0, contentlengthres));
				dialog.show();
			} catch (ClientProtocolException e7) {
				e7.printStackTrace();
			} catch (IOException e8) {
				e8.printStackTrace();
			}
		}
		// Code 5 shows the kept reply text. Then, if the mail table has a row, it mails a payment
		// request summary with the escaped requestedAmount and bankName to that address.
		if (request == 5) {
			pd.cancel();
			try {
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				}
				String ServerResponse = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(generatedUrl)).getEntity());
				int contentlengthres = 0;
				char[] chara3 = ServerResponse.toCharArray();
				int k = ServerResponse.length() - 0;
				int i = 0;
				while (i < k) {
					if (chara3[i] == '<') {
						contentlengthres = i;
						break;
					}
					i++;
				}
				if (contentlengthres < 4) throw new IOException("Unexpected server reply");
				contentlengthres -= 4;
				message.setText(ServerResponse.substring(0, contentlengthres));
				dialog.show();
				// The dialog is already showing, so the mail is prepared and started after the
				// user can see the reply.
				this.mailCursor.moveToFirst();
				if (this.mailCursor.getCount() != 0) {
					mailRecipients = new String[]{this.mailCursor.getString(0)};
					mailSubject = "ZENTOPUP Payment Request";
					String requestedAmount = htmlText(PageHelper.requestedAmount);
					String bankName = htmlText(PageHelper.bankName);
					mailBody = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://zentopup.example/images/zentopuplogo.jpg\" alt=\"ZENTOPUP LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://zentopup.example/images/12.png\"  alt=\"ZENTOPUP\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP PAYMENT REQUEST</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>" + this.distributorName + "</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our ZENTOPUP has been received the Payment Request of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User Name<b></td>\n    <td>: <font color='#177CC7'><b>" + this.distributorName + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Requested Amount<b></td>\n    <td>: <font color='#177CC7'><b>Rs " + requestedAmount + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Bank<b></td>\n    <td>: <font color='#177CC7'><b>" + bankName + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Your ZENTOPUP Payment Request received</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@zentopup.example & +91-5550100200</h4></font>\n\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\t\n\t\t\t<br />\n\t\t\t<a href=\"http://www.zentopup.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
					new FeedbackMailTaskCopy(this).execute(new String[0]);
				}
			} catch (ClientProtocolException e9) {
				e9.printStackTrace();
			} catch (IOException e10) {
				e10.printStackTrace();
			}
		}
		// Code 6 expects the kept text to hold three comma-separated parts: amount, balance and
		// customer.
		if (request == 6) {
			pd.cancel();
			try {
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				}
				String ServerResponse = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(generatedUrl)).getEntity());
				int contentlengthres = 0;
				char[] chara4 = ServerResponse.toCharArray();
				int k = ServerResponse.length() - 0;
				int i = 0;
				while (i < k) {
					if (chara4[i] == '<') {
						contentlengthres = i;
						break;
					}
					i++;
				}
				int response = 0;
				if (contentlengthres < 4) throw new IOException("Unexpected server reply");
				char[] charapo = ServerResponse.substring(0, contentlengthres - 4).toCharArray();
				k = ServerResponse.substring(0, contentlengthres - 4).length();
				i = 0;
				while (i < k) {
					if (charapo[i] == ',') {
						response = i;
						break;
					}
					i++;
				}
				// For the kept text "500,1200,CUST1": response is 3, TransferBalance is
				// "1200,CUST1" and balanceEnd is 4. The dialog then shows amount 500, balance 1200
				// and customer CUST1.
				String TransferBalance = ServerResponse.substring(response + 1, contentlengthres - 4);
				char[] chara5 = TransferBalance.toCharArray();
				int balanceEnd = 0;
				k = TransferBalance.length();
				i = 0;
				while (i < k) {
					if (chara5[i] == ',') {
						balanceEnd = i;
						break;
					}
					i++;
				}
				// The failure test compares the whole kept text with FAILURE, not only its first
				// part.
				if (ServerResponse.substring(0, contentlengthres - 4).equals("FAILURE")) {
					message.setText("Your Transaction is Failure !!");
				} else {
					message.setText("Your Transaction is Success !!" + "\nTransferred Amount \u20b9 " + ServerResponse.substring(0, response) + "\nCustomer Current Balance \u20b9 " + TransferBalance.substring(0, balanceEnd) + "\nCustomer : " + TransferBalance.substring(balanceEnd + 1, TransferBalance.length()));
					// The payment transfer mail goes only to the stored address and uses the
					// escaped transferredAmount and transferMobile.
					mailCursor.moveToFirst();
					if (mailCursor.getCount() != 0) {
						mailRecipients = new String[]{mailCursor.getString(0)};
						mailSubject = "ZENTOPUP Payment Transfer";
						String transferredAmount = htmlText(PageHelper.transferredAmount);
						String transferMobile = htmlText(PageHelper.transferMobile);
						mailBody = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://zentopup.example/images/zentopuplogo.jpg\" alt=\"ZENTOPUP LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://zentopup.example/images/12.png\"  alt=\"ZENTOPUP\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP PAYMENT TRANSFER</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>" + this.distributorName + "</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our ZENTOPUP has been accepted the Payment Transfer of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User Name<b></td>\n    <td>: <font color='#177CC7'><b>" + this.distributorName + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Transferred Amount<b></td>\n    <td>: <font color='#177CC7'><b>Rs " + transferredAmount + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Transferred Mobile Number<b></td>\n    <td>: <font color='#177CC7'><b>" + transferMobile + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Your ZENTOPUP Payment Transfer accepted</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@zentopup.example & +91-5550100200</h4></font>\n\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\t\n\t\t\t<br />\n\t\t\t<a href=\"http://www.zentopup.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
						new FeedbackMailTaskCopy(this).execute(new String[0]);
					}
				}
				dialog.show();
			} catch (ClientProtocolException e11) {
				e11.printStackTrace();
			} catch (IOException e12) {
				e12.printStackTrace();
			}
		}
		// Code 7 treats the text before the first comma as the reversed amount and reads the
		// outcome from after that comma.
		if (request == 7) {
			pd.cancel();
			try {
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				}
				String ServerResponse = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(generatedUrl)).getEntity());
				int contentlengthres = 0;
				char[] chara6 = ServerResponse.toCharArray();
				int k = ServerResponse.length() - 0;
				int i = 0;
				while (i < k) {
					if (chara6[i] == '<') {
						contentlengthres = i;
						break;
					}
					i++;
				}
				int response = 0;
				if (contentlengthres < 4) throw new IOException("Unexpected server reply");
				char[] charapon = ServerResponse.substring(0, contentlengthres - 4).toCharArray();
				k = ServerResponse.substring(0, contentlengthres - 4).length();
				i = 0;
				while (i < k) {
					if (charapon[i] == ',') {
						response = i;
						break;
					}
					i++;
				}
				// From here on, contentlengthres marks the end of the kept text rather than the
				// position of the '<'.
				contentlengthres -= 4;
				String ReverseBalance = ServerResponse.substring(response + 1, contentlengthres);
				char[] char7 = ReverseBalance.toCharArray();
				k = ReverseBalance.length();
				i = 0;
				while (i < k) {
					if (char7[i] == ',') {
						k = i;
						break;
					}
					i++;
				}
				// The outcome comes from the seven characters after the first comma. "100,FAILURE"
				// is a failure, while "100,SUCCESS" goes to the success branch and shows Reversed
				// Amount ₹ 100.
				if (ServerResponse.substring(response + 1, response + 8).equals("FAILURE")) {
					message.setText("Your Transaction is Failure !!");
				} else {
					message.setText(("Your Transaction is Success !!" + "\nReversed Amount \u20b9 " + ServerResponse.substring(0, response)) + "\n");
					this.mailCursor.moveToFirst();
					// The reversal mail goes only to the stored address and uses the escaped
					// reversedAmount and reversedMobile.
					if (this.mailCursor.getCount() != 0) {
						mailRecipients = new String[]{this.mailCursor.getString(0)};
						mailSubject = "ZENTOPUP Payment Reversal";
						String reversedAmount = htmlText(PageHelper.reversedAmount);
						String reversedMobile = htmlText(PageHelper.reversedMobile);
						mailBody = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://zentopup.example/images/zentopuplogo.jpg\" alt=\"ZENTOPUP LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://zentopup.example/images/12.png\"  alt=\"ZENTOPUP\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP PAYMENT REVERSAL</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>" + this.distributorName + "</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our ZENTOPUP has been accepted the Payment Reversal of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User Name<b></td>\n    <td>: <font color='#177CC7'><b>" + this.distributorName + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Reversed Amount<b></td>\n    <td>: <font color='#177CC7'><b>Rs " + reversedAmount + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Reversed Mobile Number<b></td>\n    <td>: <font color='#177CC7'><b>" + reversedMobile + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Your ZENTOPUP Payment Transfer accepted</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@zentopup.example & +91-5550100200</h4></font>\n\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\t\n\t\t\t<br />\n\t\t\t<a href=\"http://www.zentopup.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
						new FeedbackMailTaskCopy(this).execute(new String[0]);
					}
				}
				dialog.show();
			} catch (ClientProtocolException e13) {
				e13.printStackTrace();
			} catch (IOException e14) {
				e14.printStackTrace();
			}
		}
		// Code 8 matches one fixed server sentence meaning the customer is not under this user.
		// Any other kept text is shown as the retailer balance in rupees.
		if (request == 8) {
			pd.cancel();
			try {
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				}
				String ServerResponse = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(generatedUrl)).getEntity());
				int contentlengthres = 0;
				char[] chara8 = ServerResponse.toCharArray();
				int k = ServerResponse.length() - 0;
				int i = 0;
				while (i < k) {
					if (chara8[i] == '<') {
						contentlengthres = i;
						break;
					}
					i++;
				}
				if (contentlengthres < 4) throw new IOException("Unexpected server reply");
				contentlengthres -= 4;
				if (ServerResponse.substring(0, contentlengthres).equals("your requested customer was not under you.")) {
					message.setText("Requested Customer was not under you !!");
				} else {
					message.setText("Requested Retailer Balance \u20b9 " + ServerResponse.substring(0, contentlengthres));
				}
				dialog.show();
			} catch (ClientProtocolException e15) {
				e15.printStackTrace();
			} catch (IOException e16) {
				e16.printStackTrace();
			}
		}
		// Code 18 splits the kept text at single spaces. The first word heads the message, and
		// each later word goes on its own line.
		if (request == 18) {
			pd.cancel();
			try {
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				}
				String ServerResponse = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(generatedUrl)).getEntity());
				int contentlengthres = 0;
				char[] chara9 = ServerResponse.toCharArray();
				int k = ServerResponse.length() - 0;
				int i = 0;
				while (i < k) {
					if (chara9[i] == '<') {
						contentlengthres = i;
						break;
					}
					i++;
				}
				if (contentlengthres < 4) throw new IOException("Unexpected server reply");
				contentlengthres -= 4;
				// tst starts with "a", which both substring offsets below count.
				String tst = "a";
				String[] strings = ServerResponse.substring(0, contentlengthres).split(" ");
				i = 1;
				for (i = 1; i < strings.length; i++) {
					tst = tst + strings[i] + "\n";
				}
				// For the words "Today", "ABCDEF" and the compared literal, tst is "aABCDEF\n" +
				// literal + "\n". substring(8) is then just the literal line, so No Transactions
				// is shown. Otherwise substring(6) drops the "a" and the first five characters of
				// the second word.
				if (tst.substring(8).equals("www.zentopup.example\n")) {
					message.setText(strings[0] + " Transactions\n\nNo Transactions");
				} else {
					message.setText(strings[0] + " Transactions\n" + tst.substring(6));
				}
				dialog.show();
			} catch (ClientProtocolException e17) {
				e17.printStackTrace();
			} catch (IOException e18) {
				e18.printStackTrace();
			}
		}
		// Code 16 checks for the exact reply "SMS SENT !". On a match it opens a customerpin
		// dialog asking for the Forgot Password Id, and the Response dialog is never shown. Any
		// other reply shows Try after some time in the Response dialog.
		if (request == 16) {
			pd.cancel();
			try {
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				}
				String ServerResponse = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(generatedUrl)).getEntity());
				int contentlengthres = 0;
				char[] chara10 = ServerResponse.toCharArray();
				int k = ServerResponse.length() - 0;
				int i = 0;
				while (i < k) {
					if (chara10[i] == '<') {
						contentlengthres = i;
						break;
					}
					i++;
				}
				if (contentlengthres < 4) throw new IOException("Unexpected server reply");
				contentlengthres -= 4;
				if (ServerResponse.substring(0, contentlengthres).equals("SMS SENT !")) {
					final Dialog dialogpin = new Dialog(this.activity);
					dialogpin.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
					dialogpin.setTitle(Html.fromHtml("<font color='#00AEEF'>Customer Validation</font>"));
					dialogpin.setContentView(R.layout.customerpin);
					dialogpin.show();
					final EditText enterpin = (EditText) dialogpin.findViewById(R.id.customernumber);
					((TextView) dialogpin.findViewById(R.id.membermessages)).setText("You will receive Forgot Password Id via SMS.");
					enterpin.setHint("Enter Forgot Password Id");
					enterpin.setFocusable(false);
					enterpin.setOnTouchListener(new TouchFocusListener(this, enterpin));
					// The entered id and the pin dialog go to ForgotIdCheckListener when OK is
					// pressed.
					enterpin.setOnFocusChangeListener(new ForgotFocusListener(this, enterpin));
					((Button) dialogpin.findViewById(R.id.customerok)).setOnClickListener(new ForgotIdCheckListener(this, enterpin, dialogpin));
				} else {
					message.setText("Try after some time !!");
					dialog.show();
				}
			} catch (ClientProtocolException e19) {
				e19.printStackTrace();
			} catch (IOException e20) {
				e20.printStackTrace();
			}
		}
		// Runs after every code, including codes with no branch, and posts an EmptyRunnable2 to
		// the UI thread.
		this.activity.runOnUiThread(new EmptyRunnable2(this));
	}

    void showDefaultRecharge() {
		// Goes through showRechargeConfirmation with mobileCursor and code 10, so the message is
		// "TP BAL " with no other fields. The last three arguments are not used by code 10, but
		// they are still passed to RequestSmsSender if the confirmation dialog opens.
		showRechargeConfirmation(this.mobileCursor, "5550100100", 10, "0", "0", "12345");
	}

    /**
     * Re-queries the service tables and moves mobileCursor before building the form, so
     * slideMenuIn(boolean) must have run.
     */
    void showPaymentRequest() {
		this.serviceSetCursor = this.database.query("customer5", new String[]{"serviceset"}, null, null, null, null, null);
		this.serviceOptionCursor = this.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
		this.serviceSetCursor.moveToFirst();
		this.serviceOptionCursor.moveToFirst();
		this.mobileCursor.moveToFirst();
		Dialog dialog = new Dialog(this.activity);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Payment Request</font>"));
		dialog.setContentView(R.layout.paymentrequest);
		AlertDialog.Builder b = new AlertDialog.Builder(this.activity);
		b.setTitle("<--Your Choice -->");
		EditText amount = (EditText) dialog.findViewById(R.id.paymentamount);
		amount.setFocusable(false);
		// The amount field gets an OnClickListener, while bankname and the other forms' fields use
		// a touch listener.
		amount.setOnClickListener(new FocusOnClickListener(this, amount));
		amount.setOnFocusChangeListener(new AmountHintFocusListener(this, amount));
		EditText bankname = (EditText) dialog.findViewById(R.id.bankname);
		bankname.setFocusable(false);
		bankname.setOnTouchListener(new TouchFocusListener(this, bankname));
		bankname.setOnFocusChangeListener(new BankHintFocusListener(this, bankname));
		((Button) dialog.findViewById(R.id.paymentaddamount)).setOnClickListener(new PaymentConfirmListener(this, amount, bankname, dialog, b));
		b.setPositiveButton("By Online", new PaymentDialogSendListener(this, amount, bankname));
		b.setNegativeButton("By SMS", new PaymentDialogDirectListener(this, amount, bankname));
		dialog.show();
	}

    /**
     * Looks the list up through the activity, so menuView must already be attached, as
     * slideMenuIn(boolean) ensures. It records this as instance and gives the list a new
     * MenuAdapter over menuItems and the activity's resources, replacing any earlier adapter.
     */
    public void setupMenuList() {
		ListView test = (ListView) this.activity.findViewById(R.id.menu_listview);
		this.instance = this;
		Resources res = this.activity.getResources();
		ListView lv1 = (ListView) this.activity.findViewById(R.id.menu_listview);
		lv1.setChoiceMode(android.R.layout.simple_list_item_multiple_choice);
		menuAdapter = new MenuAdapter(this.activity, this.menuItems, res);
		lv1.setAdapter(menuAdapter);
	}

    /**
     * Undoes slideMenuIn(boolean). The menu gets a 500 ms slide to the left and is removed from
     * rootLayout in the same call. The content's margins return to 0 while a 500 ms animation
     * starts it menuWidth to the right and brings it back, and the content views are re-enabled.
     * The static views must have been set by an earlier slideMenuIn.
     */
    public void hideMenu() {
        TranslateAnimation trAnim = new TranslateAnimation(0.0f, (float) (-menuWidth), 0.0f, 0.0f);
        trAnim.setDuration(500);
        menuView.startAnimation(trAnim);
        rootLayout.removeView(menuView);
        trAnim = new TranslateAnimation((float) menuWidth, 0.0f, 0.0f, 0.0f);
        trAnim.setDuration(500);
        contentContainer.startAnimation(trAnim);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        contentContainer.setLayoutParams(params);

        ViewUtils.setViewsEnabled(contentContainer, true);
        menuOpen = false;
    }
}
