/*
 * Empties all rows from twelve tables of the member panel's shared database, one delete per table
 * in a fixed order. The panel's activity is finished only after every delete has returned.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;

/**
 * Exit: clears the cached recharge entries (amounts, numbers, circles) and closes the panel's activity.
 */
class ClearDataExitThread extends Thread {

	final MenuItemClickListener parentListener;

	ClearDataExitThread(MenuItemClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void run() {
		SQLiteDatabase database = parentListener.memberPanel.database;
		for (String table : new String[]{"amount", "number", "amount1", "number1", "number11", "number12", "number21", "circle", "circle2", "amount2", "number2", "circle1"}) {
			// A null whereClause deletes every row of the table.
			database.delete(table, null, null);
		}
		// Reached only if no delete threw, so the activity is never closed with the cache half
		// cleared.
		parentListener.memberPanel.activity.finish();
	}
}
