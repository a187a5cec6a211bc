/*
 * Blocks any edit whose inserted text contains a character that EmojiUtils.containsEmoji detects
 * by dropping it as an empty string, and lets all other input through unchanged.
 */
package com.belrofen.video.module.edit.ui.text;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiInputFilter implements InputFilter {
  @Override
  public CharSequence filter(CharSequence source, int start, int end,
                             Spanned dest, int dstart, int dend) {
    if (EmojiUtils.containsEmoji(source.toString())) {
      return "";
    }

    return source;
  }
}
