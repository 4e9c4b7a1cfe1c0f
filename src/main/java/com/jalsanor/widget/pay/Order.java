package com.jalsanor.widget.pay;

import java.io.Serializable;

/**
 * An order to pay: the amount, the order type, its description (verdict), and the record and
 * organization it is for (0 when none).
 */
public class Order implements Serializable {

    private double fee;
    /**
     * 0 is a wallet top-up, which PayDialog does not let the balance pay.
     */
    private int orderType;
    private String verdict;
    private long rid;
    private long oid;

    /**
     * Holds no setters, so it is fixed once built. Serializable lets PayDialog carry it in a
     * Bundle.
     */
    public Order(double fee, int orderType, String verdict, long rid, long oid) {
        this.fee = fee;
        this.orderType = orderType;
        this.verdict = verdict;
        this.rid = rid;
        this.oid = oid;
    }

    public double getFee() {
        return fee;
    }

    public long getOid() {
        return oid;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getRid() {
        return rid;
    }

    public String getVerdict() {
        return verdict;
    }
}
