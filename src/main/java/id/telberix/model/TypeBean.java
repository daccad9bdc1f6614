package id.telberix.model;

/**
 * A type tile: an icon URL and a title.
 */
public class TypeBean {
    private String iconUrl;
    private String title;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
