// Stand-in for the Vitamio player view (a device): it plays nothing. A path that is a URI with a
// scheme is reported prepared, any other path an error, on the main looper.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends View {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MediaPlayer.OnPreparedListener onPrepared;
	private MediaPlayer.OnErrorListener onError;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPrepared = listener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		onError = listener;
	}

	public void setVideoPath(String path) {
		// A plain file path with no scheme counts as an error here, though Vitamio's view plays
		// one.
		final boolean playable = Uri.parse(path).getScheme() != null;
		handler.post(() -> {
			if (playable) onPrepared.onPrepared(new MediaPlayer());
			else onError.onError(new MediaPlayer(), 1, 0);
		});
	}

	/** Drops what setVideoPath has not yet reported. */
	public void stopPlayback() {
		handler.removeCallbacksAndMessages(null);
	}
}
