package com.sankuai.erp.waiter.dish.menu.data;

public abstract class MenuItem2 {
    private String name;

    public MenuItem2() {

    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The comment of a cart line is kept as the name of its detail. */
    public String getComment() {
        return name;
    }

    public void setComment(String comment) {
        this.name = comment;
    }

    public abstract MenuItem2 newInstance();

    public MenuItem2 copy() {
        // The subclass supplies the concrete type; only name is copied here.
        MenuItem2 other = newInstance();
        other.name = this.name;
        return other;
    }
}
