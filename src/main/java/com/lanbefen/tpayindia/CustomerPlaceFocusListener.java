/*
 * Clears the customer place field's hint while it has focus and restores "Customer Place" when
 * focus leaves, so the placeholder never shows behind typed text.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class CustomerPlaceFocusListener implements View.OnFocusChangeListener {
    final AuthorSplash authorSplash;

    final EditText customerPlaceText;

    CustomerPlaceFocusListener(  AuthorSplash authorsplash , EditText editText )
    {
        super();
        authorSplash=authorsplash;
        customerPlaceText=editText;
    }
    @Override
    public void onFocusChange( View view, boolean flag )
    {
        if( flag )
        customerPlaceText.setHint("");
        else
            customerPlaceText.setHint("Customer Place");
    }
}
