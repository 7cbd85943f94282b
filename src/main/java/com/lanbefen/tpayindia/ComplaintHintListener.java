/*
 * Focus handler for the complaint field. It clears the hint while the field has focus and puts
 * back "Your Complaint" when focus leaves.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class ComplaintHintListener implements View.OnFocusChangeListener {
    final PageHelper helper;
    final EditText complaintInput;

    ComplaintHintListener(PageHelper helper, EditText complaintInput) {
        this.helper = helper;
        this.complaintInput = complaintInput;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.complaintInput.setHint("");
        } else {
            this.complaintInput.setHint("Your Complaint");
        }

    }
}
