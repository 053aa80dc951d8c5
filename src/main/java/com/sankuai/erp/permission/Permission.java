package com.sankuai.erp.permission;

/**
 * The operations a role may be granted. An item's id is the operation code the POS sends in a
 * role's permissions ("1203" for changing a table); PermissionJudgment checks an account against it.
 * The app names an item PermissionItem or PermissionType; all are the one Item.
 */
public final class Permission {

    public interface Item {
        /** the operation code, e.g. "1203" */
        String getId();

        /** group and name, e.g. "Table.TransferTable" */
        String getName();

        String getDescription();
    }

    public interface PermissionItem extends Item {
    }

    public interface PermissionType extends PermissionItem {
    }

    /** Dish operations, codes 11xx. */
    public enum Menu implements PermissionType {
        PLACE_ORDER(1101, "下单", "PlaceOrder"),
        RETREAT(1102, "退菜", "Retreat"),
        REMINDER(1105, "催菜", "Reminder"),
        TURN_FOOD(1107, "转菜", "TurnFood");

        private final int id;
        private final String description;
        private final String name;

        Menu(int id, String description, String name) {
            this.id = id;
            this.description = description;
            this.name = name;
        }

        @Override
        public String getId() {
            return String.valueOf(id);
        }

        @Override
        public String getName() {
            return "Menu." + name;
        }

        @Override
        public String getDescription() {
            return description;
        }
    }

    /** Table operations, codes 12xx. */
    public enum Table implements PermissionType {
        OPEN_TABLE(1201, "开台", "OpenTable"),
        TRANSFER_TABLE(1203, "转台", "TransferTable"),
        MERGE_TABLE(1204, "拼桌", "MergeTable");

        private final int id;
        private final String description;
        private final String name;

        Table(int id, String description, String name) {
            this.id = id;
            this.description = description;
            this.name = name;
        }

        @Override
        public String getId() {
            return String.valueOf(id);
        }

        @Override
        public String getName() {
            return "Table." + name;
        }

        @Override
        public String getDescription() {
            return description;
        }
    }

    /** Order operations, codes 14xx. */
    public enum Order implements PermissionType {
        FREE_ORDER(1404, "免单", "FreeOrder"),
        CANCEL_ORDER(1406, "撤单", "BackOrder"),
        MERGE_ORDER(1407, "合单", "MergeOrder");

        private final int id;
        private final String description;
        private final String name;

        Order(int id, String description, String name) {
            this.id = id;
            this.description = description;
            this.name = name;
        }

        @Override
        public String getId() {
            return String.valueOf(id);
        }

        @Override
        public String getName() {
            return "Order." + name;
        }

        @Override
        public String getDescription() {
            return description;
        }
    }

    private Permission() {
    }
}
