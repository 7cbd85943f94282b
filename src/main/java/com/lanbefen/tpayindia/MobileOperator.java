/*
 * Turns a mobile operator code string into the display name that getName returns, using exact
 * string matches for codes 1 to 14, 24 and 25.
 */
package com.lanbefen.tpayindia;

public class MobileOperator {
    String name;
    MobileOperator(String istr)
    {
        // A null code throws NullPointerException at this first equals call.
        if(istr.equals("1"))
        {
            name="AIRTEL";
        }
        else if(istr.equals("2"))
        {
            name="VODAFONE";
        }
        else if(istr.equals("3"))
        {
            name="BSNL";
        }
        else if(istr.equals("4"))
        {
            name="RELIANCE CDMA";
        }
        else if(istr.equals("5"))
        {
            name="RELIANCE GSM";
        }
        else if(istr.equals("6"))
        {
            name="AIRCEL";
        }
        else if(istr.equals("7"))
        {
            name="IDEA";
        }
        else if(istr.equals("8"))
        {
            name="LOOP MOBILE";
        }
        else if(istr.equals("9"))
        {
            name="TATA DOCOMO GSM";
        }
        else if(istr.equals("10"))
        {
            name="MTS";
        }
        else if(istr.equals("11"))
        {
            name="VIRGIN GSM";
        }
        else if(istr.equals("12"))
        {
            name="STEL";
        }
        else if(istr.equals("13"))
        {
            name="UNINOR";
        }
        else if(istr.equals("14"))
        {
            name="VIDEOCON";
        }
        else if(istr.equals("25"))
        {
            name="MTNL MUMBAI";
        }
        else if(istr.equals("24"))
        {
            // Code 24 gives the same name as code 3, so getName cannot tell them apart.
            name="BSNL";
        }
        else
        {
            // Codes 15 to 23, among others, give the four-letter text "null" rather than a null
            // reference; 15 to 20 are the codes that DthOperator names.
            name="null";
        }
    }
    String getName()
    {
        return name;
    }
}
