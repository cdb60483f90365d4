package app.shared.core.model;

/**
 * One article of the portal API, with the field names of its JSON.
 */
public class NewsItem {
    private String title;
    private String description;
    private String author;
    private String url;
    private String urlToImage;
    private String publishedAt;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return urlToImage;
    }

    public String getPublishedAt() {
        return publishedAt;
    }
}
