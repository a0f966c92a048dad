/*
 * Wraps the music_view layout in a RelativeLayout and hands out its player views by id. The
 * constructor inflates the layout once. After that, each getter searches this layout's children
 * again on every call, so callers that use a view often can keep the reference.
 */
package app.music;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.hitech.innovativelauncher.R;

/** The music page's player controls, inflated from the music_view layout into this layout. */
public final class MusicViewHolder extends RelativeLayout {

    public MusicViewHolder(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's views as children of this holder,
        // which is what lets the getters' findViewById calls find them.
        inflate(context, R.layout.music_view, this);
    }

    /**
     * Each getter's return type is inferred for findViewById. If the layout declares the id on a
     * different view class, the cast fails with a ClassCastException where the getter is called;
     * an absent id gives null.
     */
    public View getMusicBaseView() {
        return findViewById(R.id.musicBase);
    }

    public View getMusicSongListBackView() {
        return findViewById(R.id.musicSongListBack);
    }

    public RelativeLayout getAlbumButtonView() {
        return findViewById(R.id.albumButton);
    }

    public TextView getSongNameView() {
        return findViewById(R.id.songName);
    }

    public TextView getSingerNameView() {
        return findViewById(R.id.singerName);
    }

    public RelativeLayout getSongsListButtonView() {
        return findViewById(R.id.songsListButton);
    }

    public RelativeLayout getPreviousButtonView() {
        return findViewById(R.id.previousButton);
    }

    public RelativeLayout getPlayButtonView() {
        return findViewById(R.id.playButton);
    }

    public RelativeLayout getNextButtonView() {
        return findViewById(R.id.nextButton);
    }

    public RelativeLayout getShuffleButtonView() {
        return findViewById(R.id.shuffleButton);
    }

    public RelativeLayout getRepeatButtonView() {
        return findViewById(R.id.repeatButton);
    }

    public SeekBar getSeekBarView() {
        return findViewById(R.id.seekBar);
    }

    public TextView getSongStartTimeView() {
        return findViewById(R.id.songStartTime);
    }

    public TextView getSongEndTimeView() {
        return findViewById(R.id.songEndTime);
    }
}
