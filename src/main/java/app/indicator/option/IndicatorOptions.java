package app.indicator.option;

/**
 * Settings and state of a page indicator: how many dots, their sizes, spacing and colors, how the
 * selected dot moves (slideMode), and where the pager is (currentPosition and the progress
 * towards the next page, 0 to 1).
 */
public class IndicatorOptions {

    public int count;
    public float radius;
    public float selectedRadius;
    public float spacing;
    public int normalColor;
    public int selectedColor;
    public int slideMode;
    public int currentPosition;
    public float progress;
}
