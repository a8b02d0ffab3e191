package unnamed;

/**
 * One picture offered in a picker grid, given by its drawable ID.
 */
public class ThemeItem {
    /**
     * Set once; the sticker and theme pickers both build their cells from it.
     */
    private final int imageResource;

    public ThemeItem(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getImageResource() {
        return imageResource;
    }
}
