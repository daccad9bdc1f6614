package id.telberix.model;

/**
 * A category tile: an icon URL and a title.
 */
public class CategoryBean {
    private String iconUrl;
    private String title;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
