/*
 * Launches settingsaltered from the member panel's activity and then finishes that activity.
 * menuType is shifted by one into the setId string, so 0 becomes "1" and 2 becomes "3".
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Opens the sign-up screen with the current menu type as its tab and closes the panel's activity.
 */
class SignUpThread extends Thread {

	final MenuItemClickListener parentListener;

	SignUpThread(MenuItemClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void run() {
		Intent intent = new Intent(parentListener.memberPanel.activity, settingsaltered.class);
		intent.putExtra("setId", String.valueOf(parentListener.memberPanel.menuType + 1));
		parentListener.memberPanel.activity.startActivity(intent);
		parentListener.memberPanel.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		parentListener.memberPanel.activity.finish();
	}
}
