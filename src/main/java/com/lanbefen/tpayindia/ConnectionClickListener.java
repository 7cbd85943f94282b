/*
 * Row click handler that passes one connection's number and operator to the adapter's activity
 * through processContact. The activity must be a MyConnections.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class ConnectionClickListener implements View.OnClickListener 
{
    final ConnectionsAdapter adapter;
    private String number;
    private String operator;

    ConnectionClickListener(ConnectionsAdapter adapter, String number, String str) 
    {
        this.adapter=adapter;
        this.number=number;
        this.operator=str;
    }

    public void onClick(View v)
    {
    	((MyConnections)adapter.activity).processContact(number,operator) ;
    }
}
