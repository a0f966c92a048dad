/*
 * Moves the quote card one step backward or forward through AppData.quotes and repaints it in
 * place. Each slot's first child must be a RelativeLayout whose own first child is the view to
 * update: the author image in the first slot, the quote text in the second, the author name in the
 * third. Each click reads the index from host.data, shows the neighbouring quote and stores its
 * index under pref_key__quotes_seq_no.
 */
package app.quotes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitech.innovativelauncher.R;

import app.pager.PageBinding;
import common.AppData;
import common.AppSettings;

public final class QuoteNavListener implements View.OnClickListener {
    public final RelativeLayout firstSlot;
    public final RelativeLayout secondSlot;
    public final RelativeLayout thirdSlot;
    public final PageBinding host;
    public final int direction;

    public QuoteNavListener(PageBinding host, RelativeLayout first, RelativeLayout second, RelativeLayout third, int dir) {
        direction = dir;
        this.host = host;
        firstSlot = first;
        secondSlot = second;
        thirdSlot = third;
    }

    // Direction 0 steps to the previous quote, any other value to the next one; both wrap around.
    @Override public void onClick(View v) {
        switch (direction) {
            case 0:
                ImageView img = (ImageView) ((RelativeLayout) firstSlot.getChildAt(0)).getChildAt(0);
                TextView quote = (TextView) ((RelativeLayout) secondSlot.getChildAt(0)).getChildAt(0);
                TextView author = (TextView) ((RelativeLayout) thirdSlot.getChildAt(0)).getChildAt(0);
                int current = ((AppSettings) host.data).getQuoteIndex();
                // Any index at or below 0 wraps to the last quote: with 5 quotes, 0 becomes 4
                // while 3 becomes 2. With an empty list last is -1 and get throws.
                if (current <= 0) {
                    int last = AppData.quotes.size() - 1;
                    // Image, quote and author all come from the same new index, and the index is
                    // stored only after the three views are updated.
                    PageBinding.showAuthorImage(host, img, ((Quote) AppData.quotes.get(last)).author);
                    quote.setText(((Quote) AppData.quotes.get(last)).text);
                    author.setText(((Quote) AppData.quotes.get(last)).author);
                    ((AppSettings) host.data).putInt(R.string.pref_key__quotes_seq_no, last);
                } else {
                    int prev = current - 1;
                    PageBinding.showAuthorImage(host, img, ((Quote) AppData.quotes.get(prev)).author);
                    quote.setText(((Quote) AppData.quotes.get(prev)).text);
                    author.setText(((Quote) AppData.quotes.get(prev)).author);
                    ((AppSettings) host.data).putInt(R.string.pref_key__quotes_seq_no, prev);
                }
                break;
            default:
                ImageView imgNext = (ImageView) ((RelativeLayout) firstSlot.getChildAt(0)).getChildAt(0);
                TextView quoteNext = (TextView) ((RelativeLayout) secondSlot.getChildAt(0)).getChildAt(0);
                TextView authorNext = (TextView) ((RelativeLayout) thirdSlot.getChildAt(0)).getChildAt(0);
                int currentNext = ((AppSettings) host.data).getQuoteIndex();
                // Any index at or past the last one wraps to 0, so an index larger than the list
                // also recovers: with 5 quotes, 4 or 9 becomes 0 while 2 becomes 3. An empty list
                // makes get(0) throw.
                if (currentNext >= AppData.quotes.size() - 1) {
                    PageBinding.showAuthorImage(host, imgNext, ((Quote) AppData.quotes.get(0)).author);
                    quoteNext.setText(((Quote) AppData.quotes.get(0)).text);
                    authorNext.setText(((Quote) AppData.quotes.get(0)).author);
                    ((AppSettings) host.data).putInt(R.string.pref_key__quotes_seq_no, 0);
                } else {
                    int nxt = currentNext + 1;
                    PageBinding.showAuthorImage(host, imgNext, ((Quote) AppData.quotes.get(nxt)).author);
                    quoteNext.setText(((Quote) AppData.quotes.get(nxt)).text);
                    authorNext.setText(((Quote) AppData.quotes.get(nxt)).author);
                    ((AppSettings) host.data).putInt(R.string.pref_key__quotes_seq_no, nxt);
                }
                break;
        }
    }
}
