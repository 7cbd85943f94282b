/*
 * Turns the tapped entry of a number list into a bare phone number. It stores the result in the
 * static AddMoneyInterface.phoneNumber and passes it to pageHelper.showCustomerSupport with 1.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ContactNumberItemClickListener implements AdapterView.OnItemClickListener {
    final AddMoneyInterface activity;

    final Dialog dialog;

    final List numbers;

    ContactNumberItemClickListener( AddMoneyInterface activity , Dialog dialog , List list )
    {
        super();
        this.activity=activity;
        this.dialog=dialog;
        numbers=list;
    }
    @Override
    public void onItemClick( AdapterView adapterview, View view, int i, long l )
    {
        dialog.cancel();
        char[] chars= ( (String) numbers.get(i) ).toCharArray();
        // The "a" seed is a single character that the substring calls below always remove,
        // together with any prefix.
        AddMoneyInterface.phoneNumber="a";
        char[] entryChars = chars;
        int length = entryChars.length;
        // keep only the digits and the leading '+', dropping spaces, dashes and brackets
        for( int index = 0; index < length; index++ )
        {
            char c = entryChars[index];
            if( c != ' ' && c != '-' && c != ')' && c != '(' )
                AddMoneyInterface.phoneNumber = new StringBuilder().append( AddMoneyInterface.phoneNumber ).append( c ).toString();
        }
        // stripped skips the seed, so its first element is the number's own first kept character.
        // For example, "+91 98-76" becomes "a+919876", and substring(4) leaves "9876", so a
        // two-digit country code is assumed. "098 76" becomes "a09876" and loses only the seed,
        // giving "09876".
        char[] stripped = AddMoneyInterface.phoneNumber.substring(1).toCharArray();
        // drop the "a" marker and, for international numbers, the country code
        if( stripped[0] == '+' )
        AddMoneyInterface.phoneNumber=AddMoneyInterface.phoneNumber.toString().substring(4);
        else
            AddMoneyInterface.phoneNumber=AddMoneyInterface.phoneNumber.toString().substring(1);
        // phoneNumber is static, so the value stays visible to other code after this call.
        activity.pageHelper.showCustomerSupport( AddMoneyInterface.phoneNumber, 1 );
    }
}
