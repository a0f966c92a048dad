/*
 * Feeds a RecyclerView with one row per LanguageItem, each row showing the item's name.
 * onCreateViewHolder builds every row in code from itemWidth, textSize, typeface and lineColor,
 * and mode decides whether it wraps an ItemContainerView in a LanguageViewHolder or a
 * SelectableItemView in an ItemViewHolder. onBindViewHolder casts the holder to the type that mode
 * produced, writes the label and tags the row view with its position, which LanguageViewHolder's
 * click handler reads back to pick the item.
 */
package app.language;

import common.AppSettings;
import common.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;

import panels.SelectableItemView;

import recycler.AdapterBase;
import recycler.ViewHolderBase;

import locale.LanguageItem;

import holders.ItemViewHolder;

import containers.ItemContainerView;

import java.util.ArrayList;

// Mode 0 builds left-aligned language rows, any other mode centred selectable rows.
public final class LanguageAdapter extends AdapterBase {
  /**
   * onCreateViewHolder and onBindViewHolder each switch on this value, and bind casts the holder
   * to the type that create made for the same mode, so a holder built under one mode would fail
   * the cast under another.
   */
  public final int mode;
  public final Context context;
  public final Activity activity;
  public final int itemWidth;
  /** The colour of each row's bottom rule, hex without '#'. */
  public final String lineColor;
  public final int textSize;
  /**
   * Raw list whose elements are cast to LanguageItem here and in LanguageViewHolder.onClick; the
   * holder indexes it by the tagged position, so its order must match what was bound.
   */
  public final ArrayList items;
  public final AppSettings prefs;
  public final Typeface typeface;

  public LanguageAdapter(
          final Launcher ctx,
          final Launcher activity,
          final int itemWidth,
          final String lineColor,
          final int textSize,
          final ArrayList items,
          final AppSettings prefs,
          final Typeface typeface,
          final int mode) {
    super();
    this.mode = mode;
    context = ctx;
    this.activity = activity;
    this.itemWidth = itemWidth;
    this.lineColor = lineColor;
    this.textSize = textSize;
    this.items = items;
    this.prefs = prefs;
    this.typeface = typeface;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(ViewHolderBase holder, int position) {
  final ArrayList list = items;
    switch (mode) {

    case 0: {
      final LanguageViewHolder vh = (LanguageViewHolder) holder;
      // Uses the holder's own adapter position rather than the position argument; when that is -1
      // or past the end of the list, the row keeps its previous text and tag.
      int pos = vh.getAdapterPosition();
      if (list != null && pos >= 0 && pos < list.size()) {
      String label;

        label = ((LanguageItem) list.get(pos)).name;
        vh.label.setText(label);
        // LanguageViewHolder.onClick reads this tag to find the chosen item, so every bound mode-0
        // row carries its current index.
        vh.itemView.setTag(R.string.TAG_POSITION, pos);
      }
      break;
    }

    default: {
      final ItemViewHolder vh = (ItemViewHolder) holder;
      int pos = vh.getAdapterPosition();
      if (list != null && pos >= 0 && pos < list.size()) {
      String label;

        label = ((LanguageItem) list.get(pos)).name;
        vh.label.setText(label);
        vh.itemView.setTag(R.string.TAG_POSITION, pos);
      }
      break;
    }
    }
  }

  @Override
  public ViewHolderBase onCreateViewHolder(RecyclerView p, int viewType) {

    // Row sizes derive from the available width.
    final int width = itemWidth;
    // Example: itemWidth 600 gives rows 576 by 120, a label 100 high, and label padding of 30 at
    // the sides and 20 on top.
    final int itemHeight = width / 6;
    final int itemMargin = width / 60;

    switch (mode) {
    case 0: {
      final ItemContainerView container = new ItemContainerView(
              96 * width / 100,
              120 * itemHeight / 100,
              2,
              context,
              lineColor);
      container.setLayoutParams(new LinearLayout.LayoutParams(
              96 * width / 100,
              120 * itemHeight / 100));
      container.setBackgroundColor(Color.TRANSPARENT);

      final TextView label = new TextView(context);
      // The label fills the row's width but only itemHeight of the row's 1.2 × itemHeight, leaving
      // space beneath it.
      label.setLayoutParams(new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              itemHeight));
      label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      label.setPadding(
              3 * itemMargin,
              itemMargin * 2,
              3 * itemMargin,
              0);
      AppUtils.applyTextStyle(
              label,
              14,
              textSize,
              "ffffff", typeface, Typeface.NORMAL);
      container.addView(label);

    // The label must be the container's first child, because LanguageViewHolder takes child 0 as
    // its label.
    return new LanguageViewHolder(this, container);
    }

    default: {
      final SelectableItemView item = new SelectableItemView(
              96 * width / 100,
              120 * itemHeight / 100,
              context);
      final ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
              96 * width / 100,
              120 * itemHeight / 100);
      item.setLayoutParams(params);
      // params is the object already attached to item, so setting the top margin after
      // setLayoutParams still applies at the next layout; only this mode spaces rows apart by
      // itemMargin.
      params.setMargins(0, itemMargin, 0, 0);
      item.setBackgroundColor(Color.TRANSPARENT);

      final TextView label = new TextView(context);
      label.setLayoutParams(new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              itemHeight));
      label.setGravity(Gravity.CENTER);
      label.setPadding(
              3 * itemMargin,
              itemMargin * 2,
              3 * itemMargin,
              0);
      AppUtils.applyTextStyle(
              label,
              14,
              textSize,
              "ffffff", typeface, Typeface.NORMAL);
      item.addView(label);

    return new ItemViewHolder(this, item);
    }
    }
  }
}
