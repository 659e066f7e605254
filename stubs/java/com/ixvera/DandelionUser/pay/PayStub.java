package com.ixvera.DandelionUser.pay;

/**
 * Stands in for the payment service (WeChat Pay / Alipay billing), which this machine can't have.
 * It answers unpaid; only a test's own call to setPaid(true) makes it answer paid.
 */
public class PayStub {
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean pay(String orderId, String price) {
        return paid;
    }
}
