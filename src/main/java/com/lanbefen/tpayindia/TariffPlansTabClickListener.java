/*
 * Wires the Tariff Plans tab. A tap records a tracker event, recolors the eight tab buttons and
 * writes a message to text when tariffPlans is empty. It then rebinds MyActivity's list view to
 * tariffPlans and attaches an item listener for row taps. Arguments arrive as button1, color1,
 * button2, color2, button3 to button8, and then text.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

class TariffPlansTabClickListener implements View.OnClickListener {
    TariffPlansTabClickListener(MyActivity v,Button z,int t,Button n1,int m,Button n2,Button n3,Button n4,Button n5,Button n6,Button n7,TextView text) {
        this.activity = v;
        this.button1 = z;
        this.color1 = t;
        this.button2 = n1;
        this.color2 = m;
        this.button3 = n2;
        this.button4 = n3;
        this.button5 = n4;
        this.button6 = n5;
        this.button7 = n6;
        this.button8 = n7;
        this.text = text;
    }

    public void onClick(View v) {
        activity.getTracker(TrackerId2.APP_TRACKER).a(new com.google.android.gms.b.h()
                    .a("Recharge Plans")
                    .b("Tariff Plans")
                    .c("Recharge Plans Event")
                    .a());
        // Here only button2 takes color2 and the other seven take color1. The All Plans tab uses
        // the opposite pattern, where only button1 takes color1.
        button1.setBackgroundColor(color1);
        button2.setBackgroundColor(color2);
        button3.setBackgroundColor(color1);
        button4.setBackgroundColor(color1);
        button5.setBackgroundColor(color1);
        button6.setBackgroundColor(color1);
        button7.setBackgroundColor(color1);
        button8.setBackgroundColor(color1);
        // An empty list sets the message, but the empty adapter is still attached. The list (myactivity) shows it only while empty.
        if(activity.tariffPlans.size() == 0) {
            text.setText("No Plans Found");
        }
        // Storing the found view in activity.listView replaces any reference the All Plans tab
        // set.
        activity.listView = (ListView)activity.findViewById(R.id.list);
        // The adapter binds the same four keys as the All Plans tab, but reads them from
        // tariffPlans.
        SimpleAdapter adapter = new SimpleAdapter(activity,activity.tariffPlans,R.layout.list_v,new String[]{"operator_master","recharge_validity","recharge_description","recharge_value"},new int[]{R.id.vers,R.id.name,R.id.api,R.id.amount});
        activity.listView.setAdapter(adapter);
        // The new TariffPlansItemClickListener replaces any earlier item listener, including one
        // set by the All Plans tab.
        activity.listView.setOnItemClickListener(new TariffPlansItemClickListener(this));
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
    final TextView text;
    final int color1;
    final int color2;
}
