/*
 * Wires the All Plans tab. A tap records a tracker event, recolors the eight tab buttons and
 * rebinds MyActivity's list view to plansList through a SimpleAdapter. It also installs an
 * AllPlansItemClickListener, so row taps go to AllPlansSelectThread. The constructor takes
 * button1, color1, button2, color2 and then button3 to button8.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

/**
 * Switches the plans list to plansList and highlights the All Plans tab.
 */
class AllPlansTabClickListener implements View.OnClickListener {
    AllPlansTabClickListener(MyActivity v,Button z,int t,Button n1,int m,Button n2,Button n3,Button n4,Button n5,Button n6,Button n7) {
        activity = v;
        button1 = z;
        color1 = t;
        button2 = n1;
        color2 = m;
        button3 = n2;
        button4 = n3;
        button5 = n4;
        button6 = n5;
        button7 = n6;
        button8 = n7;
    }

    public void onClick(View v) {
        activity.getTracker(TrackerId2.APP_TRACKER).a(new com.google.android.gms.b.h()
                    .a("Recharge Plans")
                    .b("All Plans")
                    .c("Recharge Plans Event")
                    .a());
        // Only button1 gets color1; the other seven buttons all get color2.
        button1.setBackgroundColor(color1);
        button2.setBackgroundColor(color2);
        button3.setBackgroundColor(color2);
        button4.setBackgroundColor(color2);
        button5.setBackgroundColor(color2);
        button6.setBackgroundColor(color2);
        button7.setBackgroundColor(color2);
        button8.setBackgroundColor(color2);
        // The view is looked up again and stored in activity.listView, so this tab and the tariff
        // tab write to the same field.
        activity.listView = (ListView)activity.findViewById(R.id.list);
        // The four map keys bind in order to vers, name, api and amount in list_v. So
        // operator_master fills vers and recharge_value fills amount.
        SimpleAdapter adapter = new SimpleAdapter(activity,activity.plansList,R.layout.list_v,new String[]{"operator_master","recharge_validity","recharge_description","recharge_value"},new int[]{R.id.vers,R.id.name,R.id.api,R.id.amount});
        activity.listView.setAdapter(adapter);
        // A new item listener is attached on each tap, so row taps read from plansList.
        activity.listView.setOnItemClickListener(new AllPlansItemClickListener(this));
    }

    final MyActivity activity;
    final Button button1;
    final Button button2;
    final Button button3;
    final Button button4;
    final Button button5;
    final Button button6;
    final Button button7;
    final Button button8;
    final int color1;
    final int color2;
}
