/*
 * Routes widget broadcasts to screens by their action string. Each broadcast opens the "Game"
 * database, makes sure its tables exist and empties the id table. It then reads the enable and
 * lockmyapp tables. When both have rows, every action except Home1 opens MainActivity instead of
 * its own screen; otherwise each action opens its matching activity with fixed extras. "Home"
 * always opens MainActivity, and "Home1" logs out without opening any activity.
 */
package com.lanbefen.tpayindia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

public class WidgetReceiver extends BroadcastReceiver {
	SQLiteDatabase db;
	Cursor cursor;
	Cursor cursor1;

	@Override
	public void onReceive(Context context, Intent intent) {

		// Opened anew on each broadcast; CREATE_IF_NECESSARY creates the file on the first one.
		db = context.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.execSQL("create table if not exists id(Id varchar);");
		// Every broadcast empties the id table before routing, whatever the action. The repeated
		// create statement does nothing, since the table already exists.
		db.delete("id", null, null);
		db.execSQL("create table if not exists id(Id varchar);");
		db.execSQL("create table if not exists enable(Enable varchar);");
		db.execSQL("create table if not exists lockmyapp(Pin varchar);");
		// Only the row counts of these two cursors matter; moveToFirst on an empty table just
		// returns false.
		cursor = db.query("enable", new String[] { "Enable" }, null, null,
				null, null, null);

		cursor.moveToFirst();

		cursor1 = db.query("lockmyapp", new String[] { "Pin" }, null, null,
				null, null, null);

		cursor1.moveToFirst();

		// getAction() must not be null, or this first comparison throws. Actions match exactly and
		// case-sensitively, and because the names differ, at most one block runs.
		if (intent.getAction().equals("Home")) {
			Intent intentnew = new Intent(context, MainActivity.class);
			intentnew.putExtra("setId", "2");
			// NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TASK
			// combined with it clears any existing task the target would join, so the target
			// starts fresh.
			intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
			intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
			intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intentnew);

		}

		if (intent.getAction().equals("Transaction")) {
			// When both enable and lockmyapp have rows, this action and the ones below it open
			// MainActivity instead of their own screen.
			if (cursor.getCount() != 0 && cursor1.getCount() != 0) {

				Intent intentnew = new Intent(context, MainActivity.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			} else {

				Intent intentnew = new Intent(context,
						RechargeTransaction.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}

		}

		if (intent.getAction().equals("Login")) {

			if (cursor.getCount() != 0 && cursor1.getCount() != 0) {
				Intent intentnew = new Intent(context, MainActivity.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}

			else {

				// Empties the customer2 table before opening Login, which receives a position1
				// extra instead of setId.
				db.delete("customer2", null, null);

				Intent intentnew = new Intent(context, Login.class);
				intentnew.putExtra("position1", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}
		}

		if (intent.getAction().equals("SignUp")) {

			if (cursor.getCount() != 0 && cursor1.getCount() != 0) {
				Intent intentnew = new Intent(context, MainActivity.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}

			else {

				Intent intentnew = new Intent(context,
						settingsaltered.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);
			}
		}

		if (intent.getAction().equals("Plans")) {

			if (cursor.getCount() != 0 && cursor1.getCount() != 0) {
				Intent intentnew = new Intent(context, MainActivity.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}

			else {

				Intent intentnew = new Intent(context, PlanDetails.class);
				// PlanDetails receives its "2" under the key id, not setId.
				intentnew.putExtra("id", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}

		}

		if (intent.getAction().equals("Account")) {
			if (cursor.getCount() != 0 && cursor1.getCount() != 0) {
				Intent intentnew = new Intent(context, MainActivity.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}

			else {

				Intent intentnew = new Intent(context, Verfication.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);
			}
		}

		if (intent.getAction().equals("AddMoney")) {

			if (cursor.getCount() != 0 && cursor1.getCount() != 0) {

				Intent intentnew = new Intent(context, MainActivity.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}

			else {

				Intent intentnew = new Intent(context,
						AddMoneyInterface.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}
		}

		if (intent.getAction().equals("Connection")) {

			if (cursor.getCount() != 0 && cursor1.getCount() != 0) {

				Intent intentnew = new Intent(context,
						MainActivity.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}

			else {

				Intent intentnew = new Intent(context,
						MyConnections.class);
				intentnew.putExtra("setId", "2");
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TASK);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_CLEAR_TOP);
				intentnew.addFlags(intentnew.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}

		}
		
		// Home1 skips the row-count check. It empties checklogin, shows a toast and starts
		// UpdateWidgetService without opening an activity.
		if(intent.getAction().equals("Home1"))
		{
			
			db.delete("checklogin", null, null);
			Toast.makeText(context, "You are Logged Out !!", Toast.LENGTH_SHORT).show();
			 Intent intent1 = new Intent(context,
					 UpdateWidgetService.class);
			 context.startService(intent1); 
		}

	}
}
