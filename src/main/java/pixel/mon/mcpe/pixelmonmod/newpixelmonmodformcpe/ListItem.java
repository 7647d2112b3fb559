/*
 * Immutable title and subtitle pair used as list entries; only the subtitle has a getter.
 */
package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe;

public class ListItem {
    private final String title;
    private final String subtitle;

    public ListItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return this.subtitle;
    }
}
