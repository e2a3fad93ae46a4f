/*
 * Adds one wallet account's amounts, its currency name and five links to ResultApi's ret and msg,
 * all as strings with getters only.
 */
package com.eltevio.dgc.entity.api;

/**
 * Balance of one wallet account (currency/points_info). sum and draw_money are numeric strings.
 */
public class PointsApi extends ResultApi {
    /**
     * Parse before comparing or adding, for example "12.50" becomes 12.5; a null or non-numeric
     * value makes the parse throw.
     */
    private String sum;
    private String draw_money;
    private String currency_name;
    /**
     * Five page links, for pay, exchange, withdraw record, withdraw question and details; each may
     * be null when unset.
     */
    private String pay_url;
    private String exchange_url;
    private String withdraw_record_url;
    private String withdraw_question_url;
    private String details_url;

    public String getSum() {
        return sum;
    }

    public String getDraw_money() {
        return draw_money;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public String getPay_url() {
        return pay_url;
    }

    public String getExchange_url() {
        return exchange_url;
    }

    public String getWithdraw_record_url() {
        return withdraw_record_url;
    }

    public String getWithdraw_question_url() {
        return withdraw_question_url;
    }

    public String getDetails_url() {
        return details_url;
    }
}
