/*
 * Sends the Add Money flow either to Login or to the AddMoney screen, depending on whether
 * contactsCursor has any rows. If the first launch attempt throws NullPointerException, each
 * branch tries again with setId fixed to "2". Only the AddMoney branch finishes the transactions
 * activity.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class TransactionsAddMoneyThread extends Thread {
	final TransactionsAddMoneyListener owner;

	TransactionsAddMoneyThread(TransactionsAddMoneyListener owner) {
		this.owner = owner;
	}

	public void run() {
		// An empty contactsCursor sends the user to Login, tagged "AddMoney1". Otherwise the
		// AddMoney screen opens and this activity finishes.
		if (owner.transaction.contactsCursor.getCount() == 0) {
			try {
				Intent intent = new Intent(owner.transaction, Login.class);
				// position1 and setId carry the same value.
				intent.putExtra("position1", RechargeTransaction.setId);
				intent.putExtra("setId", RechargeTransaction.setId);
				// planid is "AddMoney1" in both the first attempt and the fallback.
				intent.putExtra("planid", "AddMoney1");
				owner.transaction.startActivity(intent);
				// This branch does not call finish, so the transactions activity stays on the back
				// stack under Login.
				owner.transaction.overridePendingTransition(R.anim.animation1,
						R.anim.animation2);
			} catch (NullPointerException nullpointerexception) {
				// Fallback: position1 and setId both become "2", and planid is unchanged.
				Intent intent = new Intent(owner.transaction, Login.class);
				intent.putExtra("position1", "2");
				intent.putExtra("setId", "2");
				intent.putExtra("planid", "AddMoney1");
				owner.transaction.startActivity(intent);
				owner.transaction.overridePendingTransition(R.anim.animation1,
						R.anim.animation2);
			}
		} else {
			try {
				Intent intent = new Intent(owner.transaction,
						AddMoneyInterface.class);
				// Passes the current setId through, so the AddMoney screen opens on the same tab.
				intent.putExtra("setId", RechargeTransaction.setId);
				owner.transaction.startActivity(intent);
				owner.transaction.overridePendingTransition(R.anim.animation1,
						R.anim.animation2);
				// finish() comes after the new screen starts, so pressing back does not return
				// here.
				owner.transaction.finish();
			} catch (NullPointerException nullpointerexception) {
				Intent intent = new Intent(owner.transaction,
						AddMoneyInterface.class);
				// This is the default setId "2" used when the NullPointerException is caught.
				intent.putExtra("setId", "2");
				owner.transaction.startActivity(intent);
				owner.transaction.overridePendingTransition(R.anim.animation1,
						R.anim.animation2);
				// Finishes here too, matching the first attempt, so Back does not return to
				// transactions.
				owner.transaction.finish();
			}
		}
	}
}
