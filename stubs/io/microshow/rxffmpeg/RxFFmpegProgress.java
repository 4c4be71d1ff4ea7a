package io.microshow.rxffmpeg;

// Stands in for RxFFmpeg (io.microshow.rxffmpeg), which no registry serves: one progress report.
public class RxFFmpegProgress {
    /** Percent of the first input's duration written so far. */
    public final int progress;
    /** Output time reached, in microseconds. */
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
