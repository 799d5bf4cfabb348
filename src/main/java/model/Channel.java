/*
 * Plain holder for a channel's name, type and link, all public and mutable.
 */
package model;

/**
 * One live-TV channel, from a stored "name:::type:::link" entry.
 */
public class Channel {
    public String name;
    public String type;
    public String link;

    public Channel(String name, String type, String link) {
        this.name = name;
        this.type = type;
        this.link = link;
    }
}
