/*
 * Three save choices: save only, save then publish, or save then translate the video.
 */
package com.belrofen.video.module.project;

enum SaveMode {
    ONLY_SAVE,
    SAVE_AND_PUBLISH,
    SAVE_AND_TRANSLATE_VIDEO,
}
