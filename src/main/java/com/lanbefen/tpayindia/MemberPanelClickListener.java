/*
 * Handles the member panel button. It maps the static loginSetId to a panel index, then passes
 * that index, the static userName and balance, and the activity's operatorItems to the activity's
 * navigator to slide the menu in.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class MemberPanelClickListener implements View.OnClickListener {
    final ExtraConnectionsAdd activity;

    MemberPanelClickListener(ExtraConnectionsAdd extraConnectionsAdd) {
        activity = extraConnectionsAdd;
    }

    @Override
    public void onClick(View view) {

        activity.getTracker(TrackerType5.APP_TRACKER)
                .a(new com.google.android.gms.b.h().a("Member Panel Button")
                        .b("Member Panel Button Click")
                        .c("Member Panel Button Click Event")
                        .a());

        // Map the login set id to a panel index
        int panelId;
        // Mapping: "1" gives 0, "2" gives 1 and "3" gives 2; any other value falls back to 1, the
        // same as "2". loginSetId must be non-null because equals is called on it.
        if (ExtraConnectionsAdd.loginSetId.equals("1")) {
            panelId = 0;
        } else if (ExtraConnectionsAdd.loginSetId.equals("2")) {
            panelId = 1;
        } else if (ExtraConnectionsAdd.loginSetId.equals("3")) {
            panelId = 2;
        } else {
            panelId = 1;
        }

        activity.navigator.slideMenuIn(panelId, ExtraConnectionsAdd.userName, ExtraConnectionsAdd.balance, activity.operatorItems);

    }
}
