/*
 * Declares the project store's operations: listing all projects or a page by index and size, two
 * kinds of lookup by id, copying, saving, renaming, removing, and loading a project's data source.
 */
package com.cydalin.mid.project;

import com.cydalin.mid.base.NonLinearEditingDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程管理: 列出、读取、复制、删除工程及读取其数据源
 */
public interface IProjectManager {
    Project copyProject(Project project, String name);

    void saveProject(Project project);

    ArrayList getProject();

    List getProject(int index, int size);

    Project getProjectById(String id);

    Project getProjectByIdIgnorePlaceHolder(String id);

    ArrayList getProjectJSONObject();

    void removeProject(Project project);

    NonLinearEditingDataSource loadProject(Project project);

    void removeThemeProject(String id);

    void renameProject(String newName, Project currentProject);
}
