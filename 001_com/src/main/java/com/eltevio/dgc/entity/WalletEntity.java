package com.eltevio.dgc.entity;

import java.io.Serializable;

/**
 * One wallet account of the user: the money balance or a points currency.
 */
public class WalletEntity implements Serializable {
    /**
     * Fixed at 1; changing it makes earlier serialized wallets fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No setters, so every field comes from deserialization and is null when absent.
     */
    private String currency_id;
    private String currency_type;
    private String account_id;
    private String name;
    /** "money" or "points". */
    private String wallet_type;

    public String getCurrency_id() {
        return currency_id;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getName() {
        return name;
    }

    public String getWallet_type() {
        return wallet_type;
    }
}
