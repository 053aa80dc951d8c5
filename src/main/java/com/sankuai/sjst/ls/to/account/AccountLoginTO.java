/*
 * Carries an account name and password for login, with Lombok generating getters, setters, equals,
 * hashCode and toString.
 */
package com.sankuai.sjst.ls.to.account;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class AccountLoginTO {

    /** 账号名 */
    @ApiModelProperty(value = "账号名")
    private String name;

    /** 账号密码 */
    @ApiModelProperty(value = "账号密码")
    private String password;
}
