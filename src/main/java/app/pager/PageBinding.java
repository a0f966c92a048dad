/*
 * Bundles views and state that the launcher and its pages share into four fixed, Object-typed
 * fields, so each user casts them to the type it expects. The static showAuthorImage picks a
 * portrait for the quotes page by matching the author's name.
 */
package app.pager;

import android.content.Context;
import android.widget.ImageView;

import com.lw.hitech.innovativelauncher.R;

/**
 * Holds views and state shared by pages. As the Launcher's binding, data is the MusicViewHolder and
 * quoteViews and notesViews the quotes and notes page views; as the quotes page's host, data is the
 * AppSettings. context is the Context in both.
 */
public final class PageBinding {
    /**
     * Object-typed: a cast to the wrong class fails only at the point of use, not here.
     */
    public final Object data;
    public final Context context;
    public final Object quoteViews;
    public final Object notesViews;

    /**
     * No argument is checked, so a null passed in stays null in its field.
     */
    public PageBinding(Object data, Context context, Object quoteViews, Object notesViews) {
        this.data = data;
        this.context = context;
        this.quoteViews = quoteViews;
        this.notesViews = notesViews;
    }

    /** Shows the author's portrait in image, or the contacts placeholder for an unknown author. */
    public static void showAuthorImage(PageBinding host, ImageView authorImageView, String author) {
        // Names are matched ignoring case. Any author not listed gets the contacts drawable.
        if ("A. P. J. Abdul Kalam".equalsIgnoreCase(author)) {
            // Each test calls equalsIgnoreCase on the literal, so a null author matches nothing
            // and reaches the placeholder instead of throwing. Only case is ignored: "PLATO" shows
            // quote_plato, but " Plato" with a leading space, or a listed name with an extra
            // trailing full stop, falls through. The names are all distinct, so at most one branch
            // can match, and their order does not change the result.
            authorImageView.setImageResource(R.drawable.quote_apj);
        } else if ("William Shakespeare".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_william_shakespeare);
        } else if ("Swami Vivekananda".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_swami_vivekanand);
        } else if ("Abraham Lincoln".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_abraham_lincoln);
        } else if ("Buddha".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_buddha);
        } else if ("Nelson Mandela".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_nelson_mandela);
        } else if ("Albert Einstein".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_albert_einstein);
        } else if ("Aristotle".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_aristotle);
        } else if ("Henry Ford".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_henry_ford);
        } else if ("Plato".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_plato);
        } else if ("Thomas Edison".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_thomas_edison);
        } else if ("Oscar Wilde".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_oscar_wilde);
        } else if ("Martin Luther King Jr".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_martin_luther);
        } else if ("Mahatma Gandhi".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_gandhi);
        } else if ("Mother Teresa".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_mother_teresa);
        } else if ("Walt Whitman".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_walt_whitman);
        } else if ("Stephen King".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_stephen_king);
        } else if ("Napoleon Hill".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_napoleon_hill);
        } else if ("Jim Rohn".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_jim_rohn);
        } else if ("Robert Frost".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_robert_frost);
        } else if ("Steve Jobs".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_steve_jobs);
        } else if ("Benjamin Franklin".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_benjamin_franklin);
        } else if ("Bruce Lee".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_bruce_lee);
        } else if ("Elon Musk".equalsIgnoreCase(author)) {
            authorImageView.setImageResource(R.drawable.quote_elon_musk);
        } else {
            // Reached for null, empty, unlisted or differently spelt names. setImageResource
            // replaces whatever image the view held, so a reused view never keeps the previous
            // author's portrait.
            authorImageView.setImageResource(R.drawable.contacts);
        }
    }
}
