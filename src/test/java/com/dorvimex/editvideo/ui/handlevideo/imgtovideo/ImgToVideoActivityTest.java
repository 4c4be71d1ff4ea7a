/*
 * Creates ten numbered JPEGs in a folder under the emulated external storage root, types the
 * folder name and a rate into the image-to-video screen, and checks the length of the resulting
 * video. The folder lies outside any temporary folder, so the test records the highest directory
 * it had to create, and tearDown deletes that whole tree.
 */
package com.dorvimex.editvideo.ui.handlevideo.imgtovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.TestMedia;
import com.dorvimex.editvideo.room.eventpoint.EventPointDb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class ImgToVideoActivityTest {
    /** The device folder the images go to, and the topmost folder this test had to make for it. */
    private final File folder = new File("/storage/emulated/0/t6-images");
    /**
     * Stays null until the test sets it, and tearDown deletes nothing while it is null.
     */
    private File made;

    @After
    public void tearDown() throws IOException {
        EventPointDb.destroyInstance();
        if (made != null) {
            try (Stream<Path> paths = Files.walk(made.toPath())) {
                // Reverse order visits deeper paths before their parents, so each directory is
                // already empty when its delete runs.
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    @Test
    public void makesAVideoOfTheNumberedImagesAtTheRate() {
        made = folder;
        // Climbs while the parent is missing, so made ends at the first directory on the path that
        // does not exist yet.
        while (!made.getParentFile().exists()) {
            made = made.getParentFile();
        }
        // Fails if the folder is left over from an earlier run, since mkdirs then returns false.
        assertTrue(folder.mkdirs());
        TestMedia.image(folder, "image%d.jpg", 10);
        ImgToVideoActivity activity = Robolectric.buildActivity(ImgToVideoActivity.class).setup().get();

        // The folder name is relative to the storage root and matches the folder made above.
        TestMedia.field(activity, "图片目录（手机存储下的目录名）").setText("t6-images");
        TestMedia.field(activity, "帧率（每秒几张图片）").setText("5");
        activity.findViewById(R.id.btnStart).performClick();
        TestMedia.nameAndRun("slides");

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.done_please_check), ShadowToast.getTextOfLatestToast());
        // Ten images at five per second make 10 / 5 = 2.0 seconds, and the result may be off by
        // 0.1.
        assertEquals(2.0, TestMedia.duration(new File(activity.getFilesDir(), "slides.mp4")), 0.1);
    }
}
