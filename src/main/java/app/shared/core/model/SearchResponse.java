package app.shared.core.model;

import java.util.List;

/**
 * The portal API's answer to both the feed and a search: the list of articles.
 */
public class SearchResponse {
    private List<NewsItem> articles;

    public List<NewsItem> getArticles() {
        return articles;
    }
}
