package com.eltevio.dgc.entity;

/**
 * One entry of the share dialog: a label and an icon.
 */
public class ItemEntity {
    /**
     * Boxed, so it stays null until set; unboxing it before setDrawableId throws a
     * NullPointerException.
     */
    private String itemName;
    private Integer drawableId;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(Integer drawableId) {
        this.drawableId = drawableId;
    }
}
