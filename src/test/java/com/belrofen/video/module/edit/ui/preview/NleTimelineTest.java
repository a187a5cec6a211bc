/*
 * Exercises the local non-linear timeline that AppConfig holds for a project created through
 * NleProjectManager. synced asks AppConfig to sync and then waits, for up to 10 s, on a marker
 * task queued after the sync on AppConfig's executor. Duration checks are made only after such a
 * wait. video builds a clip of a given frame count at a given position through AppConfig's clip
 * factory. The checks cover placement on add, trim and removal, undo and redo, and reading the
 * saved project back by id.
 */
package com.belrofen.video.module.edit.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydalin.mid.base.NonLinearEditingDataSource;
import com.cydalin.mid.base.TimeRange;
import com.cydalin.mid.media.MediaClip;
import com.cydalin.mid.project.Project;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local timeline: clips added, trimmed, removed through AppConfig; undo/redo; saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class NleTimelineTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    private static void synced(AppConfig config) throws InterruptedException {
        config.syncNle();
        CountDownLatch done = new CountDownLatch(1);
        // On an executor that runs its tasks in order, this countdown runs after the sync's work;
        // await returns false, and the test fails, if it has not run after 10 s.
        config.getExecutor().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private static MediaClip video(AppConfig config, long position, long frames) {
        MediaClip clip = (MediaClip) config.getClipFactory().createClip("/sdcard/v" + position + ".mp4", 1);
        // TimeRange ends are inclusive, so 0 to frames - 1 spans exactly frames frames: 300 frames
        // end at 299.
        clip.setTrimRange(new TimeRange(0, frames - 1));
        clip.setPosition(position);
        return clip;
    }

    @Test
    public void editsUndoesAndSavesATimeline() throws Exception {
        NleProjectManager manager = NleProjectManager.getInstance();
        Project project = manager.createProject("Trip", 1080, 1920);
        manager.setCurrentProject(project);
        AppConfig config = AppConfig.getInstance();
        config.init2(manager.loadProject(project), 1080, 1920, 1);
        config.setTimelineView(new TimelineView(RuntimeEnvironment.getApplication()));
        MediaClip first = video(config, 0, 300);
        assertTrue(config.addClip(first));
        // Dropped on the second half of the first clip: it goes right after it.
        MediaClip second = video(config, 200, 200);
        assertTrue(config.addClip(second));
        // Asked for position 200, inside the first clip's 0..299, the clip is moved to 300, giving
        // a total of 300 + 200 = 500 frames after sync.
        assertEquals(300, second.getPosition());
        synced(config);
        assertEquals(500, config.getTimelineDuration());
        // Adding the two clips leaves nothing to undo.
        assertFalse(config.canUndo());

        // The trim is set on the clip itself; with the second clip removed, the timeline comes to
        // 150 frames after sync, and the change can be undone.
        first.setTrimRange(new TimeRange(0, 149));
        assertTrue(config.removeClip(second, true));
        synced(config);
        assertEquals(150, config.getTimelineDuration());
        assertTrue(config.canUndo());

        NonLinearEditingDataSource source = config.getDataSource();
        // A single undo restores both the trim end of 299 and the removed clip at 300, so the trim
        // and the removal go back together.
        config.undoManager.undo(source);
        assertEquals(500, config.getTimelineDuration());
        assertEquals(299, source.getClipBy(first.getMid()).getTrimRange().getEnd());
        assertEquals(300, source.getClipBy(second.getMid()).getPosition());
        assertTrue(config.canRedo());
        // Redo brings back the 150-frame, one-clip state on the same data source.
        config.undoManager.redo(source);
        assertEquals(150, config.getTimelineDuration());
        assertEquals(1, source.getClips().size());

        // After the cover is written for the project's folder under nleFolderPath, the project
        // read back by id holds the redone state: one clip whose trim ends at 149.
        ProjectFileHelper.updateProjectCover(new File(NleProjectManager.nleFolderPath, project.mProjectId).getPath(), project, false);
        Project read = manager.getProjectById(project.mProjectId);
        assertEquals(1, read.getDataSource().getClips().size());
        assertEquals(149, read.getDataSource().getClipBy(first.getMid()).getTrimRange().getEnd());
    }
}
