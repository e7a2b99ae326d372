/*
 * Profile that Gson reads from user/info; every field is a String, and a field the response leaves
 * out stays null.
 */
package com.telmetro.dadpat.host.bean;

/** sex is "1" for a boy, "2" for a girl, empty when unset; head is the picked image's URI. */
public class UserBean {

    private String name;
    private String birthday;
    private String sex;
    private String head;

    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public String getHead() {
        return head;
    }
}
