/*
 * Shows a non-cancelable prompt whose layout is inflated once in onCreate and then handed to an
 * AlertDialog in onCreateDialog, which the fragment lifecycle calls later. Ok dismisses the dialog
 * and then calls MainActivity.goToStore. Never calls LocalStorage.setNeverShowRateDialogAgain
 * before dismissing. Later only dismisses.
 */
package com.seldaza.portalgun_mod.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seldaza.portalgun_mod.MainActivity;
import com.seldaza.portalgun_mod.R;
import com.seldaza.portalgun_mod.utils.LocalStorage;

public class SuccessfullyDialog extends DialogFragment {
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies its own flag to the dialog it shows, over the builder's.
        setCancelable(false);

        // Inflated here, before onCreateDialog runs, so the listeners below are attached once and
        // the view is ready when the dialog is built.
        view = getLayoutInflater().inflate(R.layout.dialog_successfully_saved, null);

        view.findViewById(R.id.btnOk).setOnClickListener(v -> {
            dismiss();
            MainActivity.goToStore(getContext());
        });

        view.findViewById(R.id.btnNever).setOnClickListener(v -> {
            LocalStorage.setNeverShowRateDialogAgain(requireContext());
            dismiss();
        });

        view.findViewById(R.id.btnLater).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context ctx = getContext();
        // Without a context the default dialog is returned, and it holds neither the inflated view
        // nor its buttons.
        if (ctx == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        return new AlertDialog.Builder(ctx)
                .setCancelable(false)
                .setView(view)
                .create();
    }
}
