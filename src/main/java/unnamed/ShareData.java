package unnamed;

/**
 * Hands the path of the picture to share from the screen that saved or chose it to the share
 * screen.
 */
public class ShareData {
    /**
     * Never cleared after reading; whichever screen sets it last decides what the share screen
     * shows.
     */
    public static String imagePath;
}
