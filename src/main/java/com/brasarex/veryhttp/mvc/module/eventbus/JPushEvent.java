package com.brasarex.veryhttp.mvc.module.eventbus;

/**
 * A state change pushed to the home screen: page is the new page_Code, id the rental (zuche_id)
 * when page is 2.
 */
public class JPushEvent {
    private int page;
    private int id;

    public JPushEvent(int page, int id) {
        this.page = page;
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public int getId() {
        return id;
    }
}
