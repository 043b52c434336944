/*
 * Drives MainActivity through Robolectric. start builds a fully set-up activity on each call, and
 * the helpers find the showing rate prompt, press one of its buttons and check the store intent.
 * Tests cover the help view's position below the action bar, the spans in the two help texts, the
 * rate menu item, and what each prompt button does now and on the next launch. Preferences persist
 * within a test, so a second start sees what the first stored.
 */
package com.seldaza.portalgun_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldaza.portalgun_mod.dialogs.SuccessfullyDialog;
import com.seldaza.portalgun_mod.fragments.HelpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        // setup runs the full create-to-resume sequence, so the help fragment and the prompt are
        // in place when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static SuccessfullyDialog prompt(MainActivity activity) {
        // The prompt is shown with a null tag, so it is found by type. isAdded skips an instance
        // that has already been removed.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SuccessfullyDialog && fragment.isAdded()) {
                return (SuccessfullyDialog) fragment;
            }
        }
        return null;
    }

    private static void closePromptWith(MainActivity activity, int buttonId) {
        prompt(activity).getDialog().findViewById(buttonId).performClick();
        // Fragment removal finishes on the main looper, so the looper is idled before checking
        // that the prompt is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prompt(activity));
    }

    private static String spannedPart(Spanned text, Object span) {
        // The text between the span's start and end is the part the span styles.
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    private static void assertStorePageStarted(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Must match the URI goToStore builds from the app's package name.
        assertEquals("market://details?id=com.seldaza.portalgun_mod", intent.getDataString());
    }

    @Test
    public void startShowsHelpBelowTheActionBar() {
        MainActivity activity = start();

        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        Fragment help = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(help instanceof HelpFragment);
        assertTrue(help.getView().isShown());
        View bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        int[] barLocation = new int[2];
        int[] helpLocation = new int[2];
        bar.getLocationInWindow(barLocation);
        help.getView().getLocationInWindow(helpLocation);
        assertTrue(bar.getHeight() > 0);
        // The help view's top must sit at or below the bar's bottom edge, so no content lies under
        // the bar. The height check keeps this from passing with an empty bar.
        assertTrue(helpLocation[1] >= barLocation[1] + bar.getHeight());
    }

    @Test
    public void helpDescription1ColoursItsTwoParts() {
        MainActivity activity = start();
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.help_description_1)).getText();

        assertEquals(activity.getString(R.string.help_description_1), text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly two colour spans are expected, each checked against its own string resource and
        // colour.
        assertEquals(2, spans.length);
        assertEquals(activity.getString(R.string.help_description_colored_part_1), spannedPart(text, spans[0]));
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals(activity.getString(R.string.help_description_colored_part_2), spannedPart(text, spans[1]));
        assertEquals(0xffff4e00, spans[1].getForegroundColor());
    }

    @Test
    public void helpDescription2SetsItsTwoPartsInTheAssetFont() {
        MainActivity activity = start();
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.help_description_2)).getText();

        // Only the font spans from the calligraphy3 library are counted, exactly two.
        CalligraphyTypefaceSpan[] spans = text.getSpans(0, text.length(), CalligraphyTypefaceSpan.class);
        assertEquals(2, spans.length);
        assertEquals(activity.getString(R.string.help_description_2_colored_part_1), spannedPart(text, spans[0]));
        assertEquals(activity.getString(R.string.help_description_2_colored_part_2), spannedPart(text, spans[1]));
    }

    @Test
    public void rateMenuItemOpensTheStorePage() {
        MainActivity activity = start();

        assertEquals(activity.getString(R.string.rate), shadowOf(activity).getOptionsMenu().findItem(R.id.rate).getTitle());
        // clickMenuItem passes through the true that onOptionsItemSelected returns for the rate
        // item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.rate));
        assertStorePageStarted(activity);
    }

    @Test
    public void startShowsThePromptWhichBackDoesNotClose() {
        MainActivity activity = start();
        SuccessfullyDialog prompt = prompt(activity);

        assertTrue(prompt.getDialog().isShowing());
        assertEquals(activity.getString(R.string.rate), ((TextView) prompt.getDialog().findViewById(R.id.btnOk)).getText());
        assertEquals(activity.getString(R.string.never), ((TextView) prompt.getDialog().findViewById(R.id.btnNever)).getText());
        assertEquals(activity.getString(R.string.later), ((TextView) prompt.getDialog().findViewById(R.id.btnLater)).getText());
        // The dialog must still be showing after back, so back cannot close the prompt.
        prompt.getDialog().onBackPressed();
        assertTrue(prompt.getDialog().isShowing());
    }

    @Test
    public void okClosesThePromptAndOpensTheStorePage() {
        MainActivity activity = start();

        closePromptWith(activity, R.id.btnOk);
        assertStorePageStarted(activity);
    }

    @Test
    public void neverClosesThePromptForGood() {
        closePromptWith(start(), R.id.btnNever);

        // A second start in the same test reads the stored flag and shows no prompt.
        assertNull(prompt(start()));
    }

    @Test
    public void laterClosesThePromptUntilTheNextStart() {
        MainActivity activity = start();

        closePromptWith(activity, R.id.btnLater);
        // Later must not open the store.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Later stores nothing, so the next start shows the prompt again.
        assertNotNull(prompt(start()));
    }
}
