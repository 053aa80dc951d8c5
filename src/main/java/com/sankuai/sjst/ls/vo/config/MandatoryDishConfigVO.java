/*
 * Models a configuration made of a list of mandatory-dish items. Each item is either a
 * CustomizedItem, which carries a name and an int price, or a BindingDishItem, which points at an
 * spuId and an skuId. Both extend the abstract Item2, which holds the settings they share and
 * their defaults; each subclass constructor fixes the item's type, and nothing can change it
 * afterwards. The nested enums pair each constant with a display label. Equality, hashing and
 * toString are value-based: a subclass first defers to Item2 for the shared fields and then checks
 * its own, and canEqual keeps instances of different subclasses from comparing equal.
 */
package com.sankuai.sjst.ls.vo.config;

import com.google.common.collect.ImmutableSet;

import java.beans.ConstructorProperties;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MandatoryDishConfigVO {

    /**
     * Can hold instances of both subclasses mixed together. It has no default, so it stays null
     * until setItems is called, and equals treats two null lists as equal.
     */
    protected List<MandatoryDishConfigVO.Item2> items;

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setItems(List<Item2> items) {
        this.items = items;
    }

    /**
     * equals calls this on the other object, so a subclass that narrows canEqual will not compare
     * equal to a plain instance in either direction, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MandatoryDishConfigVO;
    }

    /**
     * Returns true when o is this object. Otherwise o must pass canEqual both ways, and the two
     * items lists must both be null or satisfy List.equals, which compares elements pairwise in
     * order using each item's own equals.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof MandatoryDishConfigVO)) {
                result = false;
            } else {
                MandatoryDishConfigVO other = (MandatoryDishConfigVO) o;
                if (!other.canEqual(this)) {
                    result = false;
                } else {
                    List<Item2> this$items = this.getItems();
                    List<Item2> other$items = other.getItems();
                    if (this$items == null) {
                        if (other$items == null) {
                            return result;
                        }
                    } else if (this$items.equals(other$items)) {
                        return result;
                    }

                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * Mirrors equals by hashing only items, with 43 standing in for null; for a null list the
     * result is 1 * 59 + 43 = 102.
     */
    public int hashCode() {
        int result = 1;
        List<Item2> $items = this.getItems();
        result = result * 59 + ($items == null ? 43 : $items.hashCode());
        return result;
    }

    public String toString() {
        return "MandatoryDishConfigVO(items=" + this.getItems() + ")";
    }

    public List<Item2> getItems() {
        return this.items;
    }

    /**
     * Each enum here keeps a display label in its own name field. getName returns that label,
     * while the inherited Enum.name() still returns the constant identifier, such as POS.
     */
    public static enum Scenario {
        POS("收银机点餐"),
        QR_CODE("扫码点餐");

        protected final String name;

        private Scenario(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }


    /**
     * Set once per item through the Item2 constructor: CustomizedItem always passes CUSTOMIZED and
     * BindingDishItem always passes BINDING_DISH.
     */
    public static enum Type {
        CUSTOMIZED("自定添加"),
        BINDING_DISH("选定菜品");

        protected final String name;

        private Type(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Stored per item in Item2.calculatedBy, which defaults to PER_PERSON.
     */
    public static enum CalculatedBy {
        PER_PERSON("按人数"),
        PER_TABLE("按桌台");

        protected final String name;

        private CalculatedBy(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Adds a name and an int price to the shared Item2 fields; price starts at 0 and nothing here
     * checks its range.
     */
    public static class CustomizedItem extends Item2 {
        protected String name;

        protected int price;

        public void setPrice(int price) {
            this.price = price;
        }

        public void setName(String name) {
            this.name = name;
        }

        protected boolean canEqual(Object other) {
            return other instanceof MandatoryDishConfigVO.CustomizedItem;
        }

        /**
         * Checks canEqual, then the shared Item2 fields through super.equals, then name (two nulls
         * count as equal), then price, and returns false at the first mismatch. Two items with the
         * same name but prices 100 and 120 are unequal.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                result = true;
            } else if (!(o instanceof MandatoryDishConfigVO.CustomizedItem)) {
                result = false;
            } else {
                MandatoryDishConfigVO.CustomizedItem other = (MandatoryDishConfigVO.CustomizedItem)o;
                if (!other.canEqual(this)) {
                    result = false;
                } else if (!super.equals(o)) {
                    result = false;
                } else {
                    label36: {
                        Object this$name = this.getName();
                        Object other$name = other.getName();
                        if (this$name == null) {
                            if (other$name == null) {
                                break label36;
                            }
                        } else if (this$name.equals(other$name)) {
                            break label36;
                        }

                        result = false;
                        return result;
                    }

                    if (this.getPrice() != other.getPrice()) {
                        result = false;
                    }
                }
            }

            return result;
        }

        /**
         * Starts from the Item2 hash so the shared fields count, then folds in name (43 if null)
         * and price, multiplying by 59 at each step; int overflow wraps silently.
         */
        public int hashCode() {
            int result = 1;
            result = result * 59 + super.hashCode();
            Object $name = this.getName();
            result = result * 59 + ($name == null ? 43 : $name.hashCode());
            result = result * 59 + this.getPrice();
            return result;
        }

        public String toString() {
            return "MandatoryDishConfigVO.CustomizedItem(super=" + super.toString() + ", name=" + this.getName() + ", price=" + this.getPrice() + ")";
        }

        public String getName() {
            return this.name;
        }

        public int getPrice() {
            return this.price;
        }

        /**
         * Passes CUSTOMIZED up to Item2, so every instance of this class reports that type.
         */
        public CustomizedItem() {
            super(MandatoryDishConfigVO.Type.CUSTOMIZED);
        }
    }

    /**
     * Refers to a dish by its spuId and skuId strings, both of which stay null until set.
     */
    public static class BindingDishItem extends Item2 {
        protected String spuId;

        protected String skuId;

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        protected boolean canEqual(Object other) {
            return other instanceof MandatoryDishConfigVO.BindingDishItem;
        }

        /**
         * Follows the same order as CustomizedItem.equals: canEqual, then super.equals for the
         * shared fields, then spuId and skuId, each treating two nulls as equal. A matching spuId
         * with a different skuId still gives false.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                result = true;
            } else if (!(o instanceof MandatoryDishConfigVO.BindingDishItem)) {
                result = false;
            } else {
                MandatoryDishConfigVO.BindingDishItem other = (MandatoryDishConfigVO.BindingDishItem)o;
                if (!other.canEqual(this)) {
                    result = false;
                } else if (!super.equals(o)) {
                    result = false;
                } else {
                    label44: {
                        Object this$spuId = this.getSpuId();
                        Object other$spuId = other.getSpuId();
                        if (this$spuId == null) {
                            if (other$spuId == null) {
                                break label44;
                            }
                        } else if (this$spuId.equals(other$spuId)) {
                            break label44;
                        }

                        result = false;
                        return result;
                    }

                    Object this$skuId = this.getSkuId();
                    Object other$skuId = other.getSkuId();
                    if (this$skuId == null) {
                        if (other$skuId != null) {
                            result = false;
                        }
                    } else if (!this$skuId.equals(other$skuId)) {
                        result = false;
                    }
                }
            }

            return result;
        }

        /**
         * Folds in the Item2 hash, then spuId, then skuId, using 43 for a null id, so items that
         * are equal always produce equal hashes.
         */
        public int hashCode() {
            int result = 1;
            result = result * 59 + super.hashCode();
            Object $spuId = this.getSpuId();
            result = result * 59 + ($spuId == null ? 43 : $spuId.hashCode());
            Object $skuId = this.getSkuId();
            result = result * 59 + ($skuId == null ? 43 : $skuId.hashCode());
            return result;
        }

        public String toString() {
            return "MandatoryDishConfigVO.BindingDishItem(super=" + super.toString() + ", spuId=" + this.getSpuId() + ", skuId=" + this.getSkuId() + ")";
        }

        public String getSpuId() {
            return this.spuId;
        }

        public String getSkuId() {
            return this.skuId;
        }

        /**
         * Passes BINDING_DISH up to Item2, fixing the type of every instance of this class.
         */
        public BindingDishItem() {
            super(MandatoryDishConfigVO.Type.BINDING_DISH);
        }
    }

    /**
     * Base for both item kinds. A subclass must pass its Type to the constructor, because the
     * final type field has no setter.
     */
    public abstract static class Item2 {

        /**
         * Shared immutable seed that contains only POS. It is never handed out directly; it is
         * only copied into each new item's list.
         */
        private static final Set<MandatoryDishConfigVO.Scenario> defaultScenarios = ImmutableSet.of(MandatoryDishConfigVO.Scenario.POS);

        protected final MandatoryDishConfigVO.Type type;

        /**
         * New items start disabled.
         */
        protected boolean enabled = false;

        /**
         * Each instance copies the seed into its own LinkedList, so adding QR_CODE to one item's
         * scenarios leaves other items and defaultScenarios untouched.
         */
        protected List<MandatoryDishConfigVO.Scenario> scenarios = new LinkedList<>(defaultScenarios);

        protected MandatoryDishConfigVO.CalculatedBy calculatedBy = MandatoryDishConfigVO.CalculatedBy.PER_PERSON;

        /**
         * Starts at 1, and no lower or upper bound is enforced.
         */
        protected int amount = 1;

        /**
         * Primitive, so it starts as false.
         */
        protected boolean mutableByCustomer;

        /**
         * Null until setCreateAt is called; equals and hashCode both handle the null.
         */
        protected Long createAt;

        /**
         * Tells java.beans-aware tools that the single constructor argument maps to the type
         * property, since that property cannot be set any other way.
         */
        @ConstructorProperties({"type"})
        public Item2(MandatoryDishConfigVO.Type type) {
            this.type = type;
        }

        public void setCalculatedBy(MandatoryDishConfigVO.CalculatedBy calculatedBy) {
            this.calculatedBy = calculatedBy;
        }

        public void setCreateAt(Long createAt) {
            this.createAt = createAt;
        }

        /**
         * Replaces the per-instance default list with the caller's reference without copying it,
         * and accepts null.
         */
        public void setScenarios(List<MandatoryDishConfigVO.Scenario> scenarios) {
            this.scenarios = scenarios;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        protected boolean canEqual(Object other) {
            return other instanceof MandatoryDishConfigVO.Item2;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setMutableByCustomer(boolean mutableByCustomer) {
            this.mutableByCustomer = mutableByCustomer;
        }

        /**
         * Compares type, enabled, scenarios, calculatedBy, amount, mutableByCustomer and createAt
         * in that order and returns at the first difference. Scenarios are compared as lists, so
         * order and duplicates matter: [POS, QR_CODE] and [QR_CODE, POS] are unequal.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o != this) {
                if (!(o instanceof MandatoryDishConfigVO.Item2)) {
                    result = false;
                } else {
                    MandatoryDishConfigVO.Item2 other = (MandatoryDishConfigVO.Item2)o;
                    if (!other.canEqual(this)) {
                        result = false;
                    } else {
                        label72: {
                            Object this$type = this.getType();
                            Object other$type = other.getType();
                            if (this$type == null) {
                                if (other$type == null) {
                                    break label72;
                                }
                            } else if (this$type.equals(other$type)) {
                                break label72;
                            }

                            result = false;
                            return result;
                        }

                        if (this.isEnabled() != other.isEnabled()) {
                            result = false;
                        } else {
                            label62: {
                                Object this$scenarios = this.getScenarios();
                                Object other$scenarios = other.getScenarios();
                                if (this$scenarios == null) {
                                    if (other$scenarios == null) {
                                        break label62;
                                    }
                                } else if (this$scenarios.equals(other$scenarios)) {
                                    break label62;
                                }

                                result = false;
                                return result;
                            }

                            label55: {
                                Object this$calculatedBy = this.getCalculatedBy();
                                Object other$calculatedBy = other.getCalculatedBy();
                                if (this$calculatedBy == null) {
                                    if (other$calculatedBy == null) {
                                        break label55;
                                    }
                                } else if (this$calculatedBy.equals(other$calculatedBy)) {
                                    break label55;
                                }

                                result = false;
                                return result;
                            }

                            if (this.getAmount() != other.getAmount()) {
                                result = false;
                            } else if (this.isMutableByCustomer() != other.isMutableByCustomer()) {
                                result = false;
                            } else {
                                Object this$createAt = this.getCreateAt();
                                Object other$createAt = other.getCreateAt();
                                if (this$createAt == null) {
                                    if (other$createAt != null) {
                                        result = false;
                                    }
                                } else if (!this$createAt.equals(other$createAt)) {
                                    result = false;
                                }
                            }
                        }
                    }
                }
            }

            return result;
        }

        /**
         * Combines the same seven fields that equals compares, multiplying by 59 at each step and
         * adding 79 for true, 97 for false and 43 for null.
         */
        public int hashCode() {
            byte result = 1;
            Object $type = this.getType();
            int result1 = result * 59 + ($type == null ? 43 : $type.hashCode());
            result1 = result1 * 59 + (this.isEnabled() ? 79 : 97);
            Object $scenarios = this.getScenarios();
            result1 = result1 * 59 + ($scenarios == null ? 43 : $scenarios.hashCode());
            Object $calculatedBy = this.getCalculatedBy();
            result1 = result1 * 59 + ($calculatedBy == null ? 43 : $calculatedBy.hashCode());
            result1 = result1 * 59 + this.getAmount();
            result1 = result1 * 59 + (this.isMutableByCustomer() ? 79 : 97);
            Object $createAt = this.getCreateAt();
            result1 = result1 * 59 + ($createAt == null ? 43 : $createAt.hashCode());
            return result1;
        }

        /**
         * Labels its output MandatoryDishConfigVO.Item, and both subclass toString methods embed
         * this text as their super part.
         */
        public String toString() {
            return "MandatoryDishConfigVO.Item(type=" + this.getType() + ", enabled=" + this.isEnabled() + ", scenarios=" + this.getScenarios() + ", calculatedBy=" + this.getCalculatedBy() + ", amount=" + this.getAmount() + ", mutableByCustomer=" + this.isMutableByCustomer() + ", createAt=" + this.getCreateAt() + ")";
        }

        public MandatoryDishConfigVO.Type getType() {
            return this.type;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public List<MandatoryDishConfigVO.Scenario> getScenarios() {
            return this.scenarios;
        }

        public MandatoryDishConfigVO.CalculatedBy getCalculatedBy() {
            return this.calculatedBy;
        }

        public int getAmount() {
            return this.amount;
        }

        public boolean isMutableByCustomer() {
            return this.mutableByCustomer;
        }

        public Long getCreateAt() {
            return this.createAt;
        }
    }
}
