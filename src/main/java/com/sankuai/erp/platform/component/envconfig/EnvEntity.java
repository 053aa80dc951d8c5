/*
 * One environment configuration: an author, a feature label and a map of string keys to string
 * values. Instances are made through the nested builder, and the setters allow fields to be
 * changed later.
 */
package com.sankuai.erp.platform.component.envconfig;

import java.util.Map;

public class EnvEntity {

    private String author;
    private String feature;
    private Map<String, String> hosts;

    /**
     * Copies the builder's fields through the setters; the hosts map is stored by reference, so
     * later changes to the builder's map show up here too.
     */
    public EnvEntity(EnvEntityBuilder builder) {
        setAuthor(builder.author);
        setFeature(builder.feature);
        setHosts(builder.hosts);
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    /**
     * Returns the stored map itself, which may be null; ConfigureActivity treats a null or empty
     * map as unusable.
     */
    public Map<String, String> getHosts() {
        return hosts;
    }

    public void setHosts(Map<String, String> hosts) {
        this.hosts = hosts;
    }

    @Override
    public String toString() {
        return "EnvEntity{" +
                "author='" + author + '\'' +
                ", feature='" + feature + '\'' +
                ", hosts=" + hosts +
                '}';
    }

    /**
     * Every field is optional and build does no checks, so entries with null fields can be built
     * and are filtered out only when cards are made.
     */
    public static final class EnvEntityBuilder {
        private String author;
        private String feature;
        private Map<String, String> hosts;

        public EnvEntityBuilder() {
        }

        public EnvEntityBuilder setAuthor(String author) {
            this.author = author;
            return this;
        }

        public EnvEntityBuilder setFeature(String feature) {
            this.feature = feature;
            return this;
        }

        public EnvEntityBuilder setHosts(Map<String, String> hosts) {
            this.hosts = hosts;
            return this;
        }

        public EnvEntity build() {
            return new EnvEntity(this);
        }
    }
}
