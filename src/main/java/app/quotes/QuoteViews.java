/*
 * Looks up the quotes page's parts by id under root, the inflated quotes_view layout. Each call
 * searches again and returns null for an absent id.
 */
package app.quotes;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.R;

/** The quotes page's views, from the quotes_view layout; PageAdapter fills the containers. */
public final class QuoteViews {
    public final View root;

    public QuoteViews(View root) {
        this.root = root;
    }

    /**
     * Returns root itself, with no lookup.
     */
    public View getQuotesFullScreenBV() {
        return root;
    }

    public RelativeLayout getQuoteHeadingBV() {
        return root.findViewById(R.id.quoteHeading);
    }

    public RelativeLayout getAuthorImageBV() {
        return root.findViewById(R.id.authorImage);
    }

    public RelativeLayout getQuoteDataBV() {
        return root.findViewById(R.id.quoteData);
    }

    public RelativeLayout getAuthorNameBV() {
        return root.findViewById(R.id.authorName);
    }

    public RelativeLayout getShareButtonBV() {
        return root.findViewById(R.id.shareButton);
    }

    /**
     * The search covers only root's subtree, so the same ids in the music layout cannot be
     * returned here.
     */
    public RelativeLayout getPreviousButtonBV() {
        return root.findViewById(R.id.previousButton);
    }

    public RelativeLayout getNextButtonBV() {
        return root.findViewById(R.id.nextButton);
    }

    public RelativeLayout getCopyButtonBV() {
        return root.findViewById(R.id.copyButton);
    }
}
