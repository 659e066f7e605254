package com.ixvera.DandelionUser.bean;

import java.io.Serializable;

/**
 * The signed-in user.
 */
public class UserInfoBean implements Serializable {
    public String invite_code;
}
