/*
 * On a click it calls the app tracker with three fixed strings for this button. It then picks a
 * panel index from Login.pageId and Login.pagePosition and slides the menu in with that index, the
 * user name, the balance and the list items.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class MemberPanelClickListener2 implements View.OnClickListener {

    final Login login;

    MemberPanelClickListener2(Login login) {
        super();
        this.login = login;
    }

    public void onClick(View view) {
        // The default index 2 survives only when pageId is "3" and pagePosition is null.
        int flag = 2;
        login.getTracker(
                TrackerType.APP_TRACKER).a(
                (new com.google.android.gms.b.h()).a("Member Panel Button").b("Member Panel Button Click").c("Member Panel Button Click Event").a());
        try {
            int selected;
            // Without a page id, the page position picks the panel
            if (Login.pageId == null) {
                // Example: with pageId null and pagePosition "3", this line gives 1, the check
                // below raises it to 2, and flag becomes 2.
                selected = Login.pagePosition.equals("1") ? 0 : 1;
                if (Login.pagePosition.equals("2")) {
                    selected = 1;
                }
                if (Login.pagePosition.equals("3")) {
                    selected = 2;
                }
            } else {
                selected = 1;
            }
            // Without a page position, the page id picks the panel
            if (Login.pagePosition == null) {
                if (Login.pageId.equals("1"))
                    selected = 0;
                if (Login.pageId.equals("2"))
                    selected = 1;
                if (!Login.pageId.equals("3"))
                    flag = selected;
            } else {
                flag = selected;
            }
        } catch (NullPointerException e) {
            // This is reached when both values are null, because pagePosition.equals throws; the
            // index falls back to 1.
            flag = 1;
        }
        login.helper.slideMenuIn(flag, Login.userName, Login.balance, login.listItems);
    }
}
