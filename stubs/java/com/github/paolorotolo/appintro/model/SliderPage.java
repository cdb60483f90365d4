/*
 * Holds one slide's texts, colours, and font and image resource ids, which
 * AppIntroFragment.newInstance reads straight from the fields.
 */
package com.github.paolorotolo.appintro.model;

/**
 * STAND-IN for the intro library's slide description (the served versions lack this API).
 */
public class SliderPage {
    public String title;
    public String description;
    public int titleTypefaceFontRes;
    public int descTypefaceFontRes;
    public int titleColor;
    public int descColor;
    public int bgColor;
    public int imageDrawable;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitleTypefaceFontRes(int titleTypefaceFontRes) {
        this.titleTypefaceFontRes = titleTypefaceFontRes;
    }

    public void setDescTypefaceFontRes(int descTypefaceFontRes) {
        this.descTypefaceFontRes = descTypefaceFontRes;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setDescColor(int descColor) {
        this.descColor = descColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }
}
