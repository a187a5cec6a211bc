/*
 * Declares no members; types can implement it only as a marker.
 */
package com.belrofen.video.module.edit.ui.preview;

public interface PreviewComponent {
}
