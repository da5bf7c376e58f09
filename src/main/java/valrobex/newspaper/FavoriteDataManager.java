package valrobex.newspaper;

/**
 * A plain holder for one favorite, stored by SharedPreference as part of a JSON array.
 */
public class FavoriteDataManager {
    private String title;
    private int thumbnail;
    private String url;

    public FavoriteDataManager(String title, int thumbnail, String url) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public String getTopicURL() {
        return url;
    }
}
