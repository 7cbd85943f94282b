/*
 * Focus handler for the name field: while focused, the stored field shows no hint, and on losing
 * focus it gets "Your Name" back, whichever view reports the change.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class NameHintFocusListener implements View.OnFocusChangeListener {
    final settingsaltered settings;
    final EditText hintField;


    NameHintFocusListener( settingsaltered settings,  EditText hintField){

        this.settings = settings;
        this.hintField = hintField;

    }





    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus){
            hintField.setHint("");
        }else {
            hintField.setHint("Your Name");
        }
    }
}
