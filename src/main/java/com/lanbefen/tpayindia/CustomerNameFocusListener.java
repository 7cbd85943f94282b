/*
 * Clears the customer name field's hint while it holds focus and puts "Customer Name" back once
 * focus moves away, so the hint never shows behind input.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class CustomerNameFocusListener implements View.OnFocusChangeListener {
    final AuthorSplash authorSplash;

    final EditText customerNameText;

    CustomerNameFocusListener(  AuthorSplash authorsplash ,  EditText editText )
    {
        super();
        authorSplash=authorsplash;
        customerNameText=editText;
    }
    @Override
    public void onFocusChange( View view, boolean flag )
    {
        if( flag )
        customerNameText.setHint("");
        else
            customerNameText.setHint("Customer Name");
    }
}
