/*
 * Builds a table of 16-bit char values once, when the class loads, and scans strings for those
 * values. The static block fills emojiCodePoints through addCodePoint and addCodePointRange before
 * containsEmoji can run. containsEmoji then walks the chars, folds each surrogate pair into a code
 * point and its plane, and looks the result up under the plane rule stated in its inline comment.
 */
package com.belrofen.video.module.edit.ui.text;

import java.util.HashSet;
import java.util.Set;

public abstract class EmojiUtils {
  /**
   * Raw set of Character keys, because addCodePoint casts every int to char before adding it; a
   * lookup with an Integer would never match.
   */
  public static Set emojiCodePoints = new HashSet<>(1801);

  static {
    System.currentTimeMillis();

    //emoji
    addCodePoint(emojiCodePoints, 127);
    // Every value added in this block is at most 65039, so the char cast in addCodePoint keeps
    // each one intact.
    addCodePoint(emojiCodePoints, 169);
    addCodePoint(emojiCodePoints, 174);
    addCodePoint(emojiCodePoints, 8205);
    addCodePoint(emojiCodePoints, 8252);
    addCodePoint(emojiCodePoints, 8265);
    addCodePoint(emojiCodePoints, 8419);
    addCodePoint(emojiCodePoints, 8482);
    addCodePoint(emojiCodePoints, 8505);
    addCodePointRange(emojiCodePoints, 8596, 8601);
    addCodePointRange(emojiCodePoints, 8617, 8618);
    addCodePointRange(emojiCodePoints, 8986, 8987);
    addCodePoint(emojiCodePoints, 9000);
    addCodePoint(emojiCodePoints, 9096);
    addCodePoint(emojiCodePoints, 9167);
    addCodePointRange(emojiCodePoints, 9193, 9203);
    addCodePointRange(emojiCodePoints, 9208, 9210);
    addCodePoint(emojiCodePoints, 9410);
    addCodePointRange(emojiCodePoints, 9642, 9643);
    addCodePoint(emojiCodePoints, 9654);
    addCodePoint(emojiCodePoints, 9664);
    addCodePointRange(emojiCodePoints, 9723, 9726);
    addCodePointRange(emojiCodePoints, 9728, 9733);
    addCodePointRange(emojiCodePoints, 9735, 9746);
    addCodePointRange(emojiCodePoints, 9748, 9861);
    addCodePointRange(emojiCodePoints, 9872, 9989);
    addCodePointRange(emojiCodePoints, 9992, 10002);
    addCodePoint(emojiCodePoints, 10004);
    addCodePoint(emojiCodePoints, 10006);
    addCodePoint(emojiCodePoints, 10013);
    addCodePoint(emojiCodePoints, 10017);
    addCodePoint(emojiCodePoints, 10024);
    addCodePointRange(emojiCodePoints, 10035, 10036);
    addCodePoint(emojiCodePoints, 10052);
    addCodePoint(emojiCodePoints, 10055);
    addCodePoint(emojiCodePoints, 10060);
    addCodePoint(emojiCodePoints, 10062);
    addCodePointRange(emojiCodePoints, 10067, 10069);
    addCodePoint(emojiCodePoints, 10071);
    addCodePointRange(emojiCodePoints, 10083, 10087);
    addCodePointRange(emojiCodePoints, 10133, 10135);
    addCodePoint(emojiCodePoints, 10145);
    addCodePoint(emojiCodePoints, 10160);
    addCodePoint(emojiCodePoints, 10175);
    addCodePointRange(emojiCodePoints, 10548, 10549);
    addCodePointRange(emojiCodePoints, 11013, 11015);
    addCodePointRange(emojiCodePoints, 11035, 11036);
    addCodePoint(emojiCodePoints, 11088);
    addCodePoint(emojiCodePoints, 11093);
    addCodePoint(emojiCodePoints, 12336);
    addCodePoint(emojiCodePoints, 12349);
    addCodePoint(emojiCodePoints, 12951);
    addCodePoint(emojiCodePoints, 12953);
    // From here up to 64109, every entry lies between 0xf000 and 0xfdff, so containsEmoji matches
    // these entries only for plane-1 surrogate pairs and never for a single char.
    addCodePointRange(emojiCodePoints, 61440, 61483);
    addCodePointRange(emojiCodePoints, 61488, 61587);
    addCodePointRange(emojiCodePoints, 61600, 61614);
    addCodePointRange(emojiCodePoints, 61617, 61631);
    addCodePointRange(emojiCodePoints, 61633, 61647);
    addCodePointRange(emojiCodePoints, 61649, 61685);
    addCodePoint(emojiCodePoints, 61743);
    addCodePointRange(emojiCodePoints, 61808, 61809);
    addCodePointRange(emojiCodePoints, 61822, 61823);
    addCodePoint(emojiCodePoints, 61838);
    addCodePointRange(emojiCodePoints, 61841, 61850);
    addCodePointRange(emojiCodePoints, 61926, 61951);
    addCodePointRange(emojiCodePoints, 61953, 61954);
    addCodePoint(emojiCodePoints, 61978);
    addCodePoint(emojiCodePoints, 61999);
    addCodePointRange(emojiCodePoints, 62002, 62010);
    addCodePointRange(emojiCodePoints, 62032, 62033);
    addCodePointRange(emojiCodePoints, 62048, 62053);
    addCodePointRange(emojiCodePoints, 62208, 62781);
    addCodePointRange(emojiCodePoints, 62790, 63055);
    addCodePointRange(emojiCodePoints, 63104, 63188);
    addCodePointRange(emojiCodePoints, 63200, 63212);
    addCodePointRange(emojiCodePoints, 63216, 63225);
    addCodePointRange(emojiCodePoints, 63445, 63448);
    addCodePointRange(emojiCodePoints, 63760, 63802);
    addCodePointRange(emojiCodePoints, 63804, 63806);
    addCodePointRange(emojiCodePoints, 63808, 63813);
    addCodePointRange(emojiCodePoints, 63815, 63856);
    addCodePointRange(emojiCodePoints, 63859, 63862);
    addCodePoint(emojiCodePoints, 63866);
    addCodePointRange(emojiCodePoints, 63868, 63906);
    addCodePointRange(emojiCodePoints, 63920, 63929);
    addCodePointRange(emojiCodePoints, 63936, 63938);
    addCodePointRange(emojiCodePoints, 63952, 63999);
    addCodePointRange(emojiCodePoints, 64096, 64109);
    // 65038 and 65039 are above 0xfdff, so they match only ordinary plane-0 chars.
    addCodePointRange(emojiCodePoints, 65038, 65039);

    System.currentTimeMillis();

    emojiCodePoints.size();
  }


  /**
   * Stores the low 16 bits of codePoint as a Character, and ignores a null set. A value above
   * 65535 would wrap: 65546 would store the same key as 10.
   */
  public static void addCodePoint(Set codePoints, int codePoint) {
    if (null == codePoints) {
      return;
    }

    codePoints.add((char) codePoint);
  }

  /**
   * Adds every value from "from" to "to", both ends included, so (9642, 9643) adds two entries.
   * When "from" exceeds "to", nothing is added.
   */
  public static void addCodePointRange(Set codePoints, int from, int to) {
    if (null == codePoints) {
      return;
    }

    for (int i = from; i <= to; i++) {
      addCodePoint(codePoints, i);
    }
  }

  /**
   * Returns true at the first char or pair that matches and false for an empty string. A null
   * string throws at toCharArray.
   */
  public static boolean containsEmoji(String string) {
    char[] chars = string.toCharArray();
    int charsLength = chars.length;
    for (int i = 0; i < charsLength; i++) {
      char ch = chars[i];
      int plane = 0;
      // A high surrogate in last place has no partner, so it is tested as itself with plane 0.
      if (ch >= 0xd800 && ch <= 0xdbff) {
        // surrogate pair
        if (i + 1 < charsLength) {
          int low = chars[i + 1];
          // For 0xd83c followed by 0xdf00, (0x3c * 0x400) + 0x300 + 0x10000 gives 0x1f300, and
          // shifting right by 16 gives plane 1.
          int codepoint = ((ch - 0xd800) * 0x400) + (low - 0xdc00) + 0x10000;
          plane = codepoint >> 16;
          // Keeps only the low 16 bits: 0xf300 (62208) in that example, which falls in the 62208
          // to 62781 range, so the pair matches.
          ch = (char) codepoint;
          // Skips the low surrogate so it is not tested again as a char of its own.
          ++i;
        }
      }

      // The char is boxed to Character here, the same type the set was filled with. Table values
      // from 0xf000 to 0xfdff stand for plane-1 code points, so only a plane-1 pair may match them
      // and a pair may match nothing else.
      boolean planeOneRange = ch >= 0xf000 && ch < 0xfe00;
      if (emojiCodePoints.contains(ch)
          && (plane == 1 ? planeOneRange : plane == 0 && !planeOneRange)) {
        return true;
      }
    }

    return false;
  }
}
