/*
 * Plain holder for one saved connection's number, operator and phone, where every field starts as
 * an empty string rather than null.
 */
package com.lanbefen.tpayindia;

public class ConnectionItem
{
    private String number="";
    private String operator="";
    private String phone="";

    public String getNumber(){return number;}
    public void   setNumber(String number){this.number=number;}
    public String getOperator(){return operator;}
    public void   setOperator(String operator){this.operator=operator;}
    public String getPhone(){return phone;}
    public void   setPhone(String phone){this.phone=phone;}
}
