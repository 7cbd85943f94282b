/*
 * Clears the customer mobile field's hint while it has focus and restores "Customer Mobile Number"
 * when focus leaves, so the hint never sits behind typed text.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class CustomerMobileFocusListener implements View.OnFocusChangeListener {
    final AuthorSplash authorSplash;

    final EditText customerMobileText;

    CustomerMobileFocusListener(  AuthorSplash authorsplash , EditText editText )
    {
        super();
        authorSplash=authorsplash;
        customerMobileText=editText;
    }
    @Override
    public void onFocusChange( View view, boolean flag )
    {
        if( flag )
        customerMobileText.setHint("");
        else
            customerMobileText.setHint("Customer Mobile Number");
    }
}
