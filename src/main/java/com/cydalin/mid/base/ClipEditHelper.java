/*
 * Static helpers over lists of clips that treat a clip as covering the timeline from its position
 * to position plus trim length minus one. One method moves a clip into the first gap that fits,
 * and shortens its trim when the gap is smaller. Two methods look for overlap or for any clip
 * ending at or after a point. The last maps a clip's parent id and type code to a track type.
 */
package com.cydalin.mid.base;

import java.util.List;

public class ClipEditHelper {

    /**
     * Walks `clips` in list order while pushing a candidate start forward. Each clip starting less
     * than 4 units after the candidate, or before it, moves the start to that clip's end. Example:
     * a clip with trim length 100, with A at 0 (length 50) and B at 120. A moves the candidate to
     * 50 (end 150). B starts 70 later and inside 50..150, so the clip is placed at 50 with trim
     * end 69.
     */
    public static void calcNewPositionForEffect(Clip clip, List<Clip> clips) {
        long countPosition = clip.getPosition();
        long countEndPosition = clip.getPosition() + clip.getTrimLength();
        long trimLength = clip.getTrimLength();

        int size = clips.size();
        for (int i = 0; i < size; i++) {
            Clip tempClip = clips.get(i);
            long position = tempClip.getPosition();
            long endPosition = position + tempClip.getTrimLength();
            long diffPosition = position - countPosition;
            if (diffPosition < 4L) {
                countPosition = Math.max(countPosition, endPosition);
                countEndPosition = countPosition + trimLength;
            } else if (countPosition <= position && countEndPosition >= position) {
                clip.setPosition(countPosition);
                clip.getTrimRange().setEnd(diffPosition - 1L);
                return;
            }
        }
        // No clip cut the span short, so the trim end becomes the trim length minus one, at the
        // final candidate start.
        clip.setPosition(countPosition);
        clip.getTrimRange().setEnd((countEndPosition - countPosition) - 1L);
    }

    /**
     * Returns the index of the first clip that shares a start or end with the given span, or
     * overlaps it. For example, span 10..20 and a clip at 15 with length 10 (15..24) match. Null
     * entries are skipped, and no match returns -1.
     */
    public static int isClipCover(long position, long endPosition, List<Clip> pElemList) {
        int index = -1;
        int size = pElemList.size();
        for (int i = 0; i < size; i++) {
            Clip pElem = pElemList.get(i);
            if (pElem == null || pElem.getTrimRange() == null) {
                continue;
            }
            long offset = pElem.getPosition();
            long offset2 = (pElem.getPosition() + pElem.getTrimLength()) - 1L;
            if (position == offset || endPosition == offset2) {
                return i;
            }
            if ((position < offset && endPosition > offset) || (position > offset && position <= offset2)) {
                return i;
            }
        }
        return index;
    }

    /**
     * 是否为offset后无剪辑
     */
    public static boolean isEmptyAfterClip(long atPosition, List<Clip> clipList) {
        // True only if no clip ends at or after `atPosition`. For example, a clip at 0 with length
        // 10 ends at 9, so position 10 gives true and 9 gives false.
        boolean isEmpty = true;
        int size = clipList.size();
        for (int i = 0; i < size; i++) {
            Clip pElem = clipList.get(i);
            if (pElem == null || pElem.getTrimRange() == null) {
                continue;
            }
            long endPosition = (pElem.getPosition() + pElem.getTrimLength()) - 1L;
            if (endPosition >= atPosition) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    public static int getTrackTypeByClip(Clip clip) {
        return getTrackTypeByClipType(clip.getFatherMid(), clip.getType());
    }

    public static int getTrackTypeByClipType(int fatherId, int type) {
        // Type codes not handled by the switch keep this value.
        int trackType = 1073741823;

        // Any positive parent id overrides the type code and gives 9. For example, parent 0 with
        // type 14 gives 2, and parent 3 with type 14 gives 9.
        if (fatherId > 0) {
            trackType = 9;
        } else {
            switch (type) {
                case 1:
                case 7:
                    trackType = 0;
                    break;
                case 2:
                case 14:
                case 5:
                case 9:
                case 12:
                case 16:
                    trackType = 2;
                    break;
                case 3:
                case 13:
                    trackType = 4;
                    break;
                case 4:
                    trackType = 1;
                    break;
                case 11:
                    trackType = 5;
                    break;
                case 15:
                    trackType = 6;
                    break;
            }
        }
        return trackType;
    }

}
