package com.lanbefen.tpayindia;

public class ConnectionItem
{
    private String number="";
    private String operator="";

    public String getNumber(){return number;}
    public void   setNumber(String number){this.number=number;}
    public String getOperator(){return operator;}
    public void   setOperator(String operator){this.operator=operator;}
}
