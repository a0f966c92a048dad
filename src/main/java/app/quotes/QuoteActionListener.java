/*
 * Handles the copy and share buttons of the quote page; both actions read the current index from
 * host.data, cast to AppSettings, and look that Quote up in the shared AppData.quotes list.
 */
package app.quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lw.hitech.innovativelauncher.R;

import app.pager.PageBinding;
import common.AppData;
import common.AppSettings;

public final class QuoteActionListener implements View.OnClickListener {
    public final PageBinding host;
    public final int action;

    public QuoteActionListener(PageBinding host, int action) {
        this.action = action;
        this.host = host;
    }

    // Action 0 copies the current quote, any other value shares it.
    @Override public void onClick(View v) {
        switch (action) {
            case 0:
                int copyIdx = ((AppSettings) host.data).getQuoteIndex();
                ClipboardManager cm = (ClipboardManager) host.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the quote text is copied, without the author; concatenating with an empty
                // string turns a null text into the string "null".
                ClipData clip = ClipData.newPlainText("message", "" + ((Quote) AppData.quotes.get(copyIdx)).text);
                if (cm != null) {
                    cm.setPrimaryClip(clip);
                }
                // The toast appears even when the clipboard service was null and nothing was
                // copied.
                Toast.makeText(host.context, host.context.getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
                break;
            default:
                int shareIdx = ((AppSettings) host.data).getQuoteIndex();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text joins quote and author as "text - author".
                share.putExtra(Intent.EXTRA_TEXT, ((Quote) AppData.quotes.get(shareIdx)).text + " - " + ((Quote) AppData.quotes.get(shareIdx)).author);
                host.context.startActivity(Intent.createChooser(share, "Share via"));
                break;
        }
    }
}
