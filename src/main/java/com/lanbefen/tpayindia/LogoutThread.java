package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Sign Out: forgets the login and reopens the home screen in the guest state.
 */
class LogoutThread extends Thread {

	final MenuItemClickListener parentListener;

	LogoutThread(MenuItemClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void run() {
		parentListener.memberPanel.database.execSQL("create table if not exists loginpassword(LoginPassword varchar);");
		parentListener.memberPanel.database.delete("loginpassword", null, null);
		parentListener.memberPanel.database.delete("checklogin", null, null);
		Intent intent = new Intent(parentListener.memberPanel.activity, MainActivity.class);
		intent.putExtra("setId", String.valueOf(parentListener.memberPanel.menuType + 1));
		parentListener.memberPanel.activity.startActivity(intent);
		parentListener.memberPanel.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		parentListener.memberPanel.activity.finish();
	}
}
