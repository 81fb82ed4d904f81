/*
 * Stores one AccountInfoModel per account id in ZeusCache under a prefixed key; for example, id
 * "42" maps to "core_account_info_model_42". Saving a model replaces any earlier one with the same
 * id, and find returns whatever ZeusCache.getObject yields for that key.
 */
package com.zeus.core.impl.internal.account;

import com.zeus.core.impl.cache.ZeusCache;
import com.zeus.core.impl.internal.account.model.AccountInfoModel;

public class AccountInfoDao {

    private static final String KEY_PREFIX = "core_account_info_model_";
    private static final AccountInfoDao INSTANCE = new AccountInfoDao();

    public static AccountInfoDao getInstance() {
        return INSTANCE;
    }

    public AccountInfoModel find(String accountId) {
        return ZeusCache.getInstance().getObject(KEY_PREFIX + accountId, AccountInfoModel.class);
    }

    public void save(AccountInfoModel model) {
        ZeusCache.getInstance().saveObject(KEY_PREFIX + model.getAccountId(), model);
    }
}
