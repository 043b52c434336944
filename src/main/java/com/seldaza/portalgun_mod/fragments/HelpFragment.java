/*
 * Inflates the help screen and restyles two of its text views. Each style targets a substring,
 * taken from a string resource, inside the full text and is applied as a span over it. Both
 * helpers run from onCreateView on the freshly inflated view. Each one falls back to plain text
 * when either of its substrings is missing. The fragment also adds the rate menu to the options
 * menu.
 */
package com.seldaza.portalgun_mod.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldaza.portalgun_mod.R;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

public class HelpFragment extends Fragment {

    public HelpFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);

        // Without this call the host never invokes onCreateOptionsMenu, so the rate menu would not
        // appear.
        setHasOptionsMenu(true);
        makeUITweaksForDescription1(view);
        makeUITweaksForDescription2(view);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rate_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void makeUITweaksForDescription1(View view) {
        TextView description_1 = view.findViewById(R.id.help_description_1);

        String text = getString(R.string.help_description_1);
        String redPartText = getString(R.string.help_description_colored_part_1);
        String orangePartText = getString(R.string.help_description_colored_part_2);
        // indexOf finds only the first occurrence, or -1 when the part is absent. With text "Tap
        // Red then Orange" and part "Red" it gives 4, so the red span covers 4 to 7.
        int redPartIndex = text.indexOf(redPartText);
        int orangePartIndex = text.indexOf(orangePartText);

        // Both parts must be found before either is colored; if one is missing, the text is set
        // with no color at all.
        Spannable spannable = new SpannableString(text);
        // Красная часть для надписи "Red":
        if (redPartIndex != -1 && orangePartIndex != -1) {
            // The exclusive-exclusive flag keeps the span from spreading over characters inserted
            // at its edges.
            spannable.setSpan(
                    new ForegroundColorSpan(Color.RED),
                    redPartIndex,
                    redPartIndex + redPartText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Оранжевая часть для надписи "Orange":
            spannable.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#ff4e00")),
                    orangePartIndex,
                    orangePartIndex + orangePartText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The SPANNABLE buffer type keeps the text as a Spannable inside the TextView, so the
        // spans stay attached.
        description_1.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    private void makeUITweaksForDescription2(View view) {
        TextView description_2 = view.findViewById(R.id.help_description_2);

        String text = getString(R.string.help_description_2);
        String firstPartText = getString(R.string.help_description_2_colored_part_1);
        String secondPartText = getString(R.string.help_description_2_colored_part_2);
        int firstPartIndex = text.indexOf(firstPartText);
        int secondPartIndex = text.indexOf(secondPartText);

        // The context is needed to read the font from assets; a fragment without one gets plain
        // text instead of a failure.
        Context ctx = getContext();
        Spannable spannable = new SpannableString(text);
        // Обе выделенные части набираются шрифтом Mollen:
        if (firstPartIndex != -1 && secondPartIndex != -1 && ctx != null) {
            // One loaded typeface backs both spans, and each part gets its own
            // CalligraphyTypefaceSpan instance.
            Typeface customFont = TypefaceUtils.load(ctx.getAssets(), "fonts/Mollen-BoldNarrow.otf");
            spannable.setSpan(
                    new CalligraphyTypefaceSpan(customFont),
                    firstPartIndex,
                    firstPartIndex + firstPartText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(
                    new CalligraphyTypefaceSpan(customFont),
                    secondPartIndex,
                    secondPartIndex + secondPartText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        description_2.setText(spannable, TextView.BufferType.SPANNABLE);
    }
}
