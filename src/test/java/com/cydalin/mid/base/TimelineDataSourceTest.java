/*
 * Exercises NonLinearEditingDataSource, the editing timeline model. The tests cover plain adds on
 * the main track at level 50, an insert that shifts later clips, trimming, moving and removing,
 * and picking a free level for overlay clips. They also cover looking up transitions by their side
 * clip ids, deep copies, the clip id counter, and a diff between two states turned into a record
 * of added, removed and changed clips and canvas properties. Trim ranges are inclusive, so a clip
 * at position p with length n covers p..p+n−1.
 */
package com.cydalin.mid.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cydalin.mid.ClipIdHelper;
import com.cydalin.mid.diff.Diff;
import com.cydalin.mid.media.MediaClip;
import com.cydalin.mid.transition.ClipTransition;
import com.cydalin.mid.undo.ModifiedRecorder;
import com.cydalin.mid.utils.ModifiedClipRecordHelp;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The timeline data source: clips placed, inserted, moved, trimmed and removed; copies stay apart. */
@RunWith(RobolectricTestRunner.class)
public class TimelineDataSourceTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    /**
     * Trim 0..length−1 makes the inclusive trim length equal to length.
     */
    private static MediaClip video(int mid, long length) {
        MediaClip clip = new MediaClip(mid, "/sdcard/clip" + mid + ".mp4");
        clip.setTrimRange(new TimeRange(0, length - 1));
        return clip;
    }

    @Test
    public void mainTrackInsertShiftsLaterClipsAndRemoveLeavesTheRest() {
        NonLinearEditingDataSource source = new NonLinearEditingDataSource();
        // ClipLayoutParam is given level, position and scenario; level 50 is the main track and
        // scenario 0 a plain add.
        assertTrue(source.addClip(video(1, 3_000), new ClipLayoutParam(50, 0, 0)));
        assertTrue(source.addClip(video(2, 2_000), new ClipLayoutParam(50, 3_000, 0)));
        // The same clip id can't be added twice.
        assertFalse(source.addClip(video(2, 500), new ClipLayoutParam(50, 0, 0)));

        // Inserting a 1 s clip at 3 s pushes the clip that started there to 4 s.
        MediaClip inserted = video(3, 1_000);
        // Inserting at 3,000 puts the new clip between the two and shifts clip 2 from 3,000 to
        // 4,000, so it ends at 4,000 + 2,000 = 6,000; position 3,999 is the inserted clip's last
        // unit.
        assertTrue(source.addClip(inserted, new ClipLayoutParam(50, 3_000, ClipLayoutParam.SCENARIO_INSERT_MAIN_TRACK)));
        Track main = source.getMainTrack();
        assertEquals(50, source.getMainTrackLevel());
        assertEquals(3, main.getClipCount());
        assertSame(inserted, main.get(1));
        assertEquals(4_000, source.getClipBy(2).getPosition());
        assertSame(inserted, source.getClipForPositionOnMainTrack(3_999));
        assertEquals(6_000, source.getClipBy(2).getEndPosition());

        // Trim the inserted clip to its first half; move the last clip back against it.
        inserted.setTrimRange(new TimeRange(0, 499));
        source.getClipBy(2).setPosition(3_500);
        // The track is re-sorted after a clip is moved by hand; clip 2 now ends at 3,500 + 2,000 =
        // 5,500, right after the trimmed clip's 3,000..3,499.
        main.sortClip();
        assertEquals(5_500, source.getClipBy(2).getEndPosition());

        // The clip leaves both the main track and the source's clip list, and its id no longer
        // resolves.
        source.removeClip(inserted, true);
        assertEquals(2, main.getClipCount());
        assertEquals(2, source.getClips().size());
        assertNull(source.getClipBy(3));
    }

    @Test
    public void overlayClipsFindAFreeTrackAndCopiesAreIndependent() {
        NonLinearEditingDataSource source = new NonLinearEditingDataSource();
        source.addClip(video(1, 5_000), new ClipLayoutParam(50, 0, 0));
        MediaClip music = video(2, 4_000);
        music.setType(4);
        int level = source.searchCanAddTrackLevel(music);
        // With only the main track at 50, the first free level for this clip is 51, where it then
        // covers 1,000..4,999.
        assertEquals(51, level);
        source.addClip(music, new ClipLayoutParam(level, 1_000, 0));
        MediaClip overlapping = video(3, 1_000);
        overlapping.setType(4);
        overlapping.setPosition(2_000);
        // At 2,000..2,999 it overlaps that clip on 51, so 52 is offered; at 5,000 it starts right
        // after 4,999 and fits on 51.
        assertEquals(52, source.searchCanAddTrackLevel(overlapping));
        overlapping.setPosition(5_000);
        assertEquals(51, source.searchCanAddTrackLevel(overlapping));

        ClipTransition transition = new ClipTransition(7);
        transition.setLeftClipId(1);
        transition.setRightClipId(2);
        source.addTransition(transition);
        // The boolean picks the side: true matches the transition's left clip, false its right
        // clip.
        assertSame(transition, source.getTransitionByClipId(1, true));
        assertSame(transition, source.getTransitionByClipId(2, false));

        // The copy is deep: moving a clip and dropping the transition in it leaves the source
        // untouched, and the copy still has two tracks, at levels 50 and 51.
        NonLinearEditingDataSource copy = source.copy();
        copy.getClipBy(2).setPosition(3_000);
        copy.removeTransitionsById(7);
        assertEquals(1_000, source.getClipBy(2).getPosition());
        assertSame(transition, source.getTransitionById(7));
        assertNull(copy.getTransitionById(7));
        assertEquals(2, copy.getTrackCount());
    }

    @Test
    public void newIdsStartPastTheHighestLoadedOne() {
        ClipIdHelper.getInstance().initMid(ClipIdHelper.TYPE_CLIP_MID, 41);
        // Ids are handed out starting one above the initialised value and advance by one per call.
        assertEquals(42, ClipIdHelper.getInstance().getMid(ClipIdHelper.TYPE_CLIP_MID));
        assertEquals(43, ClipIdHelper.getInstance().getMid(ClipIdHelper.TYPE_CLIP_MID));
    }

    @Test
    public void diffOfTwoStatesNamesWhatWasAddedRemovedAndChanged() {
        NonLinearEditingDataSource before = new NonLinearEditingDataSource();
        before.addClip(video(1, 3_000), new ClipLayoutParam(50, 0, 0));
        before.addClip(video(2, 2_000), new ClipLayoutParam(50, 3_000, 0));
        NonLinearEditingDataSource after = before.copy();
        after.getClipBy(1).setTrimRange(new TimeRange(0, 999));
        after.removeClip(after.getClipBy(2), true);
        // Clip 1 now ends at 1,000, so clip 3 goes right after it.
        after.addClip(video(3, 500), new ClipLayoutParam(50, 1_000, 0));
        after.getCanvas().setBackgroundColor(0xff00ff00);

        Diff diff = new Diff();
        // A state compared with its own copy is equal, so copy() itself introduces no differences.
        assertTrue(diff.compare(before, before.copy()).isEqual());
        ModifiedRecorder record = ModifiedClipRecordHelp.createModifiedRecord(before, after, diff.compare(before, after), diff);
        assertEquals(List.of(3), record.getAddedClips());
        assertEquals(List.of(2), record.getRemovedClips());
        assertEquals(1, record.getModifiedClipInfo().size());
        assertEquals(1, record.getModifiedClipInfo().get(0).getClipId());
        // Only the trim changed on clip 1; added and removed clips are listed by id and do not
        // appear as modified.
        assertEquals(List.of("trimRange"), record.getModifiedClipInfo().get(0).getUpdatedProperties());
        assertEquals(List.of("backgroundColor"), record.getModifiedCanvasProperties());
    }
}
