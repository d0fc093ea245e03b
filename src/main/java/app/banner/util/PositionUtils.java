package app.banner.util;

/**
 * Maps the positions of a looping banner, which reports more pages than it has items, to item
 * positions.
 */
public final class PositionUtils {

    private PositionUtils() {
    }

    /**
     * @return position modulo realCount; 0 when there are no items
     */
    public static int getRealPosition(int position, int realCount) {
        if (realCount <= 0) {
            return 0;
        }
        return position % realCount;
    }
}
