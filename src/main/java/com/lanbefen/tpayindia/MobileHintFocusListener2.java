/*
 * Clears the mobile-number field's hint while the field has focus and restores "Your Mobile
 * Number" when focus leaves.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

 class MobileHintFocusListener2 implements android.view.View.OnFocusChangeListener {
    final settingsaltered settings;
    final EditText field;

    MobileHintFocusListener2(settingsaltered settings1, EditText edittext)
    {
        super();
        settings = settings1;
        field = edittext;
    }

    public void onFocusChange(View view, boolean flag)
    {
        if(flag)
            field.setHint("");
        else
            field.setHint("Your Mobile Number");
    }
}
