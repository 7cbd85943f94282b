/*
 * Binds a list of Transaction objects to detailed history rows with labels, values, a status
 * coloured by outcome, a computed balance and a ticket button. getView caches the row's views in a
 * TransactionViewHolder, reads the item at the position and fills each field from its lettered
 * getters. Its exception handlers turn missing or malformed data into a partly filled row instead
 * of a crash. Each bind also attaches two listeners that pass the row's values to the owning
 * activity.
 */
package com.lanbefen.tpayindia;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

class TransactionsAdapter extends BaseAdapter implements View.OnClickListener
{
    /**
     * Owning activity, which both click listeners cast to RechargeTransaction.
     */
    Activity activity;
    private ArrayList items;
    public Resources resources;
    /**
     * Static, so all instances share it and each constructor call replaces it.
     */
    private static    LayoutInflater inflater=null;
    Transaction transaction=null;
    int position=0;

    public TransactionsAdapter(Activity a, ArrayList items, Resources resources)
    {
        activity=a;
        this.items=items;
        this.resources=resources;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        // An empty list still reports one row, so getView is asked for position 0 and follows its
        // null-item path.
        if(items.size()<=0) return 1;
        return items.size();
    }

    public Object getItem(int position)
    {
        return position;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view=convertView;
        TransactionViewHolder holder=null;

        // Inflation and all the view lookups happen only for a new row; a recycled row returns its
        // cached holder from the tag.
        if(convertView==null)
        {       
            view = inflater.inflate(R.layout.transactionvariable, null);
            holder=new TransactionViewHolder();
            holder.plansBackground=(LinearLayout)view.findViewById(R.id.plansbackground);
            holder.operatorNumber=(TextView)view.findViewById(R.id.operatornumber);         
            holder.operatorId=(TextView)view.findViewById(R.id.operatorid);  
            holder.amountVolume=(TextView)view.findViewById(R.id.amountvolume);   
            holder.rechargeStatus=(TextView)view.findViewById(R.id.rechargestatus);   
            holder.rechargeDetails1=(TextView)view.findViewById(R.id.rechargedetails1);   
            holder.rechargeDetails2=(TextView)view.findViewById(R.id.rechargedetails2);   
            holder.rechargeDetails3=(TextView)view.findViewById(R.id.rechargedetails3);   
            holder.rechargeDetails4=(TextView)view.findViewById(R.id.rechargedetails4);            
            holder.rechargeDetails=(TextView)view.findViewById(R.id.rechargedetails);            
            holder.date=(TextView)view.findViewById(R.id.date);            
            holder.time=(TextView)view.findViewById(R.id.time);            
            holder.orderId=(TextView)view.findViewById(R.id.orderid);            
            holder.rechargeDetails5=(TextView)view.findViewById(R.id.rechargedetails5);            
            holder.cashback=(TextView)view.findViewById(R.id.cashback);            
            holder.rechargeDetails6=(TextView)view.findViewById(R.id.rechargedetails6);            
            holder.balance=(TextView)view.findViewById(R.id.balance);            
            holder.rechargeDetails7=(TextView)view.findViewById(R.id.rechargedetails7);            
            holder.additional1=(TextView)view.findViewById(R.id.additional1);            
            holder.additional2=(TextView)view.findViewById(R.id.additional2);            
            holder.ticketStatus=(TextView)view.findViewById(R.id.ticketstatus);            
            view.setTag(holder);
        }       
        else 
            holder=(TransactionViewHolder)view.getTag();       
        transaction=null;
        // With an empty list, items.get(0) throws here and transaction stays null. The first
        // getter below then throws NullPointerException, which the final handler catches, so the
        // row comes back with none of its fields set.
        try
        {
        	transaction=(Transaction)items.get(position);
        }
        catch(IndexOutOfBoundsException err){}
        
        try
        {        	
        	holder.rechargeDetails.setText(transaction.getValueR());         	
            holder.rechargeDetails1.setText(transaction.getValueB());
            holder.operatorNumber.setText(transaction.getValueA());         	
            holder.rechargeDetails2.setText(transaction.getValueH());
            holder.operatorId.setText(transaction.getValueC());
            holder.rechargeDetails3.setText(transaction.getValueE());
            holder.amountVolume.setText(transaction.getValueD());
            holder.rechargeDetails4.setText(transaction.getValueG());
            // Each of the three statuses gets its own colour. A single space only blanks the text,
            // and any other value leaves both the text and the colour as the recycled row had
            // them.
            if(transaction.getValueF().equals("SUCCESS")) 
            {
            	holder.rechargeStatus.setTextColor(view.getResources().getColor(android.R.color.holo_green_dark));
                holder.rechargeStatus.setText(transaction.getValueF());
            }
            if(transaction.getValueF().equals("FAILURE")) 
            {
            	holder.rechargeStatus.setTextColor(view.getResources().getColor(android.R.color.holo_red_dark));
                holder.rechargeStatus.setText(transaction.getValueF());
            }
            if(transaction.getValueF().equals("PENDING"))
            {
            	holder.rechargeStatus.setTextColor(view.getResources().getColor(android.R.color.holo_blue_dark));
                holder.rechargeStatus.setText(transaction.getValueF());
            }
            if(transaction.getValueF().equals(" ")) 
            {            	
                holder.rechargeStatus.setText(" ");
            }
            holder.date.setText(transaction.getValueP());
            holder.time.setText(transaction.getValueQ());
            holder.rechargeDetails5.setText(transaction.getValueJ());
            holder.orderId.setText(transaction.getValueI());
            holder.rechargeDetails6.setText(transaction.getValueM());
            holder.cashback.setText(transaction.getValueK());
            holder.rechargeDetails7.setText(transaction.getValueO());
            try
            {
               // Credit and debit rows show N as given. Other rows subtract L from N with N's
               // first three characters dropped, so N = Rs 500 and L = 50 give 450.0, shown as Rs
               // 450.0.
               if(transaction.getValueR().equals("Details - Amount Credited") || transaction.getValueR().equals("Details - Amount Debited"))
                   holder.balance.setText(transaction.getValueN());
               else
               {
            	   // An N shorter than three characters or a non-numeric value throws, and the
            	   // handlers below then leave the balance text unchanged.
            	   Double balance=Double.parseDouble(transaction.getValueN().substring(3))-Double.parseDouble(transaction.getValueL());
                   holder.balance.setText("Rs "+String.valueOf(balance.floatValue()));
               }
            }
            catch(StringIndexOutOfBoundsException err)
            {}
            catch(NumberFormatException err)
            {}
            holder.additional1.setText(transaction.getValueS());
            holder.ticketStatus.setText(transaction.getValueT());
            holder.additional2.setText(transaction.getValueU());

            // A single-space ticket value puts center1 on both the button and the row; any other
            // value uses mybutton and planscorner.
            if(transaction.getValueT().equals(" "))
            {
            	holder.ticketStatus.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.center1));
            	holder.plansBackground.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.center1));
            }
            else
            {
            	holder.ticketStatus.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.mybutton));
            	holder.plansBackground.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.planscorner));
            }
            // This listener sits in its own handler so that a failure while building it still lets
            // the row listener below be attached.
            try
            {
            	// Every occurrence of Rs and a space is removed from the amount, so Rs 100 becomes
            	// 100, and R is passed on as the recharge details.
            	holder.ticketStatus.setOnClickListener(new TransactionDetailClickListener(this,transaction.getValueT(),transaction.getValueA(),transaction.getValueC(),transaction.getValueD().replace("Rs ", ""),transaction.getValueP(),transaction.getValueQ(),transaction.getValueR(),transaction.getValueI()));
            }
            catch(Exception err)
            {}                 
            // Set on every bind, this replaces the previous item's listener on a recycled row.
            view.setOnClickListener(new TransactionClickListener(this,transaction.getValueT(),transaction.getValueA(),transaction.getValueC(),transaction.getValueD().replace("Rs ", "")));            
        }
        catch(NullPointerException err){}
        return view;
    }

    /**
     * Only writes a log line; rows and ticket buttons use the listeners set in getView.
     */
    @Override
    public void onClick(View v)
    {
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }       	
}
