package com.lanbefen.tpayindia;

public class PostpaidOperator {
    String name;
    PostpaidOperator(String istr)
    {
        if(istr.equals("31"))
        {
            name="AIRTEL POSTPAID";
        }
        else if(istr.equals("32"))
        {
            name="IDEA POSTPAID";
        }
        else if(istr.equals("33"))
        {
            name="VODAFONE POSTPAID";
        }
        else if(istr.equals("34"))
        {
            name="RELAINCE GSM POSTPAID";
        }
        else if(istr.equals("35"))
        {
            name="RELAINCE CDMA POSTPAID";
        }
        else if(istr.equals("36"))
        {
            name="BSNL POSTPAID";
        }
        else if(istr.equals("38"))
        {
            name="TATA DOCOMO POSTPAID";
        }
        else if(istr.equals("39"))
        {
            name="TATA INDICOM POSTPAID";
        }
        else
        {
            name="null";
        }
    }
    String getName()
    {
        return name;
    }
}
