/*
 * Opens the slide-in member panel from the add-money screen. It passes the tab position, the
 * static userId and balance, and the activity's transactionList to pageHelper.slideMenuIn.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class AddMoneyMemberPanelListener implements View.OnClickListener {
    final AddMoneyInterface activity;

    AddMoneyMemberPanelListener(AddMoneyInterface activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        com.google.android.gms.b.m t = activity.getTracker(TrackerType.APP_TRACKER); // Get tracker.
        //--findinging selected tab--
        int position = 1;
        if (AddMoneyInterface.setId.equals("1")) position = 0;
        if (AddMoneyInterface.setId.equals("2")) position = 1;
        if (AddMoneyInterface.setId.equals("3")) position = 2;
        t.a((new com.google.android.gms.b.h()).a("Member Panel Button")    // Send event hit
                .b("Member Panel Button Click")
                .c("Member Panel Button Click Event")
                .a());
        activity.pageHelper.slideMenuIn(position, AddMoneyInterface.userId, AddMoneyInterface.balance, activity.transactionList);
    }
}
