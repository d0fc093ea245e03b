package f.h.a;

/**
 * Adds no members; it only binds h_2's first type argument to itself.
 */
public final class b_2<TranscodeType> extends TransitionOptions<b_2<TranscodeType>, TranscodeType> {

}
