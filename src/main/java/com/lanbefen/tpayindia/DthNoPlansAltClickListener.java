/*
 * Click handler that only shows a short toast saying DTH has no plans; it reads no fields and
 * changes no state.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.Toast;

class DthNoPlansAltClickListener implements View.OnClickListener {
	final DthRechargeFragment fragment;

	DthNoPlansAltClickListener(DthRechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(fragment.getActivity(), "Sorry, No Plans in DTH !!", Toast.LENGTH_SHORT).show();
	}
}
