/*
 * Moves from the recharge screen to PlanDetails, but only after a recharge number has been
 * entered.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PlanDetailsClickListener8 implements View.OnClickListener {
    final RechargeScreen2 activity;
    final EditText rechargeNumber;

    PlanDetailsClickListener8(RechargeScreen2 activity,
            EditText rechargeNumber) {
        this.activity = activity;
        this.rechargeNumber = rechargeNumber;
    }

    @Override
    public void onClick(View view) {
        // Only a fully empty field is refused; any other text, even spaces, lets the navigation go
        // ahead.
        if (this.rechargeNumber.getText().toString()
                .equals("")) {
            Toast.makeText(this.activity.getActivity(),
                    "Enter your Recharge Number", Toast.LENGTH_SHORT).show();
        } else {
            // The static fromIntent flag is set to 1 before the new activity starts, so it is
            // already in place when PlanDetails is created; the intent also carries id "1".
            RechargeScreen2.fromIntent = 1;
            Intent intent = new Intent(
                    this.activity.getActivity(),
                    PlanDetails.class);
            intent.putExtra("id", "1");
            this.activity.startActivity(intent);
            this.activity.getActivity().overridePendingTransition(
                    R.anim.animation1, R.anim.animation2);
            // The host activity is finished, so leaving PlanDetails does not return to this
            // instance.
            this.activity.getActivity().finish();
        }
    }
}
