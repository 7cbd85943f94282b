/*
 * Row click handler that hands the ticket status, operator number, operator id and amount,
 * captured when the row was bound, to the adapter's activity through saveRechargeDetails. The
 * activity must be a RechargeTransaction, or the cast throws on click.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class TransactionClickListener implements View.OnClickListener 
{
    final TransactionsAdapter adapter;
    private String ticketStatus;
    private String operatorNumber;
    private String operatorId;
    private String amountVolume;

    TransactionClickListener(TransactionsAdapter adapter,String ticketStatus,String operatorNumber,String operatorId,String amountVolume) 
    {
        this.adapter=adapter;
        this.ticketStatus=ticketStatus;
        this.operatorNumber=operatorNumber;
        this.operatorId=operatorId;
        this.amountVolume=amountVolume;
    }

    public void onClick(View v)
    {
        ((RechargeTransaction)adapter.activity).saveRechargeDetails(ticketStatus,operatorNumber,operatorId,amountVolume) ;
    }
}
