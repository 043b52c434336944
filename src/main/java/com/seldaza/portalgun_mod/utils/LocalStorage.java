/*
 * Keeps a single boolean, the rate prompt's off switch, in a private preferences file named
 * local_storage. Both methods reach that file through getPreferences.
 */
package com.seldaza.portalgun_mod.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's choices, kept in the app's SharedPreferences.
 */
public class LocalStorage {
    private static final String NEVER_SHOW_RATE_DIALOG_AGAIN = "never_show_rate_dialog_again";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("local_storage", Context.MODE_PRIVATE);
    }

    public static void setNeverShowRateDialogAgain(Context context) {
        // apply writes in the background. This class can only set the flag to true and never
        // clears it.
        getPreferences(context).edit().putBoolean(NEVER_SHOW_RATE_DIALOG_AGAIN, true).apply();
    }

    public static boolean isNeverShowRateDialogAgain(Context context) {
        // Defaults to false, so a fresh install shows the prompt.
        return getPreferences(context).getBoolean(NEVER_SHOW_RATE_DIALOG_AGAIN, false);
    }
}
