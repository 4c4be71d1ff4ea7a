package io.microshow.rxffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// Stands in for RxFFmpeg (io.microshow.rxffmpeg), which no registry serves: instead of its bundled
// FFmpeg library it runs the machine's ffmpeg program (argv[0] "ffmpeg") as a process. Progress
// comes from ffmpeg's "Duration:" and "time=" lines, the error from its last line; exit() stops the
// running command and reports a cancel. Reports arrive on the Android main thread.
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    private final Set<Process> running = ConcurrentHashMap.newKeySet();
    private volatile boolean debug = true;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Whether ffmpeg's output is written to the log. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            try {
                run(command, emitter);
            } catch (Exception e) {
                // After dispose() the error goes nowhere (the wait for ffmpeg is interrupted then).
                emitter.tryOnError(e);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void exit() {
        for (Process process : running) {
            if (running.remove(process)) {
                // SIGTERM: ffmpeg stops; unlike Process.destroy() its output stays open to be read
                // to the end.
                process.toHandle().destroy();
            }
        }
    }

    private void run(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        running.add(process);
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        long duration = 0;
        String line, last = "";
        while ((line = reader.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            if (debug) {
                Log.d("RxFFmpeg", line);
            }
            last = line.trim();
            Matcher m = DURATION.matcher(line);
            if (duration == 0 && m.find()) {
                duration = micros(m);
            }
            m = TIME.matcher(line);
            if (duration > 0 && m.find()) {
                long time = micros(m);
                emitter.onNext(new RxFFmpegProgress((int) (time * 100 / duration), time));
            }
        }
        boolean cancelled = !running.remove(process);
        int code = process.waitFor();
        if (cancelled) {
            throw new CancellationException();
        }
        if (code != 0) {
            throw new Exception(last);
        }
        emitter.onComplete();
    }

    private static long micros(Matcher m) {
        double seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
        return (long) (seconds * 1000000);
    }
}
