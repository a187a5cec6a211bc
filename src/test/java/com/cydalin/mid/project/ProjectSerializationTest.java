/*
 * Saves an editing project as two files, the project properties as a JSON string and the timeline
 * through writeTo, then reads both back and compares them. The timeline built by timeline() holds
 * a video on the main track, a trimmed image after it, an overlay media clip and an effect clip on
 * levels found free, and a transition between the first two clips. The timeline that is read back
 * is compared whole as JSON and then field by field. A second test reads with a placeholder path
 * for media whose file is absent. It also checks that a missing file, malformed JSON and an empty
 * project string each read as null.
 */
package com.cydalin.mid.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydalin.mid.base.ClipLayoutParam;
import com.cydalin.mid.base.NonLinearEditingDataSource;
import com.cydalin.mid.base.Size;
import com.cydalin.mid.base.SizeF;
import com.cydalin.mid.base.TimeRange;
import com.cydalin.mid.effect.EffectClip;
import com.cydalin.mid.media.MediaClip;
import com.cydalin.mid.transition.ClipTransition;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;

/** A project and its timeline saved as JSON files and read back the same. */
@RunWith(RobolectricTestRunner.class)
public class ProjectSerializationTest {
    /**
     * A fresh folder per test, removed afterwards, holds every file written.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    private static MediaClip media(int mid, int type, String path, long length) {
        MediaClip clip = new MediaClip(mid, path);
        clip.setType(type);
        clip.setTrimRange(new TimeRange(0, length - 1));
        return clip;
    }

    private NonLinearEditingDataSource timeline(String videoPath) {
        NonLinearEditingDataSource source = new NonLinearEditingDataSource();
        source.getCanvas().setSize(new Size(1080, 1920));
        source.setIsOpenSmart(true);
        // Only this clip's path points at a file the tests create; the image and music paths are
        // never made.
        MediaClip first = media(1, 1, videoPath, 3_000);
        first.setVolume(0.5);
        first.setTransformScale(new SizeF(1.5, 1.5));
        source.addClip(first, new ClipLayoutParam(50, 0, 0));
        MediaClip image = media(2, 7, "/sdcard/photo.jpg", 2_000);
        // Trim 500..1,999 gives a length of 1,500, checked after reading; the image sits at 3,000,
        // right after the 3,000-long first clip.
        image.setTrimRange(new TimeRange(500, 1_999));
        source.addClip(image, new ClipLayoutParam(50, 3_000, 0));
        MediaClip music = media(3, 4, "/sdcard/song.mp3", 4_000);
        // Levels for the overlay clips come from searchCanAddTrackLevel rather than being fixed,
        // so each lands on a free track above the main one.
        source.addClip(music, new ClipLayoutParam(source.searchCanAddTrackLevel(music), 1_000, 0));
        EffectClip filter = new EffectClip(4, "/sdcard/filter.xml");
        filter.setType(6);
        filter.setMaterialId("warm");
        filter.setTrimRange(new TimeRange(0, 999));
        source.addClip(filter, new ClipLayoutParam(source.searchCanAddTrackLevel(filter), 500, 0));
        ClipTransition transition = new ClipTransition(9);
        transition.setLeftClipId(1);
        transition.setRightClipId(2);
        transition.setRange(400);
        source.addTransition(transition);
        return source;
    }

    @Test
    public void savedProjectReadsBackEqual() throws Exception {
        File video = folder.newFile("clip.mp4");
        NonLinearEditingDataSource source = timeline(video.getPath());
        Project project = new Project();
        project.setName("Trip");
        project.setCover(Arrays.asList("/sdcard/cover.png"));
        project.setDuration(5_000);
        // The timeline file is named by the project id and stored as the project's path, which is
        // how the project read back later finds it.
        project.setPath(new File(folder.getRoot(), project.mProjectId + ".nledata").getPath());
        project.setDataSource(source);

        File projectFile = folder.newFile(project.mProjectId + ".project");
        Files.write(projectFile.toPath(), ProjectSerializationUtil.serializerProjectProper(project).getBytes("UTF-8"));
        // writeTo reports whether the timeline was written.
        assertTrue(ProjectSerializationUtil.writeTo(project.getPath(), source));

        Project read = ProjectSerializationUtil.deSerializerProjectProper(new String(Files.readAllBytes(projectFile.toPath()), "UTF-8"));
        assertEquals(project.mProjectId, read.mProjectId);
        assertEquals("Trip", read.getName());
        assertEquals(project.getCover(), read.getCover());
        assertEquals(5_000, read.getDuration());
        // The path comes from the project read back, so this also checks that the path itself
        // round-trips.
        NonLinearEditingDataSource back = ProjectSerializationUtil.readFrom(read.getPath());

        // The model's deSerializers read a string saved as null back as "", so both sides drop empty strings.
        assertEquals(withoutEmptyStrings(ProjectSerializationUtil.toJson(source)).toString(),
                withoutEmptyStrings(ProjectSerializationUtil.toJson(back)).toString());
        assertEquals(new Size(1080, 1920), back.getCanvas().getSize());
        assertEquals(source.getTrackCount(), back.getTrackCount());
        assertEquals(4, back.getClips().size());
        // Index 1 on the main track is the image placed after the first clip.
        assertEquals(3_000, back.getMainTrack().get(1).getPosition());
        assertEquals(1_500, back.getClipBy(2).getTrimLength());
        assertEquals(0.5, ((MediaClip) back.getClipBy(1)).getVolume(), 0);
        assertEquals("warm", back.getClipBy(4).getMaterialId());
        // The effect clip comes back as an EffectClip, not just as a clip with the same fields.
        assertTrue(back.getClipBy(4) instanceof EffectClip);
        assertEquals(400, back.getTransitionByClipId(1, true).getRange());

        // The copy read back is its own: changing it leaves the saved file's timeline alone.
        back.getClipBy(2).setPosition(9_000);
        // Reading the file again gives a timeline still at the saved position, so each readFrom
        // builds a new object and the change to back was never written.
        assertNotEquals(ProjectSerializationUtil.toJson(back).toString(),
                ProjectSerializationUtil.toJson(ProjectSerializationUtil.readFrom(read.getPath())).toString());
    }

    /**
     * Rebuilds JSON recursively, dropping object keys whose value is exactly the empty string.
     * Array elements are kept even when empty, JSONObject.NULL is not an empty string and stays,
     * and scalars are returned as they are.
     */
    private static Object withoutEmptyStrings(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            JSONObject out = new JSONObject();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object item = json.get(key);
                if (!"".equals(item)) {
                    out.put(key, withoutEmptyStrings(item));
                }
            }
            return out;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JSONArray out = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                out.put(withoutEmptyStrings(array.get(i)));
            }
            return out;
        }
        return value;
    }

    @Test
    public void missingMediaPointsAtThePlaceholderAndBadFilesReadAsNothing() throws Exception {
        File video = folder.newFile("clip.mp4");
        String path = new File(folder.getRoot(), "data.nledata").getPath();
        ProjectSerializationUtil.writeTo(path, timeline(video.getPath()));

        // Clip 1's file exists and keeps its path; the image's file does not, so it reads back
        // with the placeholder.
        NonLinearEditingDataSource back = ProjectSerializationUtil.readFrom(path, "/nle/invalid_path_placeholder.png");
        assertEquals(video.getPath(), back.getClipBy(1).getPath());
        assertEquals("/nle/invalid_path_placeholder.png", back.getClipBy(2).getPath());
        // Effect files are not media sources and keep their path.
        assertEquals("/sdcard/filter.xml", back.getClipBy(4).getPath());

        // A file that isn't there, text that isn't JSON and an empty project string all read as
        // null rather than throwing.
        assertNull(ProjectSerializationUtil.readFrom(new File(folder.getRoot(), "none.nledata").getPath()));
        File broken = folder.newFile("broken.nledata");
        Files.write(broken.toPath(), "{not json".getBytes("UTF-8"));
        assertNull(ProjectSerializationUtil.readFrom(broken.getPath()));
        assertNull(ProjectSerializationUtil.deSerializerProjectProper(""));
    }
}
