/*
 * On any focus change of the watched view, whether gained or lost, marks the held text field
 * focusable in touch mode. The flag is ignored.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class FocusableOnFocusListener implements View.OnFocusChangeListener {
    final AuthorSplash authorSplash;

    final EditText text;

    FocusableOnFocusListener( AuthorSplash authorsplash,  EditText editText )
    {
        super();
        authorSplash=authorsplash;
        text=editText;
    }
    @Override
    public void onFocusChange( View view, boolean flag )
    {
        text.setFocusableInTouchMode( true );
    }
}
