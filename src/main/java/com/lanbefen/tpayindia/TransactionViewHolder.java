/*
 * Plain field holder with no behavior. Every field is null until whatever code fills it assigns
 * the views of one row.
 */
package com.lanbefen.tpayindia;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one transactions row, kept in the row's tag. */
class TransactionViewHolder {
	LinearLayout plansBackground;
	TextView operatorNumber, operatorId, amountVolume, rechargeStatus;
	TextView rechargeDetails, rechargeDetails1, rechargeDetails2, rechargeDetails3, rechargeDetails4;
	TextView rechargeDetails5, rechargeDetails6, rechargeDetails7;
	TextView date, time, orderId, cashback, balance, additional1, additional2, ticketStatus;
}
