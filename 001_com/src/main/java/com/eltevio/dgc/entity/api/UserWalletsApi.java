package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.WalletEntity;

import java.util.List;

/**
 * The wallets of a user (currency/user_wallets): the money wallet and the points wallet.
 */
public class UserWalletsApi extends ResultApi {
    /**
     * One element per wallet of the user; the getter returns this same list.
     */
    private List<WalletEntity> list;

    public List<WalletEntity> getList() {
        return list;
    }
}
