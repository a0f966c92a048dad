/*
 * Gives the notes page its views. root is the inflated notes_view layout, and each getter looks
 * its id up under root on every call, returning null if the id is absent.
 */
package app.notes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.R;

/**
 * The notes page's views, from the notes_view layout: the start button (shown when there are no
 * notes), the add-note dialog with its fields, and the notes list whose first child is its heading.
 */
public final class NotesViews {
    public final View root;

    public NotesViews(View root) {
        this.root = root;
    }

    /**
     * Returns root itself, the whole page, with no lookup.
     */
    public View getNotesFullScreenBV() {
        return root;
    }

    public RelativeLayout getAddNoteStartButtonBV() {
        return root.findViewById(R.id.addNoteStartButton);
    }

    public RelativeLayout getAddNotesDialogBV() {
        return root.findViewById(R.id.addNotesDialog);
    }

    public RelativeLayout getSaveNoteButtonBV() {
        return root.findViewById(R.id.saveNoteButton);
    }

    public RelativeLayout getTitleEditTextBV() {
        return root.findViewById(R.id.titleEditText);
    }

    public RelativeLayout getDescriptionEditTextBV() {
        return root.findViewById(R.id.descriptionEditText);
    }

    /**
     * The only getter typed as ViewGroup, so callers can reach the list's children without a cast.
     */
    public ViewGroup getShowNotesBV() {
        return root.findViewById(R.id.showNotes);
    }

    public RelativeLayout getAddNoteHeadingButtonBV() {
        return root.findViewById(R.id.addNoteHeadingButton);
    }
}
