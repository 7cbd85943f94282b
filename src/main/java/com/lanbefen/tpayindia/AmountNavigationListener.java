/*
 * Checks the number field before moving on to PlanDetails with id "2". An empty field only shows a
 * toast. Otherwise the number goes into the static savedNumber, the "amount1" table is cleared and
 * prefillFlag is set to 1.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AmountNavigationListener implements View.OnClickListener { final RechargeActivity2 host; final EditText numberField;
AmountNavigationListener(RechargeActivity2 host, EditText numberField) { this.host = host; this.numberField = numberField; }

/**
 * Only an exactly empty string is rejected, so whitespace-only text passes. Unlike
 * PlanNavigationListener, this leaves the host activity open.
 */
@Override public void onClick(View v) { if (numberField.getText().toString().equals("")) { Toast.makeText(host.getActivity(), "Enter your Recharge Number", Toast.LENGTH_SHORT).show(); } else { RechargeActivity2.savedNumber = numberField.getText().toString(); host.database.delete("amount1", null, null); RechargeActivity2.prefillFlag = 1; Intent intent = new Intent(host.getActivity(), PlanDetails.class); intent.putExtra("id", "2"); host.startActivity(intent); host.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2); } } }
