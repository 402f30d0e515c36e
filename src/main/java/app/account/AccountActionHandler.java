/*
 * Packs three small callbacks into one Function1, chosen by kind. Kinds 0 and 1 update or delete
 * one Account on a given database connection through an AccountDao's adapters. Any other kind
 * handles a string result for MainActivity: "verified" stores PAID as true, marks the activity
 * licensed and hides the nav_paid menu item. The receiver and argument must have the types the
 * chosen branch casts to, or invoke throws ClassCastException.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.MainActivity;

import databinding.MainBinding;

import kotlin.jvm.functions.Function1;

import settings.SettingsStore;

import androidx.sqlite.SQLiteConnection;

public final class AccountActionHandler implements Function1 {

    /**
     * 0 means update and 1 means delete, both with an AccountDao receiver and an Account argument;
     * any other value expects a SettingsStore receiver and a MainActivity argument.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public AccountActionHandler(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                AccountDao accountDao = (AccountDao) receiver;
                Account account = (Account) argument;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // updateAdapter is AccountStatementBinder kind 1, which rewrites every column of
                // the row whose id matches account.id.
                accountDao.updateAdapter.handle(connection, account);
                return unit;
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                AccountDao accountDao = (AccountDao) receiver;
                Account account = (Account) argument;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // deleteAdapter is AccountStatementBinder kind 0, which deletes by account.id
                // only.
                accountDao.deleteAdapter.handle(connection, account);
                return unit;
            }
            default: {
                String it = (String) obj;
                int defaultZero = MainActivity.DEFAULT_ZERO;
                SettingsStore settingsStore = (SettingsStore) receiver;
                Intrinsics.checkNotNullParameter(settingsStore, "$myPreferences");
                MainActivity mainActivity = (MainActivity) argument;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Exact, case-sensitive match; any other string leaves the preference and the UI
                // untouched, and a null result throws NullPointerException here.
                if (it.equals("verified")) {
                    settingsStore.preferences.edit().putBoolean("PAID", true).apply();
                    mainActivity.licensed = true;
                    MainBinding binding = mainActivity.binding;
                    // By the time this can throw, the PAID preference and the licensed flag are
                    // already set, so only the menu update is skipped.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Visibility is the negation of licensed, which was just set to true, so the
                    // nav_paid item is hidden.
                    binding.navigationView.getMenu().findItem(R.id.nav_paid).setVisible(!mainActivity.licensed);
                }
                return unit;
            }
        }
    }
}
