/*
 * Lets a view receive the ClickFeature its performClick consults.
 */
package core.widget;

public interface FeatureHost {
    void setFeatureParams(ClickFeature params);
}
