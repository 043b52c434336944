/*
 * Sets the help screen as the whole window content and, on a fresh launch, also shows the rate
 * prompt unless the stored flag turns it off. The rate menu item and goToStore both open the store
 * page, which is built from the running package name.
 */
package com.seldaza.portalgun_mod;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.seldaza.portalgun_mod.dialogs.SuccessfullyDialog;
import com.seldaza.portalgun_mod.fragments.HelpFragment;
import com.seldaza.portalgun_mod.utils.LocalStorage;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a recreation the fragment manager restores both fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new HelpFragment())
                    .commit();

            // The flag is read on every fresh creation, so once LocalStorage has it set, later
            // launches skip the prompt.
            if (!LocalStorage.isNeverShowRateDialogAgain(this)) {
                new SuccessfullyDialog().show(getSupportFragmentManager(), null);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the rate item as handled; every other item falls through to the
        // superclass.
        if (item.getItemId() == R.id.rate) {
            goToStore(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens this app's page in the store.
     */
    public static void goToStore(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
