/*
 * Turns a DTH operator code string into the display name that getName returns, matching codes 15
 * to 20 exactly.
 */
package com.lanbefen.tpayindia;

    public class DthOperator {
        String name;
        DthOperator(String istr)
        {
            // A null code throws NullPointerException here, because equals is called on it.
            if(istr.equals("15"))
            {
                name="VIDEOCON DTH";
            }
            else if(istr.equals("16"))
            {
                name="SUN DIRECT DTH";
            }
            else if(istr.equals("17"))
            {
                name="AIRTEL DTH";
            }
            else if(istr.equals("18"))
            {
                name="TATA SKY";
            }
            else if(istr.equals("19"))
            {
                name="DISH TV DTH";
            }
            else if(istr.equals("20"))
            {
                name="BIG TV";
            }

            else
            {
                // Unknown codes give the four-letter text "null", not a null reference.
                name="null";
            }
        }
        String getName()
        {
            return name;
        }
    }
