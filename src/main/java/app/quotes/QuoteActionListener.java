package app.quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lw.hitech.innovativelauncher.R;

import common.AppData;
import common.AppSettings;

import androidx.activity.result.c_2;

/**
 * Copies or shares the quote at the stored quote index. That index must be valid for
 * AppData.quotes.
 */
public final class QuoteActionListener implements View.OnClickListener {
    public final c_2 host;
    public final int action;

    public QuoteActionListener(c_2 host, int action) {
        this.action = action;
        this.host = host;
    }

    // Action 0 copies the current quote, any other value shares it.
    @Override public void onClick(View v) {
        switch (action) {
            case 0:
                int copyIdx = ((AppSettings) host.f).getQuoteIndex();
                ClipboardManager cm = (ClipboardManager) ((Context) host.g).getSystemService(Context.CLIPBOARD_SERVICE);
                // The "" + prefix turns a null quote text into the string "null" instead of
                // passing null.
                ClipData clip = ClipData.newPlainText("message", "" + ((Quote) AppData.quotes.get(copyIdx)).text);
                if (cm != null) {
                    cm.setPrimaryClip(clip);
                }
                // The toast is shown even when no clipboard service came back.
                Toast.makeText((Context) host.g, ((Context) host.g).getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
                break;
            default:
                int shareIdx = ((AppSettings) host.f).getQuoteIndex();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the quote, then " - ", then the author.
                share.putExtra(Intent.EXTRA_TEXT, ((Quote) AppData.quotes.get(shareIdx)).text + " - " + ((Quote) AppData.quotes.get(shareIdx)).author);
                ((Context) host.g).startActivity(Intent.createChooser(share, "Share via"));
                break;
        }
    }
}
