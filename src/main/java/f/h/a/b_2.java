package f.h.a;

import com.bumptech.glide.TransitionOptions;

/**
 * Adds no members; it only binds TransitionOptions' first type argument to itself.
 */
public final class b_2<TranscodeType> extends TransitionOptions<b_2<TranscodeType>, TranscodeType> {

}
