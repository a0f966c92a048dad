/*
 * Tests the notes page in three states. With no notes it shows the start button and the dialog's
 * title and description fields. With a note it shows the list. With the custom keyboard preference
 * on, a key tap types into the focused field. notesPage moves the pager to page 2 and idles before
 * reading the views, and field digs out the EditText nested two levels inside a box.
 */
package com.lw.hitech.innovativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.notes.NotesViews;
import common.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class NotesTest {
    @Before
    public void noNotes() {
        // AppData.notes is static, so it is cleared before each test to keep one test's notes out
        // of the next.
        AppData.notes.clear();
    }

    private static NotesViews notesPage(Launcher launcher) {
        launcher.pager.setCurrentItem(2, false);
        // The idle lets the page switch and layout finish before the views are read.
        Device.idle();
        return (NotesViews) launcher.homeBuilder.viewBinding.notesViews;
    }

    private static EditText field(ViewGroup box) {
        // Expects the EditText to be the first child of the box's first child; any other nesting
        // fails with ClassCastException.
        return (EditText) ((ViewGroup) box.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void withNoNotesTheStartButtonAndTheDialogFieldsShow() {
        Launcher launcher = Device.start();
        NotesViews page = notesPage(launcher);
        assertNull("the custom keyboard is off by default", launcher.homeBuilder.keyboard);
        assertEquals(View.VISIBLE, page.getAddNoteStartButtonBV().getVisibility());
        assertEquals(View.GONE, page.getShowNotesBV().getVisibility());
        assertTrue(field(page.getTitleEditTextBV()).isShown());
        assertTrue(field(page.getDescriptionEditTextBV()).isShown());
    }

    @Test
    public void withNotesTheListShows() {
        // The note is added before start, so the page is built with a non-empty list.
        AppData.notes.add("groceries");
        NotesViews page = notesPage(Device.start());
        assertEquals(View.VISIBLE, page.getShowNotesBV().getVisibility());
        assertEquals(View.GONE, page.getAddNoteStartButtonBV().getVisibility());
    }

    @Test
    public void theCustomKeyboardTypesIntoTheFocusedField() {
        // The preference goes into the default shared-preferences file (package name plus
        // "_preferences", mode 0) before start, so the Launcher builds with the keyboard switched
        // on.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
                .edit().putBoolean("pref_key__is_custom_keyboard_on", true).apply();
        Launcher launcher = Device.start();
        NotesViews page = notesPage(launcher);
        EditText title = field(page.getTitleEditTextBV());
        // Focusing the field and then idling is what brings up the keyboard panel.
        title.requestFocus();
        Device.idle();
        View panel = launcher.homeBuilder.keyboard.panel;
        assertEquals(View.VISIBLE, panel.getVisibility());
        Keyboard.Key q = launcher.homeBuilder.keyboard.keyboardView.getKeyboard().getKeys().get(0);
        View keys = launcher.homeBuilder.keyboard.keyboardView;
        // The tap is at the centre of the first key, which must type "q".
        Touch.tap(keys, q.x + q.width / 2f, q.y + q.height / 2f);
        Device.idle();
        assertEquals("q", title.getText().toString());
    }
}
