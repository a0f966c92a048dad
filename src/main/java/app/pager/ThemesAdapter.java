/*
 * Feeds the themes list to a RecyclerView with one TextView row per theme. Rows are sized and
 * padded from the shared ThemeConfig, then coloured and tinted for their theme at bind time. A tap
 * stores the theme and recolours, then rebinds every row so the tint follows the new choice.
 */
package app.pager;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;

import common.AppUtils;

import java.util.List;

import recycler.AdapterBase;
import recycler.ViewHolderBase;
import theme.ThemeCatalog;
import theme.ThemeConfig;

/** Lists the themes, each row in its accent colour; a tap stores the theme and its accent and recolours the views. */
public final class ThemesAdapter extends AdapterBase {
    public final List themes;
    public final ThemeConfig details;
    /** Themes per row (the list is a single column). */
    public final int columns;

    public ThemesAdapter(List themes, ThemeConfig details, int columns) {
        this.themes = themes;
        this.details = details;
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        TextView row = new TextView(details.launcher);
        // The width splits the screen across columns, e.g. 1080 / 1 = 1080 pixels; columns must
        // not be 0.
        row.setLayoutParams(new RecyclerView.LayoutParams(details.screenWidth / columns, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Horizontal padding is three padding units and vertical padding two.
        row.setPadding(details.padding * 3, details.padding * 2, details.padding * 3, details.padding * 2);
        return new ViewHolderBase(row);
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        final ThemeCatalog theme = (ThemeCatalog) themes.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(details.launcher.getString(theme.title));
        AppUtils.applyTextStyle(row, 18, details.fontSize, theme.accent(), details.typeface, 0);
        // The current theme's row is tinted.
        boolean current = theme.key.equals(details.launcher.getThemeName());
        // "#33" prefixes an alpha byte of 0x33, so the accent must be six hex digits without '#'
        // for parseColor to accept it. Other rows are set to transparent, which clears a recycled
        // row that was the current theme before.
        row.setBackgroundColor(current ? Color.parseColor("#33" + theme.accent()) : Color.TRANSPARENT);
        // The listener is set again on every bind, so a recycled row always acts for the theme it
        // now shows.
        row.setOnClickListener(v -> {
            Launcher.settings.putString(R.string.pref_key__theme_name, theme.key);
            Launcher.instance.setAccentColor(theme.accent());
            // Rebinding every row re-runs the current-theme check on all of them.
            notifyDataSetChanged();
        });
    }
}
