// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The wallet area of the server stand-in, from seed/wallets.json: the users' wallet accounts
 * (currency/user_wallets) and one account's sum and withdraw amount with its currency's name and
 * pages (currency/points_info).
 */
public final class WalletActions implements Area {

    private static final String[] PAGES = {"pay_url", "exchange_url", "withdraw_record_url",
            "withdraw_question_url", "details_url"};

    private final Map<String, JsonObject> currencies = new LinkedHashMap<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();

    public WalletActions() {
        JsonObject seed = Seed.load("wallets");
        for (JsonElement c : seed.getAsJsonArray("currencies")) {
            currencies.put(c.getAsJsonObject().get("currency_id").getAsString(), c.getAsJsonObject());
        }
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            accounts.put(a.getAsJsonObject().get("account_id").getAsString(), a.getAsJsonObject());
        }
    }

    @Override
    public void register(ApiServer server) {
        server.register("currency/user_wallets", this::userWallets);
        server.register("currency/points_info", this::pointsInfo);
    }

    /** uid: the user's accounts, each with its currency's id, type and name and its wallet type. */
    private JsonObject userWallets(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject account : accounts.values()) {
            if (account.get("uid").getAsString().equals(r.get("uid"))) {
                JsonObject currency = currencies.get(account.get("currency_id").getAsString());
                JsonObject wallet = new JsonObject();
                wallet.add("currency_id", currency.get("currency_id"));
                wallet.add("currency_type", currency.get("currency_type"));
                wallet.add("account_id", account.get("account_id"));
                wallet.add("name", currency.get("currency_name"));
                wallet.add("wallet_type", currency.get("wallet_type"));
                list.add(wallet);
            }
        }
        return Answer.list(list);
    }

    /**
     * app_kind, currency_id, currency_type, account_id: the account's sum and withdraw amount
     * (draw_money), its currency's name and the currency's pages for this account.
     */
    private JsonObject pointsInfo(Request r) {
        String accountId = r.get("account_id");
        JsonObject account = accountId == null ? null : accounts.get(accountId);
        JsonObject currency = account == null ? null : currencies.get(account.get("currency_id").getAsString());
        if (currency == null || !currency.get("currency_id").getAsString().equals(r.get("currency_id"))
                || !currency.get("currency_type").getAsString().equals(r.get("currency_type"))
                || !currency.get("app_kind").getAsString().equals(r.get("app_kind"))) {
            return Answer.fail("unknown account: " + accountId);
        }
        JsonObject answer = Answer.ok();
        answer.add("sum", account.get("sum"));
        answer.add("draw_money", account.get("draw_money"));
        answer.add("currency_name", currency.get("currency_name"));
        for (String page : PAGES) {
            answer.addProperty(page, currency.get(page).getAsString() + "?account_id=" + accountId);
        }
        return answer;
    }
}
