/*
 * Shows a voice clip's length and toggles its playback. A click with no player builds a
 * MediaPlayer, makes this view its prepared and completion listener, and prepares the url
 * asynchronously; onPrepared then starts it. Another click, the clip's end or an IOException from
 * the data source all reach stopPlay, which releases the player and nulls it.
 */
package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import selnotia.xingchenjiaoliu.R;

/**
 * A voice clip in a post: shows its length; a click plays it, another click stops it.
 */
public class AudioPlayLayout extends TextView implements View.OnClickListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {
    private final String url;
    /**
     * Non-null only while a clip is loading or playing, so onClick uses it as the play/stop
     * switch.
     */
    private MediaPlayer player;

    public AudioPlayLayout(Context context, String url, int seconds) {
        super(context);
        this.url = url;
        setText(context.getString(R.string.oc_audio_len, seconds));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (player != null) {
            stopPlay();
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            stopPlay();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPlay();
    }

    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
