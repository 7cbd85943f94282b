/*
 * Clears the transfer amount field's hint while it has focus and restores "Transfer Amount" when
 * focus leaves, so the hint never overlaps typed text.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class TransferAmountFocusListener implements View.OnFocusChangeListener {
    final AuthorSplash authorSplash;

    final EditText transferAmountText;

    TransferAmountFocusListener(  AuthorSplash authorsplash,  EditText editText )
    {
        super();
        authorSplash=authorsplash;
        transferAmountText=editText;
    }
    @Override
    public void onFocusChange( View view, boolean flag )
    {
        if( flag )
        transferAmountText.setHint("");
        else
            transferAmountText.setHint("Transfer Amount");
    }
}
