package com.brasarex.veryhttp.mvc.view.ui.indexbar;

/**
 * A row of the city list: a city with the letter it is sorted under, or (index) the header of
 * that letter's group.
 */
public class Entity {

    private String firstWord;
    private String name;
    private boolean index;

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }
}
