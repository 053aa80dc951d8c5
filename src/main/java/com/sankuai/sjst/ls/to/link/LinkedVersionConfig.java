package com.sankuai.sjst.ls.to.link;

import java.util.List;
import lombok.Data;
import lombok.ToString;

/**
 * The iOS lists reuse PosLinkVersion and WaiterLinkVersion, so their entries carry the same three
 * fields as the plain lists.
 */
@Data
@ToString
public class LinkedVersionConfig {

    /**
     * 版本值
     */
    private int version;

    /**
     * pos 不同版本的版本号
     */
    private List<PosLinkVersion> posLinkVersions;

    /**
     * waiter 不同版本的版本号
     */
    private List<WaiterLinkVersion> waiterLinkVersions;


    /**
     * pos 不同版本的版本号
     */
    private List<PosLinkVersion> pos2IosWaiterLinkVersions;

    /**
     * waiter 不同版本的版本号
     */
    private List<WaiterLinkVersion> iosWaiter2PosLinkVersions;



    /**
     * Static nested class, as is WaiterLinkVersion: instances need no enclosing
     * LinkedVersionConfig.
     */
    @Data
    public static class PosLinkVersion {

        private Integer version;

        private Integer waiterVersion;

        private Integer standardWaiterVersion;

    }

    @Data
    public static class WaiterLinkVersion {

        private Integer version;

        private Integer posVersion;

        private Integer standardPosVersion;
    }
}
