package timeline;

import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.Rational;

/**
 * Frame/time arithmetic for clips. A clip's frame rate is kept as a time base (num/den seconds per
 * frame: 1/30 for 30 fps); with none, 30 fps is assumed.
 */
public class ClipTimeUtils {

    /**
     * The media time, in microseconds, of a frame index of the clip's source.
     */
    public static long toMediaTime(Clip clip, long frame) {
        Rational rate = clip.getFrameRate();
        long num = rate == null || rate.den == 0 ? 1 : rate.num;
        long den = rate == null || rate.den == 0 ? 30 : rate.den;
        return frame * 1_000_000L * num / den;
    }
}
