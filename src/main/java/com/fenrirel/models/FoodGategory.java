/*
 * Describes one food-post category as a title and a picture, with plain accessors.
 */
package com.fenrirel.models;

/**
 * 内容摘要:美食帖的分类<br>
 * 
 */
public class FoodGategory implements IBaseModel {

    /**
     * Fixes the serialized class version, so stored instances still read back after compatible
     * edits.
     */
    private static final long serialVersionUID = 4301654417596732891L;
    private Pic picsrc;
    /** 类别名称 */
    private String title;
    @Override
    public void parse(String jsonStr) {
    }
    public Pic getPicsrc() {
        return picsrc;
    }
    public String getTitle() {
        return title;
    }
    public void setPicsrc(Pic picsrc) {
        this.picsrc = picsrc;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
