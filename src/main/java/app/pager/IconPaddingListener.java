/*
 * Receives the icon padding picker's value and, for code 5, keeps it in two places: the host
 * screen's ColorPickerState and the stored preference. That way the open screen and later launches
 * both see the new value. Other codes do nothing.
 */
package app.pager;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;

import app.widgets.IconPaddingPicker;

/** A value callback chosen by code; 5: the icon padding picker's value is stored for the ColorPickerHost. */
public final class IconPaddingListener implements IconPaddingPicker.OnIconPaddingChange {
    public final Object target;
    public final int code;

    public IconPaddingListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onIconPaddingChange(int value) {
        switch (code) {
            case 5:
                ((ColorPickerHost) target).settings.iconPadding = value;
                Launcher.settings.putInt(R.string.pref_key__icon_padding, value);
                break;
            default:
                break;
        }
    }
}
