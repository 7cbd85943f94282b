/*
 * Opens the Login activity from the member panel on a separate thread. It passes the panel's menu
 * type as a position string plus a "loginclass" flag, then finishes the current activity.
 * MenuItemClickListener starts it for the "Login" menu item.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginThread extends Thread{

	final MenuItemClickListener parentListener;

	LoginThread(MenuItemClickListener parentListener) {
		
		this.parentListener = parentListener;
	}

	@Override
	public void run() {
		Intent intent11 = new Intent(parentListener.memberPanel.activity, Login.class);
		// Menu types 0..3 map to positions "1".."4"; any other type maps to "2"
		String position1 = "2";
						
		if (parentListener.memberPanel.menuType == 0) {
			position1 = "1";
		}

		if (parentListener.memberPanel.menuType == 1) {
			position1 = "2";
		}

		if (parentListener.memberPanel.menuType == 2) {
			position1 = "3";
		}

		if (parentListener.memberPanel.menuType == 3) {
			position1 = "4";
		}
		// The checks are separate ifs, so the last match decides; for example, menuType 2 leaves
		// position1 as "3".
		intent11.putExtra("position1",position1);
		intent11.putExtra("loginclass", "yes");
		parentListener.memberPanel.activity.startActivity(intent11);
		parentListener.memberPanel.activity.overridePendingTransition(R.anim.animation1,
				R.anim.animation2);
		// Finishing right after startActivity means Back from Login does not return to this panel.
		parentListener.memberPanel.activity.finish();
	}
}
