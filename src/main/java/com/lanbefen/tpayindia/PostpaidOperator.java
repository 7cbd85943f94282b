/*
 * Turns a postpaid operator code string into the display name that getName returns, matching codes
 * 31 to 36, 38 and 39 exactly.
 */
package com.lanbefen.tpayindia;

public class PostpaidOperator {
    String name;
    PostpaidOperator(String istr)
    {
        // A null code throws NullPointerException here.
        if(istr.equals("31"))
        {
            name="AIRTEL POST  PAID";
        }
        else if(istr.equals("32"))
        {
            name="IDEA POST  PAID";
        }
        else if(istr.equals("33"))
        {
            name="VODAFONE POST  PAID";
        }
        else if(istr.equals("34"))
        {
            name="RELIANCE GSM POST  PAID";
        }
        else if(istr.equals("35"))
        {
            name="RELIANCE CDMA POST  PAID";
        }
        else if(istr.equals("36"))
        {
            name="BSNL POST  PAID";
        }
        else if(istr.equals("38"))
        {
            name="TATA DOCOMO POST  PAID";
        }
        else if(istr.equals("39"))
        {
            name="TATA INDICOM POST  PAID";
        }
        else
        {
            // Code 37, and any other unmatched code, gives the four-letter text "null", not a null
            // reference.
            name="null";
        }
    }
    String getName()
    {
        return name;
    }
}
