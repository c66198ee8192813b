/*
 * Raises ShareActivity's shared pendingCount to 100, sleeping 30 ms per step on whatever thread
 * runs it, so starting from 0 takes about three seconds. Each progress-bar update is posted
 * through the activity's handler.
 */
package app.gallery;

import android.view.View;

import evrilia.birthdaywishes.birthdayphotomaker.Album.ShareActivity;

public class ProgressTask implements Runnable {
    public final ShareActivity activity;

    public ProgressTask(ShareActivity activity) {
        this.activity = activity;
    }

    // Advances the progress to 100 in 30 ms steps, hiding the frame when done
    @Override
    public void run() {
        while (this.activity.pendingCount < 100) {
            this.activity.pendingCount++;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt is only logged, and the loop goes on to the next step.
                e.printStackTrace();
            }
            this.activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    // pendingCount is read when the posted runnable runs, not when it was posted,
                    // so the bar can skip ahead to a later value.
                    ProgressTask.this.activity.progressBar.setProgress(ProgressTask.this.activity.pendingCount);
                    if (ProgressTask.this.activity.pendingCount == 100) {
                        ProgressTask.this.activity.saveImageFrame.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
