package com.lanbefen.tpayindia;

/**
 * A side-menu entry: the label and the drawable id of its icon, as Selection holds them.
 */
public class MenuItem2 extends Selection {
}
