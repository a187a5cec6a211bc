/*
 * Lists, creates, copies and loads nonlinear-editing projects stored under the Nle folder, where
 * each subfolder holds one project's .project file and its data file. Static scans of that folder
 * back the IProjectManager list queries. Per-project file work is delegated to ProjectFileHelper,
 * with the placeholder image path passed to most loads. The manager is a lazily created singleton
 * that also holds the current project, which callers set and read.
 */
package com.belrofen.video.module.edit.ui.preview;

import com.belrofen.video.module.common.file.AppFileProvider;
import com.belrofen.video.module.common.file.FolderName;
import com.cydalin.mid.base.NonLinearEditingDataSource;
import com.cydalin.mid.project.IProjectManager;
import com.cydalin.mid.project.Project;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class NleProjectManager implements IProjectManager {

    public static NleProjectManager instance;
    /**
     * Root folder scanned by every list method; each direct subfolder of it is treated as one
     * project.
     */
    public static final String nleFolderPath = AppFileProvider.INSTANCE.get(FolderName.Nle);

    public Project currentProject;
    /**
     * Sits in the Nle root rather than in a project folder, and is handed to the data-source
     * readers and to project copying.
     */
    public String placeholderPath = AppFileProvider.INSTANCE.get(FolderName.Nle) + File.separator + "invalid_path_placeholder.png";

    public static NleProjectManager getInstance() {
        // Created on the first call and kept in the static field, so currentProject lives on this
        // one instance.
        if (instance == null) {
            instance = new NleProjectManager();
        }
        return instance;
    }

    /**
     * Reads the first file ending in ".project" from each project folder and drops template modes
     * 2 and 3. Ordinary projects are sorted by Project's natural order, and online demo projects
     * are appended after them in listing order.
     */
    public static ArrayList listProjects() {
        ArrayList ret = new ArrayList();
        File root = new File(nleFolderPath);
        /*
         * 过滤获取project目录以下所有文件,不为目录，以".project"结尾视为project工程文件
         */
        FileFilter fileFilter = new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                // lastIndexOf > 0 rejects a file named exactly ".project" but admits names that
                // merely contain it, which is why the loop below also checks endsWith.
                return pathname.isFile() && pathname.getName().lastIndexOf(".project") > 0;
            }
        };
        File[] files = root.listFiles();
        ArrayList onlineDemoProjects = new ArrayList();

        // listFiles returns null when the root is missing or is not a readable directory, which
        // yields an empty list.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    File[] projectFiles = file.listFiles(fileFilter);
                    if (projectFiles != null && projectFiles.length > 0) {
                        for (File projectFile : projectFiles) {
                            if (projectFile.getName().endsWith(".project")) {
                                Project project = ProjectFileHelper.readProjectFile(projectFile.toString());
                                if (project != null && project.getTemplateMode() != 2 && project.getTemplateMode() != 3) {
                                    if (project.isOnlineDemoProject()) {
                                        onlineDemoProjects.add(project);
                                    } else {
                                        ret.add(project);
                                    }
                                }
                                // The break comes after the read, so only the first matching file
                                // per folder counts, even when it fails to parse or is filtered
                                // out.
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Collections.sort on this raw list needs Project to be Comparable. Demo projects are
        // added afterwards, so they stay unsorted at the end.
        Collections.sort(ret);
        ret.addAll(onlineDemoProjects);
        return ret;
    }

    /**
     * Pages over the root's top-level entries, not over projects: plain files and folders without
     * a project file still use a slot, so a page can hold fewer than count projects. Unlike
     * listProjects, it takes the first filtered file without the endsWith check, keeps every
     * template mode and demo project, and sorts within the page only.
     */
    public static List listProjectsRange(int index, int count) {
        List ret = new ArrayList();
        File root = new File(nleFolderPath);
        /*
         * 过滤获取project目录以下所有文件,不为目录，以".project"结尾视为project工程文件
         */
        FileFilter fileFilter = new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return pathname.isFile() && pathname.getName().lastIndexOf(".project") > 0;
            }
        };
        File[] files = root.listFiles();

        if (files != null) {
            int length = files.length;
            if (index <= length) {
                // Clamps the page to the end of the listing. With 10 entries, index 4 and count 3
                // give 4 < 7, so entries 4 to 6 are read. Index 8 gives 10 - 8 = 2 entries, and
                // index 10 gives 0 and an empty list.
                int thisTime = index < (length - count) ? count : length - index;
                for (int i = index; i < index + thisTime; i++) {
                    File file = files[i];
                    if (file.isDirectory()) {
                        File[] projectFiles = file.listFiles(fileFilter);
                        if (projectFiles != null && projectFiles.length > 0) {
                            Project project = ProjectFileHelper.readProjectFile(projectFiles[0].toString());
                            if (project != null) {
                                ret.add(project);
                            }

                        }
                    }
                }
                Collections.sort(ret);
                return ret;
            }
        }
        return ret;
    }

    /**
     * Same scan as listProjects, but for ".nledata" files, returning each as parsed JSON in
     * listing order without sorting. A file that fails to read adds a null entry.
     */
    public static ArrayList listDataSources() {
        ArrayList ret = new ArrayList();
        File root = new File(nleFolderPath);
        /*
         * 过滤获取project目录以下所有文件,不为目录，以".nledata"结尾视为nledata工程文件数据
         */
        FileFilter fileFilter = new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return pathname.isFile() && pathname.getName().lastIndexOf(".nledata") > 0;
            }
        };
        File[] files = root.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    File[] projectFiles = file.listFiles(fileFilter);
                    if (projectFiles != null && projectFiles.length > 0) {
                        for (File projectDataFile : projectFiles) {
                            if (projectDataFile.getName().endsWith(".nledata")) {
                                JSONObject projectData = ProjectFileHelper.readProjectJson(projectDataFile.toString());
                                ret.add(projectData);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

    public Project createProject(String name, int width, int height) {
        // Defaults fromType and unlockMode to 0; createProjectWithUnlock fixes the video quality
        // option at 2.
        return createProjectWithOptions(name, width, height, 0);
    }

    public Project createProjectWithOptions(String name, int width, int height, int fromType) {
        return createProjectWithUnlock(name, width, height, fromType, 0);
    }

    public Project createProjectWithUnlock(String name, int width, int height, int fromType, int unlockMode) {
        return ProjectFileHelper.createProjectFiles(nleFolderPath, name, width, height, 2, fromType, unlockMode);
    }

    /**
     * Copies the project into a new project whose name is the given name followed by "copy".
     */
    @Override
    public Project copyProject(Project project, String name) {
        String newName = name + "copy";
        // The helper writes the copy under the Nle root in a folder named by the new project's id,
        // copying existing PNG covers and the data source.
        Project newProject = ProjectFileHelper.copyProjectFiles(nleFolderPath, project, newName, placeholderPath);
        newProject.setName(newName);
        return newProject;
    }

    public Project getCurrentProject() {
        return currentProject;
    }

    @Override
    public void saveProject(Project project) {

    }

    @Override
    public ArrayList getProject() {
        // Scans the disk on every call; nothing is cached.
        return listProjects();
    }

    @Override
    public Project getProjectById(String id) {
        // Differs from getProjectByIdIgnorePlaceHolder only by passing placeholderPath to the
        // data-source reader. Both return null when the folder, project file or data source is
        // missing.
        return ProjectFileHelper.loadProjectByIdWithKey(nleFolderPath, id, placeholderPath);
    }

    @Override
    public Project getProjectByIdIgnorePlaceHolder(String id) {
        return ProjectFileHelper.loadProjectById(nleFolderPath, id);
    }

    @Override
    public ArrayList getProjectJSONObject() {
        return listDataSources();
    }

    public void setCurrentProject(Project project) {
        currentProject = project;
    }

    @Override
    public void removeProject(Project project) {

    }

    @Override
    public NonLinearEditingDataSource loadProject(Project project) {
        // Returns the data source already held by the project and reads it from the project's path
        // only when none is attached. A freshly read result is not stored back on the project.
        return ProjectFileHelper.loadDataSource(project, placeholderPath);
    }

    @Override
    public List getProject(int i, int size) {
        return listProjectsRange(i, size);
    }


    @Override
    public void removeThemeProject(String id) {
    }

    @Override
    public void renameProject(String newName, Project currentProject) {
    }

}
