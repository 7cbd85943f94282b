/*
 * Closes the dialog, then opens AddMoneyInterface with the extra setId set to "3" and a custom
 * transition.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class AddMoneyClickListener implements View.OnClickListener {
    final RechargeConfirmTask screen;
    final Dialog dialog;

    AddMoneyClickListener(RechargeConfirmTask screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        Intent i = new Intent(screen.screen.getActivity(),AddMoneyInterface.class);
        i.putExtra("setId","3");
        screen.screen.startActivity(i);
        screen.screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        // Finishing after startActivity removes this activity, so pressing back in
        // AddMoneyInterface does not return here.
        screen.screen.getActivity().finish();
    }
}
