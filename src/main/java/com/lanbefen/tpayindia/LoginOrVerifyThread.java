/*
 * Background thread that picks the next screen from the activity's contacts cursor: an empty
 * cursor leads to Login, anything else to Verfication. When the launch intent's setId extra is 1,
 * 2 or 3, it is copied onto the new intent, as position1 for Login or as setId for Verfication.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginOrVerifyThread extends Thread {
	final LoginOrVerifyClickListener owner;

	LoginOrVerifyThread(LoginOrVerifyClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		if (owner.transaction.contactsCursor.getCount() == 0) {
			// A missing setId extra or launch intent makes the equals call throw
			// NullPointerException. The catch then opens Login with position1 fixed at 2.
			try {
				Intent intent = new Intent(owner.transaction, Login.class);
				if (owner.transaction.launchIntent.getStringExtra("setId")
						.equals("1"))
					intent.putExtra("position1", "1");
				if (owner.transaction.launchIntent.getStringExtra("setId")
						.equals("2"))
					intent.putExtra("position1", "2");
				if (owner.transaction.launchIntent.getStringExtra("setId")
						.equals("3"))
					intent.putExtra("position1", "3");
				// This is added on every Login start, including setId values other than 1, 2 or 3,
				// which add no position1.
				intent.putExtra("planid", "plandetails");
				owner.transaction.startActivity(intent);
				owner.transaction.overridePendingTransition(R.anim.animation1,
						R.anim.animation2);
			} catch (NullPointerException nullpointerexception) {
				Intent intent = new Intent(owner.transaction, Login.class);
				intent.putExtra("position1", "2");
				intent.putExtra("planid", "plandetails");
				owner.transaction.startActivity(intent);
				owner.transaction.overridePendingTransition(R.anim.animation1,
						R.anim.animation2);
			}
		} else {
			Intent intent = new Intent(owner.transaction, Verfication.class);
			// Here a missing setId is ignored, so Verfication starts with no setId extra.
			try {
				if (owner.transaction.launchIntent.getStringExtra("setId")
						.equals("1"))
					intent.putExtra("setId", "1");
				if (owner.transaction.launchIntent.getStringExtra("setId")
						.equals("2"))
					intent.putExtra("setId", "2");
				if (owner.transaction.launchIntent.getStringExtra("setId")
						.equals("3"))
					intent.putExtra("setId", "3");
			} catch (NullPointerException nullpointerexception) {
			}
			owner.transaction.startActivity(intent);
			owner.transaction.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);
		}
	}
}
