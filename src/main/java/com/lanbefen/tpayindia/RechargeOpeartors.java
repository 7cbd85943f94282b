/*
 * Operator selection screen: each of the nine operator views, operator1 to operator9, gets its own
 * OpenRechargeListener with the matching number. Each listener holds this activity.
 */
package com.lanbefen.tpayindia;

import android.app.Activity;
import android.os.Bundle;

public class RechargeOpeartors extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rechargeopeartors);
		// Adding an operator needs both a new view id in the layout and a matching listener wired
		// here.
		findViewById(R.id.operator1).setOnClickListener(new OpenRechargeListener1(this));
		findViewById(R.id.operator2).setOnClickListener(new OpenRechargeListener2(this));
		findViewById(R.id.operator3).setOnClickListener(new OpenRechargeListener3(this));
		findViewById(R.id.operator4).setOnClickListener(new OpenRechargeListener4(this));
		findViewById(R.id.operator5).setOnClickListener(new OpenRechargeListener5(this));
		findViewById(R.id.operator6).setOnClickListener(new OpenRechargeListener6(this));
		findViewById(R.id.operator7).setOnClickListener(new OpenRechargeListener7(this));
		findViewById(R.id.operator8).setOnClickListener(new OpenRechargeListener8(this));
		findViewById(R.id.operator9).setOnClickListener(new OpenRechargeListener9(this));
	}
}
