/*
 * Click handler that passes a value built from three request labels to the APP_TRACKER tracker,
 * then shows the dialog it was given. The tracker call comes first on every tap, even if the
 * dialog is already showing.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DistributorRequestListener implements View.OnClickListener {
    final settingsaltered settings;
    final Dialog dialog;

    DistributorRequestListener(settingsaltered settings, Dialog dialog2) {
        this.settings = settings;
        this.dialog = dialog2;
    }


    @Override
    public void onClick(View view) {
        this.settings.getTracker(TrackerType4.APP_TRACKER).a(new com.google.android.gms.b.h().a("Distributer Request").b("Distributer Wanter Request").c("Distribute Request Event").a());
        this.dialog.show();
    }
}
