/*
 * Wraps one mode-0 language row and saves the tapped language: onClick reads the position tag
 * LanguageAdapter set at bind time, stores a changed flag and that item's name and code in the
 * adapter's prefs, then clears the cache, shows a toast, and calls AppUtils.restartApp and the
 * launcher's applyLanguage and refreshViews.
 */
package app.language;

import common.AppUtils;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;

import recycler.ViewHolderBase;

import locale.LanguageItem;

import containers.ItemContainerView;

public final class LanguageViewHolder
    extends ViewHolderBase implements View.OnClickListener {

  public final TextView label;
  public final LanguageAdapter owner;

  public LanguageViewHolder(LanguageAdapter adapter, ItemContainerView view) {
    super(view);
    owner = adapter;
    label = (TextView) view.getChildAt(0);
    view.setOnClickListener(this);
  }

  // Stores the chosen language and reloads the launcher; closes the activity if anything fails.
  @Override
  public void onClick(View view) {
  int pos;
  try {
      // Before the row is bound the tag is null, and unboxing it throws, which sends control to
      // the catch below.
      pos = (Integer)view.getTag(R.string.TAG_POSITION);
    owner.prefs.putBoolean(R.string.pref_key__is_language_changed, true);
    owner.prefs.putString(R.string.pref_key__language_name, ((LanguageItem) owner.items.get(pos)).name);
    owner.prefs.putString(R.string.pref_key__language_code, ((LanguageItem) owner.items.get(pos)).code);
    AppUtils.clearCache();
      Toast toast = Toast.makeText(owner.context,
              owner.context.getResources().getString(R.string.languageset),
              Toast.LENGTH_SHORT);
    toast.show();
    AppUtils.restartApp();
    Launcher.instance.applyLanguage();
    Launcher.instance.refreshViews();
  } catch (Exception e) {
    owner.activity.finish();
  }
  }
}
