/*
 * BaseResponse subclass holding eight integer counters with plain accessors. The counters fall
 * into two sets, prefixed jf and pt. Each set covers the same four states: PendingPay,
 * Pendingdelivery, PendingReceived and PendingEvaluated.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

public class MyOrderListNumResponse extends BaseResponse {

    /**
     * Each field is a primitive int, so a counter that is never set reads as 0 rather than null.
     * Callers cannot tell an absent count from a real zero.
     */
    private int jfPendingPay;
    private int ptPendingEvaluated;
    /**
     * The lowercase d in Pendingdelivery carries into the accessor names, so the getter is
     * getPtPendingdelivery, not getPtPendingDelivery. The jf counterpart follows the same
     * spelling.
     */
    private int ptPendingdelivery;
    private int jfPendingReceived;
    private int jfPendingEvaluated;
    private int ptPendingPay;
    private int ptPendingReceived;
    private int jfPendingdelivery;

    public int getJfPendingPay() {
        return jfPendingPay;
    }

    public void setJfPendingPay(int jfPendingPay) {
        this.jfPendingPay = jfPendingPay;
    }

    public int getPtPendingEvaluated() {
        return ptPendingEvaluated;
    }

    public void setPtPendingEvaluated(int ptPendingEvaluated) {
        this.ptPendingEvaluated = ptPendingEvaluated;
    }

    public int getPtPendingdelivery() {
        return ptPendingdelivery;
    }

    public void setPtPendingdelivery(int ptPendingdelivery) {
        this.ptPendingdelivery = ptPendingdelivery;
    }

    public int getJfPendingReceived() {
        return jfPendingReceived;
    }

    public void setJfPendingReceived(int jfPendingReceived) {
        this.jfPendingReceived = jfPendingReceived;
    }

    public int getJfPendingEvaluated() {
        return jfPendingEvaluated;
    }

    public void setJfPendingEvaluated(int jfPendingEvaluated) {
        this.jfPendingEvaluated = jfPendingEvaluated;
    }

    public int getPtPendingPay() {
        return ptPendingPay;
    }

    public void setPtPendingPay(int ptPendingPay) {
        this.ptPendingPay = ptPendingPay;
    }

    public int getPtPendingReceived() {
        return ptPendingReceived;
    }

    public void setPtPendingReceived(int ptPendingReceived) {
        this.ptPendingReceived = ptPendingReceived;
    }

    public int getJfPendingdelivery() {
        return jfPendingdelivery;
    }

    public void setJfPendingdelivery(int jfPendingdelivery) {
        this.jfPendingdelivery = jfPendingdelivery;
    }
}
