/*
 * Holds one id and display-name pair, such as an option picked from a list; both start null until
 * set.
 */
package com.garriro.wxldoctor.mine.bean;

/**
 * Dictionary entry (e.g. job nature).
 */
public class Dict {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
