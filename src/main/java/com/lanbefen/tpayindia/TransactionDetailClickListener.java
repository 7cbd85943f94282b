/*
 * Ticket-button click handler that keeps eight values captured when the row was bound and passes
 * them to the activity's handleRechargeAction. Any exception raised there, including a failed cast
 * when the activity is not a RechargeTransaction, is swallowed by the empty handler, so a failing
 * click does nothing visible.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class TransactionDetailClickListener implements View.OnClickListener 
{
    final TransactionsAdapter adapter;
    private String ticketStatus;
    private String operatorNumber;
    private String operatorId;
    private String amountVolume;
    private String date;
    private String time;
    private String rechargeDetails;
    private String orderId;

    TransactionDetailClickListener(TransactionsAdapter adapter,String ticketStatus,String operatorNumber,String operatorId,String amountVolume, String date, String time,String rechargeDetails,String orderId) 
    {
        this.adapter=adapter;
        this.ticketStatus=ticketStatus;
        this.operatorNumber=operatorNumber;
        this.operatorId=operatorId;
        this.amountVolume=amountVolume;
        this.date=date;
        this.time=time;
        this.rechargeDetails=rechargeDetails;
        this.orderId=orderId;
    }

    public void onClick(View v)
    {
        try
        {
        	((RechargeTransaction)adapter.activity).handleRechargeAction(ticketStatus,operatorNumber,operatorId,amountVolume, date, time,rechargeDetails,orderId);
        }
        catch(Exception err){}
    }
}
