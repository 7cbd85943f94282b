package com.lanbefen.tpayindia;

/**
 * Mutable pair of a text label, starting as an empty string, and an int code, starting at zero.
 */
public class Selection {

    private String label = "";
    private int code;

    public String getLabel() {
        return this.label;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    public int getCode() {
        return this.code;
    }
}
