package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowCheckListener7 implements CompoundButton.OnCheckedChangeListener {
	
	final PageHelper owner;
	
	NoShowCheckListener7(PageHelper parent) {
		
		this.owner = parent;
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		owner.database.delete("noshow", null, null);
		if (isChecked) {
			ContentValues values = new ContentValues();
			values.put("NoShow", "1");
			owner.database.insert("noshow", null, values);
		}
		
	}

}
