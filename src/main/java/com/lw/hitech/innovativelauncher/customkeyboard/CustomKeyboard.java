/*
 * Replaces the system keyboard for registered EditText fields with a KeyboardView inside a panel
 * that is added to the activity's content frame on first use. registerEditText ties focus and
 * click to show, which records the field as target and makes the panel visible. onKey and onText
 * then edit the target's text at its cursor. The panel hides when the field loses focus or the
 * done key is pressed, and it stays attached to be reused.
 */
package com.lw.hitech.innovativelauncher.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * An on-screen keyboard from a Keyboard xml, shown at the bottom of the activity while a
 * registered field has focus; its keys type into that field. Codes: -5 deletes, -4 closes it.
 */
public final class CustomKeyboard implements KeyboardView.OnKeyboardActionListener {
    public final Activity activity;
    public final CustomKeyboardKeysView keyboardView;
    public final CustomKeyboardPanel panel;
    /** The registered field that last took focus; the keys type into it. */
    public EditText target;

    public CustomKeyboard(Activity activity, Context context, int layoutRes) {
        this.activity = activity;
        keyboardView = new CustomKeyboardKeysView(context);
        keyboardView.setKeyboard(new Keyboard(context, layoutRes));
        // Turns off the enlarged popup that KeyboardView otherwise shows over a pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        panel = new CustomKeyboardPanel(context);
        panel.addView(keyboardView);
        // The panel starts hidden; only show makes it visible.
        panel.setVisibility(View.GONE);
    }

    /** Shows the keyboard for field over the bottom of the activity's content, placing it first. */
    public void show(EditText field) {
        target = field;
        // The panel is added only on the first show; later calls just change its visibility. The
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        if (panel.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(panel,
                    new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        panel.setVisibility(View.VISIBLE);
    }

    /** The system keyboard stays hidden for field; this one shows while it has focus. */
    public void registerEditText(EditText field) {
        field.setShowSoftInputOnFocus(false);
        field.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                show(field);
            } else {
                panel.setVisibility(View.GONE);
            }
        });
        // A click also shows the keyboard, because a field that keeps focus after the done key
        // gets no new focus change to reopen it.
        field.setOnClickListener(view -> show(field));
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // target is set by show, so key events are expected only after a registered field has been
        // shown.
        Editable text = target.getText();
        // getSelectionStart is -1 when the field has no cursor; the clamp makes that case edit at
        // position 0.
        int start = Math.max(target.getSelectionStart(), 0);
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Only the selection start is used. With a range selected, delete removes the
            // character before the range and typing inserts before it.
            if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            panel.setVisibility(View.GONE);
        } else {
            // The code becomes a single UTF-16 char; for example, 97 inserts "a".
            text.insert(start, Character.toString((char) primaryCode));
        }
    }

    // Presses, releases and swipes have no action of their own: a key types on onKey.
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    /** A key with an output text types all of it. */
    @Override
    public void onText(CharSequence text) {
        target.getText().insert(Math.max(target.getSelectionStart(), 0), text);
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
