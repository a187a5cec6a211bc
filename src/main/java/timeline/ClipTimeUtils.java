package timeline;

import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.Rational;

/**
 * Frame/time arithmetic for clips. A clip's frame rate is num/den frames per second (the model's
 * default, new Rational(1, 30), is 30/1).
 */
public class ClipTimeUtils {

    /**
     * The media time, in microseconds, of a frame index of the clip's source.
     */
    public static long toMediaTime(Clip clip, long frame) {
        Rational rate = clip.getFrameRate();
        return frame * 1_000_000L * rate.den / rate.num;
    }
}
