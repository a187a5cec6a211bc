/*
 * Builds an undo record (ModifiedRecorder) from a diff tree that compares an old and a new
 * NonLinearEditingDataSource, sorting each change into added, removed or modified clips,
 * transitions, tracks and canvas properties. createModifiedRecord visits only the root's top level
 * and hands each node to disposeDataSourceModified, which sends the canvas child to the canvas
 * handlers and each list child to the clip, transition or track list handler, chosen by the
 * runtime class of the list's first element. List handlers record whole-list additions and
 * removals by mid; for a changed element they look up its mid or level in oldState by the
 * selector's first index, then a bean handler collects the changed property names. Every handler
 * writes into the one recorder passed down, so the order of visits decides the order of entries.
 */
package com.cydalin.mid.utils;

import android.text.TextUtils;

import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.EditorCanvas;
import com.cydalin.mid.base.NonLinearEditingDataSource;
import com.cydalin.mid.base.Track;
import com.cydalin.mid.diff.Diff;
import com.cydalin.mid.diff.accessor.PropertyAccessor;
import com.cydalin.mid.diff.node.DiffNode;
import com.cydalin.mid.diff.selector.ElementSelector;
import com.cydalin.mid.diff.selector.ListSelector;
import com.cydalin.mid.transition.ClipTransition;
import com.cydalin.mid.undo.ModifiedProperties;
import com.cydalin.mid.undo.ModifiedRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModifiedClipRecordHelp {

    private static final String TAG = "ModifiedClipRecordHelp";
    /**
     * Passed as the father id for top-level clip lists; disposeClipBeanModify then leaves the
     * record's father id unset, while nested clip lists receive the owning clip's mid instead.
     */
    public static final int NO_FATHER = -1;//没有顶层父类


    /**
     * 生成修改后的Record
     *
     * @param oldState 旧dataSource
     * @param newState 新dataSource
     * @param rootNode 比较的树
     * @return
     */
    public static ModifiedRecorder createModifiedRecord(NonLinearEditingDataSource oldState, NonLinearEditingDataSource newState, DiffNode rootNode, Diff diff) {

        // The recorder is built around these empty lists before any node is visited; the dispose
        // methods then add to it through its getters.
        ArrayList<Integer> addedClips = new ArrayList<>();
        ArrayList<Integer> removedClips = new ArrayList<>();
        ArrayList<ModifiedProperties> modifiedClipInfo = new ArrayList<>();
        ArrayList<Integer> addedTransitions = new ArrayList<>();
        ArrayList<Integer> removedTransitions = new ArrayList<>();
        ArrayList<ModifiedProperties> modifiedTransitionInfo = new ArrayList<>();
        ArrayList<String> modifiedCanvasProperties = new ArrayList<>();
        ArrayList<Integer> addTracks = new ArrayList<>();
        ArrayList<ModifiedProperties> modifiedTracks = new ArrayList<>();
        ModifiedRecorder modifiedRecorder = new ModifiedRecorder(oldState, addedClips, removedClips, modifiedClipInfo,
                addedTransitions, removedTransitions, modifiedTransitionInfo, modifiedCanvasProperties, addTracks, modifiedTracks);
        //树遍历
        rootNode.visit((node, visit) -> {
            testChangeNodeState(node);
            // Keeps the walk at the root's direct children; the nested list and bean nodes are
            // reached on purpose by the dispose methods, so each one is handled once by the
            // handler that knows its type.
            visit.dontGoDeeper();
            //不要继续深层遍历了,因为停留地位list层
            disposeDataSourceModified(node, modifiedRecorder, oldState, newState, diff);
            modifiedRecorder.getSizeInfo();
        });


        return modifiedRecorder;
    }

    private static void testChangeNodeState(DiffNode node) {
    }

    /**
     * 处理单个clip的bean类的修改
     *
     * @param clipMid
     * @param node
     * @param modifiedRecorder
     * @param oldState
     * @param newState
     */
    private static void disposeClipBeanModify(int fatherId, int clipMid, DiffNode node, ModifiedRecorder modifiedRecorder, NonLinearEditingDataSource oldState, NonLinearEditingDataSource newState) {
        //记录
        ModifiedProperties properties = new ModifiedProperties(clipMid, new ArrayList<>());
        // Each direct child is one property of the clip; a List-typed child whose new value starts
        // with a Clip is a nested clip list, sent to disposeClipListModify with this clip's mid as
        // father id and kept out of the property names.
        node.visitChildren((childNode, visit) -> {
            visit.dontGoDeeper();
            testChangeNodeState(childNode);
            if (null != childNode.getType()) {
                if (List.class.isAssignableFrom(childNode.getType())) {
                    List list = childNode.canonicalGet(newState, false);
                    if (!CollectionUtils.isEmpty(list) && list.get(0) instanceof Clip) {
                        disposeClipListModify(clipMid, childNode, modifiedRecorder, oldState, newState);
                        return;
                    }
                }
            }

            // Any other child that was changed, added or removed adds its property name; the cast
            // requires every such direct child of a clip node to be reached through a
            // PropertyAccessor.
            if (childNode.isChanged() || childNode.isAdded() || childNode.isRemoved()) {
                ((PropertyAccessor) childNode.getAccessor()).getPropertyName();
                properties.getUpdatedProperties().add(((PropertyAccessor) childNode.getAccessor()).getPropertyName());
            }
        });
        //当有顶层父类的时候赋值fatherId
        if (fatherId != NO_FATHER) {
            properties.setFatherId(fatherId);
        }
        // Added even when no name was collected, so a clip whose only change lay inside a nested
        // clip list still gets an entry with an empty property list.
        modifiedRecorder.getModifiedClipInfo().add(properties);
    }

    /**
     * 解析clip的列表
     *
     * @param fatherId
     * @param node
     * @param modifiedRecorder
     * @param oldState
     * @param newState
     */
    private static void disposeClipListModify(int fatherId, DiffNode node, ModifiedRecorder modifiedRecorder, NonLinearEditingDataSource oldState, NonLinearEditingDataSource newState) {
        // Equal or untouched lists add nothing to the record.
        if (node.isEqual() || node.isUntouched()) {
            return;
        }
        // A list that exists only in the new state: every clip in it, read from newState, is
        // recorded as added by mid.
        if (node.isAdded()) {
            List<Clip> clips = node.canonicalGet(newState, false);
            if (!CollectionUtils.isEmpty(clips)) {
                for (Clip clip : clips) {
                    modifiedRecorder.getAddedClips().add(clip.getMid());
                }
            }
            return;
        }

        // A list that exists only in the old state: every clip in it, read from oldState, is
        // recorded as removed.
        if (node.isRemoved()) {
            List<Clip> clips = node.canonicalGet(oldState, false);
            if (!CollectionUtils.isEmpty(clips)) {
                for (Clip clip : clips) {
                    modifiedRecorder.getRemovedClips().add(clip.getMid());
                }
            }
            return;
        }

        // Otherwise the list exists in both states, and each child node is one element keyed by a
        // ListSelector.
        Map<ElementSelector, DiffNode> children = node.getChildren();
        for (ElementSelector elementSelector : children.keySet()) {
            DiffNode itemNode = children.get(elementSelector);
            testChangeNodeState(itemNode);
            // For a changed element the clip mid is read from the old list at the selector's first
            // index, e.g. indices [2] with 3 old clips gives clipList.get(2); an index of 3 or
            // more, or a null oldState, records nothing.
            if (itemNode.isChanged()) {
                final int[] indices = ((ListSelector) elementSelector).getIndices();
                if (null != oldState) {
                    List<Clip> clipList = node.canonicalGet(oldState, true);
                    if (!CollectionUtils.isEmpty(clipList)) {
                        int index = indices[0];
                        if (index >= 0 && index < clipList.size()) {
                            int clipMid = clipList.get(index).getMid();
                            disposeClipBeanModify(fatherId, clipMid, itemNode, modifiedRecorder, oldState, newState);
                        }
                    }
                }
            } else {
                // Elements not marked changed go back through this method, so equal or untouched
                // ones stop at its first check and the others reach its added, removed or child
                // branches.
                disposeClipListModify(fatherId, itemNode, modifiedRecorder, oldState, newState);
            }
        }
    }

    /*===================Transition处理==============*/

    /**
     * 解析clip的转场变化
     *
     * @param transitionMid
     * @param node
     * @param modifiedRecorder
     */
    private static void disposeClipTransitionBeanModify(int transitionMid, DiffNode node, ModifiedRecorder modifiedRecorder) {
        //记录
        ModifiedProperties properties = new ModifiedProperties(transitionMid, new ArrayList<>());
        // Only the transition's direct properties are read; each changed, added or removed one
        // adds its property name, and the record is stored even if the name list stays empty.
        node.visitChildren((childNode, visit) -> {
            visit.dontGoDeeper();
            testChangeNodeState(childNode);
            if (childNode.isChanged() || childNode.isAdded() || childNode.isRemoved()) {
                ((PropertyAccessor) childNode.getAccessor()).getPropertyName();
                properties.getUpdatedProperties().add(((PropertyAccessor) childNode.getAccessor()).getPropertyName());
            }
        });
        modifiedRecorder.getModifiedTransitionInfo().add(properties);
    }

    /**
     * 解析clip的转场变化的列表
     *
     * @param node
     * @param modifiedRecorder
     * @param oldState
     * @param newState
     */
    private static void disposeClipTransitionListModify(DiffNode node, ModifiedRecorder modifiedRecorder, NonLinearEditingDataSource oldState, NonLinearEditingDataSource newState) {
        if (node.isEqual() || node.isUntouched()) {
            return;
        }
        // A transition list present only in newState: all its transition mids are recorded as
        // added.
        if (node.isAdded()) {
            List<ClipTransition> clipTransitions = node.canonicalGet(newState, false);
            if (!CollectionUtils.isEmpty(clipTransitions)) {
                for (ClipTransition clipTransition : clipTransitions) {
                    modifiedRecorder.getAddedTransitions().add(clipTransition.getMid());
                }
            }
            return;
        }

        // A transition list present only in oldState: all its transition mids are recorded as
        // removed.
        if (node.isRemoved()) {
            List<ClipTransition> clipTransitions = node.canonicalGet(oldState, false);
            if (!CollectionUtils.isEmpty(clipTransitions)) {
                for (ClipTransition clipTransition : clipTransitions) {
                    modifiedRecorder.getRemovedTransitions().add(clipTransition.getMid());
                }
            }
            return;
        }

        Map<ElementSelector, DiffNode> children = node.getChildren();
        for (ElementSelector elementSelector : children.keySet()) {
            DiffNode itemNode = children.get(elementSelector);
            testChangeNodeState(itemNode);
            if (itemNode.isChanged()) {

                // Precondition: oldState is not null and its original transition list holds an
                // element at the selector's first index, which supplies the mid for the record.
                final int[] indices = ((ListSelector) elementSelector).getIndices();
                int oldIndex = indices[0];
                int transitionMid = oldState.getOriginalTransitions().get(oldIndex).getMid();

                disposeClipTransitionBeanModify(transitionMid, itemNode, modifiedRecorder);
            } else {
                disposeClipTransitionListModify(itemNode, modifiedRecorder, oldState, newState);
            }
        }
    }
    /*============================end===================*/

    /**
     * 获取类型是DataSource的类增删改信息
     *
     * @param node
     * @param modifiedRecorder
     * @param oldState
     * @param newState
     */
    private static void disposeDataSourceModified(DiffNode node, ModifiedRecorder modifiedRecorder, NonLinearEditingDataSource oldState, NonLinearEditingDataSource newState, Diff diff) {
        // An equal or untouched root means the two states match, so the record stays empty.
        if (node.isEqual() || node.isUntouched()) {
            return;
        }

        // A data source present only in the new state: every clip and transition of newState is
        // recorded as added, each track by its level, and every EditorCanvas property name known
        // to the diff's accessor cache is marked modified.
        if (node.isAdded()) {
            List<Clip> clips = newState.getClipsCopy();
            for (Clip clip : clips) {
                modifiedRecorder.getAddedClips().add(clip.getMid());
            }
            List<ClipTransition> clipTransitions = newState.getOriginalTransitionsCopy();
            for (ClipTransition clipTransition : clipTransitions) {
                modifiedRecorder.getAddedTransitions().add(clipTransition.getMid());
            }
            //增加Track的增加, 增加到 addTracks
            List<Track> tracks = newState.getTracksCopy();
            for (Track track : tracks) {
                modifiedRecorder.getAddTracks().add(track.getLevel());
            }
            //增加modifiedCanvasProperties
            List<PropertyAccessor> accessors = diff.getAccessorCache().getPropertyAccessor(EditorCanvas.class);
            for (PropertyAccessor accessor : accessors) {
                modifiedRecorder.getModifiedCanvasProperties().add(accessor.getPropertyName());
            }
            return;
        }

        // Removal mirrors addition but reads from oldState and records no tracks.
        if (node.isRemoved()) {
            List<Clip> clips = oldState.getClipsCopy();
            for (Clip clip : clips) {
                modifiedRecorder.getRemovedClips().add(clip.getMid());
            }
            List<ClipTransition> clipTransitions = oldState.getOriginalTransitionsCopy();
            for (ClipTransition clipTransition : clipTransitions) {
                modifiedRecorder.getRemovedTransitions().add(clipTransition.getMid());
            }
            //增加modifiedCanvasProperties
            List<PropertyAccessor> accessors = diff.getAccessorCache().getPropertyAccessor(EditorCanvas.class);
            for (PropertyAccessor accessor : accessors) {
                modifiedRecorder.getModifiedCanvasProperties().add(accessor.getPropertyName());
            }

            return;
        }

        /*
         * 这里不是List的类型,需要一一处理
         * 有cavans  |  track  | clip  |  transition
         * */
        Map<ElementSelector, DiffNode> children = node.getChildren();
        // Each child is one field of the data source, dispatched by its declared type; a child
        // with no type is skipped.
        for (ElementSelector elementSelector : children.keySet()) {
            DiffNode childNode = children.get(elementSelector);
            testChangeNodeState(childNode);
            Class clazz = childNode.getType();
            if (null == clazz) {
                continue;
            }

            if (EditorCanvas.class.isAssignableFrom(clazz)) {
                disposeEditorCanvasModify(childNode, modifiedRecorder, diff);
                continue;
            }

            if (List.class.isAssignableFrom(clazz)) {
                // The list's element type is taken from a sample: the new list when the field was
                // added, otherwise the old list, falling back to the new one when the old is null
                // or empty, so a list that went from empty to filled is still classified.
                List dataRef;
                if (childNode.isAdded()) {
                    dataRef = childNode.canonicalGet(newState, false);
                } else {
                    dataRef = childNode.canonicalGet(oldState, true);
                    if (dataRef == null || dataRef.isEmpty()) {
                        dataRef = childNode.canonicalGet(newState, false);
                    }
                }

                // A list that is empty or null in the state it was read from can't be classified
                // and is skipped.
                if (dataRef == null || dataRef.isEmpty()) {
                    continue;
                }

                // The first element's class picks the handler; lists of any other element type are
                // ignored.
                if (Clip.class.isAssignableFrom(dataRef.get(0).getClass())) {
                    disposeClipListModify(NO_FATHER, childNode, modifiedRecorder, oldState, newState);
                } else if (ClipTransition.class.isAssignableFrom(dataRef.get(0).getClass())) {
                    disposeClipTransitionListModify(childNode, modifiedRecorder, oldState, newState);
                } else if (Track.class.isAssignableFrom(dataRef.get(0).getClass())) {
                    disposeTrackListModify(childNode, modifiedRecorder, oldState, newState);
                }
            } else {
                // Among non-list, non-canvas fields only coverPath is checked: with both states
                // present and differing cover paths (TextUtils.equals counts two nulls as equal)
                // the recorder's only-change-cover flag is set.
                String propertyName = elementSelector.getSelectorName();
                if ("coverPath".equals(propertyName) && null != oldState && null != newState) {
                    if (!TextUtils.equals(oldState.getCoverPath(), newState.getCoverPath())) {
                        /* <=== 模板只更换封面时，导出时只修改模板封面的情况 ===> */
                        modifiedRecorder.setOnlyChangeCover(true);
                    }
                }
            }
        }
    }

    private static void disposeEditorCanvasBeanModify(DiffNode node, ModifiedRecorder modifiedRecorder) {
        // This visit does not call dontGoDeeper, so changed nodes below the direct canvas
        // properties are also visited and cast to PropertyAccessor; only changed nodes add a name,
        // so added or removed ones are not named here.
        node.visitChildren((childNode, visit) -> {
            testChangeNodeState(childNode);
            if (childNode.isChanged()) {
                ((PropertyAccessor) childNode.getAccessor()).getPropertyName();
                modifiedRecorder.getModifiedCanvasProperties().add(((PropertyAccessor) childNode.getAccessor()).getPropertyName());
            }
        });
    }

    private static void disposeEditorCanvasModify(DiffNode node, ModifiedRecorder modifiedRecorder, Diff diff) {
        if (node.isEqual() || node.isUntouched()) {
            return;
        }

        // When the whole canvas appears or disappears, every canvas property name from the
        // accessor cache is marked modified instead of walking its children.
        if (node.isAdded() || node.isRemoved()) {
            List<PropertyAccessor> accessors = diff.getAccessorCache().getPropertyAccessor(EditorCanvas.class);
            for (PropertyAccessor accessor : accessors) {
                modifiedRecorder.getModifiedCanvasProperties().add(accessor.getPropertyName());
            }
        } else {
            disposeEditorCanvasBeanModify(node, modifiedRecorder);
        }

    }

    /**
     * Track records are keyed by level rather than by mid, the level being taken from the old
     * track list.
     */
    private static void disposeTrackBeanModify(int level, DiffNode node, ModifiedRecorder modifiedRecorder) {
        //记录
        ModifiedProperties modifiedProperties = new ModifiedProperties(level, new ArrayList<>());
        node.visitChildren((childNode, visit) -> {
            visit.dontGoDeeper();
            testChangeNodeState(childNode);
            if (childNode.isChanged() || childNode.isAdded() || childNode.isRemoved()) {
                ((PropertyAccessor) childNode.getAccessor()).getPropertyName();
                modifiedProperties.getUpdatedProperties().add(((PropertyAccessor) childNode.getAccessor()).getPropertyName());
            }
        });
        modifiedRecorder.getModifiedTracks().add(modifiedProperties);
    }

    private static void disposeTrackListModify(DiffNode node, ModifiedRecorder modifiedRecorder,
                                               NonLinearEditingDataSource oldState, NonLinearEditingDataSource newState) {
        if (node.isEqual() || node.isUntouched()) {
            return;
        }

        if (node.isAdded() || node.isRemoved()) {
            //整个track列表新增或删除时，这里不记录
            return;
        }

        Map<ElementSelector, DiffNode> children = node.getChildren();
        for (ElementSelector elementSelector : children.keySet()) {
            DiffNode itemNode = children.get(elementSelector);
            testChangeNodeState(itemNode);
            // Only changed elements are recorded; added or removed single tracks are not, and an
            // index past the old list is skipped, e.g. selector index 4 with 4 old tracks.
            if (itemNode.isChanged()) {
                final int[] indices = ((ListSelector) elementSelector).getIndices();
                int oldIndex = indices[0];
                if (oldIndex >= oldState.getTracks().size()) {
                    continue;
                }
                int trackLevel = oldState.getTracks().get(oldIndex).getLevel();
                disposeTrackBeanModify(trackLevel, itemNode, modifiedRecorder);
            }
        }
    }
}
