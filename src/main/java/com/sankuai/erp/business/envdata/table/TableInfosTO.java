package com.sankuai.erp.business.envdata.table;

import java.util.List;

/**
 * One area of the store's table configuration with the tables in it.
 */
public class TableInfosTO {
    private TableAreaTO tableArea;
    private List<TablesDetailsTO> tables;

    public TableAreaTO getTableArea() {
        return tableArea;
    }

    public void setTableArea(TableAreaTO tableArea) {
        this.tableArea = tableArea;
    }

    public List<TablesDetailsTO> getTables() {
        return tables;
    }

    public void setTables(List<TablesDetailsTO> tables) {
        this.tables = tables;
    }

    public static class TableAreaTO {
        private int areaId;
        private String name;

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class TablesDetailsTO {
        private int tableId;
        private String name;
        private int seats;

        public int getTableId() {
            return tableId;
        }

        public void setTableId(int tableId) {
            this.tableId = tableId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSeats() {
            return seats;
        }

        public void setSeats(int seats) {
            this.seats = seats;
        }
    }
}
