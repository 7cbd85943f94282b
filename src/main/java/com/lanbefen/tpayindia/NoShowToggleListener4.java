/*
 * Saves the checkbox's "don't show" choice in the screen's database.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowToggleListener4 implements CompoundButton.OnCheckedChangeListener { final RechargeClickListener2 host;
NoShowToggleListener4(RechargeClickListener2 host) { this.host = host; }

/**
 * Both noshow and showconfirmation are emptied on every toggle. Checking the box therefore leaves
 * a single row NoShow = "1", and unchecking it leaves both tables empty.
 */
@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { host.screen.database.delete("noshow", null, null); host.screen.database.delete("showconfirmation", null, null); if (isChecked) { host.screen.database.execSQL("create table if not exists noshow(NoShow varchar);"); ContentValues values = new ContentValues(); values.put("NoShow", "1"); host.screen.database.insert("noshow", null, values); } } }
