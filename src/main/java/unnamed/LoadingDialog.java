/*
 * Shows a non-cancelable loading dialog with an animated image and closes it on cancel or after a
 * timeout. showLoading replaces any earlier dialog, then starts a TimeoutWatcher thread that
 * checks the clock every 10 ms and cancels the dialog once the time has passed. The dialog and
 * timer fields are shared between the calling thread and the watcher thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import me.saih.mvvm.R;

public class LoadingDialog {
    AlertDialog dialog;
    TimeoutWatcher timer;


    /**
     * Stops the watcher only while it is still running, because a watcher that has already fired
     * clears the timer field itself.
     */
    public void cancel() {
        if (dialog != null)
            dialog.cancel();

        if (timer != null) {
            if (timer.running) {
                timer.stop();
                timer = null;
            }
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public void showLoading(Activity context, int timeoutMillis) {
        // A dialog and timer still running from an earlier call end here, so the old timer cannot
        // cancel the new dialog.
        cancel();
        dialog = new AlertDialog.Builder(context, R.style.loading_dialog).create();
        // show() comes before setContentView because AlertDialog builds its own content on first
        // show, which would replace a content view set earlier.
        dialog.show();

        timer = new TimeoutWatcher(timeoutMillis);
        // A newly built watcher is never running, so start always happens here.
        if (!timer.running) timer.start();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.loadingdialog);
        ImageView imgView = window.findViewById(R.id.imgView);
        Glide.with(context).load(R.drawable.loading_common).into(imgView);
        dialog.setCancelable(false);
    }

    // Cancels the dialog once the timeout has elapsed
    class TimeoutWatcher implements Runnable {
        private int timeoutMillis;
        public boolean running = false;
        private long lastTickTime = 0;
        private Thread thread = null;

        TimeoutWatcher(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }

        @Override
        public void run() {
            while (running) {
                long currTickTime = System.currentTimeMillis();
                // With timeoutMillis at 5000, the first tick after start plus 5000 ms stops the
                // loop, clears the shared timer and cancels the dialog. lastTickTime is set only
                // by start, so the timeout counts from start and not from each tick.
                if ((currTickTime - lastTickTime) > timeoutMillis) {
                    if (running) {
                        stop();
                        timer = null;
                    }
                    if (dialog != null) dialog.cancel();
                }

                try {
                    Thread.sleep(10);//10ms
                } catch (Exception ex) {
                }
            }
        }

        public void start() {
            thread = new Thread(this);
            running = true;
            lastTickTime = System.currentTimeMillis();
            thread.start();
        }

        public void stop() {
            // Clearing running ends the run loop within one 10 ms sleep; the thread is not
            // interrupted.
            running = false;
            thread = null;
            lastTickTime = 0;
        }
    }
}
