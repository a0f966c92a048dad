/*
 * Tests the quotes page. It checks the first stored quote with its author and portrait, stepping
 * backward and forward with wrap-around, the quote index saved in settings, and the copy and share
 * buttons. shown returns the view nested as the first child of a slot's first child, cast to
 * whatever the caller expects.
 */
package com.lw.hitech.innovativelauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.quotes.Quote;
import app.quotes.QuoteViews;

import common.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class QuotesTest {
    private static <T> T shown(ViewGroup slot) {
        // The cast is unchecked, so a wrong target type only fails where the result is assigned.
        return (T) ((ViewGroup) slot.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void quotesPageStepsWithWrapAroundCopiesAndShares() {
        Launcher launcher = Device.start();
        launcher.pager.setCurrentItem(0, false);
        QuoteViews page = (QuoteViews) launcher.homeBuilder.viewBinding.quoteViews;
        TextView text = shown(page.getQuoteDataBV());
        TextView author = shown(page.getAuthorNameBV());
        ImageView portrait = shown(page.getAuthorImageBV());
        // last is the index the previous button wraps to from 0.
        int last = AppData.quotes.size() - 1;
        Quote first = (Quote) AppData.quotes.get(0);
        assertEquals(first.text, text.getText().toString());
        assertEquals("Albert Einstein", first.author);
        assertEquals(R.drawable.quote_albert_einstein, shadowOf(portrait.getDrawable()).getCreatedFromResId());

        // Previous from index 0 wraps to the last quote, and that index is saved in settings.
        page.getPreviousButtonBV().performClick();
        Quote end = (Quote) AppData.quotes.get(last);
        assertEquals(end.text, text.getText().toString());
        assertEquals(end.author, author.getText().toString());
        assertEquals(last, Launcher.settings.getQuoteIndex());
        // Next from the last quote wraps back to 0, and one more next shows quote 1.
        page.getNextButtonBV().performClick();
        assertEquals(0, Launcher.settings.getQuoteIndex());
        page.getNextButtonBV().performClick();
        Quote second = (Quote) AppData.quotes.get(1);
        assertEquals(second.text, text.getText().toString());
        assertEquals(second.author, author.getText().toString());
        assertEquals(1, Launcher.settings.getQuoteIndex());

        // Copy puts the shown text on the clipboard and shows the copied toast.
        page.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(second.text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(launcher.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        // Share starts a chooser around a send intent whose text is the quote, " - " and the
        // author.
        page.getShareButtonBV().performClick();
        Intent chooser = Touch.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // EXTRA_INTENT holds the wrapped intent that the chooser offers.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(second.text + " - " + second.author, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
