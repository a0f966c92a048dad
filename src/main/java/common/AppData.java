/*
 * Static holders for the quote list, the notes and the page bindings. The Launcher fills them
 * during onCreate, and the pages read them afterwards.
 */
package common;

import android.content.Context;

import app.pager.PageBinding;
import app.quotes.Quote;

import com.lw.hitech.innovativelauncher.R;

import java.util.ArrayList;
import java.util.List;

/** Data the pages show: the quotes shipped with the app, the saved notes and the view bindings. */
public final class AppData {
    public static List quotes = new ArrayList();
    public static ArrayList notes = new ArrayList();
    public static PageBinding viewBinding;
    public static String defaultNoteTitle;
    public static String defaultNoteDescription;

    private AppData() {
    }

    /** Reads the quote_texts and quote_authors arrays, pairwise, into quotes. */
    public static void loadQuotes(Context context) {
        String[] texts = context.getResources().getStringArray(R.array.quote_texts);
        String[] authors = context.getResources().getStringArray(R.array.quote_authors);
        // A fresh list replaces the old one, so calling this again does not duplicate quotes.
        quotes = new ArrayList();
        for (int i = 0; i < texts.length; i++) {
            // The two arrays are paired by index. authors must be at least as long as texts, or
            // this throws ArrayIndexOutOfBoundsException; any extra authors are ignored.
            quotes.add(new Quote(texts[i], authors[i]));
        }
    }
}
