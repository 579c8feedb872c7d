package com.fenrirel;

/**
 * Attribute sets of the custom views, from res/values/attrs.xml. ScoreBar and RestItemLabelsView
 * read their attributes by index, so the order declared there is the order they read.
 */
public final class StyleableAttrs {

    public static final int[] ScoreBar = R.styleable.ScoreBar;

    public static final int[] RestItemLabelsView = R.styleable.RestItemLabelsView;

    private StyleableAttrs() {
    }
}
