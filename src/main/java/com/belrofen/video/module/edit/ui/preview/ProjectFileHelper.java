/*
 * Reads and writes a project's files on disk. Each project lives in a folder named by its id under
 * the given Nle root, holding <id>.project with the project metadata, a data file (<id>.nledata,
 * or <id>.theme for a copied theme project) and PNG covers. createProjectFiles and
 * copyProjectFiles build the Project and its data source in memory, then call updateProjectCover,
 * which writes the data file, fills in covers and duration, and ends with saveProjectFile. Loading
 * runs the other way: readProjectFile parses <id>.project, and the data source is then read from
 * the path that file records.
 */
package com.belrofen.video.module.edit.ui.preview;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.NonLinearEditingDataSource;
import com.cydalin.mid.base.Size;
import com.cydalin.mid.base.Track;
import com.cydalin.mid.project.Project;
import com.cydalin.mid.project.ProjectSerializationUtil;
import com.cydalin.mid.utils.CollectionUtils;
import com.cydalin.mid.utils.VideoClipFrameCache;
import com.ws.libs.utils.FileUtils;
import com.ws.libs.utils.JsonUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import timeline.ClipTimeUtils;

public abstract class ProjectFileHelper {

    public static Project copyProjectFiles(String nleFolderPath, Project project, String newName, String placeholderPath) {
        Project newProject = project.copy();
        newProject.setName(newName);
        File folder = new File(nleFolderPath, newProject.mProjectId);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Only old covers that end in ".png" and still exist are copied into the new folder; any
        // other cover is dropped from the copy's list.
        List<String> covers = project.getCover();
        List<String> coversNew = new ArrayList<>();
        if (!CollectionUtils.isEmpty(covers)) {
            String oldCover;
            for (int i = 0; i < covers.size(); ++i) {
                oldCover = covers.get(i);
                if (!TextUtils.isEmpty(oldCover) && oldCover.endsWith(".png")) {
                    File file = new File(oldCover);
                    if (file.exists()) {
                        String newCover = folder + File.separator + file.getName();
                        FileUtils.copyFile(oldCover, newCover);
                        coversNew.add(newCover);
                    }
                }
            }
        }
        newProject.setCover(coversNew);
        File dataFile;
        // Theme projects get a ".theme" data file, all others ".nledata".
        if (newProject.isTheme()) {
            dataFile = new File(folder, newProject.mProjectId + ".theme");
        } else {
            dataFile = new File(folder, newProject.mProjectId + ".nledata");
        }
        // Prefers the data source already in memory and reads it from the old project's path only
        // when none is attached. If neither yields one, the copy starts from an empty data source.
        NonLinearEditingDataSource sourceOld = project.getDataSource();
        if (sourceOld == null) {
            sourceOld = ProjectSerializationUtil.readFrom(project.getPath(), placeholderPath);
        }
        NonLinearEditingDataSource dataSource = sourceOld != null ? sourceOld.copy() : new NonLinearEditingDataSource();
        newProject.setPath(dataFile.toString());
        newProject.setDataSource(dataSource);
        newProject.setModifyTime(System.currentTimeMillis());
        // needCover false skips frame extraction, so the cover list built above survives unless
        // the data source carries an existing cover path.
        updateProjectCover(folder.toString(), newProject, false);
        return newProject;
    }

    /**
     * Builds a project with an empty data source whose canvas is currentWidth x currentHeight,
     * then writes its files through updateProjectCover with cover extraction on. An empty name
     * becomes a fixed label followed by the current time in milliseconds.
     */
    public static Project createProjectFiles(String nleFolderPath, String projectName, int currentWidth, int currentHeight, int videoQualityOption, int fromType, int unlockMode) {
        Project project = new Project();
        project.setUnlockMode(unlockMode);
        if (!TextUtils.isEmpty(projectName)) {
            project.setName(projectName);
        } else {
            project.setName("项目 " + System.currentTimeMillis());
        }
        project.setFromType(fromType);
        project.setIsApplyOldAdjust(0);
        File folder = new File(nleFolderPath, project.mProjectId);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        project.setCreateTime(System.currentTimeMillis());
        project.setOriginalWidth(currentWidth);
        project.setOriginalHeight(currentHeight);

        project.mVideoQualityOption = videoQualityOption;
        File dataFile = new File(folder, project.mProjectId + ".nledata");
        NonLinearEditingDataSource dataSource = new NonLinearEditingDataSource();
        Size size = new Size(currentWidth, currentHeight);
        dataSource.getCanvas().setSize(size);
        dataSource.setIsOpenSmart(true);
        project.setPath(dataFile.toString());
        project.setDataSource(dataSource);
        updateProjectCover(folder.toString(), project, true);
        return project;
    }

    /**
     * Takes the largest end time over non-empty, non-hidden tracks. The main track counts as the
     * sum of its clips' trim lengths; any other track ends where its last clip ends. For example,
     * main clips of 2000 and 3000 give 5000, and an overlay whose last clip sits at 4000 with trim
     * length 1500 ends at 5500, so the result is 5500. Without a data source or main track it
     * returns 0.
     */
    public static int computeDuration(Project project) {
        int duration = 0;
        if (project.getDataSource() != null && project.getDataSource().getMainTrack() != null) {
            for (int i = 0; i < project.getDataSource().getTrackCount(); ++i) {
                Track track = project.getDataSource().getTrackByIndex(i);
                List<Clip> clips = track.getClip();
                // Holds the clip list's monitor while reading, so code that also synchronizes on
                // this list cannot change it mid-scan.
                synchronized (clips) {
                    if (!CollectionUtils.isEmpty(track.getClip()) && !track.getIsGoneTrack()) {
                        if (track.getMainTrack()) {
                            long mainTrackTotalDuration = 0L;
                            Iterator clipIterator = track.getClip().iterator();

                            while (clipIterator.hasNext()) {
                                Clip clip = (Clip) clipIterator.next();
                                if (clip != null) {
                                    mainTrackTotalDuration += clip.getTrimLength();
                                }
                            }
                            // The long sum is cast to int, and the running duration is kept as an
                            // int across tracks.
                            duration = (int) Math.max(mainTrackTotalDuration, duration);
                        } else {
                            // Uses the last clip in list order as the track's end; a null last
                            // clip skips the whole track.
                            Clip clip = track.get(track.getClipCount() - 1);
                            if (clip == null) {
                                continue;
                            }
                            duration = (int) Math.max(duration, clip.getPosition() + (clip.getTrimRange() != null ? clip.getTrimLength() : 0));
                        }
                    }
                }
            }
            return duration;
        } else {
            return duration;
        }
    }

    /**
     * Loads metadata from <root>/<id>/<id>.project, then attaches the data source read from the
     * path that file records. Returns null for an empty id, a missing folder or file, a parse
     * failure, or an unreadable data source.
     */
    public static Project loadProjectById(String nleFolderPath, String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            File folder = new File(nleFolderPath, id);
            Project project = null;
            File projectFile;
            if (folder.isDirectory() && folder.exists()) {
                projectFile = new File(folder, id + ".project");
                if (projectFile.exists()) {
                    project = readProjectFile(projectFile.toString());
                }
            }
            if (project != null) {
                NonLinearEditingDataSource dataSource = ProjectSerializationUtil.readFrom(project.getPath());
                if (dataSource != null) {
                    project.setDataSource(dataSource);
                    return project;
                }
            }
            return null;
        }
    }

    /**
     * Same steps as loadProjectById, except that the data-source reader also receives
     * placeholderPath.
     */
    public static Project loadProjectByIdWithKey(String nleFolderPath, String id, String placeholderPath) {
        if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            File folder = new File(nleFolderPath, id);
            Project project = null;
            File projectFile;
            if (folder.isDirectory() && folder.exists()) {
                projectFile = new File(folder, id + ".project");
                if (projectFile.exists()) {
                    project = readProjectFile(projectFile.toString());
                }
            }
            if (project != null) {
                NonLinearEditingDataSource dataSource = ProjectSerializationUtil.readFrom(project.getPath(), placeholderPath);
                if (dataSource != null) {
                    project.setDataSource(dataSource);
                    return project;
                }
            }
            return null;
        }
    }

    public static NonLinearEditingDataSource loadDataSource(Project project, String placeholderPath) {
        NonLinearEditingDataSource dataSource = project.getDataSource();
        return dataSource == null ? ProjectSerializationUtil.readFrom(project.getPath(), placeholderPath) : dataSource;
    }

    /**
     * Any read or parse exception is printed and the method returns null.
     */
    public static Project readProjectFile(String filePath) {
        Project project = null;
        BufferedReader reader = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(filePath);
            reader = new BufferedReader(fileReader);
            StringBuilder sb = new StringBuilder();
            String s;
            while ((s = reader.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined with nothing between
                // them before deserializing.
                sb.append(s);
            }
            project = ProjectSerializationUtil.deSerializerProjectProper(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception ignored) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return project;
    }

    /**
     * Same read as readProjectFile, but the text is parsed as plain JSON; returns null on failure.
     */
    public static JSONObject readProjectJson(String filePath) {
        JSONObject projectJson = null;
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            fileReader = new FileReader(filePath);
            reader = new BufferedReader(fileReader);
            StringBuilder sb = new StringBuilder();
            String s;
            while ((s = reader.readLine()) != null) {
                sb.append(s);
            }
            projectJson = JsonUtils.toJSONObject(sb.toString());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception ignored) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {

                }
            }
        }
        return projectJson;
    }

    public static void saveBitmapAsPng(Bitmap bitmap, String file) {
        try {
            OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));

            try {
                // PNG is lossless, so the quality value 75 does not change the output. Failures
                // are printed and not rethrown.
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, outputStream);
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyFile(String oldPath, String newPath) {
        FileUtils.copyFile(oldPath, newPath);
    }

    /**
     * projectFolderPath here is the project's own folder, as passed by updateProjectCover. Text goes
     * to <id>.temp and is renamed to <id>.project only when the temp file holds bytes, so an empty
     * write leaves the previous project file in place.
     */
    public static void saveProjectFile(String projectFolderPath, Project project) {
        String text = ProjectSerializationUtil.serializerProjectProper(project);
        File fileTemp = new File(projectFolderPath, project.mProjectId + ".temp");
        // A temp file left from an earlier run is deleted and recreated empty before writing.
        if (fileTemp.exists()) {
            fileTemp.delete();

            try {
                fileTemp.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileWriter fWriter = null;
        try {
            fWriter = new FileWriter(fileTemp);
            fWriter.write(text);
            fWriter.flush();
            // Only replace the project file once the temp file holds data
            if (fileTemp.length() > 0) {
                File file = new File(projectFolderPath, project.mProjectId + ".project");
                fileTemp.renameTo(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fWriter != null) {
                    fWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Always writes the data source to project.getPath(). Only when a main track exists does it
     * refresh covers and duration and save the .project file. A data source without a main track
     * therefore gets a data file but no .project file, and listProjects will not find it.
     */
    public static void updateProjectCover(String projectFolderPath, Project project, boolean needCover) {
        ProjectSerializationUtil.writeTo(project.getPath(), project.getDataSource());
        if (project.getDataSource() != null && project.getDataSource().getMainTrack() != null) {
            String oldFilePath = project.getDataSource().getCoverPath();
            // An existing cover file on the data source takes priority: it becomes the only cover,
            // and no frames are extracted.
            if (!FileUtils.isExist(oldFilePath)) {
                List<Clip> allClips = project.getDataSource().getMainTrack().getClip();
                if (!CollectionUtils.isEmpty(allClips)) {
                    List<String> covers = null;

                    // covers stays null when needCover is false. The loop condition then never
                    // holds, and the project's current covers are kept.
                    if (needCover) {
                        covers = new ArrayList<>();
                    }
                    for (int i = 0; i < allClips.size(); ++i) {
                        Clip clip = allClips.get(i);
                        // covers.size() < 1 stops after the first clip that has a trim range, so
                        // at most one cover is produced.
                        if (clip != null && clip.getTrimRange() != null && covers != null && covers.size() < 1) {
                            if (clip.getType() == 1) {
                                if (FileUtils.isExist(clip.getPath())) {
                                    // Names the cover after the trim start and the clip's des
                                    // value; start 1500 and des "a" give "1500a.png" in the
                                    // project folder. An existing file of that name is reused
                                    // without extraction.
                                    String toPath = projectFolderPath + File.separator + clip.getTrimRange().getStart() + clip.getDes() + ".png";

                                    if (!FileUtils.isExist(toPath)) {
                                        long t = ClipTimeUtils.toMediaTime(clip, clip.getStart());

                                        // Tries the frame cache first. Otherwise
                                        // MediaMetadataRetriever.getFrameAtTime reads t as
                                        // microseconds and, if the closest frame is null, falls
                                        // back to the nearest sync frame.
                                        Bitmap bitmap = VideoClipFrameCache.getInstance().getBitmapDiskCache(clip.getPath(), t);
                                        if (bitmap == null) {
                                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                            try {
                                                mmr.setDataSource(clip.getPath());
                                                bitmap = mmr.getFrameAtTime(t, MediaMetadataRetriever.OPTION_CLOSEST);
                                                if (bitmap == null) {
                                                    bitmap = mmr.getFrameAtTime(t, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                                }
                                            } catch (Exception e) {
                                            }
                                            try {
                                                mmr.release();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (bitmap != null) {
                                            saveBitmapAsPng(bitmap, toPath);
                                        }
                                    }
                                    // The path is recorded even when no frame could be saved.
                                    covers.add(toPath);
                                }
                            } else {
                                // For other clip types, the clip's own file is copied unchanged to
                                // a file named after des with a .png extension.
                                String toPath = projectFolderPath + File.separator + clip.getDes() + ".png";
                                if (!FileUtils.isExist(toPath)) {
                                    copyFile(clip.getPath(), toPath);
                                }
                                covers.add(toPath);
                            }
                        }
                    }
                    if (covers != null) {
                        project.setCover(covers);
                    }
                }
            } else {
                project.setCover(Collections.singletonList(oldFilePath));
            }
            // Template modes 5 and 6 keep the duration they already carry.
            if (project.getTemplateMode() != 5 && project.getTemplateMode() != 6) {
                project.setDuration(computeDuration(project));
            }
            saveProjectFile(projectFolderPath, project);
        }
    }
}
