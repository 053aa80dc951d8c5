/*
 * Holds an error code, a message and parameters; Lombok's equals compares the parameter arrays by
 * content.
 */
package com.sankuai.sjst.ls.to.dctrade;

import java.util.Arrays;

import lombok.Data;

@Data
public class DcOrderValidationError {

    private String code;
    private String message;
    private Object[] parameters;
}
