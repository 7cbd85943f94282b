/*
 * Stores the radio choice between member and guest account in the chooseoption table. Member is
 * stored as "0" and guest as "1". On every change the table is queried into
 * screen.chooseOptionCursor, replacing the earlier cursor reference. An empty table gets a row
 * inserted; otherwise existing rows are updated to the new value.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.RadioGroup;

class ChooseOptionChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RechargeActivity2 screen;

    ChooseOptionChangeListener(RechargeActivity2 screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The query is repeated on each change so the count and first value reflect what earlier
        // changes wrote.
        screen.chooseOptionCursor = screen.database.query("chooseoption", new String[]{"ChooseOption"}, null, null, null, null, null);
        screen.chooseOptionCursor.moveToFirst();

        if (checkedId == R.id.memberaccount) {
            screen.chooseOptionCursor.moveToFirst();
            // This is the first choice ever made, so there is no row to update and one is
            // inserted.
            if (screen.chooseOptionCursor.getCount() == 0) {
                screen.chooseOptionCursor.moveToFirst();
                ContentValues cv = new ContentValues();
                cv.put("ChooseOption","0");
                screen.database.insert("chooseoption", null, cv);
            } else {
                screen.chooseOptionCursor.moveToFirst();
                // Only the first row is read. The where clause then matches on that stored value,
                // so every row holding it is changed. Example: stored "1" and member picked means
                // "ChooseOption=1" rows are set to "0". A stored "0" is rewritten as "0".
                String choose = screen.chooseOptionCursor.getString(0);
                if (choose.equals("0")) {
                    ContentValues cv = new ContentValues();
                    cv.put("ChooseOption", "0");
                    screen.database.update("chooseoption", cv, "ChooseOption=0", null);
                }
                // A stored value other than "0" or "1" matches neither branch, and nothing is
                // written.
                if (choose.equals("1")) {
                    ContentValues cv = new ContentValues();
                    cv.put("ChooseOption", "0");
                    screen.database.update("chooseoption", cv, "ChooseOption=1", null);
                }
            }

        }
        // Mirror of the member branch for guest, writing "1". Example: stored "0" means
        // "ChooseOption=0" rows become "1". Any other checkedId only performs the query above.
        if (checkedId == R.id.guestaccount) {
            screen.chooseOptionCursor.moveToFirst();
            if (screen.chooseOptionCursor.getCount() == 0) {
                screen.chooseOptionCursor.moveToFirst();
                ContentValues cv = new ContentValues();
                cv.put("ChooseOption","1");
                screen.database.insert("chooseoption", null, cv);
            } else {
                screen.chooseOptionCursor.moveToFirst();
                String choose = screen.chooseOptionCursor.getString(0);
                if (choose.equals("0")) {
                    ContentValues cv = new ContentValues();
                    cv.put("ChooseOption", "1");
                    screen.database.update("chooseoption", cv, "ChooseOption=0", null);
                }
                if (choose.equals("1")) {
                    ContentValues cv = new ContentValues();
                    cv.put("ChooseOption", "1");
                    screen.database.update("chooseoption", cv, "ChooseOption=1", null);
                }
            }

        }
    }
}
