/*
 * Gson model for a news response: success, msg and the NewsList array. Each element is an Article
 * with title, description, link, image link, publish time, content and author, and the getters
 * cover title, description, content and image link.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsModel implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("msg")
    private String message;
    @Expose
    @SerializedName("NewsList")
    private List<Article> newsList = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<Article> getNewsList() {
        return newsList;
    }


    /**
     * A non-static inner class, so an instance holds a hidden reference to its enclosing
     * NewsModel; both implement Serializable, so Java serialization of an Article also writes that
     * outer object when it is set.
     */
    public class Article implements Serializable {

        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("URL")
        private String url;
        @Expose
        @SerializedName("URLToImage")
        private String urlToImage;
        @Expose
        @SerializedName("PublishedAT")
        private String publishedAt;
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("author")
        private String author;

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public String getUrlToImage() {
            return urlToImage;
        }
    }

}
