/*
 * Keeps three text-size choices mutually exclusive and applies the chosen one. Each option gets a
 * listener that knows the other two options. Checking one unchecks the others, stores the size
 * both in settings and in the shared ThemeConfig, and restyles the sample text at size 22.
 */
package app.pager;

import android.widget.CompoundButton;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;

import common.AppUtils;
import theme.ThemeConfig;

/** A text-size option: when checked it unchecks the other two, saves the size and restyles the sample. */
public final class TextSizeOptionListener implements CompoundButton.OnCheckedChangeListener {
    // Option index 0 small, 1 medium, 2 large is stored as 0, 2 and 1 (the page reads 0 small, 2 medium, else large).
    private static final int[] STORED_SIZES = {0, 2, 1};

    public final ThemeConfig config;
    public final CompoundButton other1;
    public final CompoundButton other2;
    public final int index;

    public TextSizeOptionListener(ThemeConfig config, CompoundButton other1, CompoundButton other2, int index) {
        this.config = config;
        this.other1 = other1;
        this.other2 = other2;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Prevents recursion: unchecking the other two calls their listeners with false, and they
        // return here.
        if (!checked) {
            return;
        }
        other1.setChecked(false);
        other2.setChecked(false);
        // index must be 0 to 2, or this throws ArrayIndexOutOfBoundsException. Checking medium
        // (index 1) writes 2 to the preference, to config.fontSize and to the sample's style.
        int saved = STORED_SIZES[index];
        Launcher.settings.putInt(R.string.pref_key__font_size, saved);
        config.fontSize = saved;
        AppUtils.applyTextStyle(config.sampleTextView, 22, saved, config.textColor, config.typeface, 0);
    }
}
